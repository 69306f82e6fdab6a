package unnamed;

public final class SelverelHairViewModelClassKeys {
    /**
     * Fully qualified name of the SelverelHairViewModel, the key it has in Hilt's view model map.
     */
    public static String lazyClassKeyName = "com.minolio.feature.product.detail.presentation.selverel.hair.viewmodel.SelverelHairViewModel";
}
