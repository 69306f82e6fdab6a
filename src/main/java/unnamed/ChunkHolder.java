/*
 * Mutable holder for an optional media Chunk and an end-of-stream flag; clear() resets both to
 * empty.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.chunk.Chunk;

public final class ChunkHolder {
    @Nullable
    public Chunk chunk;
    public boolean endOfStream;

    public void clear() {
        this.chunk = null;
        this.endOfStream = false;
    }
}
