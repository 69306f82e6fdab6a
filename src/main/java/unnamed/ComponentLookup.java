/*
 * Resolves a component: a ComponentHolder is cast to cls, a GeneratedComponentHolder is unwrapped
 * recursively through its generated component, and anything else throws IllegalStateException.
 */
package unnamed;

public final class ComponentLookup {
  public static <T> T get(Object container, Class<T> cls) {
    if (container instanceof ComponentHolder) {
      return cls.cast(container);
    }

    // Generated sources.
    if (container instanceof GeneratedComponentHolder) {
      return get(((GeneratedComponentHolder) container).generatedComponent(), cls);
    }

    // Illegal state.
    throw new IllegalStateException(
        String.format(
            "Given component holder %s does not implement %s or %s",
            container.getClass(), ComponentHolder.class, GeneratedComponentHolder.class));
  }
}
