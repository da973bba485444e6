/*
 * Handler callback for the factory-setting page that acts on the message code. Code 1 sends a
 * command through AppUtils using arg1 and the activity's current type. Code 2 shows a dialog and
 * sends a session command whose reply goes to a RebootCallback. Any other code does nothing.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import app.util.AppUtils;
import app.ble.session.AppSession;

import com.dc.fitness.bluetooth.bean.CmdInfo;
import com.x.fitness.activities.FactorySettingActivity;

import app.bluetooth.callback.RebootCallback;

import java.util.Objects;

public final class FactorySettingHandlerCallback implements Handler.Callback {
    public final FactorySettingActivity activity;

    public FactorySettingHandlerCallback(FactorySettingActivity factorySettingActivity) {
        this.activity = factorySettingActivity;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        FactorySettingActivity factorySettingActivity = this.activity;
        Objects.requireNonNull(factorySettingActivity);
        int what = message.what;
        if (what == 1) {
            AppUtils.sendCommand(message.arg1, 101, factorySettingActivity.currentType);
        } else if (what == 2) {
            factorySettingActivity.showDialog(factorySettingActivity.getString(2131755166), true, false, null);
            AppSession.getInstance().sendCommand(new CmdInfo(101, null, 26, null), new RebootCallback());
        }
        // Returning false tells the Handler the message is not fully handled, so the Handler's own
        // handleMessage still runs afterwards.
        return false;
    }
}
