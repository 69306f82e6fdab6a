package unnamed;

public final class SelverelHairViewModelKeyModuleClassKeys {
    /**
     * Fully qualified name of the SelverelHairViewModel, the key it has in Hilt's view model key set.
     */
    public static String lazyClassKeyName = "com.minolio.feature.product.detail.presentation.selverel.hair.viewmodel.SelverelHairViewModel";
}
