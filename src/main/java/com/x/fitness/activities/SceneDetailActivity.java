/*
 * Shows one scene passed in the intent and manages its video before a workout can start. initViews
 * picks Chinese or English texts and the video URL, then checks the cached copy in the external
 * scene directory against the MD5 saved for its file name, deleting a stale copy. The start
 * button's text doubles as the state: while it reads the download label a click downloads through
 * FileDownloader, and once it reads the start label a click starts a session with the bound
 * device. Download callbacks are posted to the main thread through the SceneDetail runnables, and
 * downloadState tells onPause whether a download is still running.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SessionManager;
import b.i.a.callback.SimpleActionListener;
import com.bumptech.glide.Glide;
import app.util.AppUtils;
import app.dialog.UnbindThirdIdDialog;
import app.listeners.SceneDetailDownloadRunnable;
import app.listeners.SceneDetailProgressRunnable;
import app.listeners.SceneDetailResetRunnable;
import app.net.api.DownloadListener;
import app.net.api.FileDownloader;
import app.util.StringUtils;
import app.util.io.FileUtil;

import com.x.fitness.R;
import com.x.fitness.XMoreApplication;
import com.x.fitness.databinding.AcSceneDetailBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.entities.DownloadSceneInfo;
import com.x.fitness.servdatas.SceneInfo;

import java.io.File;

//情景详情
public class SceneDetailActivity extends BaseActivity<AcSceneDetailBinding>
        implements SimpleActionListener, DownloadListener {

    /**
     * Rebuilt on every initViews call; it carries the local path and the need-download flag into
     * onClickView and into the started session.
     */
    public DownloadSceneInfo downloadInfo = null;

    //列表对象
    public SceneInfo sceneInfo;

    public String videoUrl;

    public final FileDownloader downloader = new FileDownloader();
    /**
     * 0 before any click, 1 once a download has been started, 2 when a click found the file
     * already current.
     */
    public int downloadState = 0;

    public UnbindThirdIdDialog progressDialog;

    @Override
    public void initViews() {
        binding.titleBar.backIcon.setImageResource(R.drawable.undo);
        binding.titleBar.setListener(this);

        binding.button.setOnClickListener(this::onClickView);

        //显示详细信息
        Intent intent = getIntent();
        if (intent != null) {
            sceneInfo = (SceneInfo) intent.getSerializableExtra("scene");
            // The device type defaults to 1 when the intent has no type extra; onClickView later
            // compares it with the bound device's type.
            mode = intent.getIntExtra("type", 1);
            //下载大图
            if (TextUtils.isEmpty(sceneInfo.getImgUrl())) {
                // An empty image URL shows the default picture. Otherwise the same picture is the
                // placeholder and the fallback if loading fails.
                Glide.with(this)
                        .load(R.drawable.scene_default)
                        .centerCrop()
                        .into(binding.imageView);
            } else {
                Glide.with(this)
                        .load(sceneInfo.getImgUrl())
                        .placeholder(R.drawable.scene_default)
                        .error(Glide.with(this).load(R.drawable.scene_default))
                        .centerCrop()
                        .into(binding.imageView);
            }

            //中英文
            if (AppUtils.isChinese(this)) {
                binding.titleText.setText(sceneInfo.getName());
                binding.subtitleText.setText(sceneInfo.getInfo());
                videoUrl = sceneInfo.getVideoUrl();
            } else {
                binding.titleText.setText(sceneInfo.getNameEng());
                binding.subtitleText.setText(sceneInfo.getInfoEng());
                videoUrl = sceneInfo.getVideoUrlEng();
            }

            // Only remote URLs are checked against the cache. For any other URL the local path is
            // never set and the button keeps its layout text.
            downloadInfo = new DownloadSceneInfo(null, true, sceneInfo);
            //当为http开头的，才需要检查是否需要更新
            if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
                File localFile = getLocalVideoFile();
                if (localFile != null) {
                    String fileMd5 = AppUtils.getString(this,
                            localFile.getName(), null);
                    downloadInfo.setLocalPath(localFile.getPath());
                    // The cached file counts only when it exists, an MD5 was saved under its name,
                    // and that MD5 equals the file's current MD5 ignoring case. Otherwise the
                    // saved MD5 is removed and any file or directory at that path is deleted, so
                    // the download starts clean. A match clears the need-download flag and
                    // switches the button straight to the start label.
                    if (!localFile.exists() || fileMd5 == null
                            || !fileMd5.equalsIgnoreCase(FileUtil.fileMd5(localFile.getPath()))) {
                        if (localFile.exists()) {
                            if (fileMd5 != null) {
                                //清理旧md5信息
                                AppUtils.remove(this, localFile.getName());
                            }
                            //删除旧文件
                            if (localFile.exists()) {
                                if (localFile.isFile()) {
                                    FileUtil.deleteFile(localFile);
                                } else {
                                    AppUtils.deleteDirectory(localFile, true);
                                }
                            }
                        }
                    } else {
                        //存在url视频文件，且md5本地匹配
                        downloadInfo.setNeedDownload(false);
                        //需要更改文字
                        binding.button.setText(R.string.scene_start);
                    }
                }
            }

        }
        if (sceneInfo == null) {
            finish();
        }
    }

    //获取本地保存路径
    public final File getLocalVideoFile() {
        String videoKey = AppUtils.md5(videoUrl);
        String videoFile = null;
        if (videoKey != null) {
            //找到最后一个.号，之后便是扩展名
            int lastDotIndex = videoUrl.lastIndexOf(".");
            String extName = (lastDotIndex >= 0 ? videoUrl.substring(lastDotIndex) : ".mp4");
            videoFile = StringUtils.concat(videoKey, extName);
        }
        if (videoFile == null) {
            return null;
        }
        // The same URL always maps to the same file in the app's external scene directory, which
        // is what lets initViews find an earlier download.
        return new File(getExternalFilesDir("scene"), videoFile);
    }

    /**
     * Progress arrives from the downloader's thread, so the view update is posted to the main
     * thread.
     */
    @Override
    public void onProgress(int progress) {
        //设置下载进度显示,主线程中
        runOnUiThread(new SceneDetailProgressRunnable(this, progress));
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onClickView(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.btn_start) {
            String text = binding.button.getText().toString();
            // Which action runs is decided by the button's current text, compared with the
            // localized labels.
            if (text.equals(getString(R.string.scene_download))) {
                if (!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://")) {
                    //异常情况
                    File sceneDir = getExternalFilesDir("scene");
                    // For a non-remote URL no download happens. Free space is measured on the
                    // scene directory, or on the data directory when the scene directory is
                    // missing or reports no blocks.
                    String sdRoot = sceneDir != null ? sceneDir.getPath() : Environment.getDataDirectory().getPath();
                    long sdAvailableSpace;
                    StatFs sFreeSpce = new StatFs(sdRoot);
                    if (sFreeSpce.getBlockCountLong() <= 0) {
                        //防止被返回0无法下载出错
                        sdRoot = Environment.getDataDirectory().getPath();
                        sFreeSpce = new StatFs(sdRoot);
                        sdAvailableSpace = sFreeSpce.getBlockSizeLong() * sFreeSpce.getAvailableBlocksLong();
                    } else {
                        sdAvailableSpace = sFreeSpce.getBlockSizeLong() * sFreeSpce.getAvailableBlocksLong();
                    }
                    // 20 * 1024 * 1024 is 20,971,520 bytes; below that the no-space toast shows,
                    // otherwise an unsupported-scene message.
                    if (sdAvailableSpace < 20 * 1024 * 1024) {
                        //空间不足20兆
                        showToast(R.string.no_space);
                    } else {
                        showToastMessage(getString(R.string.unsuport_scene)
                                + "," + getString(R.string.support_scene));
                    }
                } else {
                    if (!downloadInfo.getNeedDownload()) {
                        //已下载不需要更新
                        downloadState = 2;//设置状态
                        binding.button.setText(R.string.scene_start);
                    } else {
                        //联网下载
                        downloader.listener = this;
                        // The listener is set before download so onProgress, onDownloaded and
                        // onFailure reach this activity; the target is the path chosen in
                        // initViews.
                        downloadState = 1;//设置状态
                        downloader.download(videoUrl, new File(downloadInfo.getLocalPath()));
                    }
                }
            } else if (text.equals(getString(R.string.scene_start))) {
                //开始进行锻炼
                BatchDeviceInfo devInfo = SessionManager.getInstance(null).deviceManager.currentDevice;
                boolean canConnect = true;
                // Starting needs a current device whose type equals mode; otherwise a toast is
                // shown, the application closes its other activities and nothing starts. The scene
                // id must then parse as a long, or Long.parseLong throws NumberFormatException.
                if (devInfo == null) {
                    canConnect = false;
                } else {
                    if (devInfo.deviceInfo.deviceType != mode) {
                        canConnect = false;
                    }
                }
                if (!canConnect) {
                    showToast(R.string.unbind_sport_toast);
                    //清理应用
                    ((XMoreApplication) getApplication()).finishOtherActivities();
                    return;
                }
                //等待启动进行锻炼 - 跳过模式选择界面，进入正常训练
                SportsMode connectParams = new SportsMode(mode, 4,
                        0F, Long.parseLong(sceneInfo.getId()));
                connectParams.setDevConnected(true);
                SessionManager.getInstance(null).deviceState.startSession(this, connectParams,
                        null, downloadInfo, null, null, null);
            }
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onPause() {
        super.onPause();
        //不能停止下载
        if (downloadState == 1) {
            //设置到后台下载
            if (progressDialog == null) {
                // Built once and reused, with this activity as its callback, and shown only while
                // downloadState is 1 and it is not already visible.
                progressDialog = new UnbindThirdIdDialog(this, getString(R.string.progress_msg_download),
                        getString(R.string.btn_finish), getString(R.string.btn_back_way), getString(R.string.btn_cancel));
                progressDialog.callback = this;
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void onFailure(int e) {
        // The failure code is logged and the screen reset is posted to the main thread.
        Log.e("xmore", "down fail for " + e);
        runOnUiThread(new SceneDetailResetRunnable(this));
    }

    /**
     * The returned path is not used here; the completion update is posted to the main thread.
     */
    @Override
    public void onDownloaded(String filePath) {
        //下载完成
        runOnUiThread(new SceneDetailDownloadRunnable(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_scene_detail;
    }

}
