/*
 * Static singleton whose get() returns the DefaultBooleanFlags held by its provider;
 * isFirstEnabled reads that object's isEnabled and isSecondEnabled reads its isVisible.
 */
package unnamed;

public final class FlagsProvider2 implements Provider7 {
    public static FlagsProvider2 instance = new FlagsProvider2();

    public final Provider7<BooleanFlags> provider = Providers.ofInstance(new DefaultBooleanFlags());

    public static boolean isFirstEnabled() {
        return ((BooleanFlags) instance.get()).isEnabled();
    }

    public static boolean isSecondEnabled() {
        return ((BooleanFlags) instance.get()).isVisible();
    }

    @Override
    public final Object get() {
        return (BooleanFlags) provider.get();
    }
}
