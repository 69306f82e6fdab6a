package unnamed;

import com.minolio.base.presentation.openmarket.fragment.OMStoreDetailFragment;

/** Entry point through which the fragment component injects OMStoreDetailFragment. */
public interface OMStoreDetailComponent {
    void injectOMStoreDetailFragment(OMStoreDetailFragment oMStoreDetailFragment);
}
