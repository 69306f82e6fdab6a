package unnamed;

/**
 * Offers an init entry point whose call does nothing at all.
 */
public final class NoOpInitializer {
    public static void init() {
    }
}
