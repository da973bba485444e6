/*
 * Binds one CourseInfo per row: a cover image with rounded corners loaded through Glide, a level
 * label, the localized name, and a duration text assembled from TimeFormatter parts. A finishing
 * or destroyed activity stops binding once the listeners are attached.
 */
package app.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.image.transform.RoundedCornerTransform;
import b.i.a.util.TimeFormatter;

import com.bumptech.glide.Glide;
import app.util.AppUtils;
import com.bumptech.glide.request.RequestOptions;

import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemCourseBinding;
import com.x.fitness.servdatas.CourseInfo;

import java.util.List;

public class CourseAdapter extends BindingAdapter<CourseInfo> {

    public CourseAdapter(Context context, List<CourseInfo> list, int layoutId, int brId) {
        super(context, list, layoutId, brId);
    }

    @Override
    public void bindItem(ViewDataBinding binding, CourseInfo item, final int position) {
        CourseInfo data = item;
        ItemCourseBinding bind = (ItemCourseBinding) binding;
        bind.rootLayout.setOnFocusChangeListener(this);
        bind.rootLayout.setOnClickListener(new CourseClickListener(this, data));
        final Context context = bind.getRoot().getContext();
        if(context instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) context;
            // Returning here also keeps Glide from starting a load on a destroyed activity, which
            // Glide rejects.
            if (activity.isFinishing() || activity.isDestroyed()){
                return;
            }
        }
        // The corner radius comes from a dimension resource converted to pixels for the device's
        // density.
        RequestOptions option = new RequestOptions()
                .transform(new RoundedCornerTransform(context.getResources().getDimensionPixelSize(2131168561)));
        // Only the first cover is used, and only when the list exists, is non-empty and its first
        // entry is a non-empty string. Otherwise the drawable that serves as placeholder and
        // thumbnail is loaded directly.
        if(data.getCovers() != null && data.getCovers().size() > 0 && data.getCovers().get(0)!=null && data.getCovers().get(0).length() > 0){
            Glide.with(context)
                    .load(data.getCovers().get(0))
                    .placeholder(2131558461)
                    .thumbnail(Glide.with(context).load(2131558461).apply(option))
                    .apply(option)
                    .into(bind.coverView);
        }else {
            Glide.with(context)
                    .load(2131558461)
                    .apply(option)
                    .into(bind.coverView);
        }

        // 设置训练等级
        switch (data.getLevel()) {
            // Levels 1, 2 and 3 each set a string resource. Any other level leaves levelText as
            // the previous binding left it.
            case 1:
                bind.levelText.setText(2131755317);
                break;
            case 2:
                bind.levelText.setText(2131755318);
                break;
            case 3:
                bind.levelText.setText(2131755316);
                break;
        }

        // 设置训练名称
        if (AppUtils.isChinese(context)) {
            bind.nameText.setText(data.getName());
        } else {
            bind.nameText.setText(data.getNameEng());
        }
        List<TimeFormatter.DurationPart> durationParts = TimeFormatter.splitDuration(
                context, data.getDuration());
        StringBuilder builder = new StringBuilder();
        // Parts are joined value then unit with no separator. For example, parts (1, h) and (20,
        // min) give 1h20min, and an empty list gives empty text.
        for (TimeFormatter.DurationPart durationPart : durationParts) {
            builder.append(durationPart.value)
                    .append(durationPart.unit);
        }
        // 设置训练时间
        bind.durationText.setText(builder.toString());
        bind.rootLayout.setTag(position);

    }



}
