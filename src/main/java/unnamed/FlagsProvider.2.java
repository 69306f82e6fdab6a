package unnamed;

public final class FlagsProvider implements Provider7 {
    public static FlagsProvider instance = new FlagsProvider();
    public final Provider7<Flags2> provider = Providers.ofInstance(new FlagsImpl());

    /**
     * These static helpers read through the mutable static instance, so reassigning it redirects
     * all three checks.
     */
    public static boolean isFlagOne() {
        return ((Flags2) instance.get()).isFlagOneEnabled();
    }

    public static boolean isFlagTwo() {
        return ((Flags2) instance.get()).isFlagTwoEnabled();
    }

    public static boolean isFlagThree() {
        return ((Flags2) instance.get()).isFlagThreeEnabled();
    }

    @Override // unnamed.Provider7
    public final Object get() {
        return this.provider.get();
    }
}
