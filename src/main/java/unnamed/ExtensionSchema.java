/*
 * Declares, without implementing, the operations a subclass must supply to detect, read, parse and
 * serialize the extension fields of a message. All of them work over a FieldSet whose descriptors
 * are of type T.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Handles parsing and serializing of extension fields and the extension sets of messages.
 */
public abstract class ExtensionSchema<T extends FieldSet.FieldDescriptorLite<T>> {

  public abstract boolean hasExtensions(MessageLite2 prototype);

  public abstract FieldSet<T> getExtensions(Object message);

  public abstract FieldSet<T> getMutableExtensions(Object message);

  public abstract void makeImmutable(Object message);

  /**
   * Takes the unknown-fields value as UB and returns a UB, so a caller can pass the returned value
   * into the next call.
   */
  public abstract <UT, UB> UB parseExtension(
          Object message,
          Reader2 reader,
          Object extension,
          ExtensionRegistry3 extensionRegistry,
          FieldSet<T> extensions,
          UB unknownFields,
          UnknownFieldSchema<UT, UB> unknownFieldSchema)
      throws IOException;

  public abstract int extensionNumber(Map.Entry<?, ?> extension);

  public abstract void serializeExtension(Writer2 writer, Map.Entry<?, ?> extension) throws IOException;

  public abstract Object findExtensionByNumber(
      ExtensionRegistry3 extensionRegistry, MessageLite2 defaultInstance, int number);

  /**
   * Two entry points for message-set items: this one reads from a Reader2, and the next one reads
   * from a ByteString already in hand.
   */
  public abstract void parseLengthPrefixedMessageSetItem(
          Reader2 reader,
          Object extension,
          ExtensionRegistry3 extensionRegistry,
          FieldSet<T> extensions)
      throws IOException;

  public abstract void parseMessageSetItem(
          ByteString input,
          Object extension,
          ExtensionRegistry3 extensionRegistry,
          FieldSet<T> extensions)
      throws IOException;
}
