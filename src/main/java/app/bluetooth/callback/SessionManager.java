/*
 * Keeps app-wide login state in one lazily created singleton: context, current activity, token,
 * user, LiveData holder, device state and device manager. The token lives both in memory and in
 * storage through AppUtils. Setters update fields and observers with setValue on the main thread
 * and postValue elsewhere. Network calls run on the io scheduler and report to ResultCallback
 * objects on the main thread. handleError shows a toast for the error code and, off the login
 * screen, wipes the saved login and opens the login screen. Record selection and reset rewire the
 * mediator's sources.
 */
package app.bluetooth.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.dialog.UpdateDialog;
import b.i.a.download.DownloadedCourseCache;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.net.api.ResultCallback;
import b.i.a.util.DeviceUtils;
import app.util.io.ThreadUtils;
import app.util.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.x.fitness.activities.AboutActivity;
import com.x.fitness.activities.BaseActivity;
import com.x.fitness.activities.LoginActivity;
import com.x.fitness.global.UserInfoLiveData;
import com.x.fitness.servdatas.DcUpdateInfo;
import com.x.fitness.servdatas.RecordInfo;
import com.x.fitness.servdatas.UserInfo;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class SessionManager {

    /**
     * Created by the first getInstance call that passes a context; later calls may pass null.
     */
    public static SessionManager instance = null;
    /**
     * Held softly, so getContext can return null once the referent is collected, and callers check
     * for that.
     */
    public final SoftReference<Context> contextRef;
    public final UserInfoLiveData userInfoLiveData = new UserInfoLiveData();
    public final SessionLiveData liveData = new SessionLiveData();
    public final SportsController deviceState;
    public final DeviceManager deviceManager;
    /**
     * When this is null or cleared, getActivity returns null and handleError does nothing.
     */
    public WeakReference<BaseActivity<?>> activityRef;
    /**
     * Handle of the update check in flight, which disposePending cancels.
     */
    public Disposable disposable;
    public boolean loaded = false;
    public boolean updating = false;
    public boolean wifiConnected = false;
    /** Set while a forced logout (HTTP 401) runs, so parallel 401 answers start only one. */
    public boolean loggingOut = false;
    public String token;
    public UserInfo userInfo;

    public SessionManager(@NonNull Context context) {
        this.contextRef = new SoftReference<>(context);
        this.deviceState = new SportsController();
        this.deviceManager = new DeviceManager();
        // Each new session empties the downloaded course cache and reloads the token stored by an
        // earlier run.
        final DownloadedCourseCache cache = DownloadedCourseCache.getInstance();
        cache.clearCourses();
        token = AppUtils.getString(context, "token", null);
    }

    public static SessionManager getInstance(Context context) {
        // With no instance yet, a null context returns null, so callers that pass null rely on an
        // earlier call with a real context.
        if (instance == null && context != null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    public Context getContext() {
        if (contextRef.get() == null) {
            return null;
        }
        return contextRef.get();
    }

    /**
     * The field changes even when no context is left; storage is touched only with a context, and
     * a null or empty token removes the stored key instead of saving it.
     */
    public void setToken(String token) {
        this.token = token;
        final Context context = getContext();
        if (context == null) { return; }
        if (TextUtils.isEmpty(token)) {
            AppUtils.remove(context, "token");
        } else {
            AppUtils.putString(context, "token", token);
        }
    }

    /**
     * Looks up without removing; returns null for a type never stored or already selected.
     */
    public RecordInfo getRecord(int type) {
        return liveData.records.get(type);
    }

    /**
     * The type is unboxed, so a null argument throws. Any earlier update request is disposed
     * before the new one starts, so only one stays pending.
     */
    public void checkUpdate(Integer type) {
        final Context context = getContext();
        if (context == null) { return; }
        disposePending();
        final int modules = type;
        final String ident = DeviceUtils.getMacAddress();
        final ResultCallback<DcUpdateInfo> callback = new ResultCallback<DcUpdateInfo>() {

            @Override
            public void onSubscribe(Disposable t) {
                // Stored so disposePending can cancel this request when another check starts.
                disposable = t;
            }

            @Override
            public void onSuccess(DcUpdateInfo t) {
                final Activity activity = getActivity();
                if (activity != null) {
                    // Shown only while an activity is attached; without one the result is dropped.
                    final UpdateDialog dialog = new UpdateDialog(activity, t, 0);
                    dialog.show();
                }
            }

            private void showError() {
                final Activity activity = getActivity();
                // Failures and errors show a toast only on AboutActivity; on any other screen they
                // pass silently.
                if (activity instanceof AboutActivity) {
                    final AboutActivity act = (AboutActivity) activity;
                    act.showToast(2131755311);
                }
            }

            @Override
            public void onFailure(int errCode, String text) {
                showError();
            }

            @Override
            public void onError(Throwable e) {
                showError();
            }

            @Override
            public void onComplete() {
                // Completion clears the stored handle through disposePending when it is not yet
                // disposed.
                disposePending();
            }
        };
        // Subscribes on the io scheduler and observes on the main thread, so results and errors
        // reach the callback on the main thread.
        ApiFactory.createUpdateService().checkAppUpdate("104", modules, "dc", "XMORE_PHONE_IMPORT", ident)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver<>(callback));
    }

    // 选中指定类型的运动记录
    public void selectRecord(RecordInfo info) {
        // Null does nothing. The record is taken out of the stored map, and recordLive's source is
        // removed before its value changes and is then added back with a new observer, since
        // MediatorLiveData rejects the same source with a different observer. Because of setValue
        // this must run on the main thread.
        final SessionLiveData data = liveData;
        if (info != null) {
            // 更新运动模式记录
            final Integer type = info.getType();
            data.records.remove(type);
            data.mediator.removeSource(data.recordLive);
            data.recordLive.setValue(info);
            data.mediator.addSource(data.recordLive, new RecordInfoObserver(data));
        }
    }

    // 清空选中状态
    public void clearRecordSelection() {
        // Same remove, set and re-add order as selectRecord, with resetLive set to 0 and its own
        // observer; setValue again ties it to the main thread.
        final SessionLiveData data = liveData;
        data.mediator.removeSource(data.resetLive);
        data.resetLive.setValue(0);
        data.mediator.addSource(data.resetLive, new StatusTwoObserver(data));
    }

    /**
     * 处理请求错误码，非登录页时清除登录信息并跳转登录页
     * @param errCode 错误码
     */
    public void handleError(int errCode) {
        // Without a live activity nothing happens, not even the toast.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        final BaseActivity<?> activity = activityRef.get();
        activity.dismissDialog();
        // 20002 and 20018 get their own messages; every other code, including -1 from failed
        // calls, gets the default one.
        switch (errCode) {
            case 20002:
                activity.showToast(2131755038);
                break;
            case 20018:
                activity.showToast(2131755192);
                break;
            default:
                activity.showToast(2131755326);
                break;
        }

        // Every code reaches this point after its toast. Unless the login screen is current, the
        // token key and the saved login are removed and the login screen replaces the current
        // activity; for example, 20002 on the home screen shows its toast, clears the login and
        // opens the login screen.
        if (activityRef == null ||
                activityRef.get() instanceof LoginActivity) {
            return;
        }
        final Context context = contextRef.get();
        final String token = null;
        if (TextUtils.isEmpty(token)) {
            AppUtils.remove(context, "token");
        } else {
            AppUtils.putString(context, "token", token);
        }
        AppUtils.saveLogin(context, null, null);
        final Intent intent = new Intent(activityRef.get(), LoginActivity.class);
        activityRef.get().startActivity(intent);
        activityRef.get().finish();
    }

    /**
     * On success stores the user and, with finish true, closes the current activity; failures and
     * errors are only logged.
     */
    public void requestUserInfo(final boolean finish) {
        final ResultCallback<UserInfo> callback = new ResultCallback<UserInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(UserInfo result) {
                setUserInfo(result);
                if (finish) {
                    final Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String text) {
                Log.e("dev", "requestUserInfo errCode=" + errCode + ";" + text);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.e("dev", "requestUserInfo fail for", e);
            }

            @Override
            public void onComplete() {

            }
        };
        // The request runs on the io scheduler and its result is delivered on the main thread.
        ApiFactory.createTokenService().getUser().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver<>(callback));
    }

    /**
     * The field and loaded change even with no context; without one, no observer is updated.
     */
    public void setUserInfo(UserInfo info) {
        userInfo = info;
        // The session counts as loaded once the user's info has arrived; the start-up update
        // check waits for it.
        loaded = info != null;
        final Context context = getContext();
        if (context == null) { return; }

        // 更新全局用户信息
        final Thread main = Looper.getMainLooper().getThread();
        // The global user holder and userLive each use setValue on the main thread and postValue
        // elsewhere, since setValue is main-thread only.
        if (Thread.currentThread() == main) {
            userInfoLiveData.setUser(info);
        } else {
            userInfoLiveData.postUser(info);
        }

        final SessionLiveData data = liveData;
        if (Thread.currentThread() == main) {
            data.userLive.setValue(info);
        } else {
            data.userLive.postValue(info);
        }
        // The userLive source is removed on the main thread, as LiveData requires, and reattached
        // later by SourceAttachTask on ThreadUtils, so for a moment the mediator does not follow
        // user changes.
        ThreadUtils.runOnMainThread(() -> data.mediator.removeSource(data.userLive));
        ThreadUtils.post(new SourceAttachTask(data));
    }

    /**
     * Null when no activity reference is held or its activity has been collected.
     */
    public Activity getActivity() {
        if (activityRef == null) { return null; }
        return activityRef.get();
    }

    // 销毁正在进行的请求
    public void disposePending() {
        // Only a live handle is disposed and cleared; an already disposed one stays until the next
        // onSubscribe replaces it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
