/*
 * Runnable that, when run, calls AsyncDispatcher.handlePosted with the dispatcher and long value
 * captured at construction.
 */
package unnamed;

public final class PostedRunnable implements Runnable {
    public final AsyncDispatcher dispatcher;
    public final long value;

    public PostedRunnable(AsyncDispatcher dispatcher, long value) {
        this.value = value;
        this.dispatcher = dispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AsyncDispatcher.handlePosted(this.dispatcher, this.value);
    }
}
