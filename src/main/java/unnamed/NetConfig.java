package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Process-wide switches of the network layer; the application sets them at start-up and the admin
 * menu may change them at runtime. A client reads them when it is built.
 */
public class NetConfig {

    /** Logs requests and responses through NetLog. */
    public static boolean DEBUG = false;

    /** Keeps every request/response pair in ResourceManager for the API history screen. */
    public static boolean CAPTURE = false;

    /** Level of the logging interceptor added when DEBUG is on. */
    public static HttpLoggingInterceptor.Level NET_LOG_LEVEL = HttpLoggingInterceptor.Level.BODY;
}
