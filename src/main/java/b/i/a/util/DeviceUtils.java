/*
 * Groups three separate helpers: a hardware address cached in a static field, a folder path for
 * shared files, and hiding the soft keyboard. getMacAddress computes the address once and then
 * returns the macAddress field while it holds a non-empty value. getSharedDirectory returns null
 * when there is no external files directory, when less than 50 MiB is free, or when the folder
 * cannot be made. In the last two cases it also hands a toast Runnable to ThreadUtils.
 */
package b.i.a.util;

import app.util.io.ThreadUtils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bluetooth.callback.SessionManager;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class DeviceUtils {
    /**
     * Null or empty means no address has been found yet. A failed lookup leaves it that way, so
     * the next call tries again.
     */
    public static String macAddress;
    /**
     * Cached after the first non-empty result. Prefers eth0, then wlan0, then the first interface
     * listed.
     */
    public static String getMacAddress() {
        if (macAddress == null || macAddress.isEmpty()) {
            try {
                String address = null;
                // 把当前机器上的访问网络接口的存入 Enumeration 集合中
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                // Names are collected first so the choice goes by name rather than by enumeration
                // order. For example, [lo, wlan0, eth0] picks eth0 and [lo, rmnet0] picks lo.
                List<String> name = new ArrayList<String>();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface anInterface = interfaces.nextElement();
                    String eName = anInterface.getName();
                    name.add(eName);
                }
                if (name.size() > 0) {
                    if (name.contains("eth0")) {
                        NetworkInterface byName = NetworkInterface.getByName("eth0");
                        // getHardwareAddress may return null, for example for loopback, which
                        // sends the code to the fallback below.
                        address = NetworkUtils.bytesToMac(byName.getHardwareAddress());
                    } else if (name.contains("wlan0")) {
                        NetworkInterface byName = NetworkInterface.getByName("wlan0");
                        address = NetworkUtils.bytesToMac(byName.getHardwareAddress());
                    } else {
                        NetworkInterface byName = NetworkInterface.getByName(name.get(0));
                        address = NetworkUtils.bytesToMac(byName.getHardwareAddress());
                    }
                }
                if (address != null) {
                    macAddress = address.toUpperCase();
                } else {
                    // Fallback needs SessionManager to already hold a context. Its result is
                    // already uppercase with colons removed, unlike the colon form above.
                    macAddress = NetworkUtils.getMacAddress(SessionManager.getInstance(null).getContext());
                }
            } catch (Exception e) {
                // An exception anywhere, including in the fallback, skips the assignment. The call
                // then returns the earlier cached value, which is null on a first call.
                e.printStackTrace();
            }
        }
        return macAddress;
    }

    @Nullable
    public static String getSharedDirectory(@NonNull Context context) {
        File sharedDir;
        // getExternalFilesDir can return null when storage is unavailable; null is returned then.
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalFilesDir == null) {
            return null;
        }
        String path = externalFilesDir.getAbsolutePath();
        // 可用内存
        long availableBlocks = -1;
        if (null != path && path.length() > 0) {
            try {
                StatFs stat = new StatFs(path);
                long blockSize = stat.getBlockSize();
                // Computed in long, so large volumes do not overflow; if StatFs fails the value
                // stays -1 and the low-space branch is taken.
                availableBlocks = blockSize * stat.getAvailableBlocks();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 50 * 1024 * 1024 = 52428800 bytes.
        if (availableBlocks >= 50 * 1024 * 1024) {
            // The bound is inclusive, so exactly 52428800 free bytes still gets the folder.
            sharedDir = new File(externalFilesDir.getAbsolutePath() + "/shared");
            // mkdir creates only the last path segment; the parent comes from getExternalFilesDir.
            if (!sharedDir.exists() && !sharedDir.mkdir()) {
                sharedDir = null;
            }
            // Only a failed mkdir nulls sharedDir. An entry named shared that already exists is
            // returned without being created.
            if (sharedDir == null) {
                ThreadUtils.runOnMainThread(new ShareFolderFailedToast(context));
                return null;
            }
            // Returns the absolute path as a string, such as <pictures dir>/shared, not the File.
            return sharedDir.toString();
        } else {
            ThreadUtils.runOnMainThread(new StorageLowToast(context));
            return null;
        }
    }

    public static void hideKeyboard(@NonNull View v) {
        // Acts on the window the view is attached to, through its window token. If the system
        // returns no InputMethodManager, the keyboard is left as it is.
        Context context = v.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A zero flag means hiding is not limited to implicit or forced requests.
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
