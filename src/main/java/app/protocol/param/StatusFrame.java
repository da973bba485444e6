/*
 * Two-byte parameter frame with id 2 and zero as its second byte.
 */
package app.protocol.param;

public class StatusFrame extends ParamFrame{
    public StatusFrame() {
        super(2, 0);
    }
}
