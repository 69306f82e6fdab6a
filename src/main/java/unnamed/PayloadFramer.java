/*
 * Declares a framer that writes stream payloads, with optional compression and an outbound size
 * cap.
 */
package unnamed;

import java.io.InputStream;

public interface PayloadFramer {
  void setMaxOutboundMessageSize(int maxSize);

  /**
   * Returns a framer, so configuration calls can be chained.
   */
  PayloadFramer setMessageCompression(boolean enable);

  PayloadFramer setCompressor(MessageCompressor compressor);

  void writePayload(InputStream message);

  void flush();

  boolean isClosed();

  void close();

  void dispose();
}
