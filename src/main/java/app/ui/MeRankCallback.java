/*
 * Stores an Integer request result as FragmentMe's count and refreshes the count text on success,
 * failure and error alike. Completion calls markDirty with 8, then flushIfComplete.
 */
package app.ui;

import io.reactivex.disposables.Disposable;
import com.x.fitness.fragments.FragmentMe;

import app.net.api.ResultCallback;

public class MeRankCallback implements ResultCallback{
    public final FragmentMe me;

   public MeRankCallback(FragmentMe me){
        this.me=me;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
       me.statsDisposable=disposable;
    }

    @Override
    public void onSuccess(Object data) {
        final Integer cnt = (Integer) data;
        // A null result keeps the count already stored, so the text shows the last known value.
        if (cnt!=null) {
            me.count=cnt;
        }
           FragmentMe.updateCountText(me);
    }

    @Override
    public void onFailure(int code, String msg) {
        FragmentMe.updateCountText(me);
    }

    @Override
    public void onError(Throwable t) {
        FragmentMe.updateCountText(me);
    }

    @Override
    public void onComplete() {
        FragmentMe.markDirty(me, 8);
        FragmentMe.flushIfComplete(me);
    }
}
