/*
 * Five callbacks: four each receive a non-null model of a distinct bean type, and one reports an
 * integer status.
 */
package b.i.a.callback;

import androidx.annotation.NonNull;

import app.ble.bean.ValueBean;
import app.ble.bean.device.ParamBean;
import app.ble.bean.device.CountBean;
import app.ble.bean.StringBean;

public interface DownloadCallback {

    void onCourseLoaded(@NonNull CountBean model);

    void onVideoSelected(@NonNull StringBean model);

    void onLessonClicked(@NonNull ParamBean model);

    void onChapterClicked(@NonNull ValueBean model);

    void onIndexSelected(int status);
}
