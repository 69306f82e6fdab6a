/*
 * Turns each interactor call into one request object, made new for that call and sent with the
 * mall's site info and the caller's params. The reply reaches the presenter callback through
 * PresenterResultCallback.relay. requestData and requestDataFromSearch send the same request type,
 * so the two differ only in the params their callers build. The class keeps no state between
 * calls, and all nine methods get the mall-to-site conversion from siteOf.
 */
package unnamed;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.consolidation.ReqConsolidationList;
import com.minolio.base.data.datastore.specialstore.ReqBrandStoreCategory;
import com.minolio.base.data.datastore.specialstore.ReqSpecialStoreSub;
import com.minolio.base.data.entity.bundle.ConsolidationList;
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.feature.search_old.data.datasource.remote.ReqBrandDtl;
import com.minolio.feature.search_old.data.datasource.remote.ReqSearchResult2;
import com.minolio.feature.search_old.data.datasource.remote.ReqSearchResultSellerHome;
import com.minolio.feature.search_old.data.datasource.remote.ReqSearchResultSpecial;
import com.minolio.feature.search_old.data.datasource.remote.ReqSearchResultTemplate;
import com.minolio.feature.search_old.data.entity.CategoryDtl;
import com.minolio.feature.search_old.data.entity.SearchCommon;

/**
 * {@link SearchResultInteractor} over the app's API requests; each call sends one request for the
 * mall's site.
 */
public class SearchResultInteractorImpl implements SearchResultInteractor {

    @Override
    public void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SearchCommon>> callback) {
        // A new ReqSearchResult2 for each call, so two searches in flight never share a request
        // object.
        new ReqSearchResult2().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    @Override
    public void requestDataFromSearch(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SearchCommon>> callback) {
        // Same request class and path as requestData; only the params (the *_dtl targets) make the
        // difference.
        new ReqSearchResult2().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    @Override
    public void requestDataSpecial(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SearchCommon>> callback) {
        // Differs from requestData only in the request class, so the reply is still a
        // SearchCommon.
        new ReqSearchResultSpecial().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    @Override
    public void requestDataTemplate(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SearchCommon>> callback) {
        new ReqSearchResultTemplate().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    @Override
    public void requestDataSellerHome(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SearchCommon>> callback) {
        // Seller home search also answers with SearchCommon, so the presenter can treat it like
        // the other searches.
        new ReqSearchResultSellerHome().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    @Override
    public void requestDataFromBRAND(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<CategoryDtl>> callback) {
        // From here on the reply types differ from the search calls: CategoryDtl here, then
        // BrandStoreCategoryData, SpecialStoreSub and ConsolidationList.
        new ReqBrandDtl().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    @Override
    public void requestDataFromBRANDSTORE(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<BrandStoreCategoryData>> callback) {
        new ReqBrandStoreCategory().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    @Override
    public void requestDataFromSPECIAL(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SpecialStoreSub>> callback) {
        new ReqSpecialStoreSub().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    @Override
    public void requestDataFromBUNDLE(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<ConsolidationList>> callback) {
        // Bundle lists use the same relay as every other call, so the callback sees one reply
        // shape whatever the request.
        new ReqConsolidationList().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    /**
     * A null mall is not dereferenced: the site info is still built with a null site number, and
     * the request goes out with it.
     */
    private static ApiRequest.MallSiteInfo siteOf(DisplayMall mall) {
        return new ApiRequest.MallSiteInfo(mall == null ? null : mall.getSiteNo());
    }
}
