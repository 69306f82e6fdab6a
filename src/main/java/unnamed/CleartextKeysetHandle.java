package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;

/**
 * Static methods for working with {@link KeysetMessage}.
 */
public final class CleartextKeysetHandle {

    /**
     * @return the {@link KeysetMessage} held by a {@link KeysetHolder}.
     */
    public static KeysetMessage getKeyset(final KeysetHolder handle) {
        // Returns the message held by the handle, with no wrapping.
        return handle.getKeysetMessage();
    }

    /**
     * @return a new {@link KeysetHolder} based on a given {@link KeysetMessage}.
     */
    public static KeysetHolder fromKeyset(final KeysetMessage keyset) throws GeneralSecurityException {
        return KeysetHolder.fromKeysetMessage(keyset);
    }

    /**
     * @return a new {@link KeysetHolder} based on a serialized keyset.
     */
    @Deprecated
    public static final KeysetHolder parseFrom(byte[] serializedKeyset)
            throws GeneralSecurityException {
        try {
            // Parses with an empty extension registry. A parse failure becomes
            // GeneralSecurityException with a fixed message and no cause attached.
            return KeysetHolder.fromKeysetMessage(KeysetMessage.parseFrom(
                    serializedKeyset, ExtensionRegistry2.getEmptyRegistry()));
        } catch (InvalidMessageException e) {
            throw new GeneralSecurityException("invalid keyset");
        }
    }

    /**
     * @return a new {@link KeysetHolder} based on the keyset read from
     * {@code reader}.
     */
    public static KeysetHolder read(final KeysetSource reader)
            throws GeneralSecurityException, IOException {
        // The keyset read from reader gets no annotations.
        return KeysetHolder.fromKeysetMessage(reader.read());
    }

    /**
     * Writes the keyset of {@code handle} to {@code writer}.
     */
    public static void write(final KeysetHolder handle, final KeysetSink writer)
            throws IOException {
        // Passes the held keyset message straight to writer. No wrapping is done here.
        writer.write(handle.getKeysetMessage());
    }

    /**
     * @return a new {@link KeysetHolder} based on the keyset read from
     * {@code reader}, with the given annotations.
     */
    public static KeysetHolder read(final KeysetSource reader,
                                final Map<String, String> zonedAssociatedData)
            throws GeneralSecurityException, IOException {
        // Every entry of the map is added to the annotation set.
        AnnotationSet monitoringAnnotations =
                AnnotationSet.newBuilder().addAll(zonedAssociatedData).build();
        return KeysetHolder.fromKeysetMessageWithAnnotations(reader.read(), monitoringAnnotations);
    }
}
