package unnamed;

/** Interface defining a time source. */
public interface TimeSource {
  /**
   * Returns the current time; each implementation defines the unit and epoch.
   */
  long getTime();
}
