/*
 * Describes the operations for messages of type T: writing, merging from a reader, from a byte
 * range or from another message, initialization and equality checks, hashing, size, creation and
 * making a message immutable.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema2<T> {
    void writeTo(T message, SchemaWriter writer) throws IOException;

    void mergeFrom(T message, SchemaReader reader, ExtensionRegistry2 extensionRegistry) throws IOException;

    void mergeFrom(T message, byte[] data, int position, int limit, ByteDecoders.DecodeState state)
            throws IOException;

    boolean isInitialized(T message);

    boolean equals(T first, T second);

    int hashCode(T message);

    int getSerializedSize(T message);

    T newInstance();

    void mergeFrom(T message, T other);

    void makeImmutable(T message);
}
