/*
 * Maps playback time to cue lists. eventTimes must be sorted for the binary searches, and
 * cues.get(i) is the list returned for the event time at eventTimes.get(i).
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CueTimeline2 implements SubtitleProvider {

    public final List<List<Cue>> cues;
    public final List<Long> eventTimes;

    public CueTimeline2(List<List<Cue>> cues, List<Long> eventTimes) {
        this.cues = cues;
        this.eventTimes = eventTimes;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        int index = ByteUtil.binarySearchFloor(eventTimes, Long.valueOf(timeUs), true, false);
        // -1 means no event time matched, so an empty list is returned.
        return index == -1 ? Collections.emptyList() : cues.get(index);
    }

    @Override
    public long getEventTime(int eventTimeIndex) {
        Checks.checkArgument(eventTimeIndex >= 0);
        Checks.checkArgument(eventTimeIndex < eventTimes.size());
        return eventTimes.get(eventTimeIndex);
    }

    @Override
    public int getEventTimeCount() {
        return eventTimes.size();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = ByteUtil.binarySearchCeil(eventTimes, Long.valueOf(timeUs), false, false);
        // An index equal to size means no event time comes after timeUs, and -1 reports that case.
        return index < eventTimes.size() ? index : -1;
    }
}
