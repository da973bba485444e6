/*
 * Loads the image file at imagePath through Glide and delivers it to a ShareImageTarget built on
 * the share activity.
 */
package app.listeners;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.x.fitness.activities.SportReportShareActivity;

import java.io.File;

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
        // From API 24 on, the file is addressed as a content URI under the package name plus
        // ".fileprovider", which needs a matching FileProvider declared for the app. Older
        // versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(imagePath));
        } else {
            uri = Uri.fromFile(new File(imagePath));
        }
        // The memory cache is skipped, while the disk cache keeps both the source and the
        // transformed data.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(activity)
                .asDrawable()
                .load(uri)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(new ShareImageTarget(activity));
    }

}
