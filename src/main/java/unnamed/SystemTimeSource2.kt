/*
 * Supplies readings from System.nanoTime, which suit elapsed-time measurement, not wall-clock
 * time.
 */
package unnamed

object SystemTimeSource2 : NanoTimeSource() {
	override fun nanoTime(): Long {
		return System.nanoTime()
	}
}
