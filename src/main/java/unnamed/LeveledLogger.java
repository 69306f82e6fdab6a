/*
 * Declares ten logging methods in five pairs; each pair takes a tag, a message and variadic
 * arguments, and its second overload takes a Throwable as the first parameter.
 */
package unnamed;

public interface LeveledLogger {
  void d(String tag, String message, Object... args);
  void d(Throwable throwable, String tag, String message, Object... args);
  void i(String tag, String message, Object... args);
  void i(Throwable throwable, String tag, String message, Object... args);
  void w(String tag, String message, Object... args);
  void w(Throwable throwable, String tag, String message, Object... args);
  void e(String tag, String message, Object... args);
  void e(Throwable throwable, String tag, String message, Object... args);
  void v(String tag, String message, Object... args);
  void v(Throwable throwable, String tag, String message, Object... args);
}
