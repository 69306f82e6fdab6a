package unnamed;

/**
 * A {@link RpcCall} which forwards these method calls to another {@link RpcCall}.
 * Subclasses provide the delegate {@link RpcCall} via {@link #delegate()}.
 */
public abstract class DelegatingClientCall<ReqT, RespT> extends RpcCall<ReqT, RespT> {

  public DelegatingClientCall() {}

  /**
   * Called on every forwarded method, so each call goes to whatever this returns at that moment.
   */
  public abstract RpcCall<?, ?> delegate();

  @Override
  public boolean isReady() {
    return delegate().isReady();
  }

  @Override
  public void setMessageCompression(boolean enabled) {
    delegate().setMessageCompression(enabled);
  }

  @Override
  public void request(int numMessages) {
    delegate().request(numMessages);
  }

  @Override
  public TransportAttributes getAttributes() {
    return delegate().getAttributes();
  }

  @Override
  public void halfClose() {
    delegate().halfClose();
  }

  @Override
  public void cancel(String message, Throwable cause) {
    delegate().cancel(message, cause);
  }

  @Override
  public String toString() {
    // Also calls delegate(), so the text names the delegate current at the time of the call.
    return ToStringUtil
        .toStringHelper(this)
        .add("delegate", delegate())
        .toString();
  }
}
