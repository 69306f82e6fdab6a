package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hands out a generated component, creating it on first use. */
public interface GeneratedComponentHolder<T> extends GeneratedComponentManager<T> {
}
