/*
 * Selects exactly one track of a TrackGroup for ExoPlayer. The constructors wrap the given track
 * in a one-element array for BaseTrackSelection. Because the choice can never change,
 * getSelectedIndex returns 0 and updateSelectedTrack ignores playback state.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.source.TrackGroup;
import androidx.annotation.Nullable;

import java.util.List;

public final class FixedTrackSelection extends BaseTrackSelection {
  /**
   * Returned unchanged by getSelectionReason; the shorter constructors set it to
   * C.SELECTION_REASON_UNKNOWN.
   */
  public final int selectionReason;
  @Nullable public final Object selectionData;

  public FixedTrackSelection(TrackGroup group, int track) {
    // Delegates with TYPE_UNSET; the three-argument form then fills in an unknown reason and null
    // selection data.
    this(group, track, TrackSelection.TYPE_UNSET);
  }

  public FixedTrackSelection(TrackGroup group, int track, int type) {
    this(group, track, type,
        C.SELECTION_REASON_UNKNOWN,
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
    // Index 0 is the only entry in the tracks array passed to super.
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
