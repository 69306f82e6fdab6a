/*
 * Drives an outlet screen of plan-shop entries grouped into category tabs. loadCategoryData
 * fetches the category list for the display mall's site number and stores it. If the list is
 * non-empty, it builds a sticky tab row and adds it once as a fixed header item. It then marks the
 * main data as ended and calls loadData. loadEndlessData requests one page of entries for a single
 * category and turns each entry into a list item tagged with that category's index. The
 * isFixedItem flag is shared between these paths, and refreshData clears it.
 */
package com.minolio.base.presentation.malltemplate.outlet.presenter;

import android.view.View;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.planshop.ReqPlanShopCtgList;
import com.minolio.base.data.datastore.planshop.ReqPlanShopList;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.planshop.PlanShopItems;
import com.minolio.base.data.entity.common.planshop.PlanShopList;
import com.minolio.base.data.entity.common.planshop.PlanshopCtgList;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import retrofit2.Response;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.LegacyItemUnits;
import unnamed.NetCallback;
import unnamed.GridSpanItem;
import unnamed.ItemCreator;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.PlanShopDataFactory;
import unnamed.PlanShopPresenterContract;
import com.minolio.base.presentation.malltemplate.outlet.PlanShopView;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;

public class OutletPlanShopPresenter extends BaseEndlessPresenter<PlanShopView, DispCtgList> implements PlanShopPresenterContract {
    /**
     * Set true after the first successful category load so the sticky tab header item is not added
     * again on later loads; refreshData resets it.
     */
    private boolean isFixedItem = false;
    /**
     * Passed to every grid span this presenter creates, both the wide spans on entry rows and the
     * support span on the header row.
     */
    private boolean isUniversalMode = false;

    public OutletPlanShopPresenter(@NonNull PlanShopView view, ListModel listModel, BridgeCallback bridgeCallback, boolean isUniversalMode) {
        super(view, listModel, bridgeCallback);
        this.isUniversalMode = isUniversalMode;
    }

    /**
     * Returns a constant pipe-separated reacting-depth string; it does not depend on any presenter
     * state.
     */
    @Override
    public String getTabLayoutReactingDepth1() {
        return "\uae30\ud68d\uc804|\ub124\ube44\uac8c\uc774\uc158|";
    }

    /**
     * Returns an empty list when resultData is null, but expects getData() to be non-null;
     * loadEndlessData checks this before calling. For example, three entries in the page give
     * three items, each tagged with categoryIndex.
     */
    public ArrayList<ListItem> getBaseItemList(GetCommonData<PlanShopList> resultData, int categoryIndex) {
        ArrayList<ListItem> baseItems = new ArrayList<>();

        if (resultData == null)
            return baseItems;

        PlanShopList newArrivalList = resultData.getData();

        // Entries are cast to PlanShopItems, and a null entry adds nothing because
        // setPlanShopTripleView returns early.
        for (int i = 0; i < newArrivalList.getPlanshopList().size(); i++) {
            setPlanShopTripleView(baseItems, 13, (PlanShopItems) newArrivalList.getPlanshopList().get(i), categoryIndex);
        }

        return baseItems;
    }

    /**
     * Appends one row built from the entry's banner, or nothing if the entry is null; the row is
     * created with view type 13.
     */
    public void setPlanShopTripleView(ArrayList<ListItem> baseItemList, int viewType, PlanShopItems planShopItems, int categoryIndex) {
        if (planShopItems == null)
            return;

        BannerList planShop = planShopItems.getPlanShop();

        // The builder takes the banner image, replacement text, main title and component id. Its
        // item units come from the entry's item list, converted through LegacyItemUnits and then
        // ProductUnitHelper with the bridge callback. It also gets the sub-title, link URL and
        // advert ids, and the row spans the wide grid.
        ListItem newItem = ItemCreator.create(13,
                PlanShopDataFactory.
                        createBuilder(planShop.getImgFileNm(), planShop.getBanrRplcTextNm(), planShop.getMaiTitleNm1(), planShop.getDispCmptId()).
                        setItemUnits(ProductUnitHelper.getProductUnitDataList(LegacyItemUnits.toItemUnitList(planShopItems.getItemList()), bridgeCallback)).
                        setSubText(PlanShopDataFactory.getPlanShopSubTitle(planShop)).
                        setLinkUrl(planShop.getLinkUrl()).setAdvertAcctId(planShop.getAdvertAcctId()).setAdvertBidId(planShop.getAdvertBidId()).get(),
                "\uae30\ud68d\uc804", "\uae30\ud68d\uc804_\ubaa9\ub85d",
                "", "", new GridSpanItem.WideGridSpan(isUniversalMode));

        // Records under TAG_INDEX which category page produced this row.
        newItem.set("TAG_INDEX", categoryIndex);
        baseItemList.add(newItem);
    }

    @Override
    public void loadCategoryData(String... params) {
        // Every exit path of the callback below sets loading back to false.
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        // The site number goes both into the query parameters and into the MallSiteInfo passed to
        // send.
        requestParams.put("siteNo", getDisplayMall().getSiteNo());

        new ReqPlanShopCtgList().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqPlanShopCtgList, GetCommonData<PlanshopCtgList>>() {
            @Override
            public boolean onResultError(ReqPlanShopCtgList request, GetCommonData<PlanshopCtgList> resultData) throws AbstractPresenter.NetworkException {
                // On a result error, loading is cleared before the default error handling runs.
                setLoading(false);
                return super.onResultError(request, resultData);
            }

            @Override
            public void onResultSuccess(boolean isCachedData, ReqPlanShopCtgList request, GetCommonData<PlanshopCtgList> resultData) throws AbstractPresenter.NetworkException {

                // With no data, the method stops after clearing loading: no sticky view, no list
                // update and no call to loadData.
                if (resultData == null || resultData.getData() == null) {
                    setLoading(false);
                    return;
                }

                // 카테고리 목록 요청 성공
                setLoading(false);

                ArrayList<ListItem> baseItems = new ArrayList<>();
                // The stored list is what loadEndlessData later indexes into and what the tab data
                // is converted from.
                setCategoryList(resultData.getData().getPlanshopCtgList());
                if (getCategoryList() != null && getCategoryList().size() > 0) {
                    // The sticky view is built only when at least one category exists.
                    getView().createStickyView(getConvertedTabDataList());

                    View view = getView().getStickyAdapterView();
                    // The sticky adapter view is wrapped as a view-type-11 header item only on the
                    // first load since construction or refresh.
                    if (!isFixedItem) {
                        ListItemBuilder.setBaseItem(baseItems, 11, view, "", "", new GridSpanItem.SupportGridSpan(isUniversalMode));
                    }
                }


                // Runs even when baseItems is empty, for example when no categories came back,
                // with hasNext false.
                addDataANDUpdateView(baseItems, false);
                // Main data is marked ended before loadData is called, and isFixedItem is set only
                // after loadData returns.
                setEndMainData(true);

                loadData();
                isFixedItem = true;
            }

        });
    }

    @Override
    public void loadEndlessData(int index, String... params) {
        // index must be a valid position in the category list, and the entry is cast to
        // DispCtgList.
        DispCtgList dispCtgList = (DispCtgList) getCategoryList().get(index);
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        requestParams.put("dispCtgId", dispCtgList.getDispCtgId());
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        // The page number comes from getCurrentPage, so the request continues from the presenter's
        // current paging state.
        requestParams.put("page", getCurrentPage());

        new ReqPlanShopList().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                requestParams, new DataRequest.ResultCallback<ReqPlanShopList, GetCommonData<PlanShopList>>() {
                    @Override
                    public boolean onResultError(ReqPlanShopList request, GetCommonData<PlanShopList> resultData) throws AbstractPresenter.NetworkException {
                        // Unlike the category request, failures here also hide the view's loading
                        // indicator.
                        getView().hideLoadingView();
                        setLoading(false);
                        return super.onResultError(request, resultData);
                    }

                    @Override
                    public void onResultSuccess(boolean isCachedData, ReqPlanShopList request, GetCommonData<PlanShopList> resultData) throws AbstractPresenter.NetworkException {
                        if (resultData == null || resultData.getData() == null) {
                            getView().hideLoadingView();
                            setLoading(false);
                            return;
                        }

                        // Called only once non-null data is present.
                        releaseScreenWithNetworkStatus(11);

                        PlanShopList planMainList = resultData.getData();

                        // Both values are read before setNextIndex runs, so the later comparison
                        // can tell whether the tab index changed.
                        boolean isFirst = getTabIndex() == getStartTabIndex();
                        int prevIndex = getTabIndex();
                        // setNextIndex is skipped on the last category; with 4 categories and tab
                        // 3, hasNext is not applied.
                        if (getTabIndex() < getCategoryList().size() - 1) {
                            setNextIndex(planMainList.getHasNext());
                        }

                        ArrayList<ListItem> baseItems = getBaseItemList(resultData, index);
                        // On an empty page, the sticky view is refreshed only on the start tab. If
                        // the tab index moved, postLoadData asks the view to continue loading.
                        if (baseItems == null || baseItems.size() <= 0) {
                            if (isFirst) {
                                getView().updateStickyView(getTabIndex());
                            }

                            setLoading(false);

                            if (prevIndex != getTabIndex()) {
                                getView().postLoadData();
                            }
                            return;
                        }

                        // Whether more pages follow comes from getEndlessHasNext, not from the
                        // page's own hasNext.
                        addDataANDUpdateView(baseItems, getEndlessHasNext());
                        setLoading(false);
                    }

                }, new NetCallback.NetCallbackAdapter<Object>() {
                    // On a network failure, the view gets the current page number, the loading
                    // view is hidden and loading is cleared.
                    @Override
                    public void onNetError(int msgId, Response response) {
                        getView().occurredNetworkError(getIntCurrentPage());
                        getView().hideLoadingView();
                        setLoading(false);
                    }
                });
    }

    @Override
    public void refreshData() {
        // Runs after the base refresh so that the next category load adds the sticky header item
        // again.
        super.refreshData();
        isFixedItem = false;
    }
}
