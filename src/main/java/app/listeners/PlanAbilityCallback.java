/*
 * Network result callback for the plan ability page. onSubscribe stores the disposable on the
 * activity, and onComplete dismisses its dialog. Failures map a few known codes to their own
 * messages and show them as toasts. On success it clears the session's record selection and opens
 * the plan start page with the activity's plan. It then finishes each tracked activity that is
 * neither a home page nor a plan start page.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.net.api.ResultCallback;

import io.reactivex.disposables.Disposable;

import com.x.fitness.XMoreApplication;
import com.x.fitness.activities.HomeActivity;
import com.x.fitness.activities.PlanAbilityActivity;
import com.x.fitness.activities.PlanStartActivity;

import app.bluetooth.callback.SessionManager;

import java.lang.ref.WeakReference;

public class PlanAbilityCallback implements ResultCallback {
    public final PlanAbilityActivity activity;

    @Override
    public void onComplete() {
        this.activity.dismissDialog();
    }

    public PlanAbilityCallback(PlanAbilityActivity planAbilityActivity) {
        this.activity = planAbilityActivity;
    }

    @Override // app.net.api.ResultCallback
    public void onFailure(int code, String msg) {
        int message;
        // Codes 30061, 30051 and 30052 each get a distinct message; any other code, like onError,
        // falls back to the same shared message.
        if (code == 30061) {
            message = 2131755048;
        } else if (code == 30051) {
            message = 2131755496;
        } else if (code == 30052) {
            message = 2131755049;
        } else {
            message = 2131755042;
        }
        this.activity.showToast(message);
    }

    @Override
    public void onError(Throwable e) {
        this.activity.showToast(2131755042);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Writes the disposable into the activity's subscription field, replacing whatever was
        // stored there before.
        this.activity.subscription = d;
    }

    @Override // app.net.api.ResultCallback
    public void onSuccess(Object o) {
        SessionManager.getInstance(null).clearRecordSelection();
        PlanAbilityActivity planAbilityActivity = this.activity;
        // The plan start page is launched before the loop, and plan start pages are kept by the
        // loop, so the new page survives the cleanup.
        Intent intent = new Intent(planAbilityActivity, PlanStartActivity.class);
        intent.putExtra("plan", planAbilityActivity.planInfo);
        planAbilityActivity.startActivity(intent);
        // Close every other open page except the home page and the plan start page
        XMoreApplication application = (XMoreApplication) planAbilityActivity.getApplication();
        // Entries are removed from activities while it is being iterated, so the list type must
        // allow this without a concurrent modification error.
        for (WeakReference<Activity> reference : application.activities) {
            // Null references and references whose activity has been cleared are skipped and stay
            // in the list.
            if (reference != null && reference.get() != null && !(reference.get() instanceof HomeActivity)
                    && !(reference.get() instanceof PlanStartActivity)) {
                application.activities.remove(reference);
                // An activity that is already finishing is only dropped from the list, not
                // finished a second time.
                if (!reference.get().isFinishing()) {
                    reference.get().finish();
                }
            }
        }
    }
}
