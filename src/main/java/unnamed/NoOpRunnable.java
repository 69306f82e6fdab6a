/*
 * Implements RunAction with a run method that does nothing.
 */
package unnamed;

public class NoOpRunnable implements RunAction {
    @Override
    public void run() {
    }
}
