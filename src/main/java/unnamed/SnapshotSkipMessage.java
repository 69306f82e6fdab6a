/*
 * Lazily builds a log message saying that snapshot processing was skipped because latency exceeded
 * a fixed limit.
 */
package unnamed;

public final class SnapshotSkipMessage extends RenderableLambda implements Producer {
  public final long latencyMs;

  public SnapshotSkipMessage(long latencyMs) {
    super(0);
    this.latencyMs = latencyMs;
  }

  @Override
  public final Object invoke() {
    // For example, latencyMs 620 gives "...processing latency (620) > (500)".
    return "Skipping snapshot processing since processing latency (" + latencyMs + ") > (" + 500 + ")";
  }
}
