/*
 * Binds one medal entry into a reused item_medal row: it wires focus and click handling, loads the
 * badge image through Glide, sets the name, and then shows either a progress bar or an
 * earned/not-earned label. Listeners are attached before the activity check, so a row bound while
 * its activity is finishing still reacts to clicks but keeps its previous image, texts and tag.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import b.i.a.util.NetworkUtils;

import com.x.fitness.R;
import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemMedalBinding;
import com.x.fitness.servdatas.MedalInfo;

import java.util.List;

public class MedalItemBinder extends BindingAdapter {

    public MedalItemBinder(Context context, List list, int resLayout, int bindingVar) {
        super(context, list, resLayout, bindingVar);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object bindingData, int position) {
        MedalInfo bindingModel = (MedalInfo) bindingData;
        ItemMedalBinding itemBinding = (ItemMedalBinding) binding;
        itemBinding.rootLayout.setOnFocusChangeListener(this);
        itemBinding.rootLayout.setOnClickListener(new MedalClickListener(this, bindingModel));
        Context context = itemBinding.getRoot().getContext();
        if(context instanceof BaseActivity) {
            Activity activity = ((BaseActivity)context);
            // Glide.with rejects an activity that is already destroyed, so binding stops here
            // before any image load is started.
            if(activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if(TextUtils.isEmpty(bindingModel.getMedalUrl())) {
            Glide.with(context).load(R.mipmap.medal_placeholder).into(itemBinding.iconImage);
        } else {
            Glide.with(context).load(bindingModel.getMedalUrl()).placeholder(R.mipmap.medal_placeholder).error(R.mipmap.medal_placeholder).into(itemBinding.iconImage);
        }
        itemBinding.nameText.setText(bindingModel.getMedalName());
        // A non-null progress wins over isHas: the status label is hidden and the bar shows the
        // value capped at 100, so a progress of 130 displays as a full bar.
        if(bindingModel.getProgress() != null) {
            NetworkUtils.setVisibilityIfChanged(itemBinding.statusText, View.GONE);
            NetworkUtils.setVisibilityIfChanged(itemBinding.progressBar, View.VISIBLE);
            itemBinding.progressBar.setProgress(Math.min(bindingModel.getProgress(), 100));
        } else {
            // Both views get an explicit visibility on every bind, so a recycled row never keeps
            // the other branch's layout.
            NetworkUtils.setVisibilityIfChanged(itemBinding.statusText, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(itemBinding.progressBar, View.GONE);
            itemBinding.statusText.setText(bindingModel.isHas() ? R.string.medal_status_earned : R.string.medal_status_not_earned);
            // The colour is set in both cases because a recycled row may still carry the other
            // state's colour.
            if(bindingModel.isHas()) {
                itemBinding.statusText.setTextColor(ContextCompat.getColor(context, R.color.theme_accent));
            } else {
                itemBinding.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_weak));
            }
        }
        // The position is stored as the row's tag after everything else is bound.
        itemBinding.rootLayout.setTag(position);
    }
}
