/*
 * Exposes a ByteSource as a ByteSequence by forwarding byteAt and size to it unchanged, so index
 * ranges and errors are those of the source.
 */
package unnamed;

public final class ByteSequenceAdapter implements ByteSequence {
    public final ByteSource source;

    public ByteSequenceAdapter(ByteSource source) {
        this.source = source;
    }

    @Override
    public final byte byteAt(int index) {
        return this.source.byteAt(index);
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
