package unnamed;

public final class SelverelMakeUpViewModelKeyModuleClassKeys {
    /**
     * Fully qualified name of the SelverelMakeUpViewModel, the key it has in Hilt's view model key set.
     */
    public static String lazyClassKeyName = "com.minolio.feature.product.detail.presentation.selverel.makeup.viewmodel.SelverelMakeUpViewModel";
}
