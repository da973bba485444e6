/*
 * Binds one BatchDeviceInfo per row. It chooses among iconImage, statusIcon and progressBar from
 * the device's connectState and the row's selected flag, and shows the device name with its
 * address.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemBleBinding;
import com.x.fitness.entities.BatchDeviceInfo;

import b.i.a.util.NetworkUtils;

import java.util.List;

public class BleDeviceAdapter extends BindingAdapter<BatchDeviceInfo> {
    public BleDeviceAdapter(Context context, List<BatchDeviceInfo> list, int layoutId, int brId) {
        super(context, list, layoutId, brId);
    }

    @Override
    public void bindItem(ViewDataBinding binding, BatchDeviceInfo item, final int position) {
        BatchDeviceInfo data = item;
        ItemBleBinding bind = (ItemBleBinding) binding;
        bind.rootLayout.setOnFocusChangeListener(this);
        bind.rootLayout.setOnClickListener(new BleDeviceClickListener(this, data));
        final Context context = bind.getRoot().getContext();
        if(context instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()){
                return;
            }
        }

        // Exactly one of the three indicators ends up visible. State 1 shows the progress bar, any
        // state other than 1 or 2 shows statusIcon, and state 2 depends on the check below.
        int deviceConnectStatus = data.deviceInfo.connectState;
        switch (deviceConnectStatus) {
            case 1: // 准备连接
                // Every branch sets all three views, so a recycled row never keeps the previous
                // device's indicator.
                NetworkUtils.setVisibilityIfChanged(bind.iconImage, View.GONE);
                NetworkUtils.setVisibilityIfChanged(bind.statusIcon, View.GONE);
                NetworkUtils.setVisibilityIfChanged(bind.progressBar, View.VISIBLE);
                break;
            case 2: // 已连接

                // A connected device still shows the progress bar unless its type is 9 or the row
                // is selected. For example, type 3 with selected false shows the progress bar,
                // while type 3 with selected true shows iconImage.
                if (data.deviceInfo.type != 9
                        && !data.selected) {
                    // 连接来源不为9且未被选中时，仍显示连接中
                    NetworkUtils.setVisibilityIfChanged(bind.iconImage, View.GONE);
                    NetworkUtils.setVisibilityIfChanged(bind.statusIcon, View.GONE);
                    NetworkUtils.setVisibilityIfChanged(bind.progressBar, View.VISIBLE);
                } else {
                    NetworkUtils.setVisibilityIfChanged(bind.statusIcon, View.GONE);
                    NetworkUtils.setVisibilityIfChanged(bind.iconImage, View.VISIBLE);
                    NetworkUtils.setVisibilityIfChanged(bind.progressBar, View.GONE);
                }
                break;
            default:
                NetworkUtils.setVisibilityIfChanged(bind.iconImage, View.GONE);
                NetworkUtils.setVisibilityIfChanged(bind.progressBar, View.GONE);
                NetworkUtils.setVisibilityIfChanged(bind.statusIcon, View.VISIBLE);
                break;
        }
        // The text is the name followed by the address in parentheses.
        bind.statusText.setText(String.format("%s(%s)",
                data.deviceInfo.name, data.deviceInfo.getAddress()));
        bind.rootLayout.setTag(position);

    }
}
