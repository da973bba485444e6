/*
 * Runnable that shows download progress on the scene detail button as a resource text followed by
 * the captured percentage.
 */
package app.listeners;

import com.x.fitness.activities.SceneDetailActivity;

public final class SceneDetailProgressRunnable implements Runnable {
    public final SceneDetailActivity activity;
    public final int progress;

    public SceneDetailProgressRunnable(SceneDetailActivity sceneDetailActivity, int progress) {
        this.activity = sceneDetailActivity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        SceneDetailActivity sceneDetailActivity = this.activity;
        int percent = this.progress;
        // e.g. progress 42 appends "42%" to the resource text, with no separator added in between.
        String str = sceneDetailActivity.getString(2131755187) + percent + "%";
        sceneDetailActivity.binding.button.setText(str);
    }
}
