/*
 * System request with op 0x22 and no parameter byte.
 */
package app.protocol.sys;

public class InfoRequest extends SysRequest {

    public InfoRequest() {
        super(0x22);
    }
}
