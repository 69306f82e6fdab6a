/*
 * Supplies the flag state held by a provider built with each instance; isFlagOne reads its enabled
 * value through the static INSTANCE.
 */
package unnamed;

public final class OneFlagSupplier implements Provider7 {
    public static OneFlagSupplier INSTANCE = new OneFlagSupplier();

    public final Provider7<FlagState> delegate =
            Providers.ofInstance(new FlagStateImpl());

    @Override
    public final Object get() {
        return delegate.get();
    }

    public static boolean isFlagOne() {
        return ((FlagState) INSTANCE.get()).isEnabled();
    }
}
