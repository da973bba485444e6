/*
 * Receives DeviceInfo items from a reactive stream and, for each one, disposes the manager's
 * subscription and runs a ConnectCallable on the main thread.
 */
package app.bluetooth.command;

import app.util.io.ThreadUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.dc.fitness.bluetooth.bean.DeviceInfo;

import java.util.concurrent.FutureTask;

public class DeviceInfoObserver implements Observer {
	public final BleManager manager;
	public DeviceInfoObserver(BleManager manager){
		this.manager = manager;
	}

	@Override
	public void onSubscribe(Disposable x) {
		// Stored so resetSubscription can dispose it.
		manager.subscription = x;
	}

	@Override
	public void onNext(Object o) {
		DeviceInfo item = (DeviceInfo) o;
		// Disposing here stops any further items after the first one.
		manager.resetSubscription();
		FutureTask<?> task = new FutureTask<>(new ConnectCallable(this, item));
		// Runs inline when already on the main thread and is otherwise posted; the task's result
		// is never read.
		if (ThreadUtils.isMainThread()) {
			task.run();
		} else {
			ThreadUtils.mainHandler().post(task);
		}
	}

	@Override
	public void onError(Throwable e) {
		manager.resetSubscription();
	}

	@Override
	public void onComplete() {
		manager.resetSubscription();
	}
}
