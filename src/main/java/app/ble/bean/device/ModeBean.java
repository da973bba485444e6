/*
 * Parses a mode packet whose first byte is a flag byte; when its low bit is set, the second byte
 * is mapped to an internal mode number.
 */
package app.ble.bean.device;

import app.ble.bean.DataBean;

public class ModeBean extends DataBean {
    public int mode;

    public ModeBean() {
    }

    public void parse(byte[] value) {
        if (value.length < 1) {
            return;
        }

        int typeA = value[0] & 0xFF;
        // The tag becomes 12 for any non-empty input, even when mode is left unchanged.
        type = 12;

        // Example: bytes {1, 13} give mode 3; an unlisted second byte, a single byte or a clear
        // low bit keeps the previous mode.
        if ((typeA & 1) == 1 && value.length >= 2) {
            int typeB = value[1] & 0xFF;

            switch (typeB) {
                default:
                    break;
                case 0:
                    mode = 0;
                    break;
                case 1:
                    mode = 1;
                    break;
                case 13:
                    mode = 3;
                    break;
                case 14:
                    mode = 6;
                    break;
                case 15:
                    mode = 7;
                    break;
            }
        }
    }
}
