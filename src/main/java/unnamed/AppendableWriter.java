/*
 * Adapts any Appendable to the Writer API: each write and append call is forwarded to the wrapped
 * target after a check that close has not been called. flush and close pass through only when the
 * target also implements Flushable or Closeable; otherwise they just affect the closed flag. Once
 * closed, write, append and flush throw IOException, while a further close does not.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public class AppendableWriter extends Writer {
    public final Appendable appendable;

    /**
     * Set to true by close; checkNotClosed reads it before every forwarded call.
     */
    public boolean closed;

    public AppendableWriter(Appendable appendable) {
        this.appendable = yid.checkNotNull(appendable);
    }

    @Override
    public void write(char[] chars, int offset, int length) throws IOException {
        checkNotClosed();
        // Copies the requested slice into a String because Appendable has no char-array overload.
        appendable.append(new String(chars, offset, length));
    }

    @Override
    public void write(int c) throws IOException {
        checkNotClosed();
        // The cast keeps only the low 16 bits, so 0x10041 is written as 'A'.
        appendable.append((char) c);
    }

    @Override
    public void write(String str) throws IOException {
        yid.checkNotNull(str);
        checkNotClosed();
        appendable.append(str);
    }

    @Override
    public void write(String str, int offset, int length) throws IOException {
        yid.checkNotNull(str);
        checkNotClosed();
        // Appendable takes start and end rather than a length, so offset 2 with length 3 appends
        // characters 2 to 4.
        appendable.append(str, offset, offset + length);
    }

    @Override
    public void flush() throws IOException {
        checkNotClosed();
        if (appendable instanceof Flushable)
            ((Flushable) appendable).flush();
    }

    @Override
    public void close() throws IOException {
        this.closed = true;
        if (appendable instanceof Closeable) ((Closeable) appendable).close();
    }

    @Override
    public Writer append(char c) throws IOException {
        checkNotClosed();
        appendable.append(c);
        return this;
    }

    @Override
    public Writer append(CharSequence charSeq) throws IOException {
        checkNotClosed();
        appendable.append(charSeq);
        return this;
    }

    @Override
    public Writer append(CharSequence charSeq, int start, int end) throws IOException {
        checkNotClosed();
        appendable.append(charSeq, start, end);
        return this;
    }

    public final void checkNotClosed() throws IOException {
        if (closed) {
            throw new IOException("Cannot write to a closed writer.");
        }
    }
}
