package app.bluetooth.command.uuid;

import android.os.ParcelUuid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

/**
 * UUIDs as advertisement data carries them: 2, 4 or 16 bytes, little-endian; the short forms sit
 * in the Bluetooth base UUID.
 */
public class ScanRecordUuids {
    public static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");

    public static ParcelUuid fromBytes(byte[] bytes) {
        ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length == 16) {
            // Little-endian: the low 8 bytes come first in the advertisement.
            long lsb = buf.getLong();
            return new ParcelUuid(new UUID(buf.getLong(), lsb));
        }
        // Any length but 2 is read as 4 bytes, and fewer than 4 throws BufferUnderflowException.
        // E.g. bytes 0D 18 give 0x180D, which shifted 32 bits lands at
        // 0000180d-0000-1000-8000-00805f9b34fb.
        long shortUuid = bytes.length == 2 ? buf.getShort() & 0xFFFFL : buf.getInt() & 0xFFFFFFFFL;
        return new ParcelUuid(new UUID(BASE_UUID.getMostSignificantBits() + (shortUuid << 32), BASE_UUID.getLeastSignificantBits()));
    }
}
