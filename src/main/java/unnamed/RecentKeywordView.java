package unnamed;

import com.minolio.feature.search_old.data.entity.NowHot;

import java.util.List;

/**
 * The legacy recent keyword layer as its presenter drives it: the recent word rows (null or
 * empty for none) and the recommended tags.
 */
public interface RecentKeywordView {

    void updateRecentKeywordView(List<ListItem> items);

    void updateRecommendTagView(List<NowHot> items);
}
