package unnamed;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.search_old.data.datasource.remote.ReqRecommendTag;
import com.minolio.feature.search_old.data.entity.NowHotList;

/**
 * Loads the recommended (now hot) search tags of the key-in screen.
 */
public class TagInteractor {

    /**
     * Sends params (siteNo) to the now-hot tag API and reports the answer to callback.
     */
    public void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<? super GetCommonData<NowHotList>> callback) {
        new ReqRecommendTag().send(new ApiRequest.MallSiteInfo(mall == null ? null : mall.getSiteNo()), params, PresenterResultCallback.relay(callback));
    }
}
