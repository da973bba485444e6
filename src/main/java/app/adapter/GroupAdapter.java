/*
 * Renders each GroupInfo as a single numbered title line with two colored parts, reusing one
 * StringBuilder for every row. This adapter attaches no click or focus listener to its rows.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.model.GroupInfo;

import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemGroupBinding;

import java.util.List;

public class GroupAdapter extends BindingAdapter<GroupInfo> {
    /**
     * The builder is shared by every row and cleared at the start of each bind, so binds must run
     * one at a time.
     */
    public final StringBuilder builder;
    public GroupAdapter(Context context, List<GroupInfo> list, int layoutId, int brId) {
        super(context, list, layoutId, brId);
        builder = new StringBuilder();
    }

    @Override
    public void bindItem(ViewDataBinding binding, GroupInfo item, final int position) {

        GroupInfo data = item;
        ItemGroupBinding bind = (ItemGroupBinding) binding;
        final Context context = bind.getRoot().getContext();
        if(context instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()){
                return;
            }
        }

        // Rows are numbered from 1, so position 0 shows step 1.
        int stepPos = position + 1;
        int processColor =  ContextCompat.getColor(context, 2131099699);

        if(builder.length() > 0){
            builder.delete(0, builder.length());
        }

        builder.append(stepPos)
                .append(".")
                .append(context.getString(2131755266));

        // Offsets are taken around each highlighted part. For position 9 and a first resource
        // string of length k, the prefix "10." plus that string ends at 3 + k, so the second 10
        // spans 3 + k to 5 + k.
        int stepBegin = builder.length();
        builder.append(stepPos);
        int stepEnd = builder.length();

        builder.append(context.getString(2131755267));

        // The second span covers the times value and the resource string after it, so both are
        // drawn in processColor.
        int posBegin = builder.length();
        builder.append(data.getTimes())
                .append(context.getString(2131755127));
        int posEnd = builder.length();

        SpannableString textStr = new SpannableString(builder.toString());

        textStr.setSpan(new ForegroundColorSpan(processColor), stepBegin, stepEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textStr.setSpan(new ForegroundColorSpan(processColor), posBegin, posEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        bind.titleText.setText(textStr);
        bind.titleText.setTag(position);

    }
}
