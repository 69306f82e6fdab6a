/*
 * Declares a seeker that reads from an ExtractorInput, starts a seek at a position, and may offer
 * a SeekMap.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

public interface StreamSeeker {

    long read(ExtractorInput input) throws IOException;

    void startSeek(long position);

    /**
     * Implementations may return null instead of a SeekMap.
     */
    @Nullable
    SeekMap createSeekMap();
}
