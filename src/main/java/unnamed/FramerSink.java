/*
 * Re-declares Framer methods unchanged, so one interface receives decompression and size settings,
 * incoming data, message requests and close signals.
 */
package unnamed;

/**
 * Accepts deframer events.
 */
public interface FramerSink extends Framer {
  @Override
  void setFullStreamDecompressor(FullStreamDecompressor fullStreamDecompressor);

  @Override
  void setMaxInboundMessageSize(int maxSize);

  @Override
  void setDecompressor(Decompressor decompressor);

  @Override
  void deframe(MessageMessageBuffer data);

  @Override
  void request(int numMessages);

  @Override
  void close();

  @Override
  void closeWhenComplete();
}
