/*
 * Tests the QR scanner with the camera shadow. A code shown while the screen is paused leaves it
 * open, and the same code after resume finishes it with RESULT_OK and the encoded text in
 * SCAN_RESULT. The close button finishes it with RESULT_CANCELED.
 */
package com.x.fitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.x.fitness.Cloud;
import com.x.fitness.R;

import devicestub.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Scanning a device's QR code with the camera stand-in returns its MAC to the caller. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeScanActivityTest {

    @Test
    public void scanReturnsCodeTextWhileTheCameraPreviews() throws Exception {
        // Camera permission is granted before the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<QrcodeScanActivity> controller = Cloud.openScanner(null);
        QrcodeScanActivity screen = controller.get();
        BitMatrix code = new QRCodeWriter().encode("AA:BB:CC:DD:EE:01", BarcodeFormat.QR_CODE, 240, 240);

        // A fresh BitMatrix has no set bits, so Camera.show draws an all-white frame with nothing
        // to decode.
        Camera.show(new BitMatrix(240, 240));
        controller.pause();
        // Shown while the screen is paused, the code must not finish it.
        Camera.show(code);
        assertFalse(screen.isFinishing());

        controller.resume();
        Camera.show(code);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("AA:BB:CC:DD:EE:01", shadowOf(screen).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void closeButtonLeavesWithoutResult() {
        // Built without granting camera permission; the close icon alone must end the screen.
        QrcodeScanActivity screen = Robolectric.buildActivity(QrcodeScanActivity.class).setup().get();
        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
