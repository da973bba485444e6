/*
 * Fills an item_scene row from a SceneInfo with a rounded image and a language-dependent name,
 * after attaching the adapter as focus listener and a click listener carrying the scene. When the
 * hosting activity is finishing or destroyed, binding stops after the listeners, so no Glide
 * request is started for it.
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

import com.x.fitness.R;
import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemSceneBinding;
import com.x.fitness.servdatas.SceneInfo;

import java.util.List;

public class SceneItemBinder extends BindingAdapter {

    public SceneItemBinder(Context context, List list, int resLayout, int bindingVar) {
        super(context, list, resLayout, bindingVar);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object bindingData, int position) {
        SceneInfo bindingModel = (SceneInfo)bindingData;
        ItemSceneBinding itemBinding = (ItemSceneBinding) binding;
        itemBinding.rootLayout.setOnFocusChangeListener(this);
        itemBinding.rootLayout.setOnClickListener(new SceneClickListener(this, bindingModel));
        Context context = itemBinding.getRoot().getContext();
        if(context instanceof BaseActivity) {
            Activity activity = ((BaseActivity)context);
            if(activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // The rounded-corner options use the same cover radius dimension as the plan and program
        // rows.
        RequestOptions options = new RequestOptions().transform(new RoundedCornerTransform(
            context.getResources().getDimensionPixelSize(R.dimen.item_plan_cover_radius)));
        // An empty or null URL loads the default image directly; otherwise the default serves as
        // placeholder and as rounded thumbnail, because Glide leaves placeholders untransformed.
        if(TextUtils.isEmpty(bindingModel.getImgUrl())) {
            Glide.with(context).load(R.mipmap.plan_default).apply(options).into(itemBinding.iconImage);
        } else {
            Glide.with(context).load(bindingModel.getImgUrl())
                .placeholder(R.mipmap.plan_default)
                .thumbnail(Glide.with(context).load(R.mipmap.plan_default).apply(options))
                .apply(options)
                .into(itemBinding.iconImage);
        }
        // AppUtils.isChinese decides between the local name and the English name.
        if(AppUtils.isChinese(context)) {
            itemBinding.nameText.setText(bindingModel.getName());
        } else {
            itemBinding.nameText.setText(bindingModel.getNameEng());
        }
        // The row position is stored as the tag after all visible fields are set.
        itemBinding.rootLayout.setTag(position);
    }
}
