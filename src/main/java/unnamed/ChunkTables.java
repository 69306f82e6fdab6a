/*
 * Splits stored chunks of fixed-size samples into table entries of at most 8192 bytes. Each entry
 * records an offset, a byte size, a start timestamp and a flag, and the result also carries the
 * largest entry and the total duration. ChunkTable is an immutable holder whose arrays are filled
 * in parallel by index.
 */
package unnamed;

public final class ChunkTables {

    public static final class ChunkTable {
        public final long duration;
        public final int[] flags;
        public final int maximumSize;
        public final long[] offsets;
        public final int[] sizes;
        public final long[] timestamps;

        public ChunkTable(long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long duration) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maximumSize = maximumSize;
            this.timestamps = timestamps;
            this.flags = flags;
            this.duration = duration;
        }
    }

    public static ChunkTable rechunk(int unitSize, long[] chunkOffsets, int[] chunkSampleCounts, long timestampDelta) {
        // Example: unitSize 4 gives 2048 samples per entry, so a chunk of 5000 samples becomes
        // entries of 2048, 2048 and 904 samples (8192, 8192 and 3616 bytes) at consecutive
        // offsets.
        int maxSamplesPerChunk = 8192 / unitSize;
        int chunkCount = 0;
        for (int sampleCount : chunkSampleCounts) {
            chunkCount += ByteUtil.ceilDivide(sampleCount, maxSamplesPerChunk);
        }
        // The arrays are sized by the counting pass above, which must match the number of entries
        // the loop below writes.
        long[] offsets = new long[chunkCount];
        int[] sizes = new int[chunkCount];
        long[] timestampArr = new long[chunkCount];
        int[] flagsArr = new int[chunkCount];
        int maximumSize = 0;
        int chunkIndex = 0;
        int sampleIndex = 0;
        for (int i = 0; i < chunkSampleCounts.length; i++) {
            int remainingSamples = chunkSampleCounts[i];
            long offset = chunkOffsets[i];
            while (remainingSamples > 0) {
                int samplesInChunk = Math.min(maxSamplesPerChunk, remainingSamples);
                offsets[chunkIndex] = offset;
                sizes[chunkIndex] = unitSize * samplesInChunk;
                maximumSize = Math.max(maximumSize, sizes[chunkIndex]);
                // sampleIndex counts samples across all source chunks, so timestamps keep rising
                // from one chunk to the next instead of restarting at zero.
                timestampArr[chunkIndex] = sampleIndex * timestampDelta;
                flagsArr[chunkIndex] = 1;
                offset += sizes[chunkIndex];
                sampleIndex += samplesInChunk;
                remainingSamples -= samplesInChunk;
                chunkIndex++;
            }
        }
        return new ChunkTable(offsets, sizes, maximumSize, timestampArr, flagsArr, timestampDelta * sampleIndex);
    }
}
