/*
 * Shows a centered, fixed-width message with one confirm control; clicking it, tapping outside or
 * pressing back closes the dialog. Every dismissal resets the confirm view's lastClickTime to 0,
 * whatever caused it.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.x.fitness.R;
import com.x.fitness.databinding.DlgHintBinding;

public class HintDialog extends BaseDialog {
    public DlgHintBinding binding;

    @Override
    public void dismiss() {
        super.dismiss();
        binding.confirm.lastClickTime = 0;
    }

    @Override
    public void onClickView(@NonNull View view) {
        // Any view routed to onClickView closes the dialog, whatever its ID.
        dismiss();
    }

    public HintDialog(@NonNull Context context, @StringRes int message) {
        super(context, 17, context.getResources().getDimensionPixelSize(R.dimen.dp300));
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dlg_hint, null, false);
        this.setContentView(binding.getRoot());
        binding.confirm.setOnClickListener(new DismissClickListener(this));
        binding.message.setText(message);
    }
}
