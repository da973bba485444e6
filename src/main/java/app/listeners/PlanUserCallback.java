/*
 * Result callback for the plan user page's request. Failures and errors both go to
 * AppUtils.showRequestError. onComplete dismisses the dialog, and onSubscribe keeps the disposable
 * in the activity's disposable field. On success it shows a long toast and asks the session
 * manager to request user info. It then opens the plan time page carrying the activity's plan.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.util.AppUtils;
import app.net.api.ResultCallback;

import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.PlanTimeActivity;
import com.x.fitness.activities.PlanUserActivity;

import app.bluetooth.callback.SessionManager;

public class PlanUserCallback implements ResultCallback {
    public final PlanUserActivity activity;

    public PlanUserCallback(PlanUserActivity planUserActivity) {
        this.activity = planUserActivity;
    }

    @Override // app.net.api.ResultCallback
    public void onFailure(int code, String msg) {
        AppUtils.showRequestError(this.activity);
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.showRequestError(this.activity);
    }

    @Override
    public void onComplete() {
        this.activity.dismissDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.activity.disposable = d;
    }

    @Override // app.net.api.ResultCallback
    public void onSuccess(Object o) {
        Toast.makeText(this.activity, 2131755549, Toast.LENGTH_LONG).show();
        SessionManager.getInstance(null).requestUserInfo(false);
        PlanUserActivity planUserActivity = this.activity;
        Intent intent = new Intent(planUserActivity, PlanTimeActivity.class);
        intent.putExtra("plan", planUserActivity.planInfo);
        // Unlike PlanStartCallback, this page is not finished, so back from the plan time page
        // returns to it.
        planUserActivity.startActivity(intent);
    }
}
