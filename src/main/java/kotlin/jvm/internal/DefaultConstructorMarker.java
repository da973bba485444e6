package kotlin.jvm.internal;

/**
 * Parameter type that marks the synthetic constructors filling in default arguments; never
 * instantiated.
 */
public final class DefaultConstructorMarker {
    /**
     * Private, so only null can be passed where this type is a parameter.
     */
    private DefaultConstructorMarker() {
    }
}
