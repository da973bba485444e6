/*
 * Holds one DownloadSceneInfo in a public field for callers to pass.
 */
package app.holder;

import com.x.fitness.entities.DownloadSceneInfo;

public class SceneHolder {
    public DownloadSceneInfo scene;
}
