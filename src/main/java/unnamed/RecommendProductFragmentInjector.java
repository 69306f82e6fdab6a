package unnamed;

import com.minolio.feature.product.unit.progressbar.recommand.RecommendProductFragment;

/**
 * Single entry point for injecting members into a RecommendProductFragment.
 */
public interface RecommendProductFragmentInjector {

    public void injectRecommendProductFragment(RecommendProductFragment recommendProductFragment);
}
