package app.network;

public final class LoggingInterceptorProvider {
    public static final LoggingInterceptorProvider instance = new LoggingInterceptorProvider();

    private LoggingInterceptorProvider() {}

    public final okhttp3.logging.HttpLoggingInterceptor createLoggingInterceptor() {
        // Built with its default constructor argument, then set to level NONE.
        okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
        interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }
}
