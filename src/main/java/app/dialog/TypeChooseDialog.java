/*
 * Shows a bottom-anchored dialog with three mutually exclusive options and reports the chosen
 * option's displayed text through an OnTextListener. Tapping an option clears all three, marks
 * only the tapped view as selected and stores its integer tag in selectedType. On confirm, the
 * switch maps that tag back to its view and reads that view's text. The tags are not in view
 * order, so the constructor's tag assignments and the switch cases have to change together. show()
 * resizes the window each time it runs.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import b.i.a.callback.OnTextListener;
import b.i.a.callback.ViewEventListener;

import com.x.fitness.R;
import com.x.fitness.databinding.DlgTypeChooseBinding;

public class TypeChooseDialog extends Dialog implements ViewEventListener {

    public OnTextListener listener;
    public DlgTypeChooseBinding binding;
    /**
     * -1 means nothing has been chosen yet; confirming in that state falls to the default branch.
     */
    public int selectedType = -1;

    public TypeChooseDialog(@NonNull Context context) {
        super(context, R.style.NormalDialog);
        setContentView((binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dlg_type_choose,
                null, false)).getRoot());
        // These tags must match the switch cases in onClickView, or a selection reports another
        // option's text.
        binding.option3.setTag(1);
        binding.option1.setTag(2);
        binding.option2.setTag(3);
        binding.setItem(this);
        binding.confirm.setOnClickListener(this::onClickView);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public final void clearSelection() {
        binding.option3.setSelected(false);
        binding.option2.setSelected(false);
        binding.option1.setSelected(false);
    }

    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.option3 || id == R.id.option1 || id == R.id.option2) {
            clearSelection();
            view.setSelected(true);
            // The cast relies on the Integer tags set in the constructor. For example, tapping
            // option1 stores 2, and case 2 later reads option1's text.
            selectedType = (Integer) view.getTag();
        } else if (id == R.id.btn_ok) {
            if (listener != null) {
                String value;
                switch (selectedType) {
                    case 1:
                        value = binding.option3.getText().toString();
                        break;
                    case 2:
                        value = binding.option1.getText().toString();
                        break;
                    case 3:
                        value = binding.option2.getText().toString();
                        break;
                    default:
                        // Returning here skips dismiss, so confirming with no selection leaves the
                        // dialog open when a listener is set; with no listener the dialog closes
                        // anyway.
                        return;
                }
                listener.onTextChanged(value);
            }
            dismiss();
        } else if (id == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemBound(@NonNull View view, Object data) {

    }

    @Override
    public void onFocusChange(@NonNull View view, boolean hasFocus) {

    }

    public void setItemSelectedListener(OnTextListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // The attributes are applied after showing: the dialog sits at the bottom, fills the
        // width, and takes its height from a dimension resource.
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = getContext().getResources().getDimensionPixelSize(R.dimen._238sdp);
        window.setAttributes(attr);
    }
}
