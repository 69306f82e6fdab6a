package unnamed;

public final class TorsaLorViewModelClassKeys {
    /**
     * Fully qualified name of the TorsaLorViewModel, the key it has in Hilt's view model map.
     */
    public static String lazyClassKeyName = "com.torsalor.viewmodel.TorsaLorViewModel";
}
