/*
 * Serializes an EventMessage into one byte array. It writes the scheme id and the value as
 * zero-terminated strings, then the duration and the id as 8-byte big-endian longs, then the raw
 * message data. Each encode resets and reuses one shared buffer, so calls on one instance must not
 * overlap.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encodes an {@link EventMessage} into bytes.
 */
public final class EventMessageEncoder {

  public final ByteArrayOutputStream byteStream;
  public final DataOutputStream dataStream;

  public EventMessageEncoder() {
    byteStream = new ByteArrayOutputStream(/* size= */ 512);
    dataStream = new DataOutputStream(byteStream);
  }

  /**
   * Encodes the event and returns the resulting data.
   */
  public byte[] encode(EventMessage eventMessage) {
    byteStream.reset();
    try {
      writeNullTerminatedString(dataStream, eventMessage.schemeIdUri);
      String value = eventMessage.value;
      // A null value is written as an empty string, which leaves just the terminating zero byte.
      writeNullTerminatedString(dataStream, value != null ? value : "");
      dataStream.writeLong(eventMessage.durationMs);
      dataStream.writeLong(eventMessage.id);
      dataStream.write(eventMessage.messageData);
      dataStream.flush();
      return byteStream.toByteArray();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public static void writeNullTerminatedString(DataOutputStream dataOutputStream, String value)
      throws IOException {
    // writeBytes keeps only the low 8 bits of each char, so every character becomes exactly one
    // byte.
    dataOutputStream.writeBytes(value);
    dataOutputStream.writeByte(0);
  }
}
