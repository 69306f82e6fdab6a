/*
 * Loads the outlet best-products screen in two steps: first the display categories, which become a
 * sticky tab row, then page after page of products for a tab. loadCategoryData stores the category
 * list and then calls loadData. loadEndlessData reads that stored list by tab index, so categories
 * must be stored before any product page is requested. Both requests set the loading flag on
 * entry, and product rows are appended through addDataANDUpdateView.
 */
package com.minolio.base.presentation.malltemplate.outlet.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.outlet.ReqOutletBestCategory;
import com.minolio.base.data.datastore.outlet.ReqOutletBestItem;
import com.minolio.base.data.entity.DispCtgList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.best.BestCategory;
import com.minolio.base.data.entity.common.best.BestItem;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.OutletBestPresenterContract;
import unnamed.OutletBestView;
import unnamed.DataRequest;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

public class OutletBestPresenter extends BaseEndlessPresenter<OutletBestView, DispCtgList>
        implements OutletBestPresenterContract {

    public OutletBestPresenter(@NonNull OutletBestView view, ListModel listModel, BridgeCallback bridgeCallback) {
        super(view, listModel, bridgeCallback);
    }


    /**
     * Returns a constant for the tab layout; it does not depend on the loaded categories.
     */
    @Override
    public String getTabLayoutReactingDepth1() {
        return "\ubca0\uc2a4\ud2b8|\ub124\ube44\uac8c\uc774\uc158|";
    }


    @Override
    public final void loadCategoryData(String... strings) {
        // The loading flag is cleared on the error and empty-result paths; on success it is not
        // cleared here, and loadData is called straight after the rows are added.
        setLoading(true);
        new ReqOutletBestCategory().sendWithMallBottomInspection(
                new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(),
                        new DataRequest.ResultCallback<ReqOutletBestCategory, GetCommonData<BestCategory>>() {
                            @Override
                            public boolean onResultError(ReqOutletBestCategory request, GetCommonData<BestCategory> result) {

                                // View Progress 종료
                                setLoading(false);
                                return super.onResultError(request, result);
                            }

                            @Override
                            public void onResultSuccess(boolean isRefresh, ReqOutletBestCategory request,
                                                        GetCommonData<BestCategory> result) {

                                // A missing result or payload ends the flow here: no tab row is
                                // built and loadData is never called.
                                if (result == null || result.getData() == null) {
                                    setLoading(false);
                                    return;
                                }
                                BestCategory data = result.getData();
                                ArrayList<ListItem> items = new ArrayList<ListItem>();

                                // 리스트 데이터 세팅
                                setCategoryList(data.getDispCtgList());
                                // The sticky tab row is added only when at least one category
                                // exists; with none, the empty item list is still passed to
                                // addDataANDUpdateView.
                                if (getCategoryList() != null && getCategoryList().size() > 0) {
                                    getView().createStickyView(getConvertedTabDataList());
                                    ListItemBuilder.setBaseItem(items, 11,
                                            getView().getStickyAdapterView());
                                }
                                // 탭 카테고리 데이터 수신을 완료했기 때문에 상품리스트를 호출한다.
                                addDataANDUpdateView(items, false);
                                setEndMainData(true);
                                loadData();
                            }
                        }));
    }

    /**
     * tabIndex must be a valid index into the list stored by loadCategoryData; a null list or
     * out-of-range index throws before any request is sent.
     */
    @Override
    public final void loadEndlessData(final int tabIndex, String... strings) {
        setLoading(true);

        // 카테고리 ID 설정
        final String dispCtgId = getCategoryList().get(tabIndex).getDispCtgId();

        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());
        params.put("dispCtgId", dispCtgId);

        // Captured before the request so the callback judges first-page rules against the page
        // this request asked for, even if the presenter's page moves on meanwhile.
        final int currentPage = getIntCurrentPage();

        new ReqOutletBestItem().sendWithMallBottomInspection(
                new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(),
                        new DataRequest.ResultCallback<ReqOutletBestItem, GetCommonData<BestItem>>() {
                            @Override
                            public boolean onResultError(ReqOutletBestItem request, GetCommonData<BestItem> result) {
                                // Unlike the category request, product errors also hide the view's
                                // loading indicator.
                                getView().hideLoadingView();

                                // View Progress 종료
                                setLoading(false);
                                return super.onResultError(request, result);
                            }

                            @Override
                            public void onResultSuccess(boolean isRefresh, ReqOutletBestItem request,
                                                        GetCommonData<BestItem> result) {

                                if (result == null || result.getData() == null) {
                                    getView().hideLoadingView();
                                    setLoading(false);
                                    return;
                                }
                                releaseScreenWithNetworkStatus(11);
                                BestItem data = result.getData();
                                ArrayList<ListItem> items = new ArrayList<ListItem>();

                                int itemListSize = data.getItemList() == null ? 0 : data.getItemList().size();
                                // True only for an empty first page on the start tab. Example: no
                                // items, currentPage 1 and the current tab equal to the start tab
                                // gives true; the same on another tab gives false, and an
                                // empty-tab row is added instead.
                                boolean isOnlyCategoryItem = itemListSize == 0 && (currentPage == 1) &&
                                        getStartTabIndex() == getTabIndex();

                                // 하위 상품 리스트 조회
                                if (itemListSize > 0) {
                                    // Product rows are numbered from getStartRank; the page's
                                    // hasNext flag and item count are then handed to
                                    // setNextIndexUsingRanking.
                                    ProductUnitBuilder.setProductUnitList(items, 1,
                                            data.getItemList(), bridgeCallback,
                                            "\ubca0\uc2a4\ud2b8",
                                            "\uc0c1\ud488_\ubaa9\ub85d", tabIndex,
                                            getStartRank());

                                    // 다음 차수 조회
                                    setNextIndexUsingRanking(data.getHasNext(), data.getItemList().size());

                                    EndlessListDecorator.setTransparentLine(items, data.getHasNext(), tabIndex);

                                    // The hasNext passed on comes from getEndlessHasNext after the
                                    // paging update, not straight from the payload.
                                    addDataANDUpdateView(items, getEndlessHasNext());

                                } else {
                                    // 1페이지에 상품이 없는 경우 빈 탭 항목 추가
                                    if (currentPage == 1 && !isOnlyCategoryItem) {
                                        EndlessListDecorator.setEmptyTab(items, tabIndex);
                                    }

                                    // For the start tab's empty first page, paging is left
                                    // untouched and hasNext is forced to false.
                                    if (!isOnlyCategoryItem) {
                                        setNextIndex(data.getHasNext());
                                    }

                                    addDataANDUpdateView(items, isOnlyCategoryItem ? false : getEndlessHasNext());
                                }

                                // View Progress 종료
                                setLoading(false);

                                // 상품이 전혀 없을 경우
                                if ((itemListSize == 0) && (getModel().getCount() > 0) && isOnlyCategoryItem) {
                                    setFooter_noList();
                                }
                            }
                        }));
    }

}
