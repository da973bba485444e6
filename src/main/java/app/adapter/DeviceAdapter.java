/*
 * Binds one BindDeviceInfo per row. It sets an image chosen from the device type, puts the name
 * into statusText and a resource prefix plus the MAC into nameText, and wires the click and focus
 * callbacks.
 */
package app.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemDeviceBinding;
import com.x.fitness.servdatas.BindDeviceInfo;

import java.util.List;

public class DeviceAdapter extends BindingAdapter<BindDeviceInfo> {

    public DeviceAdapter(Context context, List<BindDeviceInfo> list, int layoutId, int brId) {
        super(context, list, layoutId, brId);
    }

    @Override
    public void bindItem(ViewDataBinding binding, BindDeviceInfo item, final int position) {
        BindDeviceInfo data = item;
        ItemDeviceBinding bind = (ItemDeviceBinding) binding;
        bind.rootLayout.setOnFocusChangeListener(this);
        bind.rootLayout.setOnClickListener(new BindDeviceClickListener(this, data));
        final Context context = bind.getRoot().getContext();
        if(context instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()){
                return;
            }
        }
        // Only types 5, 4, 3 and 1 set an image. Any other type leaves whatever image the recycled
        // row already held.
        switch (data.getType()){
            case 5:
                bind.imageView.setImageResource(2131558502);
                break;
            case 4:
                bind.imageView.setImageResource(2131558500);
                break;
            case 3:
                bind.imageView.setImageResource(2131558448);
                break;
            case 1:
                bind.imageView.setImageResource(2131558520);
                break;
        }

        bind.statusText.setText(data.getName());
        // The resource string comes first and the MAC is appended with no separator, so any
        // spacing must be part of the resource.
        String nameText = context.getString(2131755335) + data.getMac();
        bind.nameText.setText(nameText);
        bind.rootLayout.setTag(position);

    }
}
