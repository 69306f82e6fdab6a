package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * 여러 입력을 연결한다.
 */
public final class ConcatenatedInputStream extends InputStream {
    public Iterator<? extends StreamSource> streams;

    public InputStream currentStream;

    /**
     * The first source opens at once, so an openStream failure surfaces here as IOException. An
     * empty iterator gives a stream that is at end from the start.
     */
    public ConcatenatedInputStream(Iterator<? extends StreamSource> streams) throws IOException {
        this.streams = Preconditions7.checkNotNull(streams);
        advance();
    }

    @Override
    public int available() throws IOException {
        // Counts only the current source and leaves bytes in later sources out.
        if (this.currentStream == null) {
            return 0;
        }
        return this.currentStream.available();
    }

    /**
     * Only the open source is closed. currentStream becomes null even if close throws, so reads
     * after close return -1 and unopened sources are never opened.
     */
    @Override
    public void close() throws IOException {
        /**
         * 현재 스트림을 닫고 null을 할당하여 제거한다.
         */
        if (this.currentStream != null) {
            try {
                this.currentStream.close();
            } finally {
                this.currentStream = null;
            }
        }
    }

    /**
     * 현재 스트림을 닫고, 다음 스트림을 currentStream에 할당한다.
     */
    public final void advance() throws IOException {
        // Closing before opening keeps at most one source open at a time.
        close();
        if (this.streams.hasNext()) {
            this.currentStream = this.streams.next().openStream();
        }
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    /**
     * 현재 스트림에서 한 바이트를 읽는다.
     * 스트림의 끝(-1)이면 advance() 메서드를 호출하여 다음 스트림에서 계속 읽는다.
     */
    @Override
    public int read() throws IOException {
        while (true) {
            if (this.currentStream == null) {
                return -1;
            }
            int i = this.currentStream.read();
            if (i != -1) {
                return i;
            }
            advance();
        }
    }

    @Override
    public long skip(long n) throws IOException {
        /**
         * 현재 입력스트림에서 n바이트 만큼 건너뛰고 실제로 건너뛴 바이트 수를 리턴하며, 건너뛸 바이트 수보다 더 적은 값을 리턴할 수 있다.
         */
        if (this.currentStream == null || n <= 0) {
            return 0L;
        }

        long skip = this.currentStream.skip(n);
        if (skip != 0) {
            return skip;
        }
        // A zero skip can mean the current source is exhausted. read() then advances, and skipping
        // goes on in the next source. For example, with n = 10 at the end of source A, one byte is
        // read from B and up to 9 more are skipped there.
        if (read() == -1) {
            return 0;
        }
        return 1 + this.currentStream.skip(n - 1);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        /**
         * b : 읽은 데이터를 저장할 배열
         * off : 배열에 저장할 시작 인덱스
         * len : 읽을 최대 바이트 수
         * 읽은 바이트 수를 리턴하고, 모든 스트림의 끝이면 -1을 리턴한다.
         */
        Preconditions7.checkNotNull(b);
        while (true) {
            if (this.currentStream == null) {
                return -1;
            }
            int l = this.currentStream.read(b, off, len);
            // A zero-length read returns 0 here without advancing.
            if (l != -1) {
                return l;
            }
            advance();
        }
    }
}
