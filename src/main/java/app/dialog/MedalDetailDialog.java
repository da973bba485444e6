/*
 * Shows a full-screen medal detail layout whose window draws under the status bar. Back, outside
 * taps and the close control all dismiss it.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.x.fitness.R;
import com.x.fitness.databinding.DlgMedalDetailBinding;

public class MedalDetailDialog extends BaseDialog {
    public DlgMedalDetailBinding binding;

    @Override
    public void onClickView(@NonNull View view) {
        // Only the close control dismisses here, and other views routed to this method are
        // ignored.
        if (view.getId() == R.id.close) {
            this.dismiss();
        }
    }

    public MedalDetailDialog(@NonNull Context context) {
        super(context, R.style.Dialog_FullScreen, 17, -1, -1);
        Window window = this.getWindow();
        window.clearFlags(67108864);
        // The layout extends behind the status bar, which is then colored 0 (fully transparent in
        // ARGB), so the content shows through it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(-2147483648);
        window.setStatusBarColor(0);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.binding = (DlgMedalDetailBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dlg_medal_detail, null, false);
        this.setContentView(binding.getRoot());
        this.binding.close.setOnClickListener(this::onClickView);
    }
}
