/*
 * Subtype of NullPointerException, so any catch of NullPointerException also catches it. The
 * message is optional.
 */
package kotlin;

@Metadata
public class KotlinNullPointerException extends NullPointerException {
    public KotlinNullPointerException() {
        super();
    }
    
    public KotlinNullPointerException(String message) {
        super(message);
    }
}
