package kotlin;

import java.io.Serializable;

/**
 * A lazy whose value is already known, e.g. what a serialized lazy is read back as.
 */
@Metadata
public final class InitializedLazyImpl<T> implements Lazy<T>, Serializable {
    private final T value;

    public InitializedLazyImpl(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        // Never computes anything; returns the constructor's value, which may be null.
        return value;
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(value);
    }
}
