/*
 * Builds the new-items screen from a one-time request for corner contents and category tabs,
 * followed by paged product requests per tab. loadCategoryData adds a spacer, one content row per
 * corner and the sticky tab row, marks main data as ended, then calls loadData. loadEndlessData
 * fetches one page for the selected tab, cancelling the previous request held in
 * requestReqChicorNewItem, and appends product rows, an empty-tab row, or nothing. An empty first
 * page on the starting tab stops paging.
 */
package com.minolio.base.presentation.malltemplate.chicor.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.chicor.ReqChicorNewItem;
import com.minolio.base.data.datastore.chicor.ReqChicorNewItemCategory;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.minolio.base.data.entity.chicor.ChicorNewItemCategory;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.ChicorNewItemContract;
import unnamed.ChicorNewItemView;
import unnamed.CollectionUtils;
import unnamed.ContentsUnitMapper;
import unnamed.DataRequester;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

/**
 * 시코르 신상품 조회
 */

public class ChicorNewItemPresenter extends BaseEndlessPresenter<ChicorNewItemView, DispCtgList> implements ChicorNewItemContract {

    public ChicorNewItemPresenter(@NonNull ChicorNewItemView view, ListModel adapter, BridgeCallback bridgeCallback) {
        super(view, adapter, bridgeCallback);
    }

    /**
     * Holds the latest product request so the next loadEndlessData call can cancel it before
     * sending another.
     */
    private ReqChicorNewItem requestReqChicorNewItem;

    @Override
    public void loadCategoryData(String... args) {
        setLoading(true);

        // Sent without request parameters; only the mall site info goes with it.
        new ReqChicorNewItemCategory().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequester.ResultCallback<ReqChicorNewItemCategory, GetCommonData<ChicorNewItemCategory>>() {
            @Override
            public void onResultSuccess(boolean successOfCodeValue, ReqChicorNewItemCategory request, GetCommonData<ChicorNewItemCategory> result) {
                if (result != null && result.getData() != null) {
                    ChicorNewItemCategory data = result.getData();

                    ArrayList<ListItem> list = new ArrayList<>();

                    // The spacer row and content rows are added only when at least one corner
                    // exists.
                    if (data.getNewItemList() != null && data.getNewItemList().size()>0) {
                        ListItemBuilder.setEmptyData(list, 12);

                        CollectionUtils.forEach(data.getNewItemList(), contentsSubItem -> {
                            ListItemBuilder.setBaseItem(list, 3, ContentsUnitMapper.getContentsUnitData(contentsSubItem, bridgeCallback), "신상품", "상품_코너");
                        });
                    }

                    // Tabs come from the same response; the sticky view and its row are added only
                    // when there is at least one tab.
                    setCategoryList(data.getDispCtgList());

                    if ( getCategoryList() != null && getCategoryList().size() > 0 ) {
                        getView().createStickyView( getConvertedTabDataList() );
                        ListItemBuilder.setBaseItem(list, 11, getView().getStickyAdapterView());
                    }

                    // This list is appended with hasNext false; product paging goes through
                    // loadData.
                    addDataANDUpdateView(list, false);

                    // Main data is marked ended and loading is cleared before loadData starts the
                    // next request.
                    setEndMainData(true);
                    setLoading(false);

                    loadData();
                } else {
                    // With no body, nothing is added and loadData is not called.
                    setLoading(false);
                }
            }

            @Override
            public boolean onResultError(ReqChicorNewItemCategory request, GetCommonData<ChicorNewItemCategory> result) {
                setLoading(false);
                return super.onResultError(request, result);
            }
        }));
    }

    @Override
    public void loadEndlessData(int selectedMenuIndex, String... otherData) {
        // Cancels the previous product request so a late response for an earlier tab or page is
        // not appended.
        if (requestReqChicorNewItem != null)
            requestReqChicorNewItem.removeTask();

        setLoading(true);

        // selectedMenuIndex must index the category list set in loadCategoryData.
        DispCtgList subItem = getCategoryList().get(selectedMenuIndex);
        String dispCtgId = subItem.getTabItemId();

        RequestParams params = RequestParams.create();
        params.put("dispCtgId", dispCtgId);
        params.put("page", getCurrentPage());
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());

        // Captured when the request is made, so the callback checks the page that was requested.
        final int currentPage = getIntCurrentPage();

        requestReqChicorNewItem = new ReqChicorNewItem();
        requestReqChicorNewItem.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequester.ResultCallback<ReqChicorNewItem, GetCommonData<ItemUnitList>>() {
            @Override
            public boolean onResultError(ReqChicorNewItem request, GetCommonData<ItemUnitList> result) {
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean successOfCodeValue, ReqChicorNewItem request, GetCommonData<ItemUnitList> result) {
                if (result == null || result.getData() == null ) {
                    setLoading(false);
                    return;
                }

                releaseScreenWithNetworkStatus(11);

                ItemUnitList data = result.getData();
                // withoutError is true only for an empty page 1 on the starting tab. An empty page
                // 1 on any other tab gives false, so that tab shows an empty-tab row instead.
                ArrayList<ListItem> list = new ArrayList<>();
                // 시작 탭의 첫 페이지에 상품이 없는 경우
                boolean withoutError = (data.getItemList() == null || data.getItemList().size() == 0) && currentPage == 1 && getStartTabIndex() == getTabIndex();

                if (data.getItemList() != null && data.getItemList().size() > 0) {
                    ProductUnitBuilder.setProductUnitList(list, 1, data.getItemList(), bridgeCallback, "신상품", "상품_목록", selectedMenuIndex);

                    // 다음 인덱스 처리
                    setNextIndex(data.getHasNext());

                    // The transparent line depends on this page's hasNext and the tab index.
                    EndlessListDecorator.setTransparentLine(list, data.getHasNext(), selectedMenuIndex);
                    addDataANDUpdateView(list, getEndlessHasNext());
                } else {
                    // An empty page after the first adds no rows, and an empty page 1 adds the
                    // empty-tab row except in the starting-tab case.
                    if (currentPage == 1 && !withoutError)  {
                        EndlessListDecorator.setEmptyTab(list, selectedMenuIndex);
                    }

                    // 다음 인덱스 처리
                    if (!withoutError) {
                        // In the starting-tab case the index update is skipped and the list is
                        // appended with hasNext false, which stops further paging.
                        setNextIndex(data.getHasNext());
                    }

                    addDataANDUpdateView(list, withoutError ? false : getEndlessHasNext());
                }

                setLoading(false);

                // The no-more-items footer appears only for the starting tab's empty page 1, and
                // only when the list already holds rows such as the corner contents.
                if (data.getItemList() == null || data.getItemList().size() == 0) {
                    // 컨텐츠 데이터 유무에 따라 안내블릭 표시
                    if (withoutError && getModel().getCount() > 0) {
                        // 더 이상 표시할 상품이 없습니다.
                        setFooter_noList();
                    }
                }

            }
        }));

    }

    /**
     * Fixed depth1 for the tab layout.
     */
    @Override
    public String getTabLayoutReactingDepth1() {
        return "신상품|네비게이션|";
    }

}
