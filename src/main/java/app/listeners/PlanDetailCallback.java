/*
 * Result callback for loading the user's plan on the plan detail page. Success passes the returned
 * UserPlanInfo to PlanDetailActivity.applyUserPlan. Failure code 30050 also calls applyUserPlan,
 * with null and no toast. Every other failure, and any error, shows one shared toast. onComplete
 * does nothing.
 */
package app.listeners;

import app.net.api.ResultCallback;

import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.PlanDetailActivity;
import com.x.fitness.servdatas.UserPlanInfo;

public class PlanDetailCallback implements ResultCallback {
    public final PlanDetailActivity activity;

    public PlanDetailCallback(PlanDetailActivity planDetailActivity) {
        this.activity = planDetailActivity;
    }

    @Override // app.net.api.ResultCallback
    public void onFailure(int code, String msg) {
        if (code == 30050) {
            PlanDetailActivity.applyUserPlan(this.activity, null);
        } else {
            this.activity.showToast(2131755233);
        }
    }

    @Override
    public void onError(Throwable e) {
        this.activity.showToast(2131755233);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stores the disposable in the activity's subscription field, overwriting any earlier one.
        this.activity.subscription = d;
    }

    @Override // app.net.api.ResultCallback
    public void onSuccess(Object o) {
        UserPlanInfo userPlanInfo = (UserPlanInfo) o;
        PlanDetailActivity.applyUserPlan(this.activity, userPlanInfo);
    }

    @Override
    public void onComplete() {
    }
}
