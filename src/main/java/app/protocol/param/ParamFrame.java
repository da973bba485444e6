/*
 * Builds short parameter frames in the public data array. Every constructor first runs build,
 * which picks the size from the id (1 gives 6 bytes, 3 gives 4, and 2 and 4 give 2). build then
 * writes the id and one extra byte, and the value constructors add a big-endian number after them.
 * An id outside 1 to 4 leaves data null, and the value constructors then skip writing.
 */
package app.protocol.param;

import app.util.io.ByteUtils;

import java.util.Arrays;

/**
 * 参数封包: data[0] 为字段 id, data[1] 为附加值, 其后为数值(高字节在前)
 */
public abstract class ParamFrame {
    public byte[] data;

    /** 添加封包类型号，根据此构造出不同类型,其他域默认是0 */
    public ParamFrame(int idx, int compactOffset) {
        build(idx, compactOffset);
    }

    public final void build(int idx, int compactOffset) {
        // Ids outside 1 to 4 are rejected before allocation, so data stays as it was; the switch
        // default repeats the same rule.
        if (idx != 1
                && idx != 3
                && idx != 2
                && idx != 4
        ) return;

        switch (idx) {
            case 1:
                data = new byte[6];
                break;
            case 3:
                data = new byte[4];
                break;
            case 2:
            case 4:
                data = new byte[2];
                break;
            default:
                return;
        }

        Arrays.fill(data, (byte) 0);
        data[0] = (byte) idx;
        // Only the low 8 bits are kept; for example, 300 becomes 44.
        data[1] = (byte) compactOffset;
    }

    /** 填充单个u16 */
    public ParamFrame(int idx, int compactOffset, int valInt) {
        build(idx,compactOffset);

        // Zero or negative values leave bytes 2 and 3 zero. Otherwise the two bytes from
        // ByteUtils.toBytes are written in swapped order, which needs a frame of at least 4 bytes,
        // as ids 1 and 3 give.
        if (valInt > 0 && data != null) {
            byte[] valBytes = ByteUtils.toBytes(valInt);
            data[2] = valBytes[1];
            data[3] = valBytes[0];
        }
    }

    /** 填充 long 的低 32 位 */
    public ParamFrame(int idx, int compactOffset, long valLong) {
        build(idx,compactOffset);

        // This needs the 6-byte frame of id 1. Zero or negative values leave bytes 2 to 5 zero.
        if (valLong > 0 && data != null) {
            // Keeps the low 32 bits, high byte first; for example, 0x100000102L gives 00 00 01 02.
            byte[] valLongBytes = new byte[] {
                    (byte) ((valLong >> 24) & 0xFF),
                    (byte) ((valLong >> 16) & 0xFF),
                    (byte) ((valLong >> 8) & 0xFF),
                    (byte) (valLong & 0xFF)
            };

            data[2] = valLongBytes[0];
            data[3] = valLongBytes[1];
            data[4] = valLongBytes[2];
            data[5] = valLongBytes[3];
        }
    }

}
