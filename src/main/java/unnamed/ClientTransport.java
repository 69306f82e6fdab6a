/*
 * Client transport that opens a stream for a method, with headers, call options and per-stream
 * tracers. It also sends pings whose outcome goes to a callback, and exposes stats and a log id.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ClientTransport extends Instrumented<Transport.Key2> {
    /**
     * 创建一个新的 Stream
     */
    ClientStream newStream(MethodDescriptor<?, ?> method, Metadata2 headers,
                           CallOptions options, ClientStreamTracer[] tracers);

    void ping(PingCallback pingCallback, Executor executor);

    public interface PingCallback {

        void onSuccess(long roundTripTimeNanos);

        void onFailure(Throwable cause);
    }

    @Override
    QueueItem getStats();

    @Override
    LogId getLogId();
}
