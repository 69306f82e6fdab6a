/*
 * Immutable record that Gson serializes, wrapping an event payload with its integer type,
 * timestamp and sequence id. The SerializedName annotations fix each JSON key independently of the
 * Java field names.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class EventEnvelope {
    @SerializedName(value = "type")
    private final int type;
    @SerializedName(value = "timestamp")
    private final long timestamp;
    @SerializedName(value = "data")
    private final Object data;
    @SerializedName(value = "seqId")
    private final long seqId;

    public EventEnvelope(int type, long timestamp, Object data, long seqId) {
        this.type = type;
        this.timestamp = timestamp;
        this.data = data;
        this.seqId = seqId;
    }
}
