/*
 * System request with op 0x21 and no parameter byte.
 */
package app.protocol.sys;

public class StatusRequest extends SysRequest {

    public StatusRequest() {
        super(0x21);
    }
}
