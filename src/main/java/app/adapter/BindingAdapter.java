/*
 * Base ListView adapter that keeps its own copy of the items and turns each row into a data
 * binding. getView inflates the layout or takes the binding of a recycled view, sets the item
 * under brId, and then hands the binding to the subclass's bindItem. Callers change data through
 * addItems, setItems or clear, and each one redraws only when refresh is true. Setting
 * itemListener makes it receive row focus changes and, through the subclasses' click listeners,
 * item clicks.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过DataBinding的适配器
 */
public abstract class BindingAdapter<T> extends BaseAdapter implements View.OnFocusChangeListener {
    /**
     * This is a separate list from the caller's, so later edits to the caller's list do not reach
     * the adapter until setItems or addItems is called.
     */
    public List<T> items = new ArrayList<>();
    public final int brId;

    public final int layoutId;
    public final Context context;
    public ViewEventListener itemListener;
    public BindingAdapter(Context context, List<T> items, int layoutId, int brId) {
        this.context = context;
        // addAll throws NullPointerException for a null list, so the constructor needs a list,
        // which may be empty.
        this.items.addAll(items);
        this.layoutId = layoutId;
        this.brId = brId;
    }

    public void addItems(List<T> items, boolean refresh) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        if (refresh) {
            this.notifyDataSetChanged();
        }
    }

    public void clear(boolean refresh) {
        this.items.clear();
        if (refresh) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list leaves the adapter empty. With refresh false, the view is not told
     * until a later notifyDataSetChanged.
     */
    public void setItems(@Nullable List<T> items, boolean refresh) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        if (refresh) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items != null ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(this.context), this.layoutId, parent, false)
                : DataBindingUtil.getBinding(convertView);
        if (binding != null) {
            binding.setVariable(this.brId, this.items.get(position));
            bindItem(binding, this.items.get(position), position);
            convertView = binding.getRoot();
        }
        return convertView;
    }

    public abstract void bindItem(ViewDataBinding binding, T t, int position);


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(itemListener != null)itemListener.onFocusChange(v,hasFocus);
    }
}
