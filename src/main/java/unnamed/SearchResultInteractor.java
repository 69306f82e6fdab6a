package unnamed;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.bundle.ConsolidationList;
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.feature.search_old.data.entity.CategoryDtl;
import com.minolio.feature.search_old.data.entity.SearchCommon;

/**
 * The search result and filter requests of the old search screens and the product list filter.
 * Each result reaches the callback with the parameters it was sent with.
 */
public interface SearchResultInteractor {

    /** Search results of the result screen's mobile_api_* targets (/api/search/datas.ssg). */
    void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SearchCommon>> callback);

    /** Search results that rebuild a filter, for its *_dtl targets (/api/search/datas.ssg). */
    void requestDataFromSearch(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SearchCommon>> callback);

    /** Search results inside a special store. */
    void requestDataSpecial(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SearchCommon>> callback);

    /** Search results of a search module (modulePropId). */
    void requestDataTemplate(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SearchCommon>> callback);

    /** Search results inside a seller's home. */
    void requestDataSellerHome(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SearchCommon>> callback);

    /** Filter data of a brand. */
    void requestDataFromBRAND(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<CategoryDtl>> callback);

    /** Category data of a brand store. */
    void requestDataFromBRANDSTORE(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<BrandStoreCategoryData>> callback);

    /** Data of a special store's sub page. */
    void requestDataFromSPECIAL(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<SpecialStoreSub>> callback);

    /** Data of a bundle (consolidated delivery) list. */
    void requestDataFromBUNDLE(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<ConsolidationList>> callback);
}
