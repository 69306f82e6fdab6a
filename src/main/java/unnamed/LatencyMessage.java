/*
 * Produces the text only when invoke runs; for example, latencyMs 42 gives "Processing latency: 42
 * ms".
 */
package unnamed;

/** Lazily builds the processing-latency log message. */
public final class LatencyMessage extends n5a implements lz6 {
   public final long latencyMs;

   public LatencyMessage(long latencyMs) {
      super(0);
      this.latencyMs = latencyMs;
   }

   @Override
   public final Object invoke() {
      return "Processing latency: " + this.latencyMs + " ms";
   }
}
