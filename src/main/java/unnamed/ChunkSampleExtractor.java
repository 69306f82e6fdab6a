package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

/**
 * Reads a chunk's samples into track outputs. The factory may return null, so callers must handle
 * having no extractor.
 */
public interface ChunkSampleExtractor {

  /** Provides track outputs to the extractor. */
  interface TrackOutputProvider {

    /** Returns the track output for the given id and type. */
    jvj track(int id, int type);

  }

  /** Creates {@link ChunkSampleExtractor} instances. */
  interface ExtractorFactory {

    /** Returns a new extractor instance, or null. */
    @Nullable
    ChunkSampleExtractor createProgressiveMediaExtractor(int trackType,
        am6 trackFormat,
        boolean containerIsFragmentedMp4,
        List<am6> mediaFormats,
        @Nullable jvj trackOutput);

  }

  /**
   * output may be null. Both positions are passed through as given.
   */
  void init(@Nullable TrackOutputProvider output, long startPosition, long hintStartPosition);

  /**
   * Any IOException from the input propagates to the caller.
   */
  boolean read(cw5 input) throws IOException;

  void release();

  /** Returns the formats of any samples read from the input stream. */
  @Nullable
  am6[] getSampleFormats();

  /** Returns the chunk index for the media stream, if available. */
  @Nullable
  u13 getChunkIndex();

}
