/*
 * Binds one CourseStepInfo per row: a rounded preview image loaded through Glide, the localized
 * title and the formatted duration. Each row also forwards its focus and click events to the
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import app.image.transform.RoundedCornerTransform;
import b.i.a.util.TimeFormatter;

import com.bumptech.glide.Glide;
import app.util.AppUtils;
import com.bumptech.glide.request.RequestOptions;

import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemVideoBinding;
import com.x.fitness.servdatas.CourseStepInfo;

import java.util.List;

public class CourseStepAdapter extends BindingAdapter<CourseStepInfo> {

    public CourseStepAdapter(Context context, List<CourseStepInfo> list, int layoutId, int brId) {
        super(context, list, layoutId, brId);
    }

    @Override
    public void bindItem(ViewDataBinding binding, CourseStepInfo item, final int position) {
        CourseStepInfo data = item;
        ItemVideoBinding bind = (ItemVideoBinding) binding;
        bind.rootLayout.setOnFocusChangeListener(this);
        bind.rootLayout.setOnClickListener(new CourseStepClickListener(this, data));
        // Once the listeners are wired, a finishing or destroyed BaseActivity ends binding before
        // any Glide request is made.
        final Context context = bind.getRoot().getContext();
        if(context instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()){
                return;
            }
        }
        RequestOptions option = new RequestOptions()
                .transform(new RoundedCornerTransform(context.getResources().getDimensionPixelSize(2131168561)));
        // TextUtils.isEmpty treats null and empty alike, and either case loads the static
        // drawable. A real URL loads with that drawable as placeholder and as a rounded thumbnail
        // shown until the URL arrives.
        if(TextUtils.isEmpty(data.getPreviewUrl())){
            Glide.with(context)
                    .load(2131558460)
                    .apply(option)
                    .into(bind.coverView);
        }else {
            Glide.with(context)
                    .load(data.getPreviewUrl())
                    .placeholder(2131558460)
                    .thumbnail(Glide.with(context).load(2131558460).apply(option))
                    .apply(option)
                    .into(bind.coverView);
        }

        if (AppUtils.isChinese(context)) {
            bind.titleView.setText(data.getName());
        } else {
            bind.titleView.setText(data.getNameEng());
        }
        bind.durationView.setText(TimeFormatter.formatDurationText(context, data.getDuration()));
        // The position tag lets the focus callback, which only receives the view, tell which row
        // changed.
        bind.rootLayout.setTag(position);
    }



}
