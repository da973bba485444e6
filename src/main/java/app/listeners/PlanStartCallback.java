/*
 * Result callback for starting a plan from the plan start page. Failures and errors show one
 * toast, onComplete dismisses the dialog and onSubscribe stores the disposable. A non-null
 * UserPlanInfo opens the user plan page with it and finishes this page. A null result shows a
 * different toast and leaves the page open.
 */
package app.listeners;

import android.content.Intent;

import app.net.api.ResultCallback;

import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.PlanStartActivity;
import com.x.fitness.activities.UserPlanActivity;
import com.x.fitness.servdatas.UserPlanInfo;

public class PlanStartCallback implements ResultCallback {
    public final PlanStartActivity activity;

    public PlanStartCallback(PlanStartActivity planStartActivity) {
        this.activity = planStartActivity;
    }

    @Override // app.net.api.ResultCallback
    public void onFailure(int code, String msg) {
        this.activity.showToast(2131755233);
    }

    @Override
    public void onError(Throwable e) {
        this.activity.showToast(2131755233);
    }

    @Override
    public void onComplete() {
        this.activity.dismissDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.activity.subscription = d;
    }

    @Override // app.net.api.ResultCallback
    public void onSuccess(Object o) {
        UserPlanInfo userPlanInfo = (UserPlanInfo) o;
        if (userPlanInfo != null) {
            PlanStartActivity planStartActivity = this.activity;
            Intent intent = new Intent(planStartActivity, UserPlanActivity.class);
            intent.putExtra("plan", userPlanInfo);
            planStartActivity.startActivity(intent);
            // Finishing after startActivity drops the start page from the back stack, so pressing
            // back from the user plan page does not return here.
            planStartActivity.finish();
        } else {
            this.activity.showToast(2131755369);
        }
    }
}
