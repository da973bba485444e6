/*
 * Builds a 4-byte value packet: two bytes of the value followed by a 2-byte CRC of those two
 * bytes, both produced through ByteUtils.
 */
package app.protocol.packet;

import app.util.io.ByteUtils;

import java.util.Arrays;

/**
 * 数值封包: 2 字节数值 + 2 字节 crc
 */
public class ValuePacket extends Packet {

    public ValuePacket(int type, Integer value) {
        // Only type 0 is accepted; any other type leaves payload null.
        if (type == 0) {
            payload = new byte[4];
            Arrays.fill(payload,(byte) 0);

            this.type = type;
            byte[] val = ByteUtils.toBytes(value);
            // The first two bytes from ByteUtils.toBytes are written in swapped order. Indexes 2
            // and 3 then get the result of ByteUtils.crc16(payload, 2).
            payload[0] = val[1];
            payload[1] = val[0];
            byte[] crc16 = ByteUtils.crc16(payload, 2);
            payload[2] = crc16[0];
            payload[3] = crc16[1];
        }
    }

}
