package unnamed;

public final class FlagsProvider implements Provider7 {
	public static FlagsProvider INSTANCE = new FlagsProvider();

	/**
	 * All reads go to this one DefaultFlags.
	 */
	public final Provider7<Flags> delegate = Providers.ofInstance(new DefaultFlags());

	/**
	 * Both helpers read through INSTANCE. get() must return a Flags, or the cast throws.
	 */
	public static boolean isFirstFlagEnabled() {
		return ((Flags) INSTANCE.get()).isFirstFlagEnabled();
	}

	public static boolean isSecondFlagEnabled() {
		return ((Flags) INSTANCE.get()).isSecondFlagEnabled();
	}

	@Override
	public final Object get() {
		return delegate.get();
	}
}
