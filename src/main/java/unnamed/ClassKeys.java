/*
 * Holds a single public static string field, lazyClassKeyName, and nothing else.
 */
package unnamed;

public final class ClassKeys {
    public static String lazyClassKeyName = "com.minolio.main.MainActivityViewModel";
}
