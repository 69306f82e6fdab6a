/*
 * Runnable that clears the ActivityHost's tracker, but only when the tracker's matches check
 * accepts the stored key; otherwise it does nothing.
 */
package unnamed;

public final class ConditionalClearTask implements Runnable {
    public ActivityHost service;
    public String key;

    public ConditionalClearTask(ActivityHost service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public final void run() {
        ActivityHost service = this.service;
        String key = this.key;

        if (service.getTracker().matches(key)) {
            service.getTracker().clear();
        }
    }
}
