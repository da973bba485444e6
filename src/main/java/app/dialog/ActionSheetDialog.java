/*
 * Shows a list of text options pinned to the bottom of the screen at full width, and back or
 * outside taps do not close it. The constructor wraps each string in a Label and passes the list
 * to an OptionItemBinder. The caller's listener goes on that adapter, so item taps reach the
 * caller and not this dialog. The dialog itself is bound to the layout as its item, and it closes
 * only when the view with the matching ID is clicked.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.adapter.BindingAdapter;
import app.adapter.OptionItemBinder;
import b.i.a.callback.ViewEventListener;
import app.model.Label;

import com.x.fitness.R;
import com.x.fitness.databinding.DlgActionSheetBinding;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog extends Dialog implements ViewEventListener {
    public ActionSheetDialog(@NonNull Context context, @NonNull List<String> texts, @Nullable ViewEventListener listener) {
        super(context, R.style.ActionSheetTheme);
        DlgActionSheetBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dlg_action_sheet, null, false);
        this.setContentView(binding.getRoot());
        ArrayList<Label> list = new ArrayList<>();
        for (String message : texts) {
            list.add(new Label(message));
        }
        BindingAdapter adapter = new OptionItemBinder(context, list, R.layout.item_option, 9);
        binding.list.setAdapter(adapter);
        adapter.itemListener = listener;

        // Neither back nor an outside tap closes the sheet, so the matching click in onClickView
        // is its own way out.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        binding.setItem(this);
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view.getId() == 2131296958) {
            this.dismiss();
        }
    }

    @Override
    public void onFocusChange(@NonNull View view, boolean hasFocus) {}

    @Override
    public void onItemBound(@NonNull View view, Object item) {}

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Anchored to the bottom edge at full width, the window grows only as tall as its option
        // list.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
