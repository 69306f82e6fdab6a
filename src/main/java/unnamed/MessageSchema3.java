package unnamed;

import java.io.IOException;

/**
 * The message is passed into each call rather than held, so one schema instance serves every
 * message of type T.
 */
public interface MessageSchema3<T> {

  /** Creates a new message of the same type. */
  T newInstance();

  /** Tests whether the given messages are equal. */
  boolean messageEquals(T message, T other);

  /** Returns a hash code value for the message. */
  int hashCodeOf(T message);

  /** Merges the source message into target. */
  void mergeFrom(T target, T source);

  /** Reads fields from the reader and merges them into the message. */
  void mergeFrom(T target, FieldReader reader, SchemaExtensionRegistry extensionRegistry)
          throws IOException;

  /** Writes all fields from the message to the target {@link FieldWriter}. */
  void writeTo(T message, FieldWriter target) throws IOException;

  /** Reads data from a byte array and merges it into the message. */
  void mergeFromBytes(T message, byte[] data, int position, int length, DecodeContext ctx)
          throws IOException;

  /** Marks this message as immutable. */
  void makeImmutable(T message);

  int serializedSize(T message);

  boolean isInitialized(T message);
}
