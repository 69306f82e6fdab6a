/*
 * Defines applyRequestMetadata, which receives a RequestInfo describing the call, an Executor and
 * a MetadataApplier whose apply takes headers and whose fail takes a Status2.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class MetadataCredentials {

  public abstract static class RequestInfo {
    public abstract SecurityLevel getSecurityLevel();

    public abstract String getAuthority();

    public abstract TransportAttributes getTransportAttrs();

    public abstract MethodDescriptor<?, ?> getMethodDescriptor();

    /**
     * Not implemented by default.
     */
    public CallOptions getCallOptions() {
      // Callers get UnsupportedOperationException unless a subclass overrides this.
      throw new UnsupportedOperationException("Not implemented");
    }
  }

  public abstract static class MetadataApplier {

    public abstract void apply(Metadata2 headers);

    public abstract void fail(Status2 status);
  }

  public abstract void applyRequestMetadata(
      RequestInfo requestInfo, Executor appExecutor, MetadataApplier applier);

  public abstract void thisUsesUnstableApi();
}
