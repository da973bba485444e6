/*
 * Fills an item_program row from a ProgramInfo with a rounded cover, a language-dependent name, a
 * distance-and-calorie line and a duration line. Distance and calories are divided by 1000, and
 * for non-metric users the distance is also converted to miles before formatting. The activity
 * check guards the Glide loads, and one StringBuilder is reused for both text lines.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import app.image.transform.RoundedCornerTransform;

import com.bumptech.glide.Glide;
import app.util.AppUtils;
import com.bumptech.glide.request.RequestOptions;
import b.i.a.util.TimeFormatter;

import com.x.fitness.R;
import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemProgramBinding;
import com.x.fitness.servdatas.ProgramInfo;

import java.util.List;

public class ProgramItemBinder extends BindingAdapter {

    public ProgramItemBinder(Context context, List list, int resLayout, int bindingVar) {
        super(context, list, resLayout, bindingVar);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object bindingData, int position) {
        ProgramInfo bindingModel = (ProgramInfo) bindingData;
        ItemProgramBinding itemBinding = (ItemProgramBinding) binding;
        itemBinding.rootLayout.setOnFocusChangeListener(this);
        itemBinding.rootLayout.setOnClickListener(new ProgramClickListener(this, bindingModel));
        Context context = itemBinding.getRoot().getContext();
        if(context instanceof BaseActivity) {
            Activity activity = ((BaseActivity)context);
            if(activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        RequestOptions options = new RequestOptions().transform(new RoundedCornerTransform(
            context.getResources().getDimensionPixelSize(R.dimen.item_plan_cover_radius)));
        String coverUrl = null;
        // The cover field is a comma-separated list and only its first entry is used:
        // "a.jpg,b.jpg" gives "a.jpg", ",b.jpg" gives an empty string, and "," splits to an empty
        // array so coverUrl stays null; both empty cases load the default image.
        if(!TextUtils.isEmpty(bindingModel.getCover())) {
            String[] covers = bindingModel.getCover().split(",");
            if(covers.length > 0) {
                coverUrl = covers[0];
            }
        }
        if(TextUtils.isEmpty(coverUrl)) {
            Glide.with(context).load(R.mipmap.plan_default).apply(options).into(itemBinding.coverImage);
        } else {
            // The default image is both placeholder and rounded thumbnail, since Glide leaves
            // placeholders untransformed.
            Glide.with(context).load(coverUrl)
                .placeholder(R.mipmap.plan_default)
                .thumbnail(Glide.with(context).load(R.mipmap.plan_default).apply(options))
                .apply(options)
                .into(itemBinding.coverImage);
        }
        if(AppUtils.isChinese(context)) {
            itemBinding.nameText.setText(bindingModel.getName());
        } else {
            itemBinding.nameText.setText(bindingModel.getNameEng());
        }
        StringBuilder sb = new StringBuilder();
        // Unit type 0 is metric: a distance of 2500 becomes 2.5 before roundOneDecimal, while any
        // other type multiplies by 0.6214, giving about 1.55. intValue() drops any fraction of the
        // distance first.
        if(AppUtils.getUnitType(context) == 0) {
            sb.append(app.util.io.ByteUtils.roundOneDecimal(bindingModel.getDistance().intValue()/1000.f));
            sb.append(context.getString(R.string.distance_unit_km));
        } else {
            sb.append(app.util.io.ByteUtils.roundOneDecimal(bindingModel.getDistance().intValue()*0.6214f/1000.f));
            sb.append(context.getString(R.string.distance_unit_mi));
        }
        sb.append(" ");
        // Calories are also divided by 1000 before rounding, so 45000 is shown as 45 followed by
        // the kcal unit.
        sb.append(app.util.io.ByteUtils.round(bindingModel.getCalorie().intValue()/1000.0f));
        sb.append(context.getString(R.string.calorie_unit_kcal));
        itemBinding.detailText.setText(sb.toString());

        List<TimeFormatter.DurationPart> parts = TimeFormatter.splitDuration(context, bindingModel.getDuration().intValue());
        // The builder is cleared for reuse; the duration parts are then appended as value then
        // unit with no separator between parts.
        sb.delete(0, sb.length());
        for(TimeFormatter.DurationPart p : parts) {
            sb.append(p.value);
            sb.append(p.unit);
        }
        itemBinding.durationText.setText(sb.toString());
        itemBinding.rootLayout.setTag(position);
    }
}
