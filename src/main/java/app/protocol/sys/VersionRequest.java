/*
 * System request with op 0xC1 and no parameter byte.
 */
package app.protocol.sys;

public class VersionRequest extends SysRequest {

    public VersionRequest() {
        super(0xC1);
    }
}
