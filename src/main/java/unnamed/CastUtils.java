package unnamed;

/** Casts for generated code whose target type the compiler can't see yet. */
public final class CastUtils {
    private CastUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T unsafeCast(Object delegate) {
        return (T) delegate;
    }
}
