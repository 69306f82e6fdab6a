package unnamed;

import com.minolio.feature.search.ui.result.SearchResultListFragment;

/** Entry point through which the fragment component injects SearchResultListFragment. */
public interface SearchResultFragmentComponent {
    void injectSearchResultListFragment(SearchResultListFragment searchResultListFragment);
}
