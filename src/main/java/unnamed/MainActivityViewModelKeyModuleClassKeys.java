package unnamed;

public final class MainActivityViewModelKeyModuleClassKeys {
    /**
     * Fully qualified name of the MainActivityViewModel, the key it has in Hilt's view model key set.
     */
    public static String lazyClassKeyName = "com.minolio.main.MainActivityViewModel";
}
