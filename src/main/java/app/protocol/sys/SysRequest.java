/*
 * Builds fixed 20-byte system requests. Byte 0 is 0xA8 and byte 1 is the op code. Byte 2 holds an
 * optional parameter or a chunk index, and bytes from 3 on hold chunk data. Every constructor
 * starts with initHeader, and withChecksum can then put the sum in the last byte and return the
 * array.
 */
package app.protocol.sys;

import java.util.Arrays;

public abstract class SysRequest {
    public byte[] data;

    public SysRequest(int op){
        initHeader(op);
    }

    public SysRequest(int op, int i){
        initHeader(op);

        data[2] = (byte) i;
    }

    public SysRequest(int op, byte[] source, int index) {
        //op position
        initHeader(op);
        //idx position
        data[2] = (byte) index;

        // Chunk index n covers source bytes n*16 to n*16+15, copied into data[3..18]. For example,
        // a 20-byte source with index 1 copies bytes 16 to 19 into data[3..6] and leaves the rest
        // zero. A null or empty source copies nothing.
        int src_start = index * 16;
        if (source != null && source.length > 0) {
            for (int i = src_start; i < source.length && i < ((index + 1) * 16) ; i++) {
                //dst: 从偏移 3 开始写入
                data[i+3-src_start] = source[i];
            }
        }
    }

    /** 求和校验, 写入最后一字节 */
    public byte[] withChecksum() {
        // Every byte is added as unsigned, including data[19], which is zero until the first call.
        // Only the low 8 bits of the sum are kept.
        int checksum = 0;
        for (byte b: this.data) {
            checksum += (b & 0xFF);
        }

        data[data.length - 1] = (byte) (checksum & 0xFF);

        return data;
    }

    public final void initHeader(int op) {
        // Replaces data with a new zeroed array, so any earlier content is dropped.
        data = new byte[20];
        Arrays.fill(data,(byte) 0);

        data[0] = -88;//0xA8
        data[1] = (byte) op;
    }
}
