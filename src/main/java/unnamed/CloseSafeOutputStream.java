/*
 * Buffered output stream that can be closed and then pointed at a new target with reset, reusing
 * its buffer. close flushes, then closes the wrapped stream even when flushing failed, and passes
 * the first failure to ThrowableUtil.sneakyThrow.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CloseSafeOutputStream extends BufferedOutputStream {
    public boolean closed;

    public CloseSafeOutputStream(OutputStream out) {
        super(out);
    }

    public CloseSafeOutputStream(OutputStream out, int size) {
        super(out, size);
    }

    @Override
    public void close() throws IOException {
        closed = true;
        Throwable closeThrown = null;
        try {
            flush();
        } catch (Throwable t) {
            closeThrown = t;
        }
        try {
            out.close();
        } catch (Throwable t) {
            if (closeThrown == null) {
                closeThrown = t;
            }
        }
        if (closeThrown != null) {
            ThrowableUtil.sneakyThrow(closeThrown);
        }
    }

    public void reset(OutputStream output) {
        // Only a closed stream may be reset, and count = 0 drops any unflushed bytes.
        Checks.checkState(closed);
        out = output;
        count = 0;
        closed = false;
    }
}
