package unnamed;

import okio.Buffer;

/**
 * Hands out okio-backed accessors whose capacity always lies within 4096 to 1048576.
 */
public class BufferAllocator
    implements Allocator
{

    @Override
    public BufferAccessor allocate(int i)
    {
        // Clamp the requested capacity to between 4 KiB and 1 MiB
        i = Math.min(0x100000, Math.max(4096, i));
        // For example, a request of 100 gets 4096 and one of 2,000,000 gets 1048576.
        return new OkioBufferAccessor(new Buffer(), i);
    }
}
