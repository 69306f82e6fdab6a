/*
 * Builds a full-snapshot event whose payload maps "node" to a group holding the single given item
 * at the timestamp, and "initialOffset" to left 0 and top 0.
 */
package unnamed;

public final class FullSnapshotEvent extends EventEnvelope
{
    public FullSnapshotEvent(BaseItem baseItem, long id, long nodeType, int timestamp)
    {
        super(EventType.FullSnapshot.getCode(), id, MapExtensionsBase.mapOf(new Pair2[] { TuplesKt.to("node", new NodeGroup(timestamp, CollectionsKt.listOf(baseItem))), TuplesKt.to("initialOffset", MapExtensionsBase.mapOf(new Pair2[] { TuplesKt.to("left", Integer.valueOf(0)), TuplesKt.to("top", Integer.valueOf(0)) })) }), nodeType);
        Intrinsics.checkNotNullParameter((Object)baseItem, "node");
    }
}
