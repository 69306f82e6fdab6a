package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface StreamSeeker {

    long read(ExtractorInput input) throws IOException;

    void startSeek(long position);

    /**
     * May return null, so callers must check before using it.
     */
    @Nullable
    SeekMap createSeekMap();
}
