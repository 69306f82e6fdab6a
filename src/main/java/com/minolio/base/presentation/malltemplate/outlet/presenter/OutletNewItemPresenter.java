/*
 * Drives the outlet new-item screen, where a category request builds a sticky tab header and each
 * tab's products are then loaded page by page as an endless list. loadCategoryData stores the
 * category list, adds the sticky header row, marks the main data as finished and calls loadData.
 * loadEndlessData fetches products for the category at a given tab index and appends product rows
 * or an empty-tab placeholder. Paging position, tab indexes and the loading flag belong to
 * BaseEndlessPresenter and are read here through its getters.
 */
package com.minolio.base.presentation.malltemplate.outlet.presenter;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.outlet.ReqOutletNewItem;
import com.minolio.base.data.datastore.outlet.ReqOutletNewItemCategory;
import com.minolio.base.data.entity.DispCtgList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.OutletNewItem;
import com.minolio.base.data.entity.outlet.OutletNewItemCategory;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import retrofit2.Response;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.NetCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.OutletNewItemContract;
import unnamed.OutletNewItemView;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

public class OutletNewItemPresenter extends BaseEndlessPresenter<OutletNewItemView, DispCtgList> implements OutletNewItemContract {

    public OutletNewItemPresenter(OutletNewItemView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void loadCategoryData(String... added) {
        setLoading(true);
        // The category request sends no parameters beyond the mall site number.
        RequestParams params = RequestParams.create();
        new ReqOutletNewItemCategory().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                        params, new EndlessResultCallback<ReqOutletNewItemCategory, GetCommonData<OutletNewItemCategory>>(getView(), getIntCurrentPage(),
                                new DataRequest.ResultCallback<ReqOutletNewItemCategory, GetCommonData<OutletNewItemCategory>>() {
                                    @Override
                                    public boolean onResultError(ReqOutletNewItemCategory request, GetCommonData<OutletNewItemCategory> result) {
                                        setLoading(false);
                                        return super.onResultError(request, result);
                                    }

                                    @Override
                                    public void onResultSuccess(boolean succeed, ReqOutletNewItemCategory request,
                                                                     GetCommonData<OutletNewItemCategory> result) {
                                        if (result != null && result.getData() != null) {
                                            setLoading(false);
                                            ArrayList<ListItem> list = new ArrayList<>();
                                            setCategoryList(result.getData().getDispCtgList());
                                            // The sticky tab header row is added only when
                                            // categories exist. Otherwise an empty list is still
                                            // passed on and loadData still runs.
                                            if (getCategoryList() != null && getCategoryList().size() > 0) {
                                                // Sticky 영역 Header
                                                // TabItem 리스트 생성
                                                getView().createStickyView(getConvertedTabDataList());
                                                ListItemBuilder.setBaseItem(list, 11, getView().getStickyAdapterView());
                                            }
                                            // The header batch is added with no next page. Then
                                            // setEndMainData(true) and loadData() run, so the
                                            // header row is placed before any product rows.
                                            addDataANDUpdateView(list, false);
                                            setEndMainData(true);
                                            loadData();
                                        } else {
                                            setLoading(false);
                                        }
                                    }
                                }));
    }

    // 실제 데이터 생성 요청 처리
    @Override
    public void loadEndlessData(final int tabIndex, String... added) {
        // tabIndex must be a valid index into the category list stored by loadCategoryData, and
        // the cast expects a DispCtgList entry.
        final DispCtgList cateData = (DispCtgList) getCategoryList().get(tabIndex);
        setLoading(true);
        RequestParams params = RequestParams.create();
        params.put("dispCtgId", cateData.getDispCtgId());
        params.put("page", getCurrentPage());
        // The page number is captured before the request, so the callback tests the page that was
        // actually requested.
        final int currentPage =  getIntCurrentPage();
        new ReqOutletNewItem().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params,
                        new DataRequest.ResultCallback<ReqOutletNewItem, GetCommonData<OutletNewItem>>() {
                            @Override
                            public boolean onResultError(ReqOutletNewItem request, GetCommonData<OutletNewItem> result) {
                                getView().hideLoadingView();
                                setLoading(false);
                                return super.onResultError(request, result);
                            }

                            @Override
                            public void onResultSuccess(boolean succeed, ReqOutletNewItem request, GetCommonData<OutletNewItem> result) {
                                if (result != null && result.getData() != null) {
                                    // Only a response with data reaches this release call. The
                                    // null-data branch just hides the loading view instead.
                                    releaseScreenWithNetworkStatus(11);
                                    OutletNewItem outletNewItem = result.getData();
                                    ArrayList<ListItem> list = new ArrayList<>();
                                    int itemLength = outletNewItem.getItemList() == null ? 0 : outletNewItem.getItemList().size();
                                    // hideFooter is true only for an empty first page on the start
                                    // tab. Example: itemLength 0, currentPage 1 and start tab
                                    // equal to the current tab give true. The same empty page on
                                    // another tab gives false, which adds an empty-tab row
                                    // instead.
                                    boolean hideFooter = (itemLength == 0 && currentPage == 1 && getStartTabIndex() == getTabIndex());

                                    if (itemLength > 0) {
                                        // The next index is taken from the response before the
                                        // rows are added, so getEndlessHasNext on the next lines
                                        // reflects this page.
                                        setNextIndex(outletNewItem.getHasNext());
                                        ProductUnitBuilder.setProductUnitList(list, 1, outletNewItem.getItemList(), bridgeCallback, "신상품", "상품_목록", tabIndex);
                                        EndlessListDecorator.setTransparentLine(list, outletNewItem.getHasNext(), tabIndex);
                                        addDataANDUpdateView(list, getEndlessHasNext());
                                    } else {
                                        // The empty-tab placeholder is added only for a first
                                        // page. An empty later page adds no rows.
                                        if (currentPage == 1 && !hideFooter) {
                                            EndlessListDecorator.setEmptyTab(list, tabIndex);
                                        }
                                        if (!hideFooter) {
                                            setNextIndex(outletNewItem.getHasNext());
                                        }
                                        // When hideFooter is set, the stored next index is left
                                        // unchanged and the batch is added with no next page.
                                        addDataANDUpdateView(list, hideFooter ? false : getEndlessHasNext());
                                    }
                                    setLoading(false);
                                    // Runs after loading is cleared and only when the model
                                    // already has rows, so the no-list footer is never set on an
                                    // empty model.
                                    if (itemLength == 0 && getModel().getCount() > 0 && hideFooter) {
                                        setFooter_noList();
                                    }
                                } else {
                                    // With null data, the loading view is hidden and the loading
                                    // flag is cleared. No rows are added.
                                    getView().hideLoadingView();
                                    setLoading(false);
                                }
                            }
                        },
                        new NetCallback.NetCallbackAdapter<Object>() {
                            @Override
                            public void onNetError(int type, Response response) {
                                // The view receives the page read now through getIntCurrentPage,
                                // not the captured currentPage.
                                getView().occurredNetworkError(getIntCurrentPage());
                                getView().hideLoadingView();
                                setLoading(false);
                            }
                        });
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        // Fixed, pipe-terminated depth label for the tab layout. Unlike the product rows, it does
        // not change with the selected tab.
        return "신상품|네비게이션|";
    }
}
