/*
 * Static helpers with no shared state: MAC address lookup with several fallbacks, null-tolerant
 * text and locale comparison, quiet disposal of an RxJava Disposable, number and duration
 * formatting, and small view updates. getMacAddress chooses a strategy by API level; on API 24 and
 * above it tries getLocalMacAddress, then getMacFromInterfaces, then parses busybox ifconfig
 * output, and it always returns an uppercase string with the colons removed, or an empty string.
 * bindRankingValue fills two TextViews from a RankingInfo according to the ranking index.
 */
package b.i.a.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.io.ByteUtils;
import app.util.AppUtils;
import io.reactivex.disposables.Disposable;
import com.x.fitness.servdatas.RankingInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class NetworkUtils {

    /*
     * 把字节数组转换为Mac地址格式
     * */
    public static String bytesToMac(byte[] bytes) {
        // Null or empty input gives null, not an empty string, and getMacFromInterfaces relies on
        // that to move on to the next interface.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder buffer = new StringBuilder();
        for (byte b : bytes) {
            // %02X prints a negative byte as its unsigned value, so (byte) -1 becomes "FF" and
            // {0x0A, -1} becomes "0A:FF:".
            String st = String.format("%02X:", b);
            buffer.append(st);
        }
        if (buffer.length() > 0) {
            // Drops the trailing colon left by the loop.
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * 安静地释放
     */
    public static void disposeQuietly(@Nullable Disposable disposable) {
        // Null and already-disposed handles are skipped, so calling this more than once is
        // harmless.
        if (null != disposable && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * 用空格拼接各部分的value和unit
     */
    @NonNull
    public static StringBuilder joinDurationParts(@NonNull List<TimeFormatter.DurationPart> durationParts) {
        // Parts become "value unit" with single spaces between parts, so [1, h] and [5, s] give "1
        // h 5 s"; an empty list gives an empty builder, returned so callers can keep appending.
        StringBuilder sb = new StringBuilder();
        for (TimeFormatter.DurationPart it : durationParts) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(it.value)
                    .append(" ")
                    .append(it.unit);
        }
        return sb;
    }

    /**
     * Compares by content across CharSequence types, so the String "ab" and a StringBuilder
     * holding "ab" are equal; two nulls are equal, and one null is not.
     */
    public static boolean sameText(CharSequence a, CharSequence v) {
        if (a == v) return true;
        if (a == null || v == null) return false;
        final int length = a.length();
        if (length != v.length()) return false;
        // Two Strings take String.equals instead of the char loop.
        if (a instanceof String && v instanceof String) return a.equals(v);
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != v.charAt(i)) return false;
        }
        return true;
    }

    public static Locale getLocale(Context context) {
        Configuration conf = context.getResources().getConfiguration();
        // From API 24 the first entry of the locale list is used; older releases only have the
        // single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? conf.getLocales().get(0) : conf.locale;
    }

    public static String getLocalMacAddress() {
        String mac = null;
        try {
            InetAddress ip = null;
            /**枚举网络接口*/
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            // 是否找到
            boolean finded = false;
            // Stops at the first address that is not loopback and whose text has no colon, which
            // skips IPv6 addresses.
            while (nis.hasMoreElements() && !finded) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                // 接口上的所有地址是否找到
                while (ias.hasMoreElements() && !finded) {
                    ip = ias.nextElement();
                    if (ip.isLoopbackAddress()) { ip = null; continue; }
                    if (ip.getHostAddress().contains(":")) { ip = null; continue; }
                    finded = true;
                }
            }

            /**通过ip获取网卡接口,从而获取mac地址*/
            StringBuilder sb = new StringBuilder();
            // If no address qualified, ip is still null here; any exception on this path is caught
            // below and the method returns null.
            NetworkInterface byInetAddress = NetworkInterface.getByInetAddress(ip);
            byte[] macAddr = byInetAddress.getHardwareAddress();
            // 将byte数组转换位String
            for (int i = 0; i < macAddr.length; i++) {
                if (i != 0) sb.append(':');
                String s = Integer.toHexString(macAddr[i] & 0xFF);
                // Pads single hex digits, so 0x0a becomes "0a" and then "0A" after toUpperCase.
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            mac = sb.toString().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    public static String getMacFromInterfaces() {
        Enumeration<NetworkInterface> niList = null;
        try {
            niList = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (niList == null) {
            return null;
        }
        String mac = null;
        // Returns the formatted hardware address of the first interface that has a non-empty one,
        // or null when none does or listing interfaces fails.
        while (niList.hasMoreElements()) {
            NetworkInterface intf = niList.nextElement();
            try {
                byte[] b = intf.getHardwareAddress();
                mac = bytesToMac(b);
                if (mac != null) break;
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return mac;
    }

    /**
     * 从Context对象中获取Mac地址
     */
    public static String getMacAddress(Context context) {
        // A null context gives an empty string, not null.
        if (null == context) return "";
        String result = "";
        // Android 7.0 之前（不包括7.0）
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                // Below API 24, the first line printed for wlan0 is the result.
                Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
                InputStreamReader ir = new InputStreamReader(process.getInputStream());
                LineNumberReader input = new LineNumberReader(ir);
                String line = "";
                while (line != null) {
                    line = input.readLine();
                    if (line != null) {
                        result = line.trim();
                        break;
                    }
                }
            } catch (Exception ex) {
                Log.e("----->NetInfoManager", "getMacAddress:" + ex.toString());
            }
            // Falls back to the eth0 address file when the wlan0 read gave nothing.
            if (result.length() <= 0) {
                try {
                    String strMacPath = "/sys/class/net/eth0/address";
                    StringBuilder fileContent = new StringBuilder();
                    FileReader fileReader = new FileReader(strMacPath);
                    char[] buffer = new char[1024 * 4];
                    int n;
                    while ((n = fileReader.read(buffer)) != -1) {
                        fileContent.append(buffer, 0, n);
                    }
                    String content = fileContent.toString();
                    fileReader.close();
                    // Keeps the first 17 characters, the length of six colon-separated hex pairs;
                    // shorter content throws, which is caught and leaves the result empty.
                    result = content.toUpperCase().substring(0, 17);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("----->NetInfoManager", "getMacAddress:" + e.toString());
                }
            }
        } else {
            // 适配android 7.0
            if (!TextUtils.isEmpty(getLocalMacAddress())) {
                // Each helper is called once to test its result and again to take the value.
                result = getLocalMacAddress();
            } else if (!TextUtils.isEmpty(getMacFromInterfaces())) {
                result = getMacFromInterfaces();
            } else {
                StringBuilder strMacBuilder = new StringBuilder();
                String strMacReg = "HWaddr";
                try {
                    Process process = Runtime.getRuntime().exec("busybox ifconfig");
                    InputStreamReader ir = new InputStreamReader(process.getInputStream());
                    BufferedReader input = new BufferedReader(ir);
                    String line;
                    // Reads lines until one contains "HWaddr"; the builder is then emptied and
                    // holds only that line.
                    while ((line = input.readLine()) != null) {
                        if (line.contains(strMacReg)) break;
                        strMacBuilder.append(line);
                    }
                    strMacBuilder.delete(0, strMacBuilder.length());
                    strMacBuilder.append(line);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result = strMacBuilder.toString();
                if (result.length() > 0) {
                    if (result.contains(strMacReg)) {
                        // Takes the text after the six characters of "HWaddr" up to, but not
                        // including, the last character of the line.
                        result = result.substring(result.indexOf(strMacReg) + 6, result.length() - 1);
                    }
                }
            }
        }
        if (result != null) {
            // Colons are removed and letters uppercased, so "aa:bb:cc:dd:ee:ff" becomes
            // "AABBCCDDEEFF".
            return result.replace(":", "").toUpperCase();
        }
        return "";
    }

    /**
     * 两个Locale的语言和国家是否一样
     */
    public static boolean sameLanguageAndCountry(Locale l1, Locale l2) {
        // Only language and country are compared, so en_US and en_GB differ while any variant or
        // script is ignored.
        return sameText(l2.getLanguage(), l1.getLanguage()) && sameText(l2.getCountry(), l1.getCountry());
    }

    @NonNull
    public static String formatTwoDecimals(double value) {
        // Uses the default locale, so the decimal separator can be a comma; 3.14159 gives "3.14"
        // where the separator is a period.
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    public static void setVisibilityIfChanged(@NonNull View view, int visibility) {
        // Leaves the view alone when its visibility already matches.
        if (view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    /**
     * 根据排行榜类型显示数值和单位
     */
    public static void bindRankingValue(@NonNull Context context, int index,
                                        @NonNull RankingInfo item,
                                        @NonNull TextView tvValue1,
                                        @NonNull TextView tvValue2) {
        String text1 = null;
        int id = -1;
        // Indexes 0, 3 and 5 show the raw value with the same unit string; any index outside 0 to
        // 5 leaves both views untouched.
        switch (index) {
            case 0:
                text1 = String.valueOf(item.getValue());
                id = 2131755303;
                break;
            case 1:
                int distanceUnit = AppUtils.getUnitType(context);
                // Unit type 0 divides the value by 1000, so 5000 gives 5.0 before formatDecimal;
                // any other unit type also multiplies by 0.6214, so 5000 gives 3.107.
                if (distanceUnit == 0) {
                    text1 = String.valueOf(ByteUtils.formatDecimal(item.getValue() / 1000.0F));
                    id = 2131755181;
                } else {
                    text1 = String.valueOf(ByteUtils.formatDecimal(item.getValue() * 0.6214F / 1000.0F));
                    id = 2131755183;
                }
                break;
            case 2:
                text1 = String.valueOf(item.getValue());
                id = 2131755460;
                break;
            case 3:
                text1 = String.valueOf(item.getValue());
                id = 2131755303;
                break;
            case 4:
                text1 = String.valueOf(item.getValue());
                id = 2131755459;
                break;
            case 5:
                text1 = String.valueOf(item.getValue());
                id = 2131755303;
                break;
            default:
                break;
        }
        if (text1 != null) {
            tvValue1.setText(text1);
        }
        if (id >= 0) {
            // The int overload of setText looks up a string resource.
            tvValue2.setText(id);
        }
    }
}
