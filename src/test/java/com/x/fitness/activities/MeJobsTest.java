/*
 * Drives the profile, settings, legal-page, account-safety and about screens through Robolectric
 * against a local cloud server and checks what reaches the server account. Each test starts the
 * server, logs the same phone number in and keeps that account's JSON record. Assertions then read
 * the record directly after Cloud.await waits for the change. Started activities are checked
 * through the application shadow's queue of started intents. Each test stops the server
 * afterwards.
 */
package com.x.fitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import app.bluetooth.callback.SessionManager;
import app.dialog.UpdateDialog;
import app.util.AppUtils;
import cloudstub.Account;
import cloudstub.CloudStub;

import com.google.gson.JsonObject;
import com.x.fitness.Cloud;
import com.x.fitness.R;
import com.x.fitness.views.UserInfoItem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.ref.WeakReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile, units, legal pages, email binding and the app update, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    private CloudStub stub;
    private Application app;
    /**
     * The server-side JSON record of the logged-in account, read live, so later asserts see what
     * the app saved.
     */
    private JsonObject anna;

    @Before
    public void setUp() throws IOException {
        stub = Cloud.start();
        app = RuntimeEnvironment.getApplication();
        Cloud.loginAs(stub, "13800000001");
        anna = new Account(stub).find("13800000001");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static void tap(UserInfoItem item) {
        // A row's clicks are taken by its root layout, not by the item view itself.
        item.binding.rootLayout.performClick();
    }

    private String nextStarted() {
        // Consumes the intent as well as reading it, so each call returns the next start in order,
        // or null once none is left.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void editedNicknameHeightAndAvatarReachTheServer() throws IOException {
        // Granted up front so the avatar picker does not stop on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(screen.binding.avatarItem);
        ListView options = screen.avatarDialog.findViewById(R.id.lv_options);
        // The option at adapter position 1 is tapped; its result is the picked image that the crop
        // step then uses.
        options.getAdapter().getView(1, null, options).findViewById(R.id.title_text).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The first result returns the picked image URI, and the second finishes the crop.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/1")));
        try (InputStream in = CloudStub.class.getResourceAsStream("files/cover.png")) {
            // A real PNG is written where the crop was told to save, so the upload sends actual
            // image bytes.
            Files.write(Paths.get(screen.cropOutputUri.getPath()), in.readAllBytes());
        }
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        tap(screen.binding.nicknameItem);
        screen.binding.nicknameItem.binding.etValue.setText("Annie");
        tap(screen.binding.heightItem);
        // The wheel starts at 120, so position 50 is 170, as the next assert confirms.
        screen.heightPicker.binding.wheelView.setCurrentPosition(170 - 120);
        screen.heightPicker.binding.rightButton.performClick();
        assertEquals("170", screen.binding.heightItem.binding.tvValue.getText().toString());
        // Saving uploads the edits; the await below polls the account until the nickname arrives.
        screen.binding.titleBar.tvRight.performClick();
        Cloud.await(() -> "Annie".equals(Account.str(anna, "nickname")));
        assertEquals(170, anna.get("height").getAsInt());
        // Left as the account already held it, so saving sends the unedited fields as well.
        assertEquals(116, anna.get("weight").getAsInt());
        assertTrue(Account.str(anna, "avatarUrl").startsWith(stub.url() + "files/avatar/"));
        assertEquals(app.getString(R.string.msg_uploaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNicknameIsNotSavedAsTheEmail() {
        // The account is logged in again after the nickname is removed, so the session loads the
        // user without one.
        anna.remove("nickname");
        Cloud.loginAs(stub, "13800000001");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // With no nickname, the row falls back to showing the email.
        assertEquals("anna@example.com", screen.binding.nicknameItem.binding.tvValue.getText().toString());
        screen.binding.titleBar.tvRight.performClick();
        Cloud.await(() -> app.getString(R.string.msg_uploaded).equals(ShadowToast.getTextOfLatestToast()));
        // Saving unchanged must not turn that displayed email into a stored nickname.
        assertNull(Account.str(anna, "nickname"));
    }

    @Test
    public void imperialUnitsAreSavedAndAnnounced() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity screen = controller.get();
        assertEquals(app.getString(R.string.user_data_unit_metric), screen.binding.measureItem.binding.tvValue.getText().toString());
        tap(screen.binding.measureItem);
        // Position 1 is the imperial entry, as the label assert below shows.
        screen.unitPickerDialog.binding.wheelView.setCurrentPosition(1);
        screen.unitPickerDialog.binding.rightButton.performClick();
        assertEquals(app.getString(R.string.user_data_unit_imperial), screen.binding.measureItem.binding.tvValue.getText().toString());
        assertEquals(1, AppUtils.getUnitType(app));
        // An observer keeps the mediator active so its value updates; it is then cleared to null
        // before the pause.
        SessionManager.getInstance(null).liveData.mediator.observeForever(v -> { });
        SessionManager.getInstance(null).liveData.mediator.setValue(null);
        controller.pause();
        // Pausing the settings screen posts 0 to the session mediator, announcing the unit change.
        assertEquals(Integer.valueOf(0), SessionManager.getInstance(null).liveData.mediator.getValue());
    }

    @Test
    public void legalDocumentOpensInTheWebPageScreen() throws IOException {
        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        tap(screen.binding.thirdInfoItem);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy/sports_risks.html", intent.getStringExtra("url"));
        try (InputStream page = app.getAssets().open("privacy/sports_risks.html")) {
            // Checks that the asset itself is packaged, not just that the URL is built.
            assertTrue(new String(page.readAllBytes()).contains("Sports Risks"));
        }
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The web screen loads exactly the URL extra it was started with.
        assertEquals(intent.getStringExtra("url"), shadowOf(page.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void boundEmailReachesTheServer() {
        UserSafetyActivity screen = Robolectric.buildActivity(UserSafetyActivity.class).setup().get();
        screen.binding.emailInput.setText("ben@example.com");
        // A rejected address must end in a toast and start no screen.
        screen.binding.bindButton.performClick();
        Cloud.await(() -> ShadowToast.getLatestToast() != null);
        assertNull(nextStarted());
        screen.binding.emailInput.setText("anna.new@example.com");
        // Resets the button's click throttle so the second tap is not dropped as a double tap.
        screen.binding.bindButton.lastClickTime = 0;
        screen.binding.bindButton.performClick();
        Cloud.await(() -> "anna.new@example.com".equals(Account.str(anna, "email")));
        // The confirm screen is started only after the server holds the new email.
        Cloud.await(() -> EmailBindConfirmActivity.class.getName().equals(nextStarted()));
    }

    @Test
    public void offeredUpdateDownloadsAndInstalls() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        SessionManager session = SessionManager.getInstance(null);
        // The update check shows its dialog on the activity held here, so it is pointed at the
        // about screen.
        session.activityRef = new WeakReference<>(about);
        // This call ends in a toast without any dialog, as the asserts show.
        session.checkUpdate(999);
        Cloud.await(() -> ShadowToast.getLatestToast() != null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("1.0", about.binding.userInfoItem.binding.tvValue.getText().toString());
        tap(about.binding.userInfoItem);
        // Tapping the version row checks again, and this time the update dialog is shown.
        Cloud.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm_update).performClick();
        Intent[] install = new Intent[1];
        // The array lets the lambda store the intent it found.
        Cloud.await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The downloaded APK holds 21 bytes, the file the server serves.
        assertEquals(21, dialog.getApkFile(about).length());
        // The confirm button is hidden once the download has finished.
        assertTrue(dialog.confirmButton.getVisibility() == View.GONE);
    }

    @Test
    public void birthdayPickerTakesTheGivenDay() {
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(screen.binding.birthdayItem);
        // java.sql.Date.valueOf parses the ISO day string into a Date.
        screen.birthdayPicker.setDate(java.sql.Date.valueOf("1992-07-20"));
        screen.birthdayPicker.findViewById(R.id.btn_ok).performClick();
        assertEquals("1992-07-20", screen.binding.birthdayItem.getValue());
    }
}
