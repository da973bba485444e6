package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import app.image.transform.RoundedCornerTransform;

import b.b.a.b_2;
import b.b.a.m.f_2;
import b.b.a.q.g_2;

import com.x.fitness.R;
import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemSceneBinding;
import com.x.fitness.servdatas.SceneInfo;

import java.util.List;

/**
 * Binds a SceneInfo into an ItemSceneBinding with a rounded image and localized name.
 */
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
        // Image requests are skipped once the activity is finishing or destroyed.
        if(context instanceof BaseActivity) {
            Activity activity = ((BaseActivity)context);
            if(activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // The rounded option is shared by the main and fallback requests so the default image is
        // rounded too.
        g_2 options = new g_2().r(new RoundedCornerTransform(
            context.getResources().getDimensionPixelSize(R.dimen.item_plan_cover_radius)), true);
        // An empty or null image URL loads the default drawable with no network request.
        if(TextUtils.isEmpty(bindingModel.getImgUrl())) {
            b_2.d(context).n(R.mipmap.plan_default).a(options).D(itemBinding.iconImage);
        } else {
            b_2.d(context).o(bindingModel.getImgUrl())
                .l(R.mipmap.plan_default)
                .z(b_2.d(context).n(R.mipmap.plan_default).a(options))
                .a(options)
                .D(itemBinding.iconImage);
        }
        // f_2.b0 decides between the local name and the English name.
        if(f_2.b0(context)) {
            itemBinding.nameText.setText(bindingModel.getName());
        } else {
            itemBinding.nameText.setText(bindingModel.getNameEng());
        }
        itemBinding.rootLayout.setTag(position);
    }
}
