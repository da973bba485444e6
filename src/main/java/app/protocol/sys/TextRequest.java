/*
 * System request with op 0xC0. It carries chunk idx of the string's default-charset bytes, 16
 * bytes per chunk starting at byte 3.
 */
package app.protocol.sys;

public class TextRequest extends SysRequest {

    public TextRequest(String source, int idx) {
        super(0xC0, source.getBytes(), idx);
    }
}
