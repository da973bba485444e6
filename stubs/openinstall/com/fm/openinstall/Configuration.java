// Stands in for the OpenInstall SDK (com.fm.openinstall), which no registry serves: only the members
// this app calls. It makes no network calls and hands back no install or wake-up data.
package com.fm.openinstall;

/** Values the app may fix instead of the device's own; none is set. */
public class Configuration {
    public String getSerialNumber() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    /** Whether a configured value was given (not null or empty). */
    public static boolean isPresent(String value) {
        return value != null && !value.isEmpty();
    }
}
