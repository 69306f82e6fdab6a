package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public final class FixedTrackSelection extends BaseTrackSelection {
  public final int selectionReason;
  @Nullable public final Object selectionData;

  public FixedTrackSelection(TrackGroup group, int track) {
    this(group, track, 0);
  }

  public FixedTrackSelection(TrackGroup group, int track, int type) {
    this(group, track, type,
        0,
        null);
  }
  public FixedTrackSelection(TrackGroup group, int track, int type,
      int selectionReason, @Nullable Object selectionData) {
    super(group, new int[] {track}, type);
    this.selectionReason = selectionReason;
    this.selectionData = selectionData;
  }

  @Override
  public int getSelectedIndex() {
    return 0;
  }

  @Override
  public int getSelectionReason() {
    return selectionReason;
  }

  @Override
  @Nullable
  public Object getSelectionData() {
    return selectionData;
  }

  @Override
  public void updateSelectedTrack(
        long playbackPositionUs,
        long bufferedDurationUs,
        long availableDurationUs, List<? extends MediaChunk> queue,
        MediaChunkIterator[] mediaChunkIterators) {
    // Do nothing.
  }
}
