package com.x.fitness.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.QrcodeCloseListener;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.x.fitness.R;

/**
 * 扫描二维码: decodes the camera frames it is handed and, on the first QR code found, finishes with
 * RESULT_OK and the text under "SCAN_RESULT" (request 111 of HomeActivity, FragmentSport and
 * UserDeviceActivity). Frames without a code keep the screen open.
 */
public class QrcodeScanActivity extends AppCompatActivity {

    /**
     * The camera: while the screen is in the foreground it hands it preview frames through
     * onPreviewFrame.
     */
    public interface FrameSource {
        void open(QrcodeScanActivity activity);

        void close();
    }

    public static FrameSource frameSource;

    public final QRCodeReader reader = new QRCodeReader();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_qrcode_scan);
        findViewById(R.id.iv_close).setOnClickListener(new QrcodeCloseListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (frameSource != null) {
            frameSource.open(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (frameSource != null) {
            frameSource.close();
        }
    }

    /**
     * One NV21 preview frame; the reader needs only its luminance, the first width*height bytes.
     */
    public void onPreviewFrame(byte[] data, int width, int height) {
        if (isFinishing()) {
            return;
        }
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))))
                    .getText();
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            finish();
        } catch (ReaderException e) {
            // 这一帧没有二维码, 等下一帧
        } finally {
            reader.reset();
        }
    }
}
