package app.net.api;

/**
 * Logger sink that discards every line, so the body-level logging interceptor produces no output.
 */
public final class NoopHttpLogger implements e.p0.a_2.b_2 {
    public static final NoopHttpLogger instance = new NoopHttpLogger();

    @Override
    public final void a(String str) {
    }
}
