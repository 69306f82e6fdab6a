package unnamed;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.search_old.data.datasource.remote.ReqSearchTag;
import com.minolio.feature.search_old.data.entity.SearchTag;

/**
 * Loads the site's search tags (corner tags, recommended tags and their base time) of the legacy
 * key-in screen.
 */
public class SearchTagInteractor {

    /**
     * Sends params (siteNo) to the site tag API and reports the answer to callback.
     */
    public void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<? super GetCommonData<SearchTag>> callback) {
        new ReqSearchTag().send(new ApiRequest.MallSiteInfo(mall == null ? null : mall.getSiteNo()), params, PresenterResultCallback.relay(callback));
    }
}
