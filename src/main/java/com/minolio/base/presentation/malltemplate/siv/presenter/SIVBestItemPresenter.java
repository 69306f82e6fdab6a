/*
 * Loads a category list first and then ranked product pages for whichever category tab is
 * selected. loadCategoryData turns the categories into a sticky tab row at the top of the list,
 * marks the main data as finished and calls loadData to keep fetching. loadEndlessData then
 * requests one page of items for the selected category and appends it as product rows. Both paths
 * share the inherited loading flag, the category list, the current page and the endless next-page
 * state, so categories must be loaded before any tab index is used.
 */
package com.minolio.base.presentation.malltemplate.siv.presenter;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.siv.ReqSIVBestItem;
import com.minolio.base.data.datastore.siv.ReqSIVBestItemCategory;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.OutletNewItemCategory;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import retrofit2.Response;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.NetCallback;
import unnamed.EndlessListDecorator;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.SIVBestItemContract;
import unnamed.SIVBestItemView;

public class SIVBestItemPresenter extends BaseEndlessPresenter<SIVBestItemView, DispCtgList> implements SIVBestItemContract {

    public SIVBestItemPresenter(SIVBestItemView view, ListModel model, BridgeCallback callback) {
        super(view, model, callback);
    }

    @Override
    public void loadCategoryData(String... param) {
        // 카테고리 정보를 가져 오기 직전

        setLoading(true);
        RequestParams uiParam = RequestParams.create();

        ReqSIVBestItemCategory sivHomeRequest = new ReqSIVBestItemCategory();
        // The request is sent through sendWithMallBottomInspection, and its result callback is
        // wrapped in an EndlessResultCallback that is bound to the view and to the page current at
        // send time.
        sivHomeRequest.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), uiParam, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqSIVBestItemCategory, GetCommonData<OutletNewItemCategory>>() {
            @Override
            public boolean onResultError(ReqSIVBestItemCategory request, GetCommonData<OutletNewItemCategory> data) { // 에러
                setLoading(false);
                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean isCacheData, ReqSIVBestItemCategory request, GetCommonData<OutletNewItemCategory> data) { // 성공
                // With no payload the method clears the loading flag and returns early, so
                // loadData is never called and no product page is requested.
                if (data == null || data.getData() == null) {
                    setLoading(false);
                    return;
                }

                setLoading(false);
                ArrayList<ListItem> itemList = new ArrayList<>();

                // 카테고리 구성 목록
                setCategoryList(data.getData().getDispCtgList());
                // The sticky tab row is built only when at least one category came back; otherwise
                // itemList stays empty and the update below adds nothing.
                if(getCategoryList() != null && getCategoryList().size() > 0) {
                    ((SIVBestItemView)getView()).createStickyView(getConvertedTabDataList());

                    ListItemBuilder.setBaseItem(itemList, 11, getView().getStickyAdapterView());
                }

                // The tab header is passed with hasNext false because it is added once; endless
                // paging state is set later by the product loads.
                addDataANDUpdateView(itemList, false);
                // 첫번째 리스트를 그릴때 상단 네비게이션을 먼저 그린다.
                setEndMainData(true);
                // 계속 초기 데이터호출
                loadData();
            }
        }));
    }


    @Override
    public void loadEndlessData(int selectPosition, String... param) {
        // selectPosition must be a valid index into the category list stored by loadCategoryData.
        DispCtgList ctgList = getCategoryList().get(selectPosition);

        setLoading(true);
        RequestParams uiParam = RequestParams.create();
        uiParam.put("dispCtgId", ctgList.getDispCtgId());
        uiParam.put("page", getCurrentPage());

        // 현재 page 값을 따로 받아놔서 관리한다.
        int pageValue = getIntCurrentPage();
        ReqSIVBestItem bestRequest = new ReqSIVBestItem();
        // Unlike the category load, this uses plain send with a separate NetCallback for transport
        // failures, and it also hides the loading view on every failure path.
        bestRequest.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), uiParam, new DataRequest.ResultCallback<ReqSIVBestItem, GetCommonData<ItemUnitList>>() {
            @Override
            public boolean onResultError(ReqSIVBestItem request, GetCommonData<ItemUnitList> data) { // 에러
                getView().hideLoadingView();
                setLoading(false);

                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean isCacheData, ReqSIVBestItem request, GetCommonData<ItemUnitList> data) { // 성공
                if (data == null || data.getData() == null) {
                    getView().hideLoadingView();
                    setLoading(false);
                    return;
                }

                releaseScreenWithNetworkStatus(11);
                ItemUnitList itemData = data.getData();
                ArrayList<ListItem> itemList = new ArrayList<>();

                int dataCount = 0;

                if (null != itemData.getItemList()) {
                    dataCount = itemData.getItemList().size();
                }
                boolean isEmptyData = false;

                // Data counts as empty only on page 1 of the starting tab. For example, page 1
                // with 0 items while the start tab equals the current tab gives true; the same
                // result on another tab gives false and shows an empty-tab row instead.
                if (0 == dataCount && pageValue == 1 && getStartTabIndex() == getTabIndex()) {
                    isEmptyData = true;
                }

                if (dataCount > 0) {
                    // 상품 데이터 구성 목록
                    ProductUnitBuilder.setProductUnitList(itemList, 1, itemData.getItemList(), bridgeCallback, "BEST", "상품_목록", selectPosition, getStartRank());
                    // The returned hasNext flag and item count drive the next page index, and
                    // getStartRank feeds the rank numbering of the rows built above.
                    setNextIndexUsingRanking(itemData.getHasNext(), itemData.getItemList().size());
                    EndlessListDecorator.setTransparentLine(itemList, itemData.getHasNext(), selectPosition);

                    addDataANDUpdateView(itemList, getEndlessHasNext());
                } else {
                    if (pageValue == 1 && !isEmptyData) {
                        EndlessListDecorator.setEmptyTab(itemList, selectPosition);
                    }

                    // When the start tab is empty, paging is not advanced and hasNext is forced
                    // false so no further pages are requested.
                    if (!isEmptyData) {
                        setNextIndex(itemData.getHasNext());
                    }
                    addDataANDUpdateView(itemList, isEmptyData ? false : getEndlessHasNext());
                }
                setLoading(false);

                // The no-list footer is shown only for the empty start tab and only when the model
                // already holds rows, such as the sticky tab row.
                if (0 == dataCount && getModel().getCount() > 0 && isEmptyData) {
                    setFooter_noList();
                }
            }

        }, new NetCallback.NetCallbackAdapter<Object>() {
            @Override
            public void onNetError(int callMethod, Response networkRsp) {
                // The failed page number goes to the view so it can show the error for that page.
                getView().occurredNetworkError(getIntCurrentPage());
                getView().hideLoadingView();
                setLoading(false);
            }
        });
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        return "BEST|네비게이션|";
    }
}
