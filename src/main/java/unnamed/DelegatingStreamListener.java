package unnamed;

/**
 * Base implementation of a {@link Deframer.Listener} that delegates all listener events to a delegate
 * instance.
 */
public abstract class DelegatingStreamListener implements Deframer.Listener {

  public abstract Deframer.Listener delegate();

  @Override
  public void bytesRead(int numBytes) {
    delegate().bytesRead(numBytes);
  }

  @Override
  public void deframerClosed(boolean hasPartialMessage) {
    delegate().deframerClosed(hasPartialMessage);
  }

  @Override
  public void deframeFailed(Throwable cause) {
    delegate().deframeFailed(cause);
  }

  @Override
  public void messagesAvailable(final MessageStream.Producer producer) {
    delegate().messagesAvailable(producer);
  }
}
