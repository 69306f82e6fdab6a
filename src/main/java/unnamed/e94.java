package unnamed;

/**
 * Default attention (like target) values for banners that carry no attention target of their
 * own: a attention division code, b its detail code, c and d the target numbers, e the inflow
 * site number, g the adult certification flag ("" = not required), h the unit item and store
 * number. All but g are null.
 */
public final class e94 {

    private e94() {
    }

    public static String a(Object target) {
        return null;
    }

    public static String b(Object target) {
        return null;
    }

    public static String c(Object target) {
        return null;
    }

    public static String d(Object target) {
        return null;
    }

    public static String e(Object target) {
        return null;
    }

    public static String g(Object target) {
        return "";
    }

    public static String h(Object target) {
        return null;
    }
}
