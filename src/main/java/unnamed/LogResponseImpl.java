/*
 * Immutable value holding one wait time in milliseconds, exposed through bva's getter, with
 * value-based equals, hashCode and toString.
 */
package unnamed;

public final class LogResponseImpl extends bva {
    public final long nextRequestWaitMillis;

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    public final String toString() {
        long j = this.nextRequestWaitMillis;
        StringBuilder sb = new StringBuilder(41);
        sb.append("LogResponse{nextRequestWaitMillis=");
        sb.append(j);
        sb.append("}");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        // Equal to any bva whose getter returns the same value, not only to this class.
        return obj == this || ((obj instanceof bva)
                && this.nextRequestWaitMillis == ((bva) obj).getNextRequestWaitMillis());
    }

    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the long's two 32-bit halves as Long.hashCode does, then XORs 1000003; for example
        // 5 gives 5 ^ 1000003 = 1000006.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    public LogResponseImpl(long j) {
        this.nextRequestWaitMillis = j;
    }
}
