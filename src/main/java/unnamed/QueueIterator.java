/*
 * Drains the given queue one element per computeNext call, removing it from the caller's queue,
 * and ends through endOfData once empty.
 */
package unnamed;

import java.util.Queue;

public final class QueueIterator<T> extends LazyIterator<T> {

    public final Queue<T> queue;

    public QueueIterator(Queue<T> queue) {
        this.queue = Preconditions3.checkNotNull(queue);
    }

    @Override
    public T computeNext() {
        if (queue.isEmpty()) {
            return endOfData();
        }
        return queue.remove();
    }
}
