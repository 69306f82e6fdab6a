/*
 * Loads one media chunk by streaming its data source through a progressive extractor into the
 * chunk's output, and can resume after a partial load. load initializes the extractor only while
 * no bytes have been consumed. Each call then opens the source at the saved offset and reads until
 * the extractor stops or cancelLoad sets the volatile flag from another thread. The chunk after
 * this one is found by stepping chunkStep indexes forward.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import androidx.annotation.Nullable;

import java.io.IOException;

public class ExtractingChunk extends MediaChunk {
    public final int chunkStep;
    public final long sampleOffsetUs;
    public final ProgressiveMediaExtractor extractor;


    public volatile boolean loadCanceled;
    /**
     * Bytes already consumed, counted from the start of dataSpec; zero also means the extractor
     * still needs initializing.
     */
    public long loadPosition;
    public boolean loadCompleted;

    public ExtractingChunk(DataSource3 dataSource, DataSpec dataSpec, Format format, int trackSelectionReason, @Nullable Object lacing, long chunkNumber, long startTimeUs, long endTimeUs, long clippedendTimeUs, long clippedStartTimeUs, int chunkStep, long sampleOffsetUs, ProgressiveMediaExtractor extractor) {
        super(dataSource, dataSpec, format, trackSelectionReason, lacing, chunkNumber, startTimeUs, endTimeUs, clippedendTimeUs, clippedStartTimeUs);
        this.chunkStep = chunkStep;
        this.sampleOffsetUs = sampleOffsetUs;
        this.extractor = extractor;
    }

    @Override
    public final void load() throws IOException {
        // A retry after a partial load skips init and keeps the extractor's state; clip bounds
        // move into the extractor's timeline, e.g. clip start 5,000,000 us with sample offset
        // 1,000,000 us gives 4,000,000 us.
        if (loadPosition == 0) {
            MediaChunkOutput mediaChunkOutput = getOutput();
            mediaChunkOutput.setSampleOffsetUs(sampleOffsetUs);
            // -9223372036854775807L marks an unset time and is passed on unchanged
            extractor.init(adaptOutput(mediaChunkOutput), clippedStartTimeUs == -9223372036854775807L ? -9223372036854775807L : clippedStartTimeUs - sampleOffsetUs,
                    clippedEndTimeUs == -9223372036854775807L ? -9223372036854775807L : clippedEndTimeUs - sampleOffsetUs);
        }
        try {

            // Opening at the saved offset keeps a retried load from feeding the extractor bytes it
            // has already parsed.
            DataSpec loadDataSpec = dataSpec.subrange(loadPosition);
            ExtractorInput input = new DefaultExtractorInput(dataSource, loadDataSpec.position,
                    dataSource.open(loadDataSpec));
            try {
                while (!loadCanceled && extractor.read(input)) {
                }
            } finally {
                // Set in finally so that a read which throws still records progress, e.g. input at
                // 1500 with dataSpec.position 1000 stores 500.
                loadPosition = input.getPosition() - dataSpec.position;
            }
        } finally {
            // Closes the source whether reading ended, was cancelled or threw.
            IoUtils.closeQuietly(dataSource);
        }
        // A cancelled load stays incomplete, so the same chunk can be loaded again from
        // loadPosition.
        loadCompleted = !loadCanceled;
    }

    /**
     * Allows the chunk to adapt the {@link MediaChunkOutput} before it's used to provide track
     * outputs.
     */
    public ProgressiveMediaExtractor.TrackOutputProvider adaptOutput(MediaChunkOutput mediaChunkOutput) {
        return mediaChunkOutput;
    }

    @Override
    public final void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    @Override
    public long getNextChunkIndex() {
        // Example: chunkIndex 10 with chunkStep 2 gives 12.
        return chunkIndex + chunkStep;
    }
}
