/*
 * Owns the camera only while the screen is in the foreground: onResume opens it and onPause
 * releases it. The SurfaceHolder callbacks track the preview surface separately. The preview
 * starts from onResume or from surfaceChanged, whichever finds both halves ready, so the two may
 * arrive in either order. Every preview frame goes to onPreviewFrame until a decode succeeds.
 */
package com.x.fitness.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.QrcodeCloseListener;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.x.fitness.R;

import java.io.IOException;

/**
 * 扫描二维码: previews the back camera on the screen and decodes its preview frames; on the first QR
 * code found it finishes with RESULT_OK and the text under "SCAN_RESULT" (request 111 of
 * HomeActivity, FragmentSport and UserDeviceActivity). Frames without a code keep the screen open.
 */
public class QrcodeScanActivity extends AppCompatActivity
        implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One reader serves every frame, and onPreviewFrame resets it after each attempt.
     */
    public final QRCodeReader reader = new QRCodeReader();

    /** The camera while the screen is in the foreground. */
    public Camera camera;

    /** The preview surface while it exists. */
    public SurfaceHolder surface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_qrcode_scan);
        findViewById(R.id.iv_close).setOnClickListener(new QrcodeCloseListener(this));
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        try {
            // A RuntimeException, for example when the camera is busy, closes the screen without
            // setting a result, so the caller gets RESULT_CANCELED.
            camera = Camera.open();
        } catch (RuntimeException e) {
            finish();
            return;
        }
        // Only the on-screen preview is rotated; the bytes given to onPreviewFrame keep the
        // sensor's orientation.
        camera.setDisplayOrientation(90);
        // Every frame is delivered, not just one, so decoding keeps trying until a code is found
        // or the screen pauses.
        camera.setPreviewCallback(this);
        startPreview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted, the screen resumes again and opens the camera.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, R.string.toast_need_camera_permission, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The callback is cleared before release so that no frame reaches onPreviewFrame after the
        // camera is gone.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /** The preview runs once both the camera and the surface are there. */
    private void startPreview() {
        // Both callers reach this point. Whichever comes first finds the other half null and does
        // nothing.
        if (camera != null && surface != null) {
            try {
                camera.setPreviewDisplay(surface);
                camera.startPreview();
            } catch (IOException e) {
                finish();
            }
        }
    }

    /**
     * surfaceChanged always follows creation and takes the surface, so nothing is needed here.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        surface = holder;
        startPreview();
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // After this, a later onResume waits for surfaceChanged before the preview starts.
        surface = null;
    }

    /**
     * One preview frame (NV21, the default format); the reader needs only its luminance, the
     * first width*height bytes.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames can still arrive after finish(), and this check keeps them from decoding and
        // setting the result again.
        if (isFinishing()) {
            return;
        }
        // The preview size is read on every frame. For a 640x480 preview, the luminance source
        // uses the first 307200 bytes of data.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            finish();
        } catch (ReaderException e) {
            // 这一帧没有二维码, 等下一帧
        } finally {
            // The reset runs after both success and failure, so each frame starts from a clean
            // reader.
            reader.reset();
        }
    }
}
