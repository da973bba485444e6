/*
 * Click listener that closes the QR code scan page by finishing its activity whenever the view it
 * is attached to is clicked.
 */
package app.listeners;

import android.view.View;

import com.x.fitness.activities.QrcodeScanActivity;

public final class QrcodeCloseListener implements View.OnClickListener {
    public final QrcodeScanActivity activity;

    public QrcodeCloseListener(QrcodeScanActivity qrcodeScanActivity) {
        this.activity = qrcodeScanActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
