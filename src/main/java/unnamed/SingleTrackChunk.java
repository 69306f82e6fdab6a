/*
 * Loads one chunk's bytes straight into a single track output without parsing them, then records
 * the whole chunk as one sample. loadPosition counts the bytes delivered so far, and each load
 * narrows the data spec to start there. This lets a load resume after a failure. loadCompleted is
 * set only after a full pass ends and the source is closed.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class SingleTrackChunk extends n01 {

  public final int trackType;
  public final am6 trackFormat;

  public long loadPosition;

  public boolean loadCompleted;

  public SingleTrackChunk(
      r54 dataSource,
      w54 dataSpec,
      am6 trackFormat,
      int trackSelectionReason,
      @Nullable Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long chunkIndex,
      int trackType,
      am6 trackFormat2) {
    super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs,
        endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
    this.trackType = trackType;
    this.trackFormat = trackFormat2;
  }


  @Override
  public void cancelLoad() {
    // Do nothing.
  }

  @Override
  public boolean isLoadCompleted() {
    return loadCompleted;
  }

  @Override
  public void load() throws IOException {
    p01 mediaChunkOutput = a();
    mediaChunkOutput.setSampleOffsetUs(0L);
    jvj trackOutput = mediaChunkOutput.track(0, trackType);
    trackOutput.format(trackFormat);
    try {
      // Resume after the bytes already loaded.
      w54 loadDataSpec = dataSpec.subrange(loadPosition);
      long length = a.open(loadDataSpec);
      int bytesRead = 0;
      // open reports the bytes left from loadPosition, or -1 when unknown. Adding loadPosition
      // makes this an absolute end: resuming at 4096 with 1000 bytes left gives 5096.
      length = length == -1L ? -1L : loadPosition + length;
      xh4 extractorInput = new xh4(a, loadPosition, length);
      // bytesRead starts at 0, so the first pass adds nothing. Each later pass adds the previous
      // count before reading again, and -1 ends the loop.
      while (bytesRead != -1) {
        loadPosition += bytesRead;
        bytesRead = trackOutput.sampleData(extractorInput, Integer.MAX_VALUE, true);
      }
      // The sample spans every byte from the chunk start, even after a resume.
      int sampleSize = (int) loadPosition;
      trackOutput.sampleMetadata(startTimeUs, 1, sampleSize, 0, null);
    } finally {
      // Runs even if reading throws. loadCompleted then stays false and loadPosition keeps the
      // bytes already delivered.
      u54.closeQuietly(a);
    }
    loadCompleted = true;
  }

}
