/*
 * Provides a TimeSource from ClockModule.uptimeClock through one shared factory instance; every
 * get call asks ClockModule again rather than caching the result.
 */
package unnamed;

public final class UptimeClockFactory implements InstanceProvider<TimeSource> {
    public static final class InstanceHolder {
        public static final UptimeClockFactory INSTANCE;

        static {
            INSTANCE = new UptimeClockFactory();
        }

        public static UptimeClockFactory getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    @Override
    public TimeSource get() {
        return UptimeClockFactory.uptimeClock();
    }

    public static UptimeClockFactory create() {
        return InstanceHolder.getInstance();
    }

    public static TimeSource uptimeClock() {
        // Throws with this message if ClockModule returns null, so callers never receive null.
        return (TimeSource)ProviderPreconditions.checkNotNull(ClockModule.uptimeClock(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
