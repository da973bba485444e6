// Stands in for the OpenInstall SDK (com.fm.openinstall), which no registry serves: only the members
// this app calls. It makes no network calls and hands back no install or wake-up data.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppWakeUpAdapter;

/** Entry point of the SDK. */
public final class OpenInstall {
    private OpenInstall() {
    }

    /** Nothing to set up without the service. */
    public static void init(Context context) {
    }

    /** There is no wake-up data, so the listener is never called. */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter listener) {
    }
}
