/*
 * Holds static tracing state; recordSection walks a TraceSection tree and keeps one SectionStats
 * per section name in counters, incrementing its count on each repeat, but only while a logger is
 * set and loggable at DEBUG.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class SectionTracer {
    public static int sectionCount;
    public static int sectionLimit;
    /**
     * Keys are section names and values are SectionStats, kept in first-seen order.
     */
    public static final LinkedHashMap counters = new LinkedHashMap<>();
    public static EventLogger logger;
    public static float sampleRatio;

    // Counts occurrences per section name over the whole section tree, only while debug logging is enabled.
    public static void recordSection(TraceSection sec) {
        EventLogger logger = SectionTracer.logger;
        if (logger != null ? logger.isLoggable(Logger.LogLevel.DEBUG) : false) {
            String name = sec.getName();
            // getClass is called only so that a null timing throws NullPointerException.
            sec.getTiming().getClass();
            LinkedHashMap counters = SectionTracer.counters;
            if (counters.containsKey(name)) {
                Object value = counters.get(name);
                Intrinsics.checkNotNull(value);
                SectionStats stats = (SectionStats) value;
                stats.name = stats.name;
                stats.count++;
            } else {
                counters.put(name, new SectionStats(name));
            }
            // Children are visited depth first, each call re-checking the logger.
            for (TraceSection child : (List<TraceSection>) sec.getChildren()) {
                recordSection(child);
            }
        }
    }
}
