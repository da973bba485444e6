/*
 * Unchecked exception offering the four usual Throwable constructor forms, each of which passes
 * straight to RuntimeException.
 */
package kotlin;

@Metadata
public final class KotlinException extends RuntimeException {
    public KotlinException() {
    }
    
    public KotlinException(String message) {
        super(message);
    }
    
    public KotlinException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public KotlinException(Throwable cause) {
        super(cause);
    }
}
