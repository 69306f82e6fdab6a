package unnamed;

import okio.BufferedSink;
import okio.BufferedSource;

/**
 * Creates frame readers and writers for a wire protocol.
 */
public interface ProtocolCodec {
  /**
   * Protocol that every reader and writer created by this codec speaks.
   */
  WireProtocol getProtocol();

  /** Creates a frame writer that writes to {@code sink}. */
  FrameEncoder newWriter(BufferedSink sink, boolean client);

  /** Creates a frame reader that reads from {@code source}. */
  FrameDecoder newReader(BufferedSource source, boolean client);
}
