/*
 * ListView adapter that shows each string of a list in an item_string_list row. The row's text
 * view is cached in a ViewHolder stored as the view's tag, so recycled rows skip findViewById. The
 * list is kept by reference, so changes to it show after notifyDataSetChanged.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.x.fitness.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

    public final List<String> items;
    public final Context context;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if(position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_string_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.textView);
            convertView.setTag(viewHolder);
        } else {
            // The tag is always a ViewHolder because this adapter has one view type and only the
            // branch above creates its rows.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(items.get(position));
        return convertView;
    }

    public static class ViewHolder {
        public TextView textView;
    }
}
