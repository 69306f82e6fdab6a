/*
 * Callback with no arguments, invoked to report that something was cancelled.
 */
package unnamed;

public interface CancelListener2 {
  void onCanceled();
}
