/*
 * Fills an item_plan row from a PlanInfo with a rounded cover image, a day count, a
 * language-dependent name and a program count. Click and focus listeners are attached first. The
 * rest is skipped when the hosting activity is finishing or destroyed, because Glide cannot start
 * a load for a destroyed activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.image.transform.RoundedCornerTransform;

import com.bumptech.glide.Glide;
import app.util.AppUtils;
import com.bumptech.glide.request.RequestOptions;

import com.x.fitness.R;
import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemPlanBinding;
import com.x.fitness.servdatas.PlanInfo;

import java.util.List;

public class PlanItemBinder extends BindingAdapter {

    public PlanItemBinder(Context context, List list, int resLayout, int bindingVar) {
        super(context, list, resLayout, bindingVar);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object bindingData, int position) {
        PlanInfo bindingModel = (PlanInfo) bindingData;
        ItemPlanBinding itemBinding = (ItemPlanBinding) binding;
        itemBinding.rootLayout.setOnFocusChangeListener(this);
        itemBinding.rootLayout.setOnClickListener(new PlanClickListener(this, bindingModel));
        Context context = itemBinding.getRoot().getContext();
        if(context instanceof BaseActivity) {
            Activity activity = ((BaseActivity)context);
            if(activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // One RequestOptions with a rounded-corner transform sized by the item_plan_cover_radius
        // dimension is shared by the main load and its thumbnail.
        RequestOptions options = new RequestOptions().transform(new RoundedCornerTransform(
            context.getResources().getDimensionPixelSize(R.dimen.item_plan_cover_radius)));
        // Only the first cover URL is used; a null or empty list, or a null or empty first entry,
        // falls back to the default drawable.
        if(bindingModel.getCoverUrls() != null && bindingModel.getCoverUrls().size() > 0 && bindingModel.getCoverUrls().get(0) != null && bindingModel.getCoverUrls().get(0).length() > 0) {
            Glide.with(context).load(bindingModel.getCoverUrls().get(0))
                .placeholder(R.mipmap.plan_default)
                .thumbnail(Glide.with(context).load(R.mipmap.plan_default).apply(options))
                .apply(options)
                .into(itemBinding.coverImage);
        } else {
            Glide.with(context).load(R.mipmap.plan_default)
                .apply(options)
                .into(itemBinding.coverImage);
        }
        // The day count is concatenated with a localized suffix, e.g. 7 followed by the
        // plan_days_text string.
        String text = bindingModel.getDays() + context.getString(R.string.plan_days_text);
        itemBinding.daysText.setText(text);
        // AppUtils.isChinese picks getName(); otherwise the English name is shown.
        if(AppUtils.isChinese(context)) {
            itemBinding.nameText.setText(bindingModel.getName());
        } else {
            itemBinding.nameText.setText(bindingModel.getNameEng());
        }
        // A null count is shown as 0 rather than as the text "null".
        text = String.valueOf(bindingModel.getCount() != null ? bindingModel.getCount() : 0) + context.getString(R.string.program_count_text);
        itemBinding.countText.setText(text);
        itemBinding.rootLayout.setTag(position);
    }
}
