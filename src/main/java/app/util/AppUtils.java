/*
 * Static helpers with no state of their own: settings live in the app's default preference file,
 * login and screen state in the shared SessionManager, and the machine link in AppSession. Every
 * server request has the same shape: a call on the token service, subscribed on the IO scheduler,
 * with the result delivered on the main thread to a ResultCallback through DcResponseObserver.
 * Machine commands build a CmdInfo and hand it to AppSession, most with the shared COMMAND_LOG
 * callback. The QR helpers isDeviceCode, isDeviceLink and formatMac all rest on queryValue.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.location.LocationManagerCompat;

import app.ble.bean.DataBean;
import app.ble.callback.ResponseCallback;
import app.ble.session.AppSession;
import app.bluetooth.callback.RenameCallback;
import app.bluetooth.callback.SessionManager;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.net.api.ResultCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.dc.fitness.bluetooth.bean.CmdInfo;
import com.google.gson.Gson;
import com.x.fitness.R;
import com.x.fitness.activities.FactorySettingActivity;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.servdatas.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * App-wide helpers: stored settings and login, locale and unit checks, device addresses read
 * from QR codes, the requests several screens share and the commands sent to the machine.
 */
public class AppUtils {

    // ---- stored settings ----

    /**
     * The app's default preference file.
     */
    public static SharedPreferences getPreferences(Context context) {
        // The file is named "<package>_preferences" and opened in private mode. This is the same
        // file that PreferenceManager.getDefaultSharedPreferences opens, so values written here
        // and values written through preference screens are shared.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return getPreferences(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return getPreferences(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 0 follows the system language, 1 is simplified Chinese and 2 is English.
     */
    public static int getLanguageSetting(Context context) {
        return getPreferences(context).getInt("language_setting", 0);
    }

    /**
     * The unit setting: 0 shows kilometres, any other value miles.
     */
    public static int getUnitType(Context context) {
        return getPreferences(context).getInt("measure_setting", 0);
    }

    /**
     * True until the privacy agreement has been accepted.
     */
    public static boolean shouldShowPrivacy(Context context) {
        return getBoolean(context, "show_privacy", true);
    }

    /**
     * Stores the login name and password hash the login screen falls back on; a null value
     * removes the stored entry.
     */
    public static void saveLogin(Context context, String email, String pwd) {
        // One editor covers both keys, so a single apply writes them together.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (email == null) {
            editor.remove("email");
        } else {
            editor.putString("email", email);
        }
        if (pwd == null) {
            editor.remove("pwd");
        } else {
            editor.putString("pwd", pwd);
        }
        editor.apply();
    }

    /**
     * After a login, lets the next HTTP 401 start a forced logout again.
     */
    public static void clearPending(Object unused) {
        SessionManager session = SessionManager.getInstance(null);
        if (session != null) {
            session.loggingOut = false;
        }
    }

    /**
     * Remembers the device to reconnect at the next start; null forgets it.
     */
    public static void saveDevice(Context context, BatchDeviceInfo device) {
        if (device == null) {
            remove(context, "device");
        } else {
            // Stored as Gson JSON and read back by getSavedDevice with the same class. Renaming a
            // field of BatchDeviceInfo therefore loses that value from a device saved earlier.
            putString(context, "device", new Gson().toJson(device));
        }
    }

    public static BatchDeviceInfo getSavedDevice(Context context) {
        String json = getString(context, "device", null);
        // Null or empty means no device was saved.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, BatchDeviceInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Makes sure the session exists before the first screen reads it.
     */
    public static void init(Context context) {
        // The application context is passed rather than the caller's, which may be a short-lived
        // activity.
        SessionManager.getInstance(context.getApplicationContext());
    }

    /**
     * Set when the automatic update check is switched off.
     */
    public static boolean isChecked(Context context) {
        return getBoolean(context, "update_checked", false);
    }

    /**
     * The installed version code, which the update check sends.
     */
    public static int getCheckValue(Context context) {
        try {
            // A NameNotFoundException gives 0 instead of a version code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // ---- locale, theme and screen ----

    /**
     * Whether the context's current language is Chinese.
     */
    public static boolean isChinese(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Only the language code is compared, so every Chinese locale matches, simplified or
        // traditional. A null locale counts as not Chinese.
        return locale != null && "zh".equalsIgnoreCase(locale.getLanguage());
    }

    public static boolean isNightMode(Context context) {
        // Masks out the night bits of uiMode, so UI_MODE_NIGHT_UNDEFINED counts as day.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isTablet(Context context) {
        // Size classes are ordered small < normal < large < xlarge, so both large and xlarge
        // screens count here.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The colour darkened by the given share of black, e.g. 0.13 for a pressed state.
     */
    public static int blendColor(float ratio, int color) {
        // blendARGB mixes each channel: a ratio of 0 keeps the colour and 1 gives black. White at
        // 0.13 becomes 0xFFDDDDDD, since 255 × 0.87 = 221.85 truncates to 221.
        return ColorUtils.blendARGB(color, Color.BLACK, ratio);
    }

    public static void loadAvatar(Context context, ImageView view, String url) {
        // Glide ties the load to the context's lifecycle and fills the view asynchronously.
        Glide.with(context).load(url).into(view);
    }

    /**
     * The nickname, or the default name when the user has none.
     */
    public static void showUserName(TextView view, UserInfo user) {
        // TextUtils.isEmpty treats null and "" alike, so both show the default name.
        if (TextUtils.isEmpty(user.getNickname())) {
            view.setText(R.string.user_nickname_default);
        } else {
            view.setText(user.getNickname());
        }
    }

    public static void showEmptyAccountError(Context context) {
        Toast.makeText(context, R.string.toast_account_empty, Toast.LENGTH_SHORT).show();
    }

    public static void showInvalidAccountError(Context context) {
        Toast.makeText(context, R.string.toast_account_invalid, Toast.LENGTH_SHORT).show();
    }

    public static void showEmptyPasswordError(Context context) {
        Toast.makeText(context, R.string.toast_password_empty, Toast.LENGTH_SHORT).show();
    }

    public static void promptEmptyEmail(Context context) {
        Toast.makeText(context, R.string.toast_email_empty, Toast.LENGTH_SHORT).show();
    }

    public static void promptInvalidEmail(Context context) {
        Toast.makeText(context, R.string.toast_email_invalid, Toast.LENGTH_SHORT).show();
    }

    public static void showWeChatNotInstalled(Context context) {
        Toast.makeText(context, R.string.toast_wechat_not_installed, Toast.LENGTH_SHORT).show();
    }

    public static void showRequestError(Context context) {
        Toast.makeText(context, R.string.toast_request_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * words[0] is the sentence; words[1] and words[2] are the parts of it that open the first and
     * second page. Null when there is no sentence.
     */
    public static SpannableString buildLinkText(Context context, int type, String[] words, String url1, String url2) {
        // A null array and an empty one both give null, not an empty span.
        if (words == null || words.length == 0) {
            return null;
        }
        String text = words[0];
        SpannableString span = new SpannableString(text);
        String[] urls = {url1, url2};
        // Runs at most twice, once per address, and stops early when words has fewer phrases;
        // entries past index 2 are ignored. For words {"Read the Terms and Privacy", "Terms",
        // "Privacy"}, "Terms" at 9–14 links to url1 and "Privacy" at 19–26 links to url2.
        for (int i = 0; i < urls.length && i + 1 < words.length; i++) {
            // Only the first occurrence of a phrase is linked. A phrase missing from the sentence
            // is skipped, and its page gets no link.
            int start = text.indexOf(words[i + 1]);
            if (start < 0) {
                continue;
            }
            // Copied into a final local so that each span keeps its own address.
            final String url = urls[i];
            // The TextView showing this text needs a movement method such as LinkMovementMethod
            // for taps to reach onClick.
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openWebPage(widget.getContext(), url);
                }
            }, start, start + words[i + 1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Shows the page (a bundled file:///android_asset page or a web address) in the web page
     * screen.
     */
    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent();
        // The screen is named by a string, so the class must keep this exact name and stay
        // declared in the manifest.
        intent.setClassName(context, "com.x.fitness.activities.WebViewActivity");
        intent.putExtra("url", url);
        // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK fails,
        // so the flag is added in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- checks and conversions ----

    public static boolean isEmail(String text) {
        // A null text is rejected before the pattern runs, since matcher would throw on it.
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isValidPhone(String text) {
        // matches() must cover the whole string: "13812345678" passes, while "12812345678" (second
        // digit 2) or any 10-digit number fails.
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    /**
     * Lower-case hex MD5 of the text; also the form passwords are sent in.
     */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            // The text is hashed as UTF-8 bytes, so non-ASCII text gives the same hash on every
            // device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a Byte as unsigned with two digits, so -1 becomes "ff" and 5 becomes
                // "05"; the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * The digits of a picked value, e.g. "170" from "170cm".
     */
    public static String digitsOf(String text) {
        // Drops every non-digit, including a decimal point: "1.75m" gives "175", and text with no
        // digits gives "".
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /**
     * Deletes the folder's content, and the folder itself when deleteSelf is set.
     */
    public static void deleteDirectory(File dir, boolean deleteSelf) {
        // listFiles returns null when dir is not a folder or cannot be read; in that case only the
        // deleteSelf step runs.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subfolders are emptied first and then removed, because File.delete fails on
                    // a folder that is not empty.
                    deleteDirectory(file, true);
                } else {
                    file.delete();
                }
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }

    /**
     * The samples as a JSON array, the form records are uploaded in.
     */
    public static JSONArray toJsonArray(List<?> list) {
        // JSON.toJSON turns a List into a JSONArray and converts each element to its JSON form;
        // the cast relies on that.
        return (JSONArray) JSON.toJSON(list);
    }

    // ---- device addresses and QR codes ----

    /**
     * A bare MAC address: 12 hex digits, optionally split by ':' or '-'.
     */
    public static boolean isDeviceCode(String text) {
        // The text is trimmed first. "AABBCCDDEEFF", "AA:BB:CC:DD:EE:FF" and "aa-bb-cc-dd-ee-ff"
        // all pass, and because each separator is optional on its own, mixed forms pass as well.
        return text != null && text.trim().matches("([0-9A-Fa-f]{2}[:-]?){5}[0-9A-Fa-f]{2}");
    }

    /**
     * A link carrying a device's MAC in its "mac" parameter. Links that also carry a "timestamp"
     * are console login codes, not device links.
     */
    public static boolean isDeviceLink(String text) {
        // "…?mac=AABBCCDDEEFF" is a device link, but adding "&timestamp=…" makes it none. A link
        // whose mac value is not a valid address also fails.
        return isDeviceCode(queryValue(text, "mac")) && queryValue(text, "timestamp") == null;
    }

    /**
     * The MAC of a bare address or of a device link, as Android writes Bluetooth addresses
     * ("AA:BB:CC:DD:EE:FF"); null when there is none.
     */
    public static String formatMac(String text) {
        // A bare address is used as given. Otherwise the "mac" parameter is taken without the
        // isDeviceCode check, so the length test below is what rejects a bad value.
        String mac = isDeviceCode(text) ? text : queryValue(text, "mac");
        if (mac == null) {
            return null;
        }
        // Separators and any other non-hex characters are dropped and letters are upper-cased, so
        // "aa-bb-cc-dd-ee-ff" becomes "AABBCCDDEEFF".
        String hex = mac.replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.US);
        if (hex.length() != 12) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // A colon goes before every pair except the first, so "AABBCCDDEEFF" becomes
        // "AA:BB:CC:DD:EE:FF".
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }

    /**
     * The value of a query parameter after the first '?', or null.
     */
    private static String queryValue(String text, String key) {
        if (text == null) {
            return null;
        }
        // Without a '?' there is no query and therefore no value.
        int q = text.indexOf('?');
        if (q < 0) {
            return null;
        }
        for (String pair : text.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            // Keys are trimmed and matched case-insensitively. A pair with an empty key ("=x") or
            // an empty value ("mac=") is skipped and the search goes on, and the first usable
            // match wins. The value is returned trimmed but otherwise exactly as written.
            if (eq > 0 && pair.substring(0, eq).trim().equalsIgnoreCase(key) && eq < pair.length() - 1) {
                return pair.substring(eq + 1).trim();
            }
        }
        return null;
    }

    // ---- phone state ----

    /**
     * The permissions a Bluetooth scan needs: location, and on Android 12 and later scan and
     * connect.
     */
    public static boolean hasPermissions(Context context) {
        // Fine location is required on every Android version.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // VERSION_CODES.S is Android 12 (API 31), where scan and connect are runtime permissions;
        // below it, location alone is enough.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Whether the phone's location service is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // LocationManagerCompat also answers on API levels that lack
        // LocationManager.isLocationEnabled. A missing location service counts as off.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A phone without Bluetooth has no adapter, which counts as disabled.
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled();
    }

    /**
     * A Bluetooth connection can be made without asking the user anything.
     */
    public static boolean isReady(Context context) {
        // The state of the location service is not part of this check.
        return hasPermissions(context) && isBluetoothEnabled(context);
    }

    // ---- requests shared by several screens; results arrive on the main thread ----

    /**
     * The user's current plan; code 30050 means there is none.
     */
    public static void fetchPlanState(ResultCallback callback) {
        // subscribeOn puts the request on the IO scheduler wherever it appears in the chain, and
        // observeOn delivers the outcome on the main thread, so the callback may touch views.
        ApiFactory.createTokenService().getUserPlan()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(callback));
    }

    /**
     * Sets the status of a joined plan, e.g. 3 to quit it.
     */
    public static void updatePlanStatus(String planUserId, int status, ResultCallback callback) {
        ApiFactory.createTokenService().changePlanStatus(planUserId, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(callback));
    }

    /**
     * The number of medals the user holds.
     */
    public static void requestRank(ResultCallback callback) {
        ApiFactory.createTokenService().getMedalCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(callback));
    }

    /**
     * One page of courses; a null type lists every type.
     */
    public static void getCourseList(int pageNum, int pageSize, Integer type, ResultCallback callback) {
        ApiFactory.createTokenService().getCourseList(pageNum, pageSize, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(callback));
    }

    /**
     * Uploads the profile, with the avatar file when one is given. A multipart request needs at
     * least one part, so without a file an empty "file" field is sent.
     */
    public static void updateUserInfo(File avatar, UserInfo user, ResultCallback callback) {
        MultipartBody.Part part = avatar != null
                ? MultipartBody.Part.createFormData("file", avatar.getName(), RequestBody.create(MediaType.parse("image/*"), avatar))
                : MultipartBody.Part.createFormData("file", "");
        // Every profile field is sent on each call, not only the changed ones, and the current
        // avatar URL is included.
        ApiFactory.createTokenService().updateUser(user.getAvatarUrl(), user.getGender(), user.getBirthday(),
                        user.getHeight(), user.getWeight(), user.getHeartRate(), user.getNickname(), part)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(callback));
    }

    // ---- commands to the connected machine ----

    /**
     * Failures of these commands are only logged; the machine's replies arrive as device data. A
     * command the machine accepted brings the workout's state to the one it asked for.
     */
    private static final ResponseCallback COMMAND_LOG = new ResponseCallback() {
        @Override
        public void onResponse(boolean succeed, int errCode) {
            // The error code is only logged; the caller is not told.
            if (!succeed) {
                Log.e("AppUtils", "command failed " + errCode);
            } else {
                // Dereferenced without a null check, so a session must exist by the time a command
                // succeeds.
                SessionManager.getInstance(null).deviceState.syncState(true);
            }
        }

        @Override
        public void onParsed(DataBean data) {
        }
    };

    /**
     * Sends one control command: 21 speed, 22 incline, 29 resistance (value already scaled),
     * 11 stop, 13 pause. Stop and pause carry the control point's 1 (stop) or 2 (pause) when no
     * value is given.
     */
    public static void sendCommand(int deviceType, boolean stateChange, int command, int first, Integer value) {
        // The text slot stays null for control commands.
        CmdInfo info = new CmdInfo(deviceType, null, command, null);
        info.firstValue = first;
        // A given value always wins, even for stop or pause. Command 11 with value 5 sends 5,
        // command 13 with null sends 2, and any other command with null keeps the settingValue the
        // CmdInfo was built with.
        if (value != null) {
            info.settingValue = value;
        } else if (command == 11) {
            info.settingValue = 1;
        } else if (command == 13) {
            info.settingValue = 2;
        }
        AppSession.getInstance().sendCommand(info, COMMAND_LOG);
    }

    /**
     * Shows a text on the console (command 5, at most 23 bytes).
     */
    public static void sendText(int deviceType, String text) {
        // The text goes into CmdInfo's fourth argument as given; this method makes no length
        // check.
        AppSession.getInstance().sendCommand(new CmdInfo(deviceType, null, 5, text), COMMAND_LOG);
    }

    /**
     * Starts the machine (command 10). A skipping rope also gets its target: the target type and
     * the target value (a time in seconds or a count).
     */
    public static void sendCommandWithTarget(int deviceType, boolean targetChanged, int targetType, int target, boolean start) {
        // Command 10 with no text. firstValue and secondValue are filled for every device type.
        CmdInfo info = new CmdInfo(deviceType, null, 10, null);
        info.firstValue = targetType;
        info.secondValue = target;
        AppSession.getInstance().sendCommand(info, COMMAND_LOG);
    }

    /**
     * Changes the machine type of a device in factory mode (command 25 to device type 101). Its
     * answer is taken as a rename's, with the type change no longer pending, so the factory
     * settings screen goes on to restart the machine.
     */
    public static void sendCommand(int currentDeviceType, int deviceType, int newType) {
        // The CmdInfo is addressed with the deviceType argument, while firstValue carries the type
        // being replaced and secondValue the new one.
        CmdInfo info = new CmdInfo(deviceType, null, 25, null);
        info.firstValue = currentDeviceType;
        info.secondValue = newType;
        AppSession.getInstance().sendCommand(info, new RenameCallback() {
            @Override
            public void onResponse(boolean succeed, int errCode) {
                // The flag is reset only when the session's current activity is the factory
                // settings screen; any other screen is left alone.
                Activity screen = SessionManager.getInstance(null).getActivity();
                if (screen instanceof FactorySettingActivity) {
                    ((FactorySettingActivity) screen).changeFlags = 0;
                }
                // The flag is cleared before RenameCallback's own handling runs, so that handling
                // already sees no type change pending.
                super.onResponse(succeed, errCode);
            }
        });
    }

    /**
     * Sends the firmware file (a .bin path) to the device in update mode; progress goes to the
     * update listener set on AppSession.
     */
    public static void startFirmwareUpdate(int deviceType, String filePath) {
        // The .bin path goes into CmdInfo's text argument with command 4. COMMAND_LOG only reports
        // whether the command was accepted and carries no update progress.
        AppSession.getInstance().sendCommand(new CmdInfo(deviceType, null, 4, filePath), COMMAND_LOG);
    }
}
