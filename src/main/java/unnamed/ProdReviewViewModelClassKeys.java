package unnamed;

public final class ProdReviewViewModelClassKeys {
    /**
     * Fully qualified name of the ProdReviewViewModel, the key it has in Hilt's view model map.
     */
    public static String lazyClassKeyName = "com.minolio.feature.product.review.presentation.viewmodel.ProdReviewViewModel";
}
