package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import b.i.a.callback.OnTextListener;

import com.x.fitness.R;
import com.x.fitness.databinding.DlgWheelPickerBinding;

import java.util.List;

/**
 * a WheelPicker's dialog
 */
public class WheelPickerDialog extends BaseDialog implements OnTextListener {

    public String selectedValue;
    public int selectedIndex = 0;
    public OnTextListener listener;
    public DlgWheelPickerBinding binding;

    public WheelPickerDialog(@NonNull Context context, String title, int itemSize, int initPosition, @NonNull List<String> list) {
        super(context, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView((binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dlg_wheel_picker,
                null, false)).getRoot());
        binding.cancel.setOnClickListener(this::onClickView);
        binding.confirm.setOnClickListener(this::onClickView);
        binding.title.setText(title);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.wheelPicker.getLayoutParams();
        lp.height = itemSize == 9 ? getContext().getResources().getDimensionPixelSize(R.dimen._261sdp) :
                getContext().getResources().getDimensionPixelSize(R.dimen._141sdp);
        binding.wheelPicker.setLayoutParams(lp);
        binding.wheelPicker.setItemsVisibleCount(itemSize);
        binding.wheelPicker.setInitPosition(initPosition);
        binding.wheelPicker.setItems(list);
        binding.wheelPicker.setListener(this);
    }

    @Override
    public void onTextChanged(String selectData) {
        this.selectedValue = selectData;
    }

    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        dismiss();
        if (id == R.id.confirm) {
            if (listener != null) {
                if (selectedValue == null) {
                    selectedValue = binding.wheelPicker.getSelectedString();
                }
                listener.onTextChanged(selectedValue);
            }
        }
    }

    public void setOnItemSelectedListener(OnTextListener listener) {
        this.listener = listener;
    }
}
