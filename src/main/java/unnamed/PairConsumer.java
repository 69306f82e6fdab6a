package unnamed;

import androidx.annotation.NonNull;

/**
 * Simple function that consumes two arguments.
 */
public interface PairConsumer<T, U> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t the first function argument
     * @param u the second function argument
     */
    void accept(@NonNull T t, @NonNull U u);
}
