package unnamed;

import com.minolio.feature.search.ui.filter.LnbFilterMainFragment;

/** Entry point through which the fragment component injects LnbFilterMainFragment. */
public interface LnbFilterFragmentComponent {
    void injectLnbFilterMainFragment(LnbFilterMainFragment lnbFilterMainFragment);
}
