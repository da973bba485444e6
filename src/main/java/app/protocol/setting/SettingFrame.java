/*
 * Builds setting command frames whose first byte is the setting id. build checks the id, and
 * whether val is present and non-negative where required. It then picks a length of 1, 2 or 3
 * bytes and encodes val to fit that length. Rejected input returns before data is assigned, so a
 * new frame keeps data null.
 */
package app.protocol.setting;

import app.util.io.ByteUtils;

import java.util.Arrays;

/**
 * 设置指令封包
 */
public class SettingFrame {
    public byte[] data;

    public SettingFrame(int id){
        build(id,null);
    }
    public SettingFrame(int id, Integer val){
        build(id,val);
    }
    public final void build(int id, Integer val){
        // Allowed ids are 0 to 5, 7 and 8. Each has a case below, so data is set here unless that
        // case returns early.
        if(id <0 || id>8 || (id>5 && id<7)) return;
        switch (id){
            // These ids carry no value, and val is ignored.
            case 0:
            case 1:
            case 7:
                data = new byte[1];
                break;
            case 2:
            case 3:
            case 5:
                // Ids 2, 3 and 5 need a value, which takes two bytes; id 2 also rejects negatives.
                if(val == null ) return;
                if(id == 2 && val<0) return;
                data = new byte[3];
                break;
            case 4:
            case 8:
                // Ids 4 and 8 need a value stored in one byte; id 4 also rejects negatives.
                if(val == null ) return;
                if(id == 4 && val<0) return;
                data = new byte[2];
                break;
        }
        Arrays.fill(data,(byte) 0);
        data[0] = (byte) id;

        if(data.length == 2){
            // Id 4 keeps the low byte, so a val of 300 gives {4, 44}.
            if(id == 4)
                data[1] = (byte) (val & 0xFF);
            else{
                // 1、2 原样写入，其他值写 3
                int pred = 3;
                if (val == 1) pred = 1;
                else if (val == 2) pred = 2;
                data[1] = (byte) (pred);
            }
        }else if (data.length == 3){
            // The first two bytes from ByteUtils.toBytes are written in swapped order.
            byte[] vals = ByteUtils.toBytes(val);
            data[1] = vals[1];
            data[2] = vals[0];
        }
    }
}
