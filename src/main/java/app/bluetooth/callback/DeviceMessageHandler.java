/*
 * Dispatches Handler messages for the device manager by their what code. 100 retries a connection
 * with a falling count, and 101 to 106 each send one query command to the app session for the
 * device in msg.obj, each with its own reply callback. 107 shows a hint dialog and disconnects the
 * current device, and 108 sets the session and connection state and the current device's flags to
 * 1. Unknown codes do nothing. Every path returns false, so the Handler's own handleMessage still
 * runs after this callback.
 */
package app.bluetooth.callback;

import android.os.Handler;
import android.os.Message;

import app.dialog.HintDialog;
import app.ble.session.AppSession;

import com.dc.fitness.bluetooth.bean.CmdInfo;
import com.x.fitness.entities.BatchDeviceInfo;

public final class DeviceMessageHandler implements Handler.Callback {

    public final DeviceManager manager;

    public DeviceMessageHandler(DeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The retry count travels in the device's state field and each retry passes one less
            // to connectDevice: state 3 gives connectDevice(device, 2), while state 0 or less, or
            // a null obj, does nothing.
            case 100: {
                final BatchDeviceInfo device = (BatchDeviceInfo) msg.obj;
                if (device != null) {
                    final int count = device.state;
                    if (count > 0) {
                        manager.connectDevice(device, count - 1);
                    }
                }
                break;
            }
            // Cases 101 to 106 differ only in the command code and the reply callback, and the
            // device type goes into the command as its mode. A null or wrong-typed obj throws
            // inside the try and is only printed, so that command is not sent.
            case 101:
                try {
                    final BatchDeviceInfo device = (BatchDeviceInfo) msg.obj;
                    final int cmd = 16;
                    final int mode = device.deviceInfo.type;
                    final CmdInfo one = new CmdInfo(mode, null, cmd, null);
                    AppSession.getInstance().sendCommand(one, new StatusFlagsCallback());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102:
                try {
                    final BatchDeviceInfo device = (BatchDeviceInfo) msg.obj;
                    final int cmd = 17;
                    final int mode = device.deviceInfo.type;
                    final CmdInfo one = new CmdInfo(mode, null, cmd, null);
                    AppSession.getInstance().sendCommand(one, new SpeedRangeCallback());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 103:
                try {
                    final BatchDeviceInfo device = (BatchDeviceInfo) msg.obj;
                    final int cmd = 18;
                    final int mode = device.deviceInfo.type;
                    final CmdInfo one = new CmdInfo(mode, null, cmd, null);
                    AppSession.getInstance().sendCommand(one, new InclineRangeCallback());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 104:
                try {
                    final BatchDeviceInfo device = (BatchDeviceInfo) msg.obj;
                    final int cmd = 19;
                    final int mode = device.deviceInfo.type;
                    final CmdInfo one = new CmdInfo(mode, null, cmd, null);
                    AppSession.getInstance().sendCommand(one, new ProgramStateCallback());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 105:
                try {
                    final BatchDeviceInfo device = (BatchDeviceInfo) msg.obj;
                    final int cmd = 27;
                    final int mode = device.deviceInfo.type;
                    final CmdInfo one = new CmdInfo(mode, null, cmd, null);
                    AppSession.getInstance().sendCommand(one, new ValueRangeCallback());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 106:
                try {
                    final BatchDeviceInfo device = (BatchDeviceInfo) msg.obj;
                    final int cmd = 28;
                    final int mode = device.deviceInfo.type;
                    final CmdInfo one = new CmdInfo(mode, null, cmd, null);
                    AppSession.getInstance().sendCommand(one, new ResetCallback());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 107:
                // Needs a current device; without one no dialog is shown and nothing is
                // disconnected.
                final BatchDeviceInfo info = manager.currentDevice;
                if (info == null) { break; }
                // Device type 3 selects the other string resource; every other type keeps the
                // default one.
                int textRes = 2131755656;
                try {
                    if (info.deviceInfo.type == 3) {
                        textRes = 2131755655;
                    }
                    // A dialog still on screen is dismissed first so the new one is not stacked
                    // over it; the same field then holds the new dialog.
                    if (manager.bluetoothHelper != null && manager.bluetoothHelper.isShowing()) {
                        manager.bluetoothHelper.dismiss();
                        manager.bluetoothHelper = null;
                    }
                    manager.bluetoothHelper = new HintDialog(SessionManager.getInstance(null).getActivity(), textRes);
                    manager.bluetoothHelper.show();
                    // Disconnecting comes after the dialog is shown, so an exception while
                    // building or showing the dialog skips the disconnect.
                    manager.disconnectDevice(manager.currentDevice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 108:
                // Reads and writes through the session singleton and its device manager rather
                // than this handler's manager field; both states are set even when there is no
                // current device, and only the flag waits for one.
                SessionManager.getInstance(null).deviceState.sessionState = 1;
                SessionManager.getInstance(null).deviceState.connectionState = 1;
                final BatchDeviceInfo active = SessionManager.getInstance(null).deviceManager.currentDevice;
                if (active == null) {
                    break;
                }
                active.flags = 1;
                break;
            default:
                break;
        }
        return false;
    }
}
