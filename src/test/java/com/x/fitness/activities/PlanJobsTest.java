package com.x.fitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.bluetooth.callback.SportsMode;
import app.dialog.AgreementDialog;
import cloudstub.Account;
import cloudstub.CloudStub;
import devicestub.FitnessMachine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.x.fitness.AppLauncher;
import com.x.fitness.Cloud;
import com.x.fitness.R;
import com.x.fitness.fragments.FragmentMe;
import com.x.fitness.fragments.FragmentPlan;
import com.x.fitness.servdatas.PlanInfo;
import com.x.fitness.servdatas.UserPlanInfo;

import java.sql.Date;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Training plans against the cloud and machine stand-ins: browse, join through the wizard, the calendar, the Me card. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {
    private CloudStub stub;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        stub = Cloud.startLoggedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Waits because activities are started after asynchronous stub replies.
     * peekNextStartedActivity only looks, leaving the intent queued.
     */
    private Activity next() throws Exception {
        Cloud.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return AppLauncher.startNext().get();
    }

    /** The calendar of Anna's plan of the seed, begun in the given number of days. */
    private UserPlanActivity calendar(int inDays) {
        // The join is stored under key "1", the key the tests read back from stub.plans.active,
        // with today plus inDays as its begin date.
        JsonObject plan = stub.plans.join("1", "401", 3, LocalDate.now().plusDays(inDays));
        Intent intent = new Intent(app, UserPlanActivity.class).putExtra("plan", new Gson().fromJson(plan, UserPlanInfo.class));
        return Robolectric.buildActivity(UserPlanActivity.class, intent).setup().get();
    }

    private FragmentMe meTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return (FragmentMe) home.fragmentList.get(3);
    }

    @Test
    public void planTabListsThePlansAndUseOpensTheWizard() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Switches to page 1 without smooth scrolling, so the plan tab is current at once without
        // idling the looper.
        home.binding.pager.setCurrentItem(1, false);
        FragmentPlan tab = (FragmentPlan) home.fragmentList.get(1);
        Cloud.await(() -> tab.plans.size() == 1);
        ListView list = tab.binding.listView;
        // getView with a null convertView inflates row 0 afresh from the adapter; the parent of
        // its name text is then clicked to open the plan's detail.
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.name_text);
        assertEquals("Four-week running", name.getText().toString());
        ((android.view.View) name.getParent()).performClick();
        PlanDetailActivity detail = (PlanDetailActivity) next();
        detail.findViewById(R.id.submit_button).performClick();
        assertEquals("401", ((PlanInfo) next().getIntent().getSerializableExtra("plan")).getId());
    }

    @Test
    public void wizardJoinsThePlanFromTheChosenDate() throws Exception {
        PlanInfo plan = new Gson().fromJson(stub.seed.getAsJsonArray("plans").get(0), PlanInfo.class);
        PlanUserActivity body = Robolectric.buildActivity(PlanUserActivity.class,
                new Intent(app, PlanUserActivity.class).putExtra("plan", plan)).setup().get();
        body.binding.thirdInput.setText("60");
        body.findViewById(R.id.btn_next).performClick();
        PlanTimeActivity time = (PlanTimeActivity) next();
        // The body step has already saved to the stub before the next screen opens: the account's
        // weight reads 120 once 60 was typed into thirdInput.
        assertEquals(120, new Account(stub).find("13800000001").get("weight").getAsInt());
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        time.findViewById(R.id.tv_time).performClick();
        // java.sql.Date.valueOf turns the LocalDate into the Date that the picker's setDate takes.
        time.datePickerDialog.setDate(Date.valueOf(tomorrow));
        time.datePickerDialog.findViewById(R.id.btn_ok).performClick();
        time.findViewById(R.id.btn_next).performClick();
        PlanAbilityActivity ability = (PlanAbilityActivity) next();
        ability.findViewById(R.id.ability6).performClick();
        ability.findViewById(R.id.confirm_button).performClick();
        PlanStartActivity start = (PlanStartActivity) next();
        JsonObject joined = stub.plans.active.get("1");
        assertEquals(tomorrow.toString(), Account.str(joined, "beginDate"));
        // Choosing ability6 stores ability 5 in the joined plan.
        assertEquals(5, joined.get("ability").getAsInt());
        start.findViewById(R.id.btn_train).performClick();
        UserPlanActivity days = (UserPlanActivity) next();
        // The calendar lists seven days from the begin date. With tomorrow on the 10th, days run
        // from 10 to 16, and the status reads not started because the plan begins tomorrow.
        assertEquals(7, days.dayList.size());
        assertEquals(tomorrow.getDayOfMonth(), days.dayList.get(0).getDay());
        assertEquals(tomorrow.plusDays(6).getDayOfMonth(), days.dayList.get(6).getDay());
        assertEquals(app.getString(R.string.not_started), days.binding.tvStatus.getText().toString());
    }

    @Test
    public void todaysTrainingRunsOnTheMachineAndMarksTheDayDone() throws Exception {
        // the app open on Home starts Bluetooth; the machine is then found and connected
        Robolectric.buildActivity(HomeActivity.class).setup();
        FitnessMachine machine = Cloud.connectMachine(FitnessMachine.TREADMILL);
        // a one-minute day, so its target comes soon
        stub.seed.getAsJsonArray("plans").get(0).getAsJsonObject().getAsJsonArray("template").get(0).getAsJsonObject().addProperty("totalTime", 1);
        UserPlanActivity days = calendar(0);
        days.findViewById(R.id.btn_start).performClick();
        ((AgreementDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_agree_login).performClick();
        ((SportsSafetyActivity) next()).binding.backButton.performClick();
        assertTrue(next() instanceof TreadmillSportsActivity);
        Cloud.awaitClock(() -> machine.running);
        JsonObject today = stub.plans.active.get("1").getAsJsonArray("detail").get(0).getAsJsonObject();
        Cloud.awaitClock(() -> today.get("status").getAsInt() == 4);
        assertEquals(1, stub.plans.active.get("1").get("addDays").getAsInt());
    }

    @Test
    public void startingWithoutAMachineOpensTheSearch() {
        calendar(0).findViewById(R.id.btn_start).performClick();
        // getNextStartedActivity takes the intent off the queue. With no machine connected, the
        // start button opens BluetoothSearchActivity with a SportsMode whose type is 6.
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(BluetoothSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(6, ((SportsMode) search.getSerializableExtra("mode")).getModeType());
    }

    @Test
    public void deletingThePlanEmptiesTheMeCard() {
        UserPlanActivity days = calendar(0);
        // The title bar's right action asks for confirmation in a dialog. Its OK deletes the plan,
        // the activity finishes and the stub's active plans become empty.
        days.binding.titleBar.tvRight.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Cloud.await(days::isFinishing);
        assertTrue(stub.plans.active.isEmpty());
        FragmentMe me = meTab();
        String none = app.getString(R.string.plan_not_assigned);
        // contentEquals compares the CharSequence from getText with the string resource without
        // converting it.
        Cloud.await(() -> none.contentEquals(me.binding.planSummary.getText()));
    }

    @Test
    public void meCardSaysNotStartedForAPlanBeginningTomorrow() {
        // The plan is joined in the stub before Home is built, so the Me tab loads a plan
        // beginning tomorrow.
        stub.plans.join("1", "401", 3, LocalDate.now().plusDays(1));
        FragmentMe me = meTab();
        String notStarted = app.getString(R.string.plan_status_not_started);
        Cloud.await(() -> notStarted.contentEquals(me.binding.planState.getText()));
    }
}
