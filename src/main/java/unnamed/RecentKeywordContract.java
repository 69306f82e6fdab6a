package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * What the legacy recent keyword layer asks of its presenter. The key is the site number, mall
 * origin or search module id the recent words are stored under.
 */
public interface RecentKeywordContract {

    void loadRecentKeyword(String key);

    void deleteRecentKeyword(String key);

    void loadRecommendTag(DisplayMall displayMall);
}
