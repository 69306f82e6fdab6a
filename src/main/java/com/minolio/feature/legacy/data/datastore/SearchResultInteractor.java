package com.minolio.feature.legacy.data.datastore;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.feature.legacy.data.entity.CategoryDtl;
import com.minolio.feature.legacy.data.entity.GetItemDtl;
import com.minolio.feature.specialstore.sub.data.entity.SpecialStoreSubDiData;

import unnamed.PresenterResultCallback;
import unnamed.RequestParams;

/**
 * The filter requests of the legacy product list filter. Each result reaches the callback with
 * the parameters it was sent with.
 */
public interface SearchResultInteractor {

    /** Item filter data of a search inside a special store. */
    void requestDataSpecial(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<GetItemDtl>> callback);

    /** Item filter data of a search. */
    void requestDataFromSearch(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<GetItemDtl>> callback);

    /** Filter data of a brand. */
    void requestDataFromBRAND(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<CategoryDtl>> callback);

    /** Data of a special store's sub page. */
    void requestDataFromSPECIAL(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SpecialStoreSubDiData>> callback);
}
