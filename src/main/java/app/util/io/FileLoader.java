/*
 * Reads a .bin file in full into a heap ByteBuffer that is ready to read. It checks the file first
 * and sizes the buffer from the stream. It then copies the data in reads of up to 1 KiB and flips
 * the buffer before returning it.
 */
package app.util.io;

import androidx.annotation.NonNull;

import app.ble.exception.BleException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;

public class FileLoader {
    /**
     * 同步方式
     */
    public static ByteBuffer readBinFile(@NonNull File file) throws BleException, IOException {
        // Throws BleException for a missing path, a directory, or a name that does not end in BIN
        // in any letter case. Only the end of the name is checked, so both data.bin and databin
        // pass.
        if (!file.exists() || !file.isFile() || !file.getName().toUpperCase(Locale.ROOT).endsWith("BIN")) {
            throw new BleException("this file don't exist or is invalid");
        }
        // A ByteBuffer is indexed by int, so longer files are rejected before any read.
        if(file.length() > Integer.MAX_VALUE){
            throw new BleException("this file is too big");
        }
        FileInputStream fis = new FileInputStream(file);
        BufferedInputStream bis = new BufferedInputStream(fis);
        byte[] bytes = new byte[1024];
        // The capacity is taken from available() before reading starts.
        ByteBuffer payload = ByteBuffer.allocate(bis.available());

        int len;
        // Each read of up to 1024 bytes is appended until read returns -1 at the end of the
        // stream.
        while ((len = bis.read(bytes)) != -1) {
            payload.put(bytes, 0, len);
        }
        bis.close();
        fis.close();
        ((Buffer) payload).flip();
        // The flip just above sets the limit to the number of bytes written and the position to 0.
        // It is called through Buffer so that the compiled call targets Buffer.flip, which every
        // Java runtime has.
        return payload;
    }
}
