package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Holds the shared factory that creates URL connections.
 */
public abstract class ConnectionFactory {
    /**
     * Initial shared factory. GetInstance returns whatever this field holds when it is called.
     */
    public static ConnectionFactory instance = new DefaultUrlStreamHandler();

    /**
     * Creates a URLConnection for the specified URL.
     */
    public abstract URLConnection openConnection(URL url, String protocol) throws IOException;

    /**
     * Returns the current connection factory.
     */
    public synchronized static ConnectionFactory getInstance() {
        return instance;
    }
}
