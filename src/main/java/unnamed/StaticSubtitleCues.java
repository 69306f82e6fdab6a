/*
 * Subtitle backed by parallel arrays of cues and their start times; a time maps to at most one
 * cue.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StaticSubtitleCues implements Subtitle {

    public final Cue[] cues;
    public final long[] eventTimes;

    /**
     * @param cues       Cues, one per entry of {@code cueTimesUs}.
     * @param cueTimesUs Start times for each of the {@code cues}.
     */
    public StaticSubtitleCues(Cue[] cues, long[] cueTimesUs) {
        this.cues = cues;
        this.eventTimes = cueTimesUs;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // A result of -1 and a Cue.EMPTY entry both yield an empty list.
        int index = ByteUtil.binarySearchFloor(eventTimes, timeUs, true, false);
        if (index != -1 && cues[index] != Cue.EMPTY) {
            return Collections.singletonList(cues[index]);
        }
        return Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        // The index must lie in [0, eventTimes.length).
        ArgumentChecks.checkArgument(index >= 0);
        ArgumentChecks.checkArgument(index < eventTimes.length);
        return eventTimes[index];
    }

    @Override
    public int getEventTimeCount() {
        return eventTimes.length;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = ByteUtil.binarySearchCeil(eventTimes, timeUs, false, false);
        // An index past the last entry means there is no later event, reported as -1.
        return index < eventTimes.length ? index : -1;
    }
}
