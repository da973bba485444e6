/*
 * Sets the share image into `imageView3` at its natural size once Glide has loaded it. Margins are
 * adjusted so the picture keeps its aspect ratio inside the view's current bounds.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.x.fitness.activities.SportReportShareActivity;

public class ShareImageTarget extends CustomTarget {

    private final SportReportShareActivity activity;

    public ShareImageTarget(SportReportShareActivity activity) {
        // `Integer.MIN_VALUE` is Glide's `SIZE_ORIGINAL`, so the drawable keeps its intrinsic
        // size.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.activity = activity;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(@NonNull Object resource, Transition transition) {
        final Drawable res = (Drawable) resource;
        // `w` is the image's width-to-height ratio. The `1F` forces float division.
        final float w = res.getIntrinsicWidth() * 1F / res.getIntrinsicHeight();
        final int containerWidth = activity.binding.imageView3.getWidth();
        final int containerHeight = activity.binding.imageView3.getHeight();
        // Before layout the view reports 0 size. The image is then dropped and no margins are
        // changed.
        if (containerWidth <= 0 || containerHeight <= 0) {
            return;
        }

        final ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) activity.binding.imageView3.getLayoutParams();
        // Images narrower than the container get equal side margins. For a 1000×500 container and
        // ratio 1, the image is 500 wide and each margin is 250.
        if (
                w < containerWidth * 1F / containerHeight
        ) {
            lp.leftMargin = lp.rightMargin = (activity.binding.imageView3.getWidth() - (int) (containerHeight * w)) / 2;
        } else {
            // Wider images get only a top margin, which pushes them to the bottom. For a 400×800
            // container and ratio 1, the image is 400 tall and the top margin is 400.
            lp.topMargin = activity.binding.imageView3.getHeight() - (int) (containerWidth / w);
        }
        activity.binding.imageView3.setLayoutParams(lp);
        activity.binding.imageView3.setImageDrawable(res);
    }
}
