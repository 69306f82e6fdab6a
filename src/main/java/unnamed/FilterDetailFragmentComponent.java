package unnamed;

import com.minolio.feature.filter.detail.presentation.screen.FilterDetailFragment;

/** Entry point through which the fragment component injects FilterDetailFragment. */
public interface FilterDetailFragmentComponent {
    void injectFilterDetailFragment(FilterDetailFragment filterDetailFragment);
}
