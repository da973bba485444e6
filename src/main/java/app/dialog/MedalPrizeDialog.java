/*
 * Shows a small, centered prize notice with one confirm control. The control starts disabled, so
 * it does nothing until something enables it. With a host set, a click passes the first medal to
 * the host activity's share screen. Without a host, it just closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.listeners.HomeMedalHost;

import com.x.fitness.R;
import com.x.fitness.activities.HomeActivity;
import com.x.fitness.activities.MedalShareActivity;
import com.x.fitness.databinding.DlgMedalPrizeBinding;
import com.x.fitness.servdatas.MedalInfo;

import java.util.List;

public class MedalPrizeDialog extends BaseDialog {
    public Host callback;
    public List<MedalInfo> medals;
    public DlgMedalPrizeBinding binding;

    /**
     * Empty marker type; callback is typed by it but used only through the HomeMedalHost cast.
     */
    public interface Host {
    }

    public MedalPrizeDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Holo_Dialog, Gravity.CENTER, context.getResources().getDimensionPixelSize(R.dimen.dp220), context.getResources().getDimensionPixelSize(R.dimen.dp172));
        this.medals = null;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dlg_medal_prize, null, false);
        this.setContentView(binding.getRoot());
        this.binding.confirm.setOnClickListener(this::onClickView);
        this.binding.confirm.setEnabled(false);
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (this.callback != null) {
            // Disabled first, so further taps on confirm are not delivered while the share screen
            // starts.
            this.binding.confirm.setEnabled(false);
            Host callback = this.callback;
            // medals must be non-null and non-empty here, or this line throws.
            MedalInfo medal = this.medals.get(0);
            // The callback must be a HomeMedalHost, or the cast throws.
            HomeActivity activity = ((HomeMedalHost) callback).activity;
            Dialog dialog = activity.medalDialog;
            if (dialog != null && dialog.isShowing()) {
                // On this path the dialog dismisses only the activity's medalDialog, not itself by
                // name.
                activity.medalDialog.dismiss();
            }
            Intent intent = new Intent(activity, MedalShareActivity.class);
            intent.putExtra("medal", medal);
            activity.startActivity(intent);
        } else {
            this.dismiss();
        }
    }
}
