/*
 * Immutable value holding the connection details of one database: its identifier, host,
 * persistence key and an SSL flag, exposed through plain getters.
 */
package unnamed;

public final class DatabaseInfo {
    public final DatabaseId databaseId;
    public final String host;
    public final String persistenceKey;
    public final boolean sslEnabled;

    /**
     * The parameter order puts persistenceKey before host, unlike the field order, so callers must
     * pass the two strings in this order.
     */
    public DatabaseInfo(DatabaseId databaseId, String persistenceKey, String host, boolean sslEnabled) {
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
        this.host = host;
        this.sslEnabled = sslEnabled;
    }

    public DatabaseId getDatabaseId() {
        return this.databaseId;
    }

    public String getHost() {
        return this.host;
    }

    public String getPersistenceKey() {
        return this.persistenceKey;
    }

    public boolean isSslEnabled() {
        return this.sslEnabled;
    }

    /**
     * Prints only databaseId and host; persistenceKey and sslEnabled are left out of the text.
     */
    @Override
    public String toString() {
        return "DatabaseInfo(databaseId:" + this.databaseId + " host:" + this.host + ")";
    }
}
