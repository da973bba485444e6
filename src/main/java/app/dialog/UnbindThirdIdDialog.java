/*
 * Builds a centered confirmation prompt from an optional title, message and button texts. Each
 * part whose text is null is hidden, and so is the whole button row when both buttons are absent.
 * A button click dismisses first and then reports to callback, so the callback runs after the
 * dialog has closed. Back reports onCancel only while the cancelable field is true.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import b.i.a.callback.SimpleActionListener;
import b.i.a.util.NetworkUtils;

import com.x.fitness.R;
import com.x.fitness.databinding.DlgUnbind3rdIdBinding;

/**
 * Two-button confirmation dialog; confirm maps to callback.onConfirm and cancel to callback.onCancel.
 */
public class UnbindThirdIdDialog extends BaseDialog {
    /**
     * Assigned by setup, which both constructors call, so it is set before any other method can
     * use it.
     */
    public DlgUnbind3rdIdBinding binding;
    public SimpleActionListener callback;
    /**
     * Separate from Dialog.setCancelable, which setup always sets to true; this field alone
     * decides whether back does anything.
     */
    public boolean cancelable = true;

    @Override
    public void dismiss() {
        super.dismiss();
        // Both buttons' lastClickTime values return to 0 on every dismissal, whichever way it
        // happens.
        binding.cancel.lastClickTime = 0;
        binding.confirm.lastClickTime = 0;
    }

    @Override
    public void onBackPressed() {
        // When false, back is swallowed: the dialog stays open and no callback fires.
        if (this.cancelable) {
            super.onBackPressed();
            if (this.callback != null) {
                this.callback.onCancel();
            }
        }
    }

    @Override
    public void onClickView(@NonNull View view) {
        int i = view.getId();
        // Closing comes first, so a click closes the dialog even with no callback set; IDs other
        // than the two buttons only close it.
        dismiss();
        if (this.callback == null) {
            return;
        }
        if (i == R.id.btn_cancel) {
            this.callback.onCancel();
            return;
        }
        if (i == R.id.btn_ok) {
            this.callback.onConfirm();
            return;
        }
    }

    public final void setup(@NonNull Context context, @Nullable String title) {
        this.setCancelable(true);
        // Outside taps never close this dialog, which overrides the base class default.
        this.setCanceledOnTouchOutside(false);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dlg_unbind_3rd_id, null, false);
        this.setContentView(binding.getRoot());
        binding.confirm.setOnClickListener(this::onClickView);
        binding.cancel.setOnClickListener(this::onClickView);
        if (title != null) {
            binding.title.setText(title);
        }
    }

    public UnbindThirdIdDialog(@NonNull Context context, @Nullable String title) {
        super(context, 17, context.getResources().getDimensionPixelSize(R.dimen.v20));
        this.setup(context, title);
    }

    public UnbindThirdIdDialog(@NonNull Context context, @Nullable String title, @Nullable String message, @Nullable String ok, @Nullable String cancel) {
        super(context, 17, context.getResources().getDimensionPixelSize(R.dimen.v20));
        this.setup(context, title);

        // Each optional part is shown when its text is given and hidden otherwise.
        if (message == null) {
            NetworkUtils.setVisibilityIfChanged(binding.message, View.GONE);
        } else {
            NetworkUtils.setVisibilityIfChanged(binding.message, View.VISIBLE);
            binding.message.setText(message);
        }

        if (ok == null) {
            NetworkUtils.setVisibilityIfChanged(binding.confirm, View.GONE);
        } else {
            NetworkUtils.setVisibilityIfChanged(binding.confirm, View.VISIBLE);
            binding.confirm.setText(ok);
        }

        if (cancel == null) {
            NetworkUtils.setVisibilityIfChanged(binding.cancel, View.GONE);
        } else {
            NetworkUtils.setVisibilityIfChanged(binding.cancel, View.VISIBLE);
            binding.cancel.setText(cancel);
        }

        if (title == null) {
            NetworkUtils.setVisibilityIfChanged(binding.title, View.GONE);
        } else {
            NetworkUtils.setVisibilityIfChanged(binding.title, View.VISIBLE);
            binding.title.setText(title);
        }

        // With neither button, the button row is hidden, and back, if allowed, is the dialog's
        // only built-in way to close.
        if (ok == null && cancel == null) {
            NetworkUtils.setVisibilityIfChanged(binding.container, View.GONE);
        }
    }

    /**
     * true shows the progress view, and false sets it to GONE so it takes no space in the layout.
     */
    public void setActionVisible(boolean showProgress) {
        NetworkUtils.setVisibilityIfChanged(binding.progress, showProgress ? View.VISIBLE : View.GONE);
    }
}
