/*
 * System request with op 0x24; byte 2 is 17 to enable and 2 to disable.
 */
package app.protocol.sys;

public class SecureRequest extends SysRequest {

    public SecureRequest(boolean enable) {
        super(0x24, (enable ? 17 : 2));
    }
}
