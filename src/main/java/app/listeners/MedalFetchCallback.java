/*
 * Fetches newly earned medals for the home screen and shows them in a prize dialog. The dialog is
 * created once, kept on the activity with a HomeMedalHost as its callback, and refilled on each
 * non-empty result. The whole list is handed to the dialog, while the first medal's name, icon and
 * remarks fill its views. Errors are only logged, and the subscription is kept in
 * activity.disposable and disposed on completion.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import app.dialog.MedalPrizeDialog;
import app.net.api.ResultCallback;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import b.i.a.util.NetworkUtils;

import com.bumptech.glide.Glide;

import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.HomeActivity;
import com.x.fitness.servdatas.MedalInfo;
import com.x.fitness.servdatas.PageInfo;

import java.util.List;

public class MedalFetchCallback implements ResultCallback {

    public final HomeActivity activity;

    public MedalFetchCallback(final HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(final int code, final String msg) {

        Log.e("fitlog", "fetch medal new err for code=" + code + ";msg=" + msg);
    }

    @Override
    public void onError(final Throwable e) {

        Log.e("fitlog", "fetch medal new err, ", e);
    }

    @Override
    public void onComplete() {

        NetworkUtils.disposeQuietly(activity.disposable);
    }

    @Override
    public void onSubscribe(final Disposable d) {

        activity.disposable = d;
    }

    @Override
    public void onSuccess(final Object t) {

        final PageInfo pageInfo = (PageInfo) t;
        // A null or empty page leaves the dialog untouched and unshown.
        if (pageInfo != null && pageInfo.getList() != null && pageInfo.getList().size() > 0) {
            final List<MedalInfo> medalInfoList = pageInfo.getList();
            // Built lazily on the first result and reused afterwards, so later fetches update the
            // same dialog.
            if (activity.medalDialog == null) {
                activity.medalDialog = new MedalPrizeDialog(activity);
                activity.medalDialog.callback = new HomeMedalHost(activity);
            }
            final MedalPrizeDialog dialog = activity.medalDialog;
            // Confirm is enabled only when there are medals to show.
            if (medalInfoList != null && medalInfoList.size() > 0) {
                dialog.binding.confirm.setEnabled(true);
                dialog.medals = medalInfoList;
                final MedalInfo medalInfo = medalInfoList.get(0);
                // A null name becomes empty text, which replaces any name left from an earlier
                // medal.
                dialog.binding.name.setText(medalInfo.getMedalName() == null ? "" : medalInfo.getMedalName());
                // With no URL, the resource that the URL branch uses as placeholder and error
                // image is loaded directly; with a URL, the image is fitted to center and cached
                // on disk.
                if (TextUtils.isEmpty(medalInfo.getMedalUrl())) {
                    Glide.with(dialog.getContext()).load(2131558476).into(dialog.binding.icon);
                } else {
                    Glide.with(dialog.getContext())
                            .load(medalInfo.getMedalUrl()).placeholder(2131558476).error(2131558476).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(dialog.binding.icon);
                }
                // Remarks are set only when present, so a null keeps the previous description
                // text.
                if (medalInfo.getRemarks() != null) {
                    dialog.binding.description.setText(medalInfo.getRemarks());
                }
            } else {
                dialog.binding.confirm.setEnabled(false);
            }
            // show is skipped when the dialog is already open, so a refill updates it in place.
            if (!activity.medalDialog.isShowing()) {
                activity.medalDialog.show();
            }
        }
    }
}
