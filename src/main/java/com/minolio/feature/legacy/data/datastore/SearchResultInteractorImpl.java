/*
 * Sends each legacy filter request as a fresh request object for the mall's site number, and hands
 * the result back through the caller's callback wrapped by PresenterResultCallback.relay. The four
 * methods differ only in the request class and in the data type delivered. The class has no
 * fields, so no state carries from one call to the next.
 */
package com.minolio.feature.legacy.data.datastore;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.legacy.data.entity.CategoryDtl;
import com.minolio.feature.legacy.data.entity.GetItemDtl;
import com.minolio.feature.specialstore.sub.data.datastore.ReqSpecialStoreSub;
import com.minolio.feature.specialstore.sub.data.entity.SpecialStoreSubDiData;

import unnamed.PresenterResultCallback;
import unnamed.RequestParams;

/**
 * {@link SearchResultInteractor} over the legacy filter's API requests; each call sends one
 * request for the mall's site.
 */
public class SearchResultInteractorImpl implements SearchResultInteractor {

    @Override
    public void requestDataSpecial(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<GetItemDtl>> callback) {
        new ReqSearchResultSpecial().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    @Override
    public void requestDataFromSearch(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<GetItemDtl>> callback) {
        new ReqSearchResult2().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    @Override
    public void requestDataFromBRAND(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<CategoryDtl>> callback) {
        new ReqBrandDtl().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    @Override
    public void requestDataFromSPECIAL(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SpecialStoreSubDiData>> callback) {
        new ReqSpecialStoreSub().send(siteOf(mall), params, PresenterResultCallback.relay(callback));
    }

    /**
     * A null mall still yields a MallSiteInfo, carrying a null site number, rather than failing
     * here.
     */
    private static ApiRequest.MallSiteInfo siteOf(DisplayMall mall) {
        return new ApiRequest.MallSiteInfo(mall == null ? null : mall.getSiteNo());
    }
}
