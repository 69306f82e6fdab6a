package unnamed;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.search_old.data.datasource.remote.ReqAutoBrand;
import com.minolio.feature.search_old.data.datasource.remote.ReqAutoKeyword;
import com.minolio.feature.search_old.data.datasource.remote.ReqAutoSpcShop;
import com.minolio.feature.search_old.data.datasource.remote.ReqModuleAutoKeyword;
import com.minolio.feature.search_old.data.entity.GetSearchAutoRecommendResult;
import com.minolio.feature.search_old.data.entity.GetSearchSpcShopResult;

/**
 * Sends the autocomplete requests of the search screens. Each result reaches the callback with
 * the parameters it was sent with, so one callback can tell its requests apart by them.
 */
public class RecommendRequester {

    /**
     * Recommended words for the keyword typed so far (/auto/topkeyword).
     */
    public void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<? super GetSearchAutoRecommendResult> callback) {
        new ReqAutoKeyword().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    /**
     * The brand shortcut for the keyword (/auto/shortcut).
     */
    public void requestBrandDrt(DisplayMall mall, RequestParams params, PresenterResultCallback<? super GetSearchAutoRecommendResult> callback) {
        new ReqAutoBrand().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    /**
     * Words of a mall tab (/auto/spcshop).
     */
    public void requestMalltabAutokeyword(DisplayMall mall, RequestParams params, PresenterResultCallback<? super GetSearchSpcShopResult> callback) {
        new ReqAutoSpcShop().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    /**
     * Words of a search module, from the module's own autocomplete path (for example
     * "/topkeyword?site=6001").
     */
    public void requestModuleAutokeyword(DisplayMall mall, RequestParams params, String autoCompleteUrl, PresenterResultCallback<? super GetSearchAutoRecommendResult> callback) {
        ReqModuleAutoKeyword request = new ReqModuleAutoKeyword();
        request.setModuleName(autoCompleteUrl);
        request.send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    private static ApiRequest.MallSiteInfo siteOf(DisplayMall mall) {
        return new ApiRequest.MallSiteInfo(mall == null ? null : mall.getSiteNo());
    }
}
