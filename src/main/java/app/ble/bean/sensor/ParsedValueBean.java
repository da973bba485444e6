/*
 * Parses a sensor packet of at least 14 bytes, setting type 5 and taking cadence, sensorValue and
 * average from byte pairs 2–3, 4–5 and 6–7 through ByteUtils.toInt. A shorter packet is ignored
 * and leaves every field as it was.
 */
package app.ble.bean.sensor;

import app.ble.bean.ValueBean;
import app.util.io.ByteUtils;

public class ParsedValueBean extends ValueBean {
    public int sensorValue;
    /** The parsed packet; null until a packet long enough has been parsed. */
    public byte[] payload;

    public void parse(byte[] value) {
        if (value.length >= 14) {
            type = 5;
            // Keeps the caller's array itself, so later changes to that array show through
            // payload.
            payload = value;
            int status = value[1] & 0xFF;
            cadence = ByteUtils.toInt(new byte[]{value[2], value[3]});
            sensorValue = ByteUtils.toInt(new byte[]{value[4], value[5]});
            average = (ByteUtils.toInt(new byte[]{value[6], value[7]})) * 1.0f;
        }
    }
}
