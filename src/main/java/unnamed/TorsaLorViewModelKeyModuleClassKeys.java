package unnamed;

public final class TorsaLorViewModelKeyModuleClassKeys {
    /**
     * Fully qualified name of the TorsaLorViewModel, the key it has in Hilt's view model key set.
     */
    public static String lazyClassKeyName = "com.torsalor.viewmodel.TorsaLorViewModel";
}
