package unnamed;

import com.minolio.feature.search.result.presentation.screen.SearchResultFragment;

/** Entry point through which the fragment component injects SearchResultFragment. */
public interface SearchResultComponent {
    void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
