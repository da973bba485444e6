/*
 * Glide listener for the plan detail image, which is requested as a File. Both outcomes dismiss
 * the activity's loading dialog. On success the file is kept on the activity and shown in the
 * subsampling image view through its file URI. A PlanDetailScrollReset is then posted to that
 * view.
 */
package app.listeners;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.x.fitness.activities.PlanDetailActivity;

import java.io.File;

public class PlanDetailImageListener implements RequestListener {
    public final PlanDetailActivity activity;

    public PlanDetailImageListener(PlanDetailActivity planDetailActivity) {
        this.activity = planDetailActivity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        this.activity.dismissDialog();
        // Returns false so Glide's default failure handling still runs.
        return false;
    }

    @Override
    public boolean onResourceReady(Object result, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request loads a File; any other resource type throws
        // ClassCastException here.
        File file = (File) result;
        this.activity.detailImageFile = file;
        this.activity.binding.planImage.setImage(ImageSource.uri(Uri.fromFile(file)));
        // Posting queues the scroll reset on the view's message queue, so it runs after this
        // callback returns instead of inside it.
        this.activity.binding.planImage.post(new PlanDetailScrollReset(this));
        this.activity.dismissDialog();
        // As in the failure path, false lets Glide go on to deliver the resource to the target as
        // usual.
        return false;
    }
}
