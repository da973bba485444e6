package app.listeners;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import b.b.a.b_2;
import b.b.a.h_2;
import b.b.a.m.r.k;
import b.b.a.s.d_2;

import com.x.fitness.activities.SportReportShareActivity;

import java.io.File;

/**
 * Loads the saved report image from its path and hands the result to a ShareImageTarget for the
 * share activity.
 */
public final class ShareImageRunnable implements Runnable {
    public final SportReportShareActivity activity;
    public final String imagePath;

    public ShareImageRunnable(SportReportShareActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final void run() {
        SportReportShareActivity activity = this.activity;
        String imagePath = this.imagePath;
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(imagePath));
        } else {
            // Older releases still accept a plain file URI.
            uri = Uri.fromFile(new File(imagePath));
        }
        h_2 requestBuilder = (h_2) b_2.e(activity)
                .l()
                .F(uri)
                .h()
                .q(true)
                .f(k.a);
        requestBuilder.C(new ShareImageTarget(activity), null, requestBuilder, d_2.a);
    }

}
