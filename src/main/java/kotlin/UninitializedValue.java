package kotlin;

// Marker for a lazy value that has not been computed yet.
@Metadata
public final class UninitializedValue {
    /**
     * Compared by identity, so this single instance is the only marker and null stays free as a
     * real value.
     */
    public static final UninitializedValue UNINITIALIZED_VALUE 
            = new UninitializedValue();
}
