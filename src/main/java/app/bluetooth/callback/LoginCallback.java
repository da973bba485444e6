/*
 * Handles the result of a login request. On success it stores the returned token and user in the
 * session, saves the constructor's token and account on the device and clears pending state. With
 * goHome false it opens HomeActivity in a new task over a cleared top and finishes the current
 * activity; with goHome true it only refreshes the visible home page fragment. Failures hand their
 * code to the session's error handler, and thrown errors pass -1.
 */
package app.bluetooth.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.net.api.ResultCallback;
import app.util.AppUtils;
import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.HomeActivity;
import com.x.fitness.fragments.BaseFragment;
import com.x.fitness.servdatas.LoginInfo;

// 登录成功回调
public class LoginCallback implements ResultCallback<LoginInfo> {

    public final String account;
    public final String token;
    public final boolean goHome;
    public final Context context;
    public final SessionManager session;

    public LoginCallback(SessionManager mgr, Context ctx, String token, String account, boolean goHome) {
        this.session = mgr;
        this.context = ctx;
        this.token = token;
        this.account = account;
        this.goHome = goHome;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(LoginInfo result) {
        result.getToken();
        session.setToken(result.getToken());
        session.setUserInfo(result.getUser());
        // Saves the token and account given to the constructor, not the token the server just
        // returned.
        AppUtils.saveLogin(context, this.token, this.account);
        final Activity activity = session.getActivity();
        AppUtils.clearPending(null);
        if (!goHome) {
            final Intent intent = new Intent();
            intent.setClass(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            // The activity comes from the session and must be non-null here, or finish throws
            // after the new screen has already started.
            activity.finish();
        } else if (activity instanceof HomeActivity) {
            final HomeActivity home = (HomeActivity) activity;
            final int cur = home.binding.pager.getCurrentItem();
            // Only pages strictly between the first and the last are refreshed: with four
            // fragments, items 1 and 2 refresh while 0 and 3 do not.
            if (cur > 0 && cur < home.fragmentList.size() - 1) {
                final BaseFragment fragment = (BaseFragment) home.fragmentList.get(cur);
                fragment.refreshList();
            }
        }
    }

    @Override
    public void onFailure(int errCode, String text) {
        session.handleError(errCode);
    }

    @Override
    public void onError(Throwable e) {
        session.handleError(-1);
    }

    @Override
    public void onComplete() {

    }
}
