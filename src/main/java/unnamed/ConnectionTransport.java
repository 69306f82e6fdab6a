package unnamed;

import java.util.concurrent.Executor;

/**
 * Client transport with an explicit start and two shutdown calls, each taking a reason status.
 */
public interface ConnectionTransport extends ClientTransport {
  /**
   * Lifecycle callbacks: ready, shutdown with a status, terminated, and changes in use.
   */
  interface Listener {
    void transportReady();

    void transportShutdown(Status2 s);

    void transportTerminated();

    void transportInUse(boolean inUse);
  }

  @Override
  LogId getLogId();

  Runnable start(Listener listener);

  void shutdown(Status2 reason);

  void shutdownNow(Status2 reason);

  @Override
  ClientStream newStream(
      MethodDescriptor<?, ?> method, Metadata2 headers, CallOptions callOptions,
      ClientStreamTracer[] tracers);

  @Override
  void ping(PingCallback callback, Executor executor);

  @Override
  QueueItem getStats();
}
