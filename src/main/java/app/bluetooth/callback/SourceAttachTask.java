/*
 * A Runnable that, when run, adds the owner's userLive as a source of its mediator, observed
 * through a new UserInfoObserver bound to the same owner.
 */
package app.bluetooth.callback;

public final class SourceAttachTask implements Runnable{


    public final SessionLiveData owner;

    public SourceAttachTask(SessionLiveData sessionLiveData) {
        this.owner = sessionLiveData;
    }


    @Override
    public final void run() {
        SessionLiveData sessionLiveData = this.owner;
        sessionLiveData.mediator.addSource(sessionLiveData.userLive, new UserInfoObserver(sessionLiveData));
    }
}
