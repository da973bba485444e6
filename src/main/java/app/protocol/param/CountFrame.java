/*
 * Four-byte parameter frame with id 3. With one argument, data[1] gets the count's low byte. With
 * two, data[1] gets the id and a positive count goes into data[2..3].
 */
package app.protocol.param;

public class CountFrame extends ParamFrame {
    public CountFrame(int count) {
        super(3, count);
    }

    public CountFrame(int id, int count) {
        super(3, id, count);
    }
}
