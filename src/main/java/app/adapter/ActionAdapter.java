/*
 * Fills one list row per CourseStepInfo through the shared BindingAdapter flow. getView inflates
 * or reuses the binding and then calls bindItem, which wires the focus and click callbacks and
 * then writes the localized name and the formatted duration.
 */
package app.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import b.i.a.util.TimeFormatter;

import app.util.AppUtils;

import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemActionBinding;
import com.x.fitness.servdatas.CourseStepInfo;

import java.util.List;

public class ActionAdapter extends BindingAdapter<CourseStepInfo> {

    public ActionAdapter(Context context, List<CourseStepInfo> list, int layoutId, int brId) {
        super(context, list, layoutId, brId);
    }

    @Override
    public void bindItem(ViewDataBinding binding, CourseStepInfo item, final int position) {
        CourseStepInfo data = item;
        ItemActionBinding bind = (ItemActionBinding) binding;
        bind.rootLayout.setOnFocusChangeListener(this);
        bind.rootLayout.setOnClickListener(new ActionClickListener(this, data));
        final Context context = bind.getRoot().getContext();
        // The listeners are attached before this check. A finishing or destroyed BaseActivity
        // makes the method return before any text is written.
        if(context instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()){
                return;
            }
        }
        if (AppUtils.isChinese(context)) {
            bind.titleText.setText(data.getName());
        } else {
            bind.titleText.setText(data.getNameEng());
        }
        bind.valueText.setText(TimeFormatter.formatDurationText(context, data.getDuration()));
        // The row index is stored on the root view because the focus callback forwarded to
        // itemListener receives only the view.
        bind.rootLayout.setTag(position);
    }



}
