/*
 * Handles the answers that the WeChat app sends back to this app. onCreate builds the SDK object
 * and hands it the launching intent, which leads to onResp. A failed answer, an answer whose state
 * differs from pendingState, or any answer that is not a sign-in closes the screen. A matching
 * sign-in code goes to handleAuthCode, which binds WeChat to the signed-in account or logs in with
 * it. The request runs on an IO thread and its callbacks run on the main thread. The shared
 * disposable field holds the running request, and onPause or any callback ends it.
 */
package com.x.fitness.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.bluetooth.callback.SessionManager;
import app.net.api.ResultCallback;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import b.i.a.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.x.fitness.R;
import com.x.fitness.activities.HomeActivity;
import com.x.fitness.activities.LoginActivity;
import com.x.fitness.servdatas.LoginInfo;
import com.x.fitness.servdatas.UserInfo;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
  /** The state of the sign-in request last sent to WeChat, until its answer arrives. */
  public static String pendingState;
  /**
   * Created in onCreate and used there only to read the launching intent.
   */
  public IWXAPI api;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // No layout is set, so the full-screen window only waits for the SDK's callback.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    // The SDK reads the result that WeChat put into the intent and calls onReq or onResp on this
    // object.
    api.handleIntent(getIntent(), this);

  }

  @Override public void onPause() {
    super.onPause();
    // Leaving the screen cancels a running bind or login request, so none of its callbacks run
    // after that.
    NetworkUtils.disposeQuietly(disposable);
  }

  /**
   * Requests that WeChat starts are ignored, and nothing here closes the screen.
   */
  @Override public void onReq(BaseReq baseReq) {

  }

  @Override public void onResp(@NonNull BaseResp baseResp) {
    // Any code other than OK, such as a cancel or a denial, closes the screen. Only a sign-in
    // answer shows the failure toast, so a failed share closes without one.
    if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
      if (baseResp instanceof SendAuth.Resp) {
        showToast(R.string.login_failed_weixin);
      }
      finish();
    } else {
      try {
        if (baseResp instanceof SendAuth.Resp) {
          SendAuth.Resp response = (SendAuth.Resp) baseResp;
          final String code = response.code;
          // Only the code answering this app's last request, whose state it keeps, is
          // exchanged; any other state is treated as a failed login. A null state throws, and
          // the catch below finishes the activity.
          if (response.state.equals(pendingState)) {
            pendingState = null;
            handleAuthCode(code);
          } else {
            showToast(R.string.login_failed_weixin);
            finish();
          }
        } else if (baseResp instanceof SendMessageToWX.Resp) {
          finish();
        } else {
          finish();
        }
      } catch (Exception e) {
        e.printStackTrace();
        finish();
      }
    }
  }

  public final void showToast(int resId) {
    Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
  }

  /**
   * Each callback's onSubscribe sets this field, and onPause and every callback dispose it. A new
   * request disposes the previous one first, so at most one request is tracked.
   */
  public Disposable disposable;

  public final void handleAuthCode(final String code) {
    // A null or empty code does nothing, and onResp then leaves the screen open.
    if (!TextUtils.isEmpty(code)) {
      String oldToken = SessionManager.getInstance(null).token;
      UserInfo oldUserInfo = SessionManager.getInstance(null).userInfo;
      // Already signed in: bind WeChat to the current account; otherwise sign in with WeChat.
      if (!TextUtils.isEmpty(oldToken) && oldUserInfo != null) {
        NetworkUtils.disposeQuietly(disposable);
        ResultCallback callback = new ResultCallback<String>() {

          @Override
          public void onSubscribe(Disposable d) {
            disposable = d;
          }

          @Override public void onSuccess(String s) {
            NetworkUtils.disposeQuietly(disposable);
            // The refreshed user closes the screen the bind started from; this one closes now.
            SessionManager.getInstance(null).requestUserInfo(true);
            finish();
          }

          @Override public void onFailure(int errorCode, String message) {
            NetworkUtils.disposeQuietly(disposable);
            Log.e("WXEntry", "bindWechat+++errorCode:" + errorCode + ";msg:" + message);
            showToast(R.string.bind_wechat_failed);
            finish();
          }

          @Override public void onError(Throwable e) {
            NetworkUtils.disposeQuietly(disposable);
            Log.e("WXEntry", "bindWechat+++error:", e);
            showToast(R.string.bind_wechat_failed);
            finish();
          }

          @Override public void onComplete() {

          }
        };
        // subscribeOn moves the request to the IO scheduler wherever it sits in the chain.
        // observeOn brings the result back to the main thread, where the toasts and finish must
        // run.
        ApiFactory.createTokenService()
            .bindWx(code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new DcResponseObserver<>(callback));
      } else {
        NetworkUtils.disposeQuietly(disposable);
        ResultCallback callback = new ResultCallback<LoginInfo>() {
          // On success the code stores the token and user, saves the login, clears pending state,
          // closes the login screen and opens Home. An exception in any of these steps is only
          // printed and leaves this screen open.
          @Override public void onSuccess(LoginInfo s) {
            NetworkUtils.disposeQuietly(disposable);
            final LoginInfo info = s;
            try {
              SessionManager.getInstance(null).setToken(info.getToken());
              SessionManager.getInstance(null).setUserInfo(info.getUser());
              AppUtils.saveLogin(WXEntryActivity.this, null, null);
              AppUtils.clearPending(null);
              SessionManager sessionManager = SessionManager.getInstance(null);
              // Close the login screen if it is still open.
              try {
                // The session keeps a weak reference to a screen, so a screen that has already
                // been collected gives null here and is skipped.
                WeakReference<? extends Activity> loginActivityRef = sessionManager.activityRef;
                if (loginActivityRef != null && loginActivityRef.get() instanceof LoginActivity) {
                  sessionManager.activityRef.get().finish();
                  // Drops the session's reference to the screen just finished.
                  sessionManager.activityRef = null;
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
              Intent intent = new Intent();
              intent.setClass(WXEntryActivity.this, HomeActivity.class);
              // CLEAR_TOP removes the activities above an existing Home instance in its task, so
              // the user lands on one Home.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(intent);
              finish();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onSubscribe(Disposable d) {
            disposable = d;
          }

          @Override
          public void onFailure(int errorCode, String message) {
            NetworkUtils.disposeQuietly(disposable);
            Log.e("WXEntry", "wechat login failure errorCode=" + errorCode + ";msg=" + message);
            // The one server code this callback singles out shows its own message, and every other
            // code shows the generic third-party message.
            if (errorCode == 30020) {
              showToast(R.string.phone_is_exist);
            } else {
              showToast(R.string.third_empty_result);
            }
            finish();
          }

          @Override
          public void onError(Throwable e) {
            NetworkUtils.disposeQuietly(disposable);
            showToast(R.string.third_empty_result);
            Log.e("WXEntry", "wechat login failure:", e);
            finish();
          }

          @Override
          public void onComplete() {

          }
        };
        ApiFactory.createBasicAuthService()
            .loginWx(code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new DcResponseObserver<>(callback));
      }
    }
  }
}
