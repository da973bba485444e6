/*
 * Shows a bottom dialog around a wheel view for choosing one string from a list. The constructor
 * sizes the wheel by its visible item count, loads the items and the initial position, and
 * registers the dialog itself as the wheel's listener, so every change reported by the wheel lands
 * in selectedValue. Any button click dismisses the dialog. Only the ok id then passes the selected
 * string to the external listener, falling back to the wheel's current string when no change was
 * ever reported.
 */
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
        binding.leftButton.setOnClickListener(this::onClickView);
        binding.rightButton.setOnClickListener(this::onClickView);
        binding.titleText.setText(title);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.wheelView.getLayoutParams();
        // Exactly 9 visible items get the taller height; any other count, such as 5, gets the
        // shorter one.
        lp.height = itemSize == 9 ? getContext().getResources().getDimensionPixelSize(R.dimen._261sdp) :
                getContext().getResources().getDimensionPixelSize(R.dimen._141sdp);
        binding.wheelView.setLayoutParams(lp);
        binding.wheelView.setItemsVisibleCount(itemSize);
        binding.wheelView.setInitPosition(initPosition);
        binding.wheelView.setItems(list);
        // Registering this dialog routes the wheel's change reports into onTextChanged below.
        binding.wheelView.setListener(this);
    }

    @Override
    public void onTextChanged(String selectData) {
        this.selectedValue = selectData;
    }

    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        // Dismisses before the id check, so every clicked button closes the dialog.
        dismiss();
        if (id == R.id.btn_ok) {
            if (listener != null) {
                // Null means the wheel reported no change, for example when the user confirms the
                // initial position untouched, so the current string is read directly from the
                // wheel.
                if (selectedValue == null) {
                    selectedValue = binding.wheelView.getSelectedString();
                }
                listener.onTextChanged(selectedValue);
            }
        }
    }

    public void setOnItemSelectedListener(OnTextListener listener) {
        this.listener = listener;
    }
}
