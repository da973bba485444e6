/*
 * Builds a text packet. The payload holds the type byte, the content's default-charset bytes, zero
 * padding and a 2-byte CRC in the last two positions. The finished array is then passed to
 * ByteUtils.appendChecksum.
 */
package app.protocol.packet;

import app.util.io.ByteUtils;

import java.util.Arrays;

/**
 * 文本封包: type + 内容 + 2 字节 crc
 */
public class DataPacket extends Packet {
    /**
     * @param type 仅支持 1
     * @param len  22 或 23
     */
    public DataPacket(int type, String content, int len) {
        // Any other type or length leaves payload null and type 0. With len 22, the content starts
        // at index 1 and the CRC from ByteUtils.crc16(payload, 20) lands at indexes 20 and 21.
        if (  type ==1 && len >= 22 && len <=23) {
            payload = new byte[len];//type + content + crc2
            Arrays.fill(payload,(byte) 0);

            this.type = type;
            payload[0] = (byte) type;

            byte[] contents = content.getBytes();
            System.arraycopy(contents, 0,payload, 1,contents.length);
            byte[] crc16 = ByteUtils.crc16(payload, len-2);
            payload[len-2] = crc16[0];
            payload[len-1] = crc16[1];
            ByteUtils.appendChecksum(payload);
        }

    }
}
