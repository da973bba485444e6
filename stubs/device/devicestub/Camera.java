package devicestub;

import com.google.zxing.common.BitMatrix;
import com.x.fitness.activities.QrcodeScanActivity;

import java.util.Arrays;

/**
 * Stands in for the phone camera, which a test host can't have: installed as the scan screen's
 * frame source, it hands the open screen NV21 preview frames of what is held before the lens.
 */
public class Camera implements QrcodeScanActivity.FrameSource {
    private QrcodeScanActivity screen;

    public static Camera install() {
        Camera camera = new Camera();
        QrcodeScanActivity.frameSource = camera;
        return camera;
    }

    @Override
    public void open(QrcodeScanActivity activity) {
        screen = activity;
    }

    @Override
    public void close() {
        screen = null;
    }

    /** Hands one frame of the picture (dark where set) on a white background, if a screen is open. */
    public void show(BitMatrix picture) {
        int width = picture.getWidth(), height = picture.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                nv21[y * width + x] = (byte) (picture.get(x, y) ? 16 : 235);
            }
        }
        if (screen != null) {
            screen.onPreviewFrame(nv21, width, height);
        }
    }
}
