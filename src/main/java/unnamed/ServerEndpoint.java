/*
 * Immutable description of a server address with a service location, priority and weight, compared
 * by value. The one-argument constructor uses the URL as its own service location and sets
 * priority and weight to 1.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ServerEndpoint {
    /** Default priority. */
    public static final int DEFAULT_PRIORITY = 1;
    /** Default weight. */
    public static final int DEFAULT_WEIGHT = 1;

    public final String url;
    public final String serviceLocation;
    public final int priority;
    public final int weight;

    public ServerEndpoint(String url) {
        this(url, url, DEFAULT_PRIORITY, DEFAULT_WEIGHT);
    }

    public ServerEndpoint(String url, String serviceLocation, int priority, int weight) {
        this.url = url;
        this.serviceLocation = serviceLocation;
        this.priority = priority;
        this.weight = weight;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof ServerEndpoint)) return false;
        ServerEndpoint that = (ServerEndpoint) o;
        // All four fields decide both equality and the hash, so equal endpoints hash alike. The
        // ints compare with ==, and the two strings go through eec.equal.
        return priority == that.priority
                && weight == that.weight
                && eec.equal(url, that.url)
                && eec.equal(serviceLocation, that.serviceLocation);
    }

    @Override
    public int hashCode() {
        return eec.hashCode(url, serviceLocation, priority, weight);
    }
}
