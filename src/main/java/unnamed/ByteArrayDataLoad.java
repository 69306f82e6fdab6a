/*
 * Reads a data source's whole contents into a growing byte array, then hands the bytes to a
 * subclass through consume. load opens the source and reads in 16384-byte chunks until end of
 * stream or cancellation. Before each read, ensureCapacity grows the array, and the source is
 * closed whether the read succeeds or throws. cancelLoad may run on another thread: the volatile
 * flag ends the loop and skips consume.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Arrays;

public abstract class ByteArrayDataLoad extends LoadChunk {
    public byte[] data;
    public volatile boolean loadCanceled;

    public ByteArrayDataLoad(ByteDataSource source, DataRequestSpec spec, int type, TrackFormat format, int reason,
            @Nullable Object tag, @Nullable byte[] bytes) {
        super(source, spec, type, format, reason, tag, -9223372036854775807L, -9223372036854775807L);
        this.data = bytes == null ? ByteUtil.EMPTY_BYTE_ARRAY : bytes;
    }

    public final void ensureCapacity(int limit) {
        byte[] current = this.data;
        // The array grows by 16384 only when fewer than 16384 bytes remain past limit, so the next
        // read at limit fits; e.g. a 16384-byte array with limit 100 becomes 32768.
        if (current.length < limit + 16384) {
            this.data = Arrays.copyOf(current, current.length + 16384);
        }
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    public byte[] getDataHolder() {
        return this.data;
    }

    @Override
    public final void load() throws IOException {
        try {
            this.dataSource.open(this.dataSpec);
            int bytesRead = 0;
            int length = 0;
            while (bytesRead != -1 && !this.loadCanceled) {
                ensureCapacity(length);
                bytesRead = this.dataSource.read(this.data, length, 16384);
                if (bytesRead != -1) {
                    length += bytesRead;
                }
            }
            if (!this.loadCanceled) {
                // consume gets the whole backing array; only the first length bytes are valid.
                consume(this.data, length);
            }
        } finally {
            IoUtils.closeQuietly(this.dataSource);
        }
    }

    public abstract void consume(byte[] bytes, int length) throws IOException;
}
