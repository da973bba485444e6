/*
 * Handles the user plan request for FragmentMe. The subscription handle is kept in the fragment, a
 * successful UserPlanInfo is bound to it, and any failure or error binds null instead. Completion
 * calls markDirty with 4 and then flushIfComplete on the fragment.
 */
package app.ui;

import io.reactivex.disposables.Disposable;
import com.x.fitness.R;
import com.x.fitness.fragments.FragmentMe;
import com.x.fitness.servdatas.UserPlanInfo;

import app.net.api.ResultCallback;

public class MePlanCallback implements ResultCallback {
    public final FragmentMe me;

    public MePlanCallback(FragmentMe me) {
        this.me = me;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        me.summaryDisposable = disposable;
    }

    @Override
    public void onSuccess(Object data) {
        UserPlanInfo plan = (UserPlanInfo) data;
        FragmentMe.bindPlan(me, plan);
    }

    /**
     * Every failure ends with a null plan bound. Code 30050 differs only in skipping the toast.
     */
    @Override
    public void onFailure(int code, String msg) {
        // 获取用户训练计划状态失败
        if (code == 30050) {
            // 不需要弹出提示
            FragmentMe.bindPlan(me, null);
        }else{
            me.showToast(R.string.fitness_plan_query_err);
            FragmentMe.bindPlan(me, null);
        }
    }

    @Override
    public void onError(Throwable t) {
        me.showToast(R.string.fitness_plan_query_err);
        FragmentMe.bindPlan(me, null);
    }

    @Override
    public void onComplete() {
        FragmentMe.markDirty(me, 4);
        FragmentMe.flushIfComplete(me);
    }
}
