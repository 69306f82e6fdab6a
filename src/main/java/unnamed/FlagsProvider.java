/*
 * Exposes flag checks as static methods backed by two static instances of this class, each of
 * which builds its own fixed DefaultFlags and FlagsImpl providers. The first group of checks reads
 * a Flags object through INSTANCE.get(). The second group reads a Flags2 object straight from the
 * provider field of instance.
 */
package unnamed;

public final class FlagsProvider implements Provider7 {
	public static FlagsProvider INSTANCE = new FlagsProvider();

	public final Provider7<Flags> delegate = Providers.ofInstance(new DefaultFlags());

	public static boolean isFirstFlagEnabled() {
		// get() is typed as Object, so the cast to Flags is needed before the flag can be read.
		return ((Flags) INSTANCE.get()).isFirstFlagEnabled();
	}

	public static boolean isSecondFlagEnabled() {
		return ((Flags) INSTANCE.get()).isSecondFlagEnabled();
	}

	@Override
	public final Object get() {
		return delegate.get();
	}

    public static FlagsProvider instance = new FlagsProvider();
    public final Provider7<Flags2> provider = Providers.ofInstance(new FlagsImpl());

    public static boolean isFlagOne() {
        // Reads the provider field directly rather than going through get(), which only reaches
        // the Flags delegate.
        return ((Flags2) instance.provider.get()).isFlagOneEnabled();
    }

    public static boolean isFlagTwo() {
        return ((Flags2) instance.provider.get()).isFlagTwoEnabled();
    }

    public static boolean isFlagThree() {
        return ((Flags2) instance.provider.get()).isFlagThreeEnabled();
    }
}
