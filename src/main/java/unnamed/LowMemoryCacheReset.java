/*
 * Singleton whose no-argument invoke() always returns one fixed message about clearing cache and
 * stopping session replay under low memory.
 */
package unnamed;

public final class LowMemoryCacheReset extends n5a implements lz6 {
    public static final LowMemoryCacheReset INSTANCE = new LowMemoryCacheReset();

    public LowMemoryCacheReset() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "In low memory state, clearing cache and stopping session replay";
    }
}
