/*
 * Accepts a session metric only when it has a session ID and at least one CPU reading, one memory
 * reading, or gauge metadata with a maximum Java heap size.
 */
package unnamed;

public final class SessionMetricValidator extends z8d {
    public final z47 session;

    public SessionMetricValidator(z47 session) {
        this.session = session;
    }

    @Override
    public boolean isValidPerfMetric() {
        return session.hasSessionId() && (session.getCpuMetricReadingsCount() > 0 || session.getAndroidMemoryReadingsCount() > 0 || (session.hasGaugeMetadata() && session.getGaugeMetadata().hasMaxAppJavaHeapMemoryKb()));
    }
}
