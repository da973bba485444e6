/*
 * Builds the map of app and device fields sent with requests. It reads from the shared AppContext
 * and from the caller's Configuration. The certificate fingerprint, serial number and Android ID
 * are each computed once and cached in AppContext fields. The serial number and Android ID are
 * also saved to persistent storage, so later runs reuse them.
 */
package app.install;

import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.fm.openinstall.Configuration;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ParamsBuilder {

    public final AppContext state;
    public final Configuration config;

    public ParamsBuilder(AppContext state, Configuration config) {
        this.state = state;
        this.config = config;
    }

    public Map buildParams() {
        Map params = new HashMap();
        params.put("Pk", state.appKey);

        // SHA1 of the signing certificate as colon separated upper case hex, cached on first use
        String fingerprint = state.cachedFingerprint;
        // If hashing fails, the cache stays null, "cF" is sent as null, and the next call tries
        // again.
        if (fingerprint == null) {
            try {
                byte[] certificate = state.context.getPackageManager()
                        .getPackageInfo(state.context.getPackageName(), PackageManager.GET_SIGNATURES)
                        .signatures[0].toByteArray();
                byte[] digest = MessageDigest.getInstance("SHA1").digest(certificate);
                StringBuilder builder = new StringBuilder();
                for (byte b : digest) {
                    // Masking with 0xff avoids negative values; for byte 0x0A this gives "a",
                    // which becomes "0A" after upper-casing and padding.
                    String hex = Integer.toHexString(b & 0xff).toUpperCase(Locale.US);
                    if (hex.length() == 1) {
                        builder.append("0");
                    }
                    builder.append(hex);
                    builder.append(":");
                }
                String joined = builder.toString();
                // Drops the trailing colon, so the bytes 0x0A and 0xFF become "0A:FF".
                state.cachedFingerprint = joined.substring(0, joined.length() - 1);
            } catch (Throwable ignored) {
            }
            fingerprint = state.cachedFingerprint;
        }
        params.put("cF", fingerprint);
        params.put("ver", state.version);
        params.put("verI", String.valueOf(state.versionCode));
        Map ext = new HashMap();
        ext.put("apV", "2.8.3");

        // A serial number set in the configuration takes priority and is neither cached nor
        // stored.
        if (Configuration.isPresent(config.getSerialNumber())) {
            ext.put("sN", config.getSerialNumber());
        } else {
            // an unset setting counts as enabled
            Boolean serialEnabled = SdkSettings.instance.serialNumberEnabled;
            if (serialEnabled == null ? Boolean.TRUE : serialEnabled) {
                String serial = state.cachedSerialNumber;
                if (serial == null) {
                    serial = state.storage.getString("FM_serial_number", null);
                    if (TextUtils.isEmpty(serial)) {
                        // From API 26 on, Build.getSerial is used instead of Build.SERIAL. It can
                        // throw when the app lacks permission, which leaves serial null.
                        if (Build.VERSION.SDK_INT < 26) {
                            serial = Build.SERIAL;
                        } else {
                            try {
                                serial = Build.getSerial();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // A missing or invalid serial is stored as Constants.INVALID_ID. On later runs
                    // the stored marker is not empty, so the device is not queried again and the
                    // value resolves straight to "".
                    if (TextUtils.isEmpty(serial) || serial.equalsIgnoreCase(Constants.INVALID_ID)) {
                        state.storage.putString("FM_serial_number", Constants.INVALID_ID);
                        serial = "";
                    } else {
                        state.storage.putString("FM_serial_number", serial);
                    }
                    state.cachedSerialNumber = serial;
                }
                ext.put("sN", serial);
            }
        }
        // As with the serial number, an Android ID from the configuration is used directly and
        // bypasses both caches.
        if (Configuration.isPresent(config.getAndroidId())) {
            ext.put("andI", config.getAndroidId());
        } else {
            String androidId = state.cachedAndroidId;
            if (androidId == null) {
                String value = state.storage.getString("FM_android_id", null);
                if (TextUtils.isEmpty(value)) {
                    try {
                        value = Settings.Secure.getString(state.context.getContentResolver(), "android_id");
                    } catch (Throwable ignored) {
                    }
                }
                androidId = "";
                // Empty values, Constants.BROKEN_ANDROID_ID and the invalid marker are all stored
                // as the marker and sent as "".
                if (TextUtils.isEmpty(value) || value.equalsIgnoreCase(Constants.BROKEN_ANDROID_ID)
                        || value.equalsIgnoreCase(Constants.INVALID_ID)) {
                    state.storage.putString("FM_android_id", Constants.INVALID_ID);
                } else {
                    state.storage.putString("FM_android_id", value);
                    androidId = value;
                }
                state.cachedAndroidId = androidId;
            }
            ext.put("andI", androidId);
        }

        // The ext keys are distinct from the top-level keys, so merging them overwrites nothing.
        params.putAll(ext);
        return params;
    }

}
