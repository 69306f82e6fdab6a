package unnamed;

import android.widget.TextView;

/**
 * Told when a suggested keyword is picked: clicked to search it, or moved into the search box to
 * be edited further.
 */
public interface KeywordMoveListener {
    void onKeywordClick(TextView keywordView);

    void onKeywordMove(TextView keywordView);
}
