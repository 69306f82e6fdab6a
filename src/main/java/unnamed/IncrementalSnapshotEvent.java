/*
 * Wraps a mouse-interaction payload in an incremental-snapshot event envelope and rejects a null
 * payload.
 */
package unnamed;

public final class IncrementalSnapshotEvent extends EventEnvelope {
    public IncrementalSnapshotEvent(nkm mouseInteractionData, long currentTimeMillis, long value) {
        Intrinsics.checkNotNullParameter(mouseInteractionData, "mouseInteractionData");
        super(EventType.IncrementalSnapshot.a(), currentTimeMillis, mouseInteractionData, value);
    }
}
