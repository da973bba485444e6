/*
 * Unchecked exception whose four constructors, with or without a message and a cause, pass
 * straight to RuntimeException.
 */
package kotlin;

@Metadata
public final class KotlinRuntimeException extends RuntimeException {
    public KotlinRuntimeException() {
    }
    
    public KotlinRuntimeException(String message) {
        super(message);
    }
    
    public KotlinRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public KotlinRuntimeException(Throwable cause) {
        super(cause);
    }    
}
