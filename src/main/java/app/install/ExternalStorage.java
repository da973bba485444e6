package app.install;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stores string values as files under an "Installation" folder on the device's shared external
 * storage. Both reads and writes first check that the storage is mounted. Every failure is
 * swallowed and reported as null or false rather than thrown.
 */
public class ExternalStorage extends StorageBase {

    public ExternalStorage(Context context) {
        super(context);
    }

    @Override
    public String readFile(String key) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File storageDirectory = Environment.getExternalStorageDirectory();
            File file = new File(storageDirectory.getAbsolutePath() + "/Installation", key);
            RandomAccessFile randomAccessFile = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "r");
                // The array is sized from the file length cast to int, so the file is read in one
                // piece.
                byte[] bytes = new byte[(int) randomAccessFile.length()];
                randomAccessFile.readFully(bytes);
                return new String(bytes);
            } catch (Exception ignored) {
            } finally {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean writeFile(String fullFileName, String value) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File storageDirectory = Environment.getExternalStorageDirectory();
            FileOutputStream fos = null;
            try {
                File dbFile = new File(storageDirectory.getAbsolutePath() + "/Installation", fullFileName);
                File dir = dbFile.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                fos = new FileOutputStream(dbFile);
                fos.write(value.getBytes());
                // True is returned only after the bytes were written. A later failure to close is
                // ignored and does not change this result.
                return true;
            } catch (Exception ignored) {
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        return false;
    }

}
