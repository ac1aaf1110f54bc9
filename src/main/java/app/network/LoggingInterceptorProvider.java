package app.network;

public final class LoggingInterceptorProvider {
    public static final LoggingInterceptorProvider instance = new LoggingInterceptorProvider();

    private LoggingInterceptorProvider() {}

    public final cg.a_2 createLoggingInterceptor() {
        // Built with its default constructor argument, then set to level NONE.
        cg.a_2 interceptor = new cg.a_2(null, 1, null);
        interceptor.c(cg.a_2.a_3.NONE);
        return interceptor;
    }
}
