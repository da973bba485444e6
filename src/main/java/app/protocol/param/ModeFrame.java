/*
 * Two-byte parameter frame with id 4 and zero as its second byte.
 */
package app.protocol.param;

public class ModeFrame extends ParamFrame {

    public ModeFrame() {
        super(4, 0);
    }
}
