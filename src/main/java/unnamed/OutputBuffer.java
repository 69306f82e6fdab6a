/*
 * Abstract decoder output buffer carrying a timestamp and a skipped-buffer count, plus an
 * interface for handing buffers back.
 */
package unnamed;

public abstract class OutputBuffer extends BaseBuffer {
    public int skippedOutputBufferCount;
    public long timeUs;

    public abstract void release();

    public interface OutputBufferReleaser<S extends OutputBuffer> {
        void releaseOutputBuffer(S buffer);
    }
}
