/*
 * Builds firmware command frames laid out as 0x69, LEN, CMD, DATA, SUM, 0x43 in the public data
 * array. Both constructors delegate to build. build first picks the frame size and fills DATA for
 * the command, then writes the shared header and trailer. Unsupported commands or rejected
 * parameters return before data is assigned, so data stays null after construction.
 */
package app.protocol.frame;

import java.util.Arrays;

/**
 * 固件协议数据封包类 <br>
 * 0x69 | LEN | CMD | DATA | SUM | 0x43<br>
 *
 * SUM: LEN 至 DATA 求和取低8位；  不足位填0; 无DATA为5字节
 */
public class CommandFrame {
    public byte[] data;

    public CommandFrame(int cmd) {
        build(cmd, null);
    }

    public CommandFrame(int cmd, String param) {
        build(cmd, param);
    }

    public final void build(int cmd, Object param) {
        // Accepted commands are 1, 12, 13, 18, 19 and 32. Commands 1, 13, 19 and 32 carry no DATA.
        // Commands 12 and 18 check param and return early when it does not fit, which leaves data
        // unchanged.
        switch (cmd) {
            case 1:
            case 19:
            case 32:
                data = new byte[5];
                break;
            case 12:
                if (!(param instanceof Integer[])) return;
                Integer[] vals = (Integer[]) param;
                if (vals.length != 12) return;
                // The frame holds 3 header bytes, 12 values of two bytes each, then SUM and the
                // tail: 3 + 24 + 2 = 29.
                data = new byte[29];//5+24
                Arrays.fill(data,(byte) 0);

                int i = 3;//每个值高字节在前写入
                // Only the low 16 bits of each value are written, starting at index 3; for
                // example, 0x1234 writes 0x12 and then 0x34.
                for (int val : vals) {
                    data[i] = (byte) ((val >> 8) & 0xFF);
                    data[++i] = (byte) (val & 0xFF);
                    i++;
                }
                break;

            case 18:
                if (!(param instanceof String)) return;
                String name = (String) param;
                // Names of 5 to 18 characters that begin with BLHdd are accepted. The size is 23 =
                // 3 header bytes + 18 name bytes + 2, and shorter names leave zero padding before
                // SUM.
                if (name.length() > 18 || name.length() < 5 || !name.startsWith("BLHdd")) return;
                data = new byte[23];
                Arrays.fill(data, (byte) 0);

                byte[] nameBytes = name.getBytes();
                System.arraycopy(nameBytes,0, data, 3,nameBytes.length);
                break;
            case 13 :

                data = new byte[5];
                break;
            default:
                return;
        }

        // This tail is shared by every accepted command. LEN counts everything except the 0x69
        // head and the 0x43 tail, so a 5-byte frame gets LEN 3.
        data[0] = 0x69;
        data[1] = (byte) (data.length - 2);
        data[2] = (byte) cmd;

        int sum= 0;
        // The loop sums indexes 1 through length-3, which are LEN, CMD and DATA. Adding signed
        // bytes leaves the low 8 bits unchanged. For command 1 the frame is 69 03 01 04 43, since
        // 3 + 1 = 4.
        for (int i = 1; i < data.length - 2; i++) {
            sum += data[i];
        }
        data[data.length - 2] = (byte)(sum & 0xFF);
        data[data.length - 1] = 0x43;
    }

}
