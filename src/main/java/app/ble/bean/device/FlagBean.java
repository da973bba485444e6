package app.ble.bean.device;

import app.ble.bean.DataBean;

public class FlagBean extends DataBean {
    public int flag;
    public int count;
    /** The command byte of a reply to one of the control point commands this app sends. */
    public int masterCommand;

    /**
     * True only when flag is exactly 1. Any other value counts as unset.
     */
    public boolean isFlagSet() {
        return flag == 1;
    }
}
