package kotlin.jvm.functions;

import kotlin.Function;
import kotlin.Metadata;

/**
 * A function that takes no arguments.
 */
@Metadata
public interface Function0<R> extends Function<R> {
    /**
     * Called each time a result is needed; nothing here caches it.
     */
    R invoke();
}
