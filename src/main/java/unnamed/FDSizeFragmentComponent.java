package unnamed;

import com.minolio.feature.filter.detail.presentation.fragment.size.screen.FDSizeFragment;

/** Entry point through which the fragment component injects FDSizeFragment. */
public interface FDSizeFragmentComponent {
    void injectFDSizeFragment(FDSizeFragment fDSizeFragment);
}
