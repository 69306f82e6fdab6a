package unnamed;

/**
 * Advertisement flag of list entries that keep no flag of their own.
 */
public final class AdvertUtil {

    private AdvertUtil() {
    }

    /**
     * "Y" when the entry is an advertisement target that says it is an ad, else "N" (also for
     * entries that carry no advertisement data at all).
     */
    public static String getAdvertYn(Object item) {
        if (item instanceof AdvertiseTarget && ((AdvertiseTarget) item).isAdvertise()) {
            return "Y";
        }
        return "N";
    }
}
