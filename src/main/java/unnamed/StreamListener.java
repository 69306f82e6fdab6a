/*
 * Adds to the client stream callbacks a headersRead hook and a closed hook that reports the
 * status, a CloseReason and trailing metadata.
 */
package unnamed;

public interface StreamListener extends ClientStreamListener {

  @Override
  void onReady();

  void headersRead(Metadata2 headers);

  enum CloseReason {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED
  }

  void closed(Status2 status, CloseReason closeReason, Metadata2 trailers);

  @Override
  void messagesAvailable(ClientStreamListener.MessagesAvailableInfo producer);
}
