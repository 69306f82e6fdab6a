/*
 * Holds a fixed list of timed cues and answers which of them show at a given time, plus the sorted
 * start and end times where that answer can change. Start and end times are kept twice: in cue
 * order for visibility checks and sorted for event lookups. Cues with no line set are stacked on
 * negative lines in start-time order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements Subtitle {

  public final List<TimedCue> cues;
  /**
   * Interleaved pairs in cue order: index 2k is cue k's start, 2k+1 its end; a cue from 0 to 500
   * and one from 200 to 800 give [0, 500, 200, 800].
   */
  public final long[] cueTimes;
  /**
   * Same values sorted, [0, 200, 500, 800] for that example; duplicates stay, so a time shared by
   * two cues counts twice.
   */
  public final long[] eventTimes;

  public CueTimeline(List<TimedCue> cues) {
    this.cues = Collections.unmodifiableList(new ArrayList<>(cues));
    cueTimes = new long[cues.size() * 2];
    for (int cueId = 0; cueId < cues.size(); cueId++) {
      TimedCue cueTime = cues.get(cueId);
      cueTimes[cueId * 2] = cueTime.startTimeUs;
      cueTimes[cueId * 2 + 1] = cueTime.endTimeUs;
    }
    eventTimes = Arrays.copyOf(cueTimes, cueTimes.length);
    Arrays.sort(eventTimes);
  }

  public static int compareByStartTime(TimedCue first, TimedCue second) {
    return Long.compare(first.startTimeUs, second.startTimeUs);
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    List<Cue> list = new ArrayList<>();
    List<TimedCue> verticalCues = new ArrayList<>();
    for (int i = 0; i < cues.size(); i++) {
      // Half-open interval: a cue shows at its start time but no longer at its end time.
      if (cueTimes[2 * i] <= timeUs && timeUs < cueTimes[2 * i + 1]) {
        TimedCue visibleCue = cues.get(i);
        // A line of -Float.MAX_VALUE means the cue has no line set.
        if (visibleCue.cue.line == -3.4028235E38F) {
          verticalCues.add(visibleCue);
        } else {
          list.add(visibleCue.cue);
        }
      }
    }
    // Collections.sort is stable, so cues with equal start times keep their list order.
    Collections.sort(verticalCues, (TimedCue a, TimedCue b) -> compareByStartTime(a, b));
    for (int i = 0; i < verticalCues.size(); i++) {
      // Earliest-starting unlined cue gets line -1, the next -2, and so on; cues starting at 300
      // and 100 get -2 and -1 respectively.
      list.add(verticalCues.get(i).cue.buildUpon().setLine(-1 - i, 1).build());
    }
    return list;
  }

  @Override
  public long getEventTime(int i) {
    // Both checks together bound i to 0 through getEventTimeCount() minus one.
    Checks.checkArgument(i >= 0);
    Checks.checkArgument(i < eventTimes.length);
    return eventTimes[i];
  }

  @Override
  public int getEventTimeCount() {
    return eventTimes.length;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    int index = ByteUtil.binarySearchCeil(eventTimes, timeUs, false, false);
    // An index equal to the array length means no later event, reported as -1.
    return index < eventTimes.length ? index : -1;
  }
}
