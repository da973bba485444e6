/*
 * Shows an update prompt with release notes, downloads either an app package or a device firmware
 * file on confirm, and then either installs the package or starts the device update. Download
 * callbacks from FileDownloader are turned into messages on UpdateHandler, which runs on the main
 * looper, so all view changes happen there whatever thread the downloader calls from. The flow is
 * initViews at construction, then onClick starting the download, then onProgress, onFailure or
 * onDownloaded posting messages, and finally handleMessage updating the views, installing, or
 * dismissing. The updateType field chooses between the firmware path (1) and the package-install
 * path (any other value).
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import app.util.ClickAnimationListener;
import b.i.a.util.FeatureFlags;
import b.i.a.util.NetworkUtils;
import app.adapter.StringListAdapter;
import app.bluetooth.callback.OtaEnableCallback;
import app.bluetooth.callback.SessionManager;
import app.ble.session.AppSession;
import app.util.io.FileUtil;
import app.device.callback.DeviceCallback;
import app.net.api.DownloadListener;
import app.net.api.FileDownloader;

import com.dc.fitness.bluetooth.bean.CmdInfo;
import com.x.fitness.R;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.servdatas.DcUpdateInfo;
import com.x.fitness.views.CommonButton;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * app更新提示框
 */
public class UpdateDialog extends BaseDialog implements View.OnClickListener, DownloadListener {

    /**
     * Message codes shared by the listener callbacks that post them and UpdateHandler, which
     * switches on them.
     */
    private static final int UPDATE_ERROR = 101;
    private static final int UPDATE_INSTALL = 102;
    private static final int UPDATE_PROGRESS = 103;
    private static final int UPDATE_DISMISS = 104;


    public final Activity activity;

    public ProgressBar progressBar;
    public TextView progressText;
    public CommonButton confirmButton;
    public CommonButton cancelButton;
    public String apkPath;
    public final DcUpdateInfo updateInfo;
    public FileDownloader downloader = new FileDownloader();
    public int deviceId;
    public final int updateType;

    public UpdateHandler handler;

    public static final class UpdateHandler extends Handler {
        /**
         * Weak so that messages still queued after the dialog is gone do not keep it alive;
         * handleMessage drops them once the reference is cleared.
         */
        public final WeakReference<UpdateDialog> owner;

        public UpdateHandler(UpdateDialog dialog) {
            super(Looper.getMainLooper());
            owner = new WeakReference<>(dialog);
        }

        @SuppressLint("UnsafeIntentLaunch")
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (owner.get() == null) {
                return;
            }
            UpdateDialog dialog = owner.get();
            switch (msg.what) {
                case UPDATE_DISMISS:
                    dialog.dismiss();
                    break;
                case UPDATE_INSTALL:
                    // Path delivered by onDownloaded; only the install branch reads it, while the
                    // firmware branch below tests the dialog's apkPath field instead.
                    String apkPath = (String) msg.obj;
                    NetworkUtils.setVisibilityIfChanged(dialog.confirmButton, View.GONE);
                    NetworkUtils.setVisibilityIfChanged(dialog.cancelButton, View.GONE);
                    // Firmware case: the buttons stay hidden, the progress views return, and
                    // progress resets to 0 with the "updating" label (progressType 1) before the
                    // device step begins.
                    if (dialog.updateType == 1) {
                        NetworkUtils.setVisibilityIfChanged(dialog.progressBar, View.VISIBLE);
                        NetworkUtils.setVisibilityIfChanged(dialog.progressText, View.VISIBLE);
                        if (dialog.activity instanceof DeviceCallback) {
                            AppSession.getInstance().setUpdateListener((DeviceCallback) dialog.activity);
                        }
                        dialog.updateProgress(0, 1);
                        // When the field is null, a command is sent through AppSession with an
                        // OtaEnableCallback for the current device, whose address may be null.
                        // Otherwise the activity, if it is a DeviceCallback, is handed the path
                        // directly.
                        if (dialog.apkPath == null) {
                            int deviceId = dialog.deviceId;
                            SessionManager.getInstance(null).deviceManager.handler.removeMessages(107);
                            CmdInfo info = new CmdInfo(deviceId, null, 23, null);
                            BatchDeviceInfo device = SessionManager.getInstance(null).deviceManager.currentDevice;
                            String address = device != null ? device.deviceInfo.address : null;
                            AppSession.getInstance().send(info, new OtaEnableCallback(address, device));
                        } else {
                            if (dialog.activity instanceof DeviceCallback) {
                                ((DeviceCallback) dialog.activity).onOtaReady(dialog.apkPath);
                            }
                        }
                    } else {
                        Context context = dialog.getContext();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        try {
                            //修改apk文件的权限
                            File apkFile = new File(apkPath);
                            // Makes the file readable by everyone, not only its owner, before
                            // another app is asked to open it.
                            apkFile.setReadable(true, false);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String authority = context.getPackageName() + ".fileprovider";
                                Uri apkUri = FileProvider.getUriForFile(context, authority, new File(apkPath));
                                intent.setDataAndType(apkUri, context.getContentResolver().getType(apkUri));
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                List<ResolveInfo> resInfoList = context.getPackageManager().
                                        queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                //授权一个uri的临时访问权限
                                for (ResolveInfo resolveInfo : resInfoList) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    context.grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                            } else {
                                // Before N the plain file URI is used with an explicit
                                // package-archive MIME type and a new-task flag.
                                Uri uri = Uri.fromFile(new File(apkPath));
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            }
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Dismissed whether or not the installer started, so the prompt never
                        // stays behind the installer.
                        dialog.dismiss();
                    }

                    break;
                case UPDATE_ERROR:
                    Toast.makeText(dialog.getContext(), R.string.download_fail, Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    break;
                case UPDATE_PROGRESS:
                    dialog.updateProgress(msg.arg1, msg.arg2);
                    break;
            }
        }

    }

    /**
     * Leaves deviceId at 0; use the four-argument form when a firmware update has to address a
     * device.
     */
    public UpdateDialog(Activity mContext, DcUpdateInfo updateInfo, int updateType) {
        super(mContext, false);
        this.activity = mContext;
        this.updateInfo = updateInfo;
        this.updateType = updateType;
        initViews();
    }

    public UpdateDialog(Activity mContext, DcUpdateInfo updateInfo, int deviceId, int updateType) {
        super(mContext, false);
        this.activity = mContext;
        this.updateInfo = updateInfo;
        this.deviceId = deviceId;
        this.updateType = updateType;
        initViews();
    }

    public final void initViews() {
        setCancelable(true);
        // Update mode 2 is treated as forced: the dialog cannot be cancelled by back or an outside
        // touch, and the cancel button is hidden.
        boolean isForceUpdate = updateInfo != null && updateInfo.getAppUpdateMode() == 2;
        setCanceledOnTouchOutside(!isForceUpdate);
        setCancelable(!isForceUpdate);
        setContentView(R.layout.dlg_update);
        TextView titleText = findViewById(R.id.title_text);
        ListView listView = findViewById(R.id.content_list);
        confirmButton = findViewById(R.id.btn_confirm_update);
        cancelButton = findViewById(R.id.btn_cancel_update);
        if (isForceUpdate) {
            NetworkUtils.setVisibilityIfChanged(cancelButton, View.GONE);
            // With the cancel button gone, the confirm button gets a fixed width taken from a
            // dimension resource.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) confirmButton.getLayoutParams();
            lp.width = activity.getResources().getDimensionPixelSize(R.dimen._130sdp);
            confirmButton.setLayoutParams(lp);
        }
        progressText = findViewById(R.id.progress_text);
        progressBar = findViewById(R.id.progress_bar);
        if (updateInfo != null) {
            String content = updateInfo.getAppInfo();
            // Release notes are split on newlines into one list row each; a null or empty text
            // leaves the list unchanged.
            if (!TextUtils.isEmpty(content)) {
                String[] arrays = content.split("\\n");
                if (arrays.length > 0) {
                    NetworkUtils.setVisibilityIfChanged(listView, View.VISIBLE);
                    List<String> list = new ArrayList<>(Arrays.asList(arrays));
                    StringListAdapter adapter = new StringListAdapter(getContext(), list);
                    listView.setAdapter(adapter);
                }
            }
            // The title is the "new version" string followed directly by the version name, with no
            // separator added here.
            titleText.setText(activity.getString(R.string.app_new_version) + updateInfo.getAppVersionName());
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Created last, after every view is bound, so any message it later handles finds the
        // fields set.
        handler = new UpdateHandler(this);
    }

    @SuppressLint("SetTextI18n")
    public void updateProgress(int progress, int progressType) {

        // Redraws only when the value changes, or when it is 0, so a reset always shows. For
        // example, with the bar at 40, a call with 40 is skipped, while a call with 37 and
        // progressType 0 sets the text to the download label plus "37%".
        if (progressBar.getProgress() != progress || progress == 0) {
            String txt = (progressType == 0 ? activity.getResources().getString(R.string.running_down) :
                    activity.getResources().getString(R.string.updating)) + progress + "%";
            progressText.setText(txt);
            progressBar.setProgress(progress);
        }

    }

    public File getApkFile(@NonNull Context context) {
        // Firmware updates and app updates use different file names in the same external folder.
        // onClick uses this one file both to remove an old copy and as the download target.
        return updateType == 1 ? new File(context.getExternalFilesDir("xmore_update"), "sport_fw.bin") :
                new File(context.getExternalFilesDir("xmore_update"), "app.apk");
    }

    @Override
    public void onClick(View v) {
        // The press animation runs only while FeatureFlags.enabled is true, and this clears it.
        // The click itself is still handled below either way.
        if (FeatureFlags.enabled) {
            FeatureFlags.enabled = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, "alpha", 0.5f, 0.75f, 1.0f);
            animator.setDuration(500);
            animator.setRepeatCount(0);
            animator.start();
            animator.addListener(new ClickAnimationListener());
        }
        int vid = v.getId();
        if (vid == R.id.btn_confirm_update) {
            File mFile = getApkFile(activity);
            // Removes any earlier download so the downloader writes to an empty target.
            if (mFile.exists()) {
                FileUtil.deleteFile(mFile);
            }
            NetworkUtils.setVisibilityIfChanged(confirmButton, View.GONE);
            NetworkUtils.setVisibilityIfChanged(cancelButton, View.GONE);
            NetworkUtils.setVisibilityIfChanged(progressBar, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(progressText, View.VISIBLE);
            updateProgress(0, 0);
            // The listener must be set before download starts, or its callbacks would not reach
            // this dialog.
            downloader.listener = this;
            downloader.download(updateInfo.getAppUrl(), mFile);
        } else if (vid == R.id.btn_cancel_update) {
            dismiss();
        }
    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onProgress(int progress) {
        // Drops a progress message that has not yet been handled, so only the latest value is
        // queued. If 10, 11 and 12 arrive before the main thread runs, only 12 is drawn.
        handler.removeMessages(UPDATE_PROGRESS);
        Message message = handler.obtainMessage(UPDATE_PROGRESS);
        message.arg1 = progress;
        // progressType 0 selects the download label in updateProgress.
        message.arg2 = 0;
        handler.sendMessage(message);
    }

    @Override
    public void onFailure(int errCode) {
        // Collapses repeated failures into one toast and one dismiss.
        handler.removeMessages(UPDATE_ERROR);
        handler.sendEmptyMessage(UPDATE_ERROR);
    }

    @Override
    public void onDownloaded(String apkPath) {
        // Only one install step can be pending; a repeated completion replaces the earlier queued
        // message.
        handler.removeMessages(UPDATE_INSTALL);
        Message message = handler.obtainMessage(UPDATE_INSTALL, apkPath);
        handler.sendMessage(message);
    }

}
