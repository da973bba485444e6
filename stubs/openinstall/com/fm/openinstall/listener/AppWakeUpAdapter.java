// Stands in for the OpenInstall SDK (com.fm.openinstall), which no registry serves: only the members
// this app calls. It makes no network calls and hands back no install or wake-up data.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/** Receives the data an app link woke the app with. */
public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
