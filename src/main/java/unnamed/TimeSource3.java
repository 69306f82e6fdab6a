/*
 * Clock5 reporting System.currentTimeMillis, shared through an instance that getInstance creates
 * on first call.
 */
package unnamed;

public class TimeSource3 implements Clock5 {

  public static TimeSource3 instance;

  public static TimeSource3 getInstance() {
    if (instance == null) {
      instance = new TimeSource3();
    }
    return instance;
  }

  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
