/*
 * Result callback for a plan membership request from the plan detail page. Any failure or error
 * shows the same toast. On success it marks the plan as not joined in both the activity's
 * joinState and its planInfo, then opens the user plan page.
 */
package app.listeners;

import app.net.api.ResultCallback;

import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.PlanDetailActivity;

public class PlanDetailJoinCallback implements ResultCallback {
    public final PlanDetailActivity activity;

    public PlanDetailJoinCallback(PlanDetailActivity planDetailActivity) {
        this.activity = planDetailActivity;
    }

    @Override // app.net.api.ResultCallback
    public void onFailure(int code, String msg) {
        this.activity.showToast(2131755251);
    }

    @Override
    public void onError(Throwable e) {
        this.activity.showToast(2131755251);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.activity.subscription = d;
    }

    @Override // app.net.api.ResultCallback
    public void onSuccess(Object o) {
        PlanDetailActivity planDetailActivity = this.activity;
        // Both copies of the joined state are set before the page opens, so anything read during
        // openUserPlanPage sees them agree.
        planDetailActivity.joinState = Boolean.FALSE;
        planDetailActivity.planInfo.setJoined(false);
        this.activity.openUserPlanPage();
    }

    @Override
    public void onComplete() {
    }
}
