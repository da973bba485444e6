/*
 * Shows a SummaryInfo result in FragmentMe. The summary is stored in the fragment, and total days,
 * calories and duration are written into the bound text views. Failures and errors are logged
 * under the HTTP tag and shown as a toast, without touching the views. Completion calls markDirty
 * with 2 and then flushIfComplete, the same pattern as the other FragmentMe callbacks.
 */
package app.ui;

import io.reactivex.disposables.Disposable;
import android.util.Log;

import com.x.fitness.R;
import com.x.fitness.fragments.FragmentMe;
import com.x.fitness.servdatas.SummaryInfo;

import app.net.api.ResultCallback;

public class MeSportSummaryCallback implements ResultCallback {
    public final FragmentMe me;

    public MeSportSummaryCallback(FragmentMe me) {
        this.me = me;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        me.userDisposable = disposable;
    }

    @Override
    public void onSuccess(Object data) {
        SummaryInfo summary = (SummaryInfo) data;
        // A null result leaves the stored summary and every text as they were.
        if (summary != null) {
            me.summary = summary;
            me.binding.tvTotalDaysValue.setText(String.valueOf(summary.getTotalDays()));
            me.binding.tvTotalKcalValue.setText(String.valueOf(summary.getCalorie()));
            // Durations under a minute show in seconds. Longer ones show whole minutes by integer
            // division, so 45 shows 45 with the second unit, and 150 shows 2 with the minute unit,
            // dropping the remaining 30 seconds.
            if (summary.getDuration() < 60) {
                me.binding.tvTotalTimeUnit.setText(R.string.unit_second_short);
                me.binding.tvTotalTimeValue.setText(String.valueOf(summary.getDuration()));
            } else {
                me.binding.tvTotalTimeUnit.setText(R.string.unit_minute_short);
                me.binding.tvTotalTimeValue.setText(String.valueOf(summary.getDuration() / 60));
            }
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.e("HTTP", "get total sport error:" + errCode + ";" + errMsg);
        me.showToast(R.string.toast_request_failed);
    }

    @Override
    public void onError(Throwable t) {
        Log.e("HTTP", "get total sport error ", t);
        me.showToast(R.string.toast_request_failed);
    }

    @Override
    public void onComplete() {
        FragmentMe.markDirty(me, 2);
        FragmentMe.flushIfComplete(me);
    }
}
