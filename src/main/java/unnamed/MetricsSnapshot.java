/*
 * Describes a metric sample: an enabled flag, a ratio, a millisecond time span and a label.
 */
package unnamed;

public interface MetricsSnapshot {
	
	boolean isEnabled();
	
	double getRatio();
	
	long getStartTimeMillis();
	
	long getEndTimeMillis();
	
	String getLabel();
}
