package unnamed;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.api.abcmm.result.Result;
import com.minolio.feature.search_old.data.entity.GetRecentSearch;

/**
 * Source of the member's frequently searched words on the key-in screen.
 */
public interface FrequentKeywordInteractor {

    /**
     * Loads the frequent words of the site sent as siteNo.
     */
    void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<GetRecentSearch>> callback);

    /**
     * Deletes all frequent words of the site sent as siteNo.
     */
    void requestDeleteAll(DisplayMall mall, RequestParams params, PresenterResultCallback<Result> callback);
}
