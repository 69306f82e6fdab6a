/*
 * Read accessors for a query message: collection id, document id and parent as String or yg2, a
 * DocumentProto and a jz4 mask, each with a presence check.
 */
package unnamed;

public interface DocumentQueryOrBuilder extends MessageLiteOrBuilder2 {
    String getCollectionId();

    yg2 getCollectionIdBytes();

    @Override
    MessageLite2 getDefaultInstanceForType();

    DocumentProto getDocument();

    String getDocumentId();

    yg2 getDocumentIdBytes();

    jz4 getMask();

    String getParent();

    yg2 getParentBytes();

    boolean hasDocument();

    boolean hasMask();

    @Override
    boolean isInitialized();
}
