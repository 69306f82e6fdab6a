/*
 * Read-only accessors for a message holding a database string, a ByteString counterpart, and
 * options whose presence hasOptions reports.
 */
package unnamed;

public interface DatabaseOrBuilder extends MessageOrBuilder2 {
    String getDatabase();

    ByteString getDatabaseBytes();

    @Override // unnamed.MessageOrBuilder2
    Message2 getDefaultInstanceForType();

    DatabaseOptions getOptions();

    boolean hasOptions();

    @Override // unnamed.MessageOrBuilder2
    boolean isInitialized();
}
