/*
 * Declares a builder contract that reports default instance and initialization, and merges
 * serialized bytes into the message.
 */
package unnamed;

/**
 * Builder that merges serialized bytes into a message.
 */
public interface MessageBuilder extends
        MessageOrBuilder,
        Cloneable {
  @Override
  Message2 getDefaultInstanceForType();
  @Override
  boolean isInitialized();
  Message2 newBuilder();
  Message2 toBuilder();
  MessageBuilder mergeFrom(byte[] data) throws MessageParseException;
  /**
   * Same byte merge, but extensions are resolved through the given registry.
   */
  MessageBuilder mergeFrom(byte[] data, ExtensionRegistry extensionRegistry) throws MessageParseException;
}
