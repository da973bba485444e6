// Stands in for the OpenInstall SDK (com.fm.openinstall), which no registry serves: only the members
// this app calls. It makes no network calls and hands back no install or wake-up data.
package com.fm.openinstall.model;

/** Channel and custom data carried by an install or wake-up link. */
public class AppData {
    private String channel = "";
    private String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
