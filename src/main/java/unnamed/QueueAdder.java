/*
 * Runnable that adds one item to a queue when it runs. Both public fields must be set before run
 * is called.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

public class QueueAdder implements Runnable {
    public BlockingQueue queue;
    public QueueItem item;

    @Override
    public void run() {
        // BlockingQueue.add does not wait: on a full bounded queue it throws
        // IllegalStateException.
        queue.add(item);
    }
}
