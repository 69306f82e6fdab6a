/*
 * Presents the timelines of several holders as one continuous run of windows and periods. The
 * constructor walks the holders in iteration order, keeping running totals so that each child's
 * first global window and period index is stored in the offset arrays. It also maps each holder's
 * uid to its position. Index lookups then translate between global and child positions through
 * those arrays.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ConcatenatedTimeline extends ConcatenatedTimelineBase {

    public final Timeline[] timelines;
    public final Object[] uids;
    public final HashMap<Object, Integer> uidToIndex;
    public final int[] periodOffsets;
    public final int[] windowOffsets;
    public final int periodCount;
    public final int windowCount;

    /**
     * @param timelines The holders whose timelines are concatenated.
     * @param shuffleOrder The shuffle order.
     */
    public ConcatenatedTimeline(Collection<? extends TimelineHolder> timelines,
                                ShuffleOrder shuffleOrder) {
        super(false, shuffleOrder);
        int position = 0;
        int periodCount = 0;
        int childCount = timelines.size();
        this.periodOffsets = new int[childCount];
        this.windowOffsets = new int[childCount];
        this.timelines = new Timeline[childCount];
        this.uids = new Object[childCount];
        uidToIndex = new HashMap<>();
        int index = 0;
        for (TimelineHolder contentHolder : timelines) {
            this.timelines[index] = contentHolder.getTimeline();
            // Offsets are stored before the child's counts are added, so each holds the child's
            // first global index. For example, children with 2, 0 and 3 windows get offsets 0, 2
            // and 2 and a windowCount of 5.
            windowOffsets[index] = position;
            periodOffsets[index] = periodCount;
            position += this.timelines[index].getWindowCount();
            periodCount += this.timelines[index].getPeriodCount();
            uids[index] = contentHolder.getUid();
            // A uid seen twice keeps only the later child's index in the map.
            uidToIndex.put(uids[index], index);
            index++;
        }
        windowCount = position;
        this.periodCount = periodCount;
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    public int getPeriodCount() {
        return periodCount;
    }

    @Override
    public int getChildIndexByWindowIndex(int windowIndex) {
        return Util2.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
    }

    @Override
    public int getChildIndexByPeriodIndex(int periodIndex) {
        return Util2.binarySearchFloor(periodOffsets, periodIndex + 1, false, false);
    }

    @Override
    public int getFirstWindowIndexByChildIndex(int childIndex) {
        return windowOffsets[childIndex];
    }

    @Override
    public int getFirstPeriodIndexByChildIndex(int childIndex) {
        return periodOffsets[childIndex];
    }

    @Override
    public Timeline getTimelineByChildIndex(int childIndex) {
        return timelines[childIndex];
    }

    @Override
    public int getChildIndexByChildUid(Object childUid) {
        Integer index = uidToIndex.get(childUid);
        // A uid not in the map gives -1 rather than throwing.
        return index == null ? -1 : index;
    }

    @Override
    public Object getChildUid(int childIndex) {
        return uids[childIndex];
    }

    public List<Timeline> getTimelines() {
        // The list is fixed-size and backed by the array, so set on it writes into timelines.
        return Arrays.asList(timelines);
    }
}
