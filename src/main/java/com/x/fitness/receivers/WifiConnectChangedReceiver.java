/*
 * Keeps the shared wifiConnected flag on the SessionManager singleton in step with system Wi-Fi
 * broadcasts. Turning Wi-Fi off clears the flag, and a network-state broadcast for a network typed
 * "WIFI" sets the flag to whether that network is CONNECTED. Every other broadcast leaves the flag
 * as it was.
 */
package com.x.fitness.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import app.bluetooth.callback.SessionManager;

public class WifiConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null){
            return;
        }
        //wifi状态改变广播
        if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            // A missing extra defaults to unknown, which matches no case, so only the disabled
            // state changes the flag; enabling Wi-Fi alone does not set it.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    //wifi已关闭
                    SessionManager.getInstance(null).wifiConnected = false;
                    break;
            }
        }
        //wifi连接状态广播
        else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                // The type name is compared with the literal "WIFI", so broadcasts about other
                // network types are ignored.
                if (null != networkInfo && networkInfo.getTypeName().equals("WIFI")) {//WiFi类型的网络
                    SessionManager.getInstance(null).wifiConnected = networkInfo.getState() == NetworkInfo.State.CONNECTED;
                }
            }
        }
    }
}
