package unnamed;

public final class ProdReviewViewModelKeyModuleClassKeys {
    /**
     * Fully qualified name of the ProdReviewViewModel, the key it has in Hilt's view model key set.
     */
    public static String lazyClassKeyName = "com.minolio.feature.product.review.presentation.viewmodel.ProdReviewViewModel";
}
