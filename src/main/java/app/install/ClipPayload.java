/*
 * Inspects the first item of a clip and records whether its HTML or plain text carries
 * Constants.MARKER. Plain text without the marker gets a second chance after being decoded with
 * Codec.decoder. Marker hits are kept on the returned payload and noted as bit flags.
 */
package app.install;

import android.content.ClipData;

import androidx.annotation.Nullable;

public class ClipPayload {

    public String text;
    public String htmlText;
    /**
     * Bit set built by addFlag: 0x1 means text holds a marker, 0x2 means htmlText does, so 0x3
     * means both.
     */
    public int flags = 0x00;

    @Nullable
    public static ClipPayload parse(ClipData clipData) {
        if (clipData == null) {
            return null;
        }
        ClipPayload payload = new ClipPayload();
        String ht = null, t = null;
        if (clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                ht = item.getHtmlText();
                t = item.getText() != null ? item.getText().toString() : null;

            }
        }
        if (ht != null) {
            if (ht.contains(Constants.MARKER)) {
                payload.htmlText = ht;
                payload.addFlag(0x2);
            }
            isTokenValid(ht);
        }
        if (t != null) {
            if (t.contains(Constants.MARKER)) {
                payload.text = t;
                payload.addFlag(0x1);
                isTokenValid(t);
            } else {
                // plain text may carry the marker in encoded form
                String r = t;
                try {
                    // If decoding throws, r keeps the raw text, so the marker check below still
                    // runs on the original string; on success the stored text is still the
                    // undecoded t.
                    byte[] bk = Codec.decoder.decode(t);
                    r = new String(bk, Charsets.UTF8);
                } catch (Exception ignored) {
                }
                if (r.contains(Constants.MARKER)) {
                    payload.text = t;
                    payload.addFlag(0x1);
                }
                isTokenValid(r);
            }
        }
        return payload;
    }

    /**
     * Reads the digits between TOKEN_PREFIX and the next "-" as a millisecond timestamp and
     * reports whether it is still in the future. For example, PREFIX followed by "5000-x" gives
     * 5000, which is long past, so the result is false. With no "-" or with non-numeric digits,
     * substring or parseLong throws and valueEnd stays 0, which also gives false.
     */
    public static boolean isTokenValid(String source) {
        if (source.contains(Constants.TOKEN_PREFIX)) {
            long valueEnd = 0;
            try {
                int start = source.indexOf(Constants.TOKEN_PREFIX) + Constants.TOKEN_PREFIX.length();
                int end = source.indexOf("-", start);
                valueEnd = Long.parseLong(source.substring(start, end));
            } catch (Exception ignored) {
            }
            return System.currentTimeMillis() < valueEnd;
        }
        return false;
    }

    public void addFlag(int flag) {
        this.flags |= flag;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

}
