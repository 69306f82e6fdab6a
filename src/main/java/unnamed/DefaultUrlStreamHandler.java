/*
 * Opens a connection for a URL by delegating straight to the URL itself.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens connections directly through {@link URL#openConnection()}.
 */
public final class DefaultUrlStreamHandler extends ConnectionFactory {
    public DefaultUrlStreamHandler() {
    }

    @Override
    public final URLConnection openConnection(URL url, String packageName) throws IOException {
        // The packageName argument is ignored; the URL's own protocol handler chooses the
        // connection type.
        return url.openConnection();
    }
}
