package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * What the legacy autocomplete screen asks of its presenter for each typed keyword: the plain,
 * mall-tab or search-module autocomplete, or only the matching recent words.
 */
public interface AutocompletePresenter {

    void loadAutocompleteKeyword(DisplayMall mall, String keyword);

    void loadMallTabAutocompleteKeyword(DisplayMall mall, String keyword);

    void loadModuleAutocompleteKeyword(DisplayMall mall, String keyword);

    void loadRecentKeyword(DisplayMall mall, String keyword);
}
