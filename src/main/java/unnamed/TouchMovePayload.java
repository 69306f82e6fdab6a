/*
 * Gson payload for a touch-move event: source is fixed to IncrementalSource.TouchMove's value, and
 * positions is the caller's list of touch points.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class TouchMovePayload {
    @SerializedName("source")
    private final int source;
    @SerializedName("positions")
    private final List<TouchPoint> positions;

    public TouchMovePayload(ArrayList<TouchPoint> arrayList) {
        int sourceId = IncrementalSource.TouchMove.getValue();
        this.source = sourceId;
        this.positions = arrayList;
    }
}
