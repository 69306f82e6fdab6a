package unnamed;

import com.melvetix.data.DisplayMall;
import com.minolio.feature.search_old.data.entity.SearchKeywordItems;

import java.util.List;

/**
 * The recent search words of the key-in screen. They are kept on the device under the key sent
 * as "siteNo", so both calls answer at once, on the calling thread.
 */
public class RecentKeywordInteractor {

    private static final String KEY = "siteNo";

    /**
     * Reports the words stored under the key, newest first (an empty list when there are none).
     */
    public void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<? super List<SearchKeywordItems>> callback) {
        List<SearchKeywordItems> words = RecentWordRepository.getWords(null, params.getString(KEY, ""));
        callback.onResultSuccess(false, params, words);
    }

    /**
     * Removes every word stored under the key. Nothing comes back from the device store, so the
     * callback gets a null body.
     */
    public void deleteData(DisplayMall mall, RequestParams params, PresenterResultCallback<?> callback) {
        RecentSearchStore.INSTANCE.clearQuery(params.getString(KEY, ""));
        callback.onResultSuccess(false, params, null);
    }
}
