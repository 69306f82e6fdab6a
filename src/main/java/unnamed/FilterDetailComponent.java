package unnamed;

import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment;

/** Entry point through which the fragment component injects FilterDetailFragment. */
public interface FilterDetailComponent {
    void injectFilterDetailFragment(FilterDetailFragment filterDetailFragment);
}
