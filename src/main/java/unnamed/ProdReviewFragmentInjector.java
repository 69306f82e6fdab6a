package unnamed;

import com.minolio.feature.product.review.presentation.fragment.main.ProdReviewFragment;

/** Entry point through which the fragment component injects ProdReviewFragment. */
public interface ProdReviewFragmentInjector {
    void injectProdReviewFragment(ProdReviewFragment prodReviewFragment);
}
