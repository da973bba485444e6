/*
 * Runnable that shows a toast, returns the scene detail page's downloadState to 0 and sets the
 * button's text, replacing any percentage shown by SceneDetailProgressRunnable.
 */
package app.listeners;

import com.x.fitness.activities.SceneDetailActivity;

public final class SceneDetailResetRunnable implements Runnable {
    public final SceneDetailActivity activity;

    public SceneDetailResetRunnable(SceneDetailActivity sceneDetailActivity) {
        this.activity = sceneDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SceneDetailActivity sceneDetailActivity = this.activity;
        sceneDetailActivity.showToast(2131755185);
        sceneDetailActivity.downloadState = 0;
        sceneDetailActivity.binding.button.setText(2131755184);
    }
}
