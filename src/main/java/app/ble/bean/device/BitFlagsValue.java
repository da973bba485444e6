package app.ble.bean.device;

import app.ble.bean.DataBean;

/**
 * The target setting bits of the FTMS feature read: bit 0 speed, 1 incline, 2 resistance,
 * 3 power, 4 heart rate, then the other targets.
 */
public class BitFlagsValue extends DataBean {
    public boolean bit0;
    public boolean bit1;
    public boolean bit2;
    public boolean bit3;
    public boolean bit4;
    public boolean bit5;
    public boolean bit6;
    /**
     * No field for bit 7: the flags after bit6 are bit8 and bit9.
     */
    public boolean bit8;
    public boolean bit9;
}
