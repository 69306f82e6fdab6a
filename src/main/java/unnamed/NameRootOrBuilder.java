package unnamed;

/**
 * Read-only view of a message with a name and a root, each readable as a String or as a
 * ByteString.
 */
public interface NameRootOrBuilder extends MessageLiteOrBuilder2 {
    @Override // unnamed.MessageLiteOrBuilder2
    MessageLite2 getDefaultInstanceForType();

    String getName();

    ByteString getNameBytes();

    String getRoot();

    ByteString getRootBytes();

    @Override // unnamed.MessageLiteOrBuilder2
    boolean isInitialized();
}
