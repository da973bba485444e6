package devicestub;

import android.hardware.Camera.Size;

import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stands in for the phone camera, which a test host can't have: Robolectric's camera shadow
 * (registered in robolectric.properties) with something held before the lens. While a camera
 * previews, show() hands its preview callback an NV21 frame of the preview size with the picture.
 */
@Implements(android.hardware.Camera.class)
public class Camera extends ShadowCamera {
    /** The camera that started its preview last. */
    private static Camera lens;

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        lens = this;
    }

    /** Shows the previewing camera the picture (dark where set) in the middle of a white field. */
    public static void show(BitMatrix picture) {
        if (lens == null || !lens.isPreviewing() || lens.isReleased()) {
            return;
        }
        Size size = lens.getParameters().getPreviewSize();
        int width = size.width, height = size.height;
        int left = (width - picture.getWidth()) / 2, top = (height - picture.getHeight()) / 2;
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int px = x - left, py = y - top;
                boolean dark = px >= 0 && py >= 0 && px < picture.getWidth() && py < picture.getHeight() && picture.get(px, py);
                nv21[y * width + x] = (byte) (dark ? 16 : 235);
            }
        }
        lens.invokePreviewCallback(nv21);
    }
}
