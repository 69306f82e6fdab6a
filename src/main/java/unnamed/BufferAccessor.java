/*
 * Declares a byte sink that writes single bytes or slices, reports readable and writable space,
 * and can be released.
 */
package unnamed;

public interface BufferAccessor {

    public int writableBytes();

    public void write(final byte src);

    public void write(final byte[] src, final int offset, final int length);

    public int readableBytes();

    public void release();
}
