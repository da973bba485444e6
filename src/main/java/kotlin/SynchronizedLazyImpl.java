/*
 * Lazy value that is computed at most once under a lock. getValue reads the volatile _value and
 * returns it at once unless it still holds the UNINITIALIZED_VALUE marker. Otherwise it takes the
 * lock, checks again, runs the initializer, stores the result and drops the initializer.
 * Serializing the object forces the value and writes an InitializedLazyImpl that holds it.
 */
package kotlin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@Metadata 
public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {

    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = UninitializedValue.UNINITIALIZED_VALUE;
        // Without a caller's lock the instance itself is the monitor, so two lazies that share no
        // lock never block each other.
        this.lock = lock == null ? this : lock;
    }

    @Override
    public T getValue() {
        Object current = _value;
        UninitializedValue uninitialized = UninitializedValue.UNINITIALIZED_VALUE;
        // This is the fast path. After the first store no lock is taken, and the volatile field
        // makes the stored value visible to every thread.
        if (current != uninitialized) {
            return (T) current;
        }
        
        Object invoke;
        synchronized (lock) {
            invoke = _value;
            // Another thread may have stored the value between the first read and getting the
            // lock. Without this second check the nulled initializer would fail checkNotNull.
            if (invoke == uninitialized) {
                Function0<? extends T> typedValue = initializer;
                Intrinsics.checkNotNull(typedValue);
                // If invoke throws, _value stays unset and the initializer is kept, so the next
                // call tries again.
                invoke = typedValue.invoke();
                _value = invoke;
                initializer = null;
            }
        }
        return (T) invoke;
    }

    public boolean isInitialized() {
        return _value != UninitializedValue.UNINITIALIZED_VALUE;
    }

    @Override
    public String toString() {
        // Checks isInitialized first, so printing the object never triggers the computation.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private Function0<? extends T> initializer;
    private volatile Object _value;
    private final Object lock;

    private final Object writeReplace() {
        return new InitializedLazyImpl<T>(getValue());
    }

    // Bit 2 of mask means the lock argument was left out and defaults to null.
    public SynchronizedLazyImpl(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 passes null, so the instance becomes its own lock, while mask 0
        // keeps the given lock.
        this(initializer, (mask & 2) != 0 ? null : lock);
    }
}
