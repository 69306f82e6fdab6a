package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ReadaheadIterator<T> implements Iterator<T> {
    public State state = State.NOT_READY;
    public T nextValue;

    /**
     * computeNext calls this and returns its null result to signal that no elements remain.
     */
    public final T endOfData() {
        state = State.DONE;
        return null;
    }

    public abstract T computeNext();

    public final boolean tryToComputeNext() {
        // If computeNext throws, state stays FAILED, so the next hasNext call fails its state
        // check instead of returning a stale value.
        state = State.FAILED;  // temporary pessimism
        nextValue = computeNext();
        if (state != State.DONE) {
            state = State.READY;
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasNext() {
        Checks.checkState(state != State.FAILED);
        switch (state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
                return tryToComputeNext();
        }
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = State.NOT_READY;
        T result = nextValue;
        // Cleared so the iterator keeps no reference to an element it has already returned.
        nextValue = null;
        return Casts.uncheckedCastNullableTToT(result);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public enum State {
        /** We have computed the next element and haven't returned it yet. */
        READY,

        /** We haven't yet computed or have already returned the element. */
        NOT_READY,

        /** We have reached the end of the data and are finished. */
        DONE,

        /** We've suffered an exception and are kaput. */
        FAILED,
    }
}
