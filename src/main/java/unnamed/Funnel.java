package unnamed;

import java.io.Serializable;

/**
 * Extends Serializable, so implementations should hold only serializable state.
 */
public interface Funnel<T> extends Serializable {
    /**
     * Writes the data of {@code from} into {@code into}.
     */
    void funnel(T from, DataWriter into);
}
