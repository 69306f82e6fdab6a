package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hands out a generated component, creating it on first use. */
public interface GeneratedComponentHolder<T> extends GeneratedComponentManager<T> {

    /** The manager that hands out the component; a holder that creates it itself is its own manager. */
    default GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
