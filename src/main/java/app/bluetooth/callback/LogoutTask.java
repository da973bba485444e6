/*
 * Forces a logout from a Runnable. It shows a long toast, finishes the other activities, removes
 * the stored token and the saved login, then starts the login screen in a new, cleared task. The
 * context given must be the application object for the cast, and the session must still hold an
 * activity reference to build the intent.
 */
package app.bluetooth.callback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.AppUtils;

import com.x.fitness.XMoreApplication;
import com.x.fitness.activities.LoginActivity;

public final class LogoutTask implements Runnable {

    public final SessionManager manager;
    public final Context context;

    public LogoutTask(SessionManager manager, Context ctx) {
        this.manager = manager;
        this.context = ctx;
    }

    @Override
    public final void run() {
        final SessionManager sess = manager;
        final Context ctx = context;
        Toast.makeText(ctx, 2131755660, Toast.LENGTH_LONG).show();
        ((XMoreApplication) ctx).finishOtherActivities();
        // 清空登录状态信息
        final Context context = sess.getContext();
        // The token is null here, so the stored token key is removed rather than rewritten.
        final String token = null;
        if (TextUtils.isEmpty(token)) {
            AppUtils.remove(context, "token");
        } else {
            AppUtils.putString(context, "token", token);
        }
        AppUtils.saveLogin(context, null, null);
        final Intent intent = new Intent(sess.activityRef.get(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
    }
}
