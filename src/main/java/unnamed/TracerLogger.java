/*
 * Channel logger that sends each message to two sinks: java.util.logging through ChannelTracer,
 * and the tracer's event log as a timestamped trace event. Each ChannelLogLevel maps to a JUL
 * Level for the first sink and to a trace Severity for the second. DEBUG messages never become
 * trace events, and events are recorded only while the tracer has tracing enabled.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class TracerLogger extends ChannelLogger {

    public final ChannelTracer tracer;

    public final TimeProvider time;

    public TracerLogger(ChannelTracer tracer, TimeProvider time) {
        this.tracer = NullChecks.checkNotNull(tracer, "tracer");
        this.time = NullChecks.checkNotNull(time, "time");
    }

    public static void logRecord(LogId logId, ChannelLogger.ChannelLogLevel level, String s) {
        Level javaLevel = toJulLevel(level);
        if (ChannelTracer.logger.isLoggable(javaLevel)) {
            ChannelTracer.logOnly(logId, javaLevel, s);
        }
    }

    public static void logFormatted(LogId logId, ChannelLogger.ChannelLogLevel level, String messageFormat, Object... args) {
        Level javaLevel = toJulLevel(level);
        if (ChannelTracer.logger.isLoggable(javaLevel)) {
            ChannelTracer.logOnly(logId, javaLevel, MessageFormat.format(messageFormat, args));
        }
    }

    /**
     * ERROR and WARNING both map to FINE, INFO maps to FINER, and anything else, such as DEBUG,
     * maps to FINEST.
     */
    public static Level toJulLevel(ChannelLogger.ChannelLogLevel level) {
        switch (level) {
            case ERROR:
            case WARNING:
                return Level.FINE;
            case INFO:
                return Level.FINER;
            default:
                return Level.FINEST;
        }
    }

    public static Transport.ChannelTrace.Event.Severity toSeverity(ChannelLogger.ChannelLogLevel level) {
        switch (level) {
            case ERROR:
                return Transport.ChannelTrace.Event.Severity.CT_ERROR;
            case WARNING:
                return Transport.ChannelTrace.Event.Severity.CT_WARNING;
            default:
                return Transport.ChannelTrace.Event.Severity.CT_INFO;
        }
    }

    public final boolean isEnabled(ChannelLogger.ChannelLogLevel level) {
        return level != ChannelLogger.ChannelLogLevel.DEBUG && this.tracer.isTraceEnabled();
    }

    public final void recordEvent(ChannelLogger.ChannelLogLevel level, String message) {
        if (level != ChannelLogger.ChannelLogLevel.DEBUG) {
            // The event's timestamp is read in nanoseconds from the injected TimeProvider at the
            // moment of recording.
            this.tracer.reportEvent(new Transport.ChannelTrace.Event.Builder().setDescription(message).setSeverity(toSeverity(level)).setTimestampNanos(this.time.currentTimeNanos()).build());
        }
    }

    @Override
    public void log(ChannelLogger.ChannelLogLevel level, String message) {
        logRecord(this.tracer.getLogId(), level, message);
        if (isEnabled(level)) {
            recordEvent(level, message);
        }
    }

    @Override
    public void log(ChannelLogger.ChannelLogLevel level, String message, Object... args) {
        // Formats the message only when at least one sink will use the text. Otherwise null is
        // passed on, and it is never consumed because log repeats both checks. For example, the
        // message "{0} ms" with argument 5 becomes "5 ms".
        Level javaLevel = toJulLevel(level);
        log(level, (isEnabled(level) || ChannelTracer.logger.isLoggable(javaLevel)) ? MessageFormat.format(message, args) : null);
    }
}
