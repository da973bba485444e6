package com.x.fitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.x.fitness.R;

import devicestub.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scanning a device's QR code with the camera stand-in returns its MAC to the caller. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeScanActivityTest {

    @Test
    public void scanReturnsCodeTextAndBlankFrameKeepsScreenOpen() throws Exception {
        Camera camera = Camera.install();
        QrcodeScanActivity screen = Robolectric.buildActivity(QrcodeScanActivity.class).setup().get();

        camera.show(new BitMatrix(240, 240));
        assertFalse(screen.isFinishing());

        camera.show(new QRCodeWriter().encode("AA:BB:CC:DD:EE:01", BarcodeFormat.QR_CODE, 240, 240));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("AA:BB:CC:DD:EE:01", shadowOf(screen).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void closeButtonLeavesWithoutResult() {
        Camera.install();
        QrcodeScanActivity screen = Robolectric.buildActivity(QrcodeScanActivity.class).setup().get();
        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
