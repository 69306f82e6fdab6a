/*
 * Abstract character sink: subclasses supply openStream, and the concrete methods write a
 * Readable, a CharSequence or a sequence of lines through a stream opened for that call. Each
 * write registers the stream with an m63 instance, writes, and flushes. On success that instance
 * is closed after the try. On any throwable the code throws what create.rethrow returns, inside a
 * try whose finally closes the same instance.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

public abstract class TextSink {

    /**
     * Returns the long value produced by dy2.copy for this readable and writer.
     */
    public long writeFrom(Readable readable) throws IOException {
        yid.checkNotNull(readable);
        m63 create = m63.create();
        long copy;
        try {
            Writer writer = (Writer) create.register(openStream());
            copy = dy2.copy(readable, writer);
            writer.flush();
        } catch (Throwable throwable) {
            try {
                throw create.rethrow(throwable);
            } finally {
                create.close();
            }
        }
        // The success path closes here because the catch path always leaves by throwing.
        create.close();
        return copy;
    }

    public abstract Writer openStream() throws IOException;

    public Writer openBufferedStream() throws IOException {
        Writer openStream = openStream();
        // An existing BufferedWriter is returned as it is, so it is not wrapped a second time; any
        // other writer gets a new BufferedWriter around it.
        return openStream instanceof BufferedWriter ? (BufferedWriter) openStream : new BufferedWriter(openStream);
    }

    public void write(CharSequence charSequence) throws IOException {
        yid.checkNotNull(charSequence);
        m63 create = m63.create();
        try {
            Writer writer = (Writer) create.register(openStream());
            writer.append(charSequence);
            writer.flush();
        } catch (Throwable throwable) {
            try {
                throw create.rethrow(throwable);
            } finally {
                create.close();
            }
        }
        create.close();
    }

    public void writeLines(Iterable<? extends CharSequence> iterable) throws IOException {
        // Uses the platform's line.separator property, for example "\n" on Android.
        writeLines(iterable, System.getProperty("line.separator"));
    }

    public void writeLines(Iterable<? extends CharSequence> iterable, String separator) throws IOException {
        yid.checkNotNull(iterable);
        yid.checkNotNull(separator);
        m63 create = m63.create();
        try {
            // Uses the buffered stream because each element causes two small appends.
            Writer writer = (Writer) create.register(openBufferedStream());
            for (CharSequence charSequence : iterable) {
                // The separator follows every element, including the last: ["a","b"] with "\n"
                // writes "a\nb\n". An empty iterable writes nothing, but the stream is still
                // opened and flushed.
                writer.append(charSequence).append(separator);
            }
            writer.flush();
        } catch (Throwable throwable) {
            try {
                throw create.rethrow(throwable);
            } finally {
                create.close();
            }
        }
        create.close();
    }
}
