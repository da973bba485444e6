/*
 * Six-byte parameter frame with id 1 that holds the low 32 bits of the current epoch milliseconds,
 * high byte first, in data[2..5].
 */
package app.protocol.param;

public class TimestampFrame extends ParamFrame {

    public TimestampFrame() {
        super(1, 0, System.currentTimeMillis());
    }
}
