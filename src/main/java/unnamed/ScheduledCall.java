/*
 * A Runnable that stores an owner and a time, so that running it later calls VideoScheduler.callAt
 * with exactly those two values.
 */
package unnamed;

public final class ScheduledCall implements Runnable {

    public final long time;
    public final VideoScheduler owner;

    public ScheduledCall(VideoScheduler owner, long time) {
        this.time = time;
        this.owner = owner;
    }

    @Override
    public final void run() {
        VideoScheduler.callAt(owner, time);
    }
}
