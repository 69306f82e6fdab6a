package unnamed;

import com.minolio.feature.search_old.data.entity.SearchKeywordItems;
import com.minolio.feature.search_old.data.entity.SearchRecommendItems;

import java.util.List;

/**
 * The legacy autocomplete screen as its presenter drives it. searchType is the request's TYPE
 * code (100 list, 101 hot keyword, 104 mall tab, 105 module); reset drops the rows of older
 * requests first; null lists show nothing new.
 */
public interface AutocompleteView {

    void updateView(int searchType, boolean reset, List<SearchRecommendItems> recommendList, List<SearchKeywordItems> recentSearch);
}
