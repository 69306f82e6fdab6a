/*
 * Supplies the current wall-clock time in milliseconds as a TimeSource.
 */
package unnamed;

public class SystemTimeSource implements TimeSource {
  @Override
  public long getTime() {
    return System.currentTimeMillis();
  }
}
