package unnamed;

import com.minolio.base.presentation.openmarket.fragment.OMStoreFragment;

/** Entry point through which the fragment component injects OMStoreFragment. */
public interface OMStoreComponent {
    void injectOMStoreFragment(OMStoreFragment oMStoreFragment);
}
