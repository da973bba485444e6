/*
 * Provides small file helpers. deleteFile removes a single file that is not a directory and
 * reports the result. fileMd5 streams a file through MD5 and returns the digest as lowercase hex.
 */
package app.util.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtil {

    /**
     * 删除文件
     */
    public static boolean deleteFile(File file) {
        // Null input gives false.
        if (file == null) {
            return false;
        }
        try {
            // Directories are never deleted; they skip this branch and reach return true.
            if (!file.isDirectory()) {
                return file.delete();
            }
        } catch (Exception e) {
            // Any exception from isDirectory or delete gives false.
            return false;
        }
        return true;
    }

    /**
     * 获取文件的MD5
     */
    public static String fileMd5(String filePath) {
        StringBuilder stringBuilder = null;
        MessageDigest messageDigest = null;
        FileInputStream in = null;
        // The stream is opened before the digest is created. If the file cannot be opened,
        // messageDigest stays null and the method returns null.
        try {
            in = new FileInputStream(filePath);
            // Reads the file in 512 KiB chunks.
            byte[] buffer = new byte[1024 * 512];
            messageDigest = MessageDigest.getInstance("MD5");
            int len = 0;
            // With a non-empty buffer, read returns at least one byte or -1, so the loop ends only
            // at end of file.
            while ((len = in.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, len);
            }
        } catch (NoSuchAlgorithmException | IOException e) {
            // Failures are printed, not rethrown.
            e.printStackTrace();
        } finally {
            // Once the stream is open, it is closed on every path; a failure to close is also only
            // printed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (messageDigest != null) {
            // MD5 gives 16 bytes, so the result has 32 characters.
            byte[] digest = messageDigest.digest();
            char HEX_CHAR_TABLE[] = {
                    '0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            stringBuilder = new StringBuilder(2 * digest.length);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first. Masking before the shift
                // keeps negative bytes in range, so (byte) 0xAB gives 'a' then 'b'.
                stringBuilder.append(HEX_CHAR_TABLE[(b & 0xf0) >>> 4]);
                stringBuilder.append(HEX_CHAR_TABLE[b & 0x0f]);
            }
            return stringBuilder.toString();
        }
        // Reached when the MD5 digest was never created, either because the algorithm was
        // unavailable or the file could not be opened.
        return null;
    }
}
