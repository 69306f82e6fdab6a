/*
 * Shares one supplier, wrapped by Providers.memoize, of an empty string-to-string FrozenMap.
 */
package unnamed;

public final class StringCacheHolder {
    public static final Provider7<FrozenMap<String, String>> stringMapCache = Providers.memoize(() ->
        (new FrozenMap.Builder<String, String>()).build());
}
