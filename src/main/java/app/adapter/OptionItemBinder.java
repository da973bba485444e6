/*
 * Binds a Label into an item_option row, using its single title text view as display, focus target
 * and click target, and tags it with the row position.
 */
package app.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.model.Label;

import com.x.fitness.databinding.ItemOptionBinding;

import java.util.List;

public class OptionItemBinder extends BindingAdapter {
    public OptionItemBinder(Context context, List list, int resLayout, int bindingVar) {
        super(context, list, resLayout, bindingVar);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object bindingData, int position) {
        Label bindingModel = (Label)bindingData;
        ItemOptionBinding itemBinding = (ItemOptionBinding) binding;
        itemBinding.titleText.setOnFocusChangeListener(this);
        // A new listener is built on each bind, so a click always carries the Label currently
        // shown.
        itemBinding.titleText.setOnClickListener(new ListItemClickListener(this, bindingModel));
        itemBinding.titleText.setText(bindingModel.text);
        itemBinding.titleText.setTag(position);
    }
}
