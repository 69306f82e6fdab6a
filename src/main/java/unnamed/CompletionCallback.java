/*
 * Callback with one no-argument, no-result method, onComplete, for callers to implement.
 */
package unnamed;

public interface CompletionCallback {
  void onComplete();
}
