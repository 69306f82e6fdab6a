/*
 * An immutable pair of a host and a port. The public final fields and the getters return the same
 * values, and the port is stored as given, with no range check.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class HostPort {
    public final String host;
    public final int port;

    public HostPort(@NonNull String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }
}
