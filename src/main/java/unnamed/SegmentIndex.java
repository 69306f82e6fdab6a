package unnamed;

/** Defines a segment index. */
public interface SegmentIndex {

  /** Marks an index whose number of segments is unbounded. */
  int INDEX_UNBOUNDED = -1;

  /**
   * Returns the number of the segment at the given time.
   *
   * @param timeUs The time in microseconds.
   * @param periodDurationUs Duration of the period in microseconds.
   */
  long getSegmentNum(long timeUs, long periodDurationUs);

  /**
   * Returns the start time of the segment with the given number.
   *
   * @param segmentNum The number of the segment.
   * @return The start time of the segment, in microseconds.
   */
  long getTimeUs(long segmentNum);

  /**
   * Returns the duration of the segment with the given number.
   *
   * @param segmentNum The number of the segment.
   * @param periodDurationUs Duration of the period in microseconds.
   * @return The duration of the segment, in microseconds.
   */
  long getDurationUs(long segmentNum, long periodDurationUs);

  /**
   * Returns the location of the segment with the given number.
   *
   * @param segmentNum The number of the segment.
   */
  RangedUri getSegmentUrl(long segmentNum);

  /** Returns the first available segment. */
  long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);

  /** Returns the number of available segments. */
  long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

  /** Returns the first segment number defined by the index. */
  long getFirstSegmentNum();

  /**
   * Returns the number of segments defined by the index, or {@link #INDEX_UNBOUNDED} if the number
   * is unbounded.
   *
   * @param periodDurationUs Duration of the period in microseconds.
   */
  long getSegmentCount(long periodDurationUs);

  /** Returns whether the index defines all of its segments explicitly. */
  boolean isExplicit();

  /**
   * Returns the time at which the subsequent segment becomes available.
   *
   * @param segmentNum The number of the segment.
   * @param periodDurationUs Duration of the period in microseconds.
   * @return The time in microseconds at which the subsequent segment becomes available.
   */
  long getNextSegmentAvailableTimeUs(long segmentNum, long periodDurationUs);
}
