/*
 * Runnable that moves the scene detail page into download state 2 and changes the button text. It
 * clears the download info's need-download flag when that info exists. It then stores the local
 * video file's MD5 under the file's name through AppUtils.putString.
 */
package app.listeners;

import app.util.AppUtils;
import app.util.io.FileUtil;

import com.x.fitness.activities.SceneDetailActivity;
import com.x.fitness.entities.DownloadSceneInfo;

import java.io.File;

public final class SceneDetailDownloadRunnable implements Runnable {
    public final SceneDetailActivity activity;

    public SceneDetailDownloadRunnable(SceneDetailActivity sceneDetailActivity) {
        this.activity = sceneDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SceneDetailActivity sceneDetailActivity = this.activity;
        DownloadSceneInfo downloadSceneInfo = sceneDetailActivity.downloadInfo;
        // Null download info is only skipped; the state and button text still change.
        if (downloadSceneInfo != null) {
            downloadSceneInfo.setNeedDownload(Boolean.FALSE);
        }
        sceneDetailActivity.downloadState = 2;
        sceneDetailActivity.binding.button.setText(2131755616);
        File localVideoFile = sceneDetailActivity.getLocalVideoFile();
        if (localVideoFile != null) {
            // Keyed by file name, so a later file with the same name overwrites the stored
            // checksum.
            AppUtils.putString(sceneDetailActivity, localVideoFile.getName(), FileUtil.fileMd5(localVideoFile.getPath()));
        }
    }
}
