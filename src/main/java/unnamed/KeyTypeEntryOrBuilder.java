/*
 * Deprecated read-only view of a key type entry: its catalogue and primitive names, type URL, key
 * manager version and new-key permission, with each string also available as ByteString.
 */
package unnamed;

@Deprecated
public interface KeyTypeEntryOrBuilder extends MessageLiteOrBuilder {
    String getCatalogueName();
    ByteString getCatalogueNameBytes();
    @Override
    MessageLite getDefaultInstanceForType();
    int getKeyManagerVersion();
    boolean getNewKeyAllowed();
    String getPrimitiveName();
    ByteString getPrimitiveNameBytes();
    String getTypeUrl();
    ByteString getTypeUrlBytes();
    @Override
    boolean isInitialized();
}
