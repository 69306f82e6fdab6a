/*
 * Loads plan-shop data in two stages. First, an optional category request fixes mCategoryId and
 * inserts a sticky filter row (view type 11) into the model. Second, a paged list request appends
 * one wide item (view type 12) per plan shop, or a single view type 13 item when the page is
 * empty. mCategoryId and mSpinnerPosition are shared across both requests and the fragment's
 * filter. refreshData and setSelectedCtgId let the fragment restart the flow or switch categories.
 */
package com.minolio.base.presentation.malltemplate.common.planshop.presenter;

import android.text.TextUtils;
import android.view.View;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.planshop.ReqPlanShopCtgList;
import com.minolio.base.data.datastore.planshop.ReqPlanShopList;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.planshop.PlanShopItems;
import com.minolio.base.data.entity.common.planshop.PlanShopList;
import com.minolio.base.data.entity.common.planshop.PlanshopCtgList;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter;

import java.util.ArrayList;

import unnamed.LegacyItemUnits;
import unnamed.RequestParams;
import unnamed.ListModel;
import unnamed.PlanShopContract;
import unnamed.PlanShopView;
import unnamed.ListItem;
import unnamed.EndlessResultCallback;
import unnamed.ListItemBuilder;
import unnamed.DataRequest;
import unnamed.ProductUnitHelper;
import unnamed.PlanShopDataFactory;
import unnamed.BridgeCallback;
import unnamed.GridSpanItem;

public class PlanShopPresenter extends FreezingListRefreshPresenter<PlanShopView> implements PlanShopContract {
    /**
     * Starts empty. It is then taken from the server default, the first category, or the
     * fragment's selection, and it is sent as dispCtgId on every site except "6002".
     */
    private String mCategoryId = "";
    /**
     * Index into the category list that matches mCategoryId. It keeps its old value when no
     * category matches.
     */
    private int mSpinnerPosition = 0;
    /**
     * Chooses the universal variant of every grid span created here.
     */
    private boolean isUniversalMode;
    public PlanShopPresenter(PlanShopView view, ListModel model, BridgeCallback callback, boolean isUniversalMode) {
        super(view, model, callback);
        this.isUniversalMode = isUniversalMode;
    }

    // Site "6002" has no category spinner, so its list is loaded directly
    public void beginDataRequest() {
        if (!getDisplayMall().getSiteNo().equals("6002")) {
            loadSpinner();
        } else {
            loadData();
        }
    }

    private void loadSpinner() {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        new ReqPlanShopCtgList().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqPlanShopCtgList, GetCommonData<PlanshopCtgList>>() {
            @Override
            public boolean onResultError(ReqPlanShopCtgList req, GetCommonData<PlanshopCtgList> errorTo) throws AbstractPresenter.NetworkException {
                return super.onResultError(req, errorTo);
            }

            @Override
            public void onResultSuccess(boolean cache, ReqPlanShopCtgList request, GetCommonData<PlanshopCtgList> omniMap) throws AbstractPresenter.NetworkException {
                // A missing response or missing data returns without calling loadData, so no list
                // request follows.
                if (omniMap != null && omniMap.getData() != null) {
                    PlanshopCtgList data = omniMap.getData();
                    ArrayList<DispCtgList> ctgs = data.getPlanshopCtgList();
                    // The server default wins. When it is empty, the first category is used; for
                    // example, an empty default with categories [A, B] selects A's id.
                    mCategoryId = data.getDefaultCd();
                    // An empty or null category list adds no filter row, but the list is still
                    // loaded.
                    if (ctgs != null && ctgs.size() > 0) {
                        if (TextUtils.isEmpty(mCategoryId)) {
                            mCategoryId = ctgs.get(0).getDispCtgId();
                        }
                        setSpinner(ctgs);
                    }
                    loadData();
                }
            }
        });

    }


    @Override
    public void loadListData(int loadCount, String... categoryId) {
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        if (!getDisplayMall().getSiteNo().equals("6002"))
            requestParams.put("dispCtgId", mCategoryId);
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        // The page number comes from the presenter's current paging state.
        requestParams.put("page", getCurrentPage());

        new ReqPlanShopList().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(),
                        new DataRequest.ResultCallback<ReqPlanShopList, GetCommonData<PlanShopList>>() {
                            @Override
                            public boolean onResultError(ReqPlanShopList req, GetCommonData<PlanShopList> errorTo) throws AbstractPresenter.NetworkException {
                                getView().hideLoadingView();
                                setLoading(false);
                                return super.onResultError(req, errorTo);
                            }

                            @Override
                            public void onResultSuccess(boolean cache, ReqPlanShopList request, GetCommonData<PlanShopList> omniMap) throws AbstractPresenter.NetworkException {
                                // The filter row (type 11) marks where releasing starts. If it
                                // sits at index 0, startAt is 1 and only the items below it are
                                // released; without a filter row, -1 is passed.
                                if (!isNotifyOnChange()) {
                                    int startAt = -1;
                                    // Release the list from just below the sticky filter item
                                    for (int i = 0; i < getModel().getCount(); i++) {
                                        ListItem sec = getModel().getItemAtDataArea(i);
                                        if (sec.getViewType() == 11) {
                                            startAt = i + 1;
                                            break;
                                        }
                                    }
                                    releaseScreen(startAt);
                                }
                                if (omniMap != null && omniMap.getData() != null) {
                                    PlanShopList data = omniMap.getData();
                                    setHasNext(data.getHasNext());
                                    // An empty page adds one full-span view type 13 item in place
                                    // of any plan-shop entries.
                                    if (data.getPlanshopList().size() < 1) {
                                        ListItem listItem = new ListItem();
                                        listItem.setSpanItem(new GridSpanItem.SupportGridSpan(isUniversalMode));
                                        listItem.set("TAG_VIEW_TYPE", 13);
                                        getModel().addItem(listItem);
                                    } else {
                                        ArrayList<ListItem> arrayListItem = new ArrayList<>();
                                        for (int i = 0; i < data.getPlanshopList().size(); i++) {
                                            // Null entries are skipped inside setPlanShopItem, so
                                            // the item count can be smaller than the response
                                            // list.
                                            setPlanShopItem(arrayListItem, 12, data.getPlanshopList().get(i));
                                        }

                                        getModel().addItems(arrayListItem);
                                    }
                                    // The view is updated before the loading flag is cleared.
                                    updateListView();
                                    setLoading(false);

                                }
                            }
                        }));
    }

    /**
     * Builds one view type 12 item from a plan shop's banner fields and its product list. The item
     * carries the given tag strings and a wide grid span.
     */
    private void setPlanShopItem(ArrayList<ListItem> items, int viewType, PlanShopItems data) {
        if (null == data) return;
        BannerList planShop = data.getPlanShop();
        ListItemBuilder.setBaseItem(items, viewType, PlanShopDataFactory.createBuilder(planShop.getImgFileNm(),
                planShop.getBanrRplcTextNm(), planShop.getMaiTitleNm1(), planShop.getDispCmptId())
                .setItemUnits(ProductUnitHelper.getProductUnitDataList(LegacyItemUnits.toItemUnitList(data.getItemList()), bridgeCallback))
                .setSubText(PlanShopDataFactory.getPlanShopSubTitle(planShop))
                .setLinkUrl(planShop.getLinkUrl())
                .setAdvertAcctId(planShop.getAdvertAcctId())
                .setAdvertBidId(planShop.getAdvertBidId()).get(), "기획전", "MD_기획전", new GridSpanItem.WideGridSpan(isUniversalMode));
    }

    private void setSpinner(ArrayList<DispCtgList> ctgList) {
        if (ctgList == null)
            return;
        for (DispCtgList item : ctgList) {
            // The position of the first category whose id equals mCategoryId is stored.
            if (item.getDispCtgId().equals(mCategoryId)) {
                mSpinnerPosition = ctgList.indexOf(item);
                break;
            }
        }
        // The fragment gets the list first. The returned adapter view is then placed in a type 11
        // row so the filter scrolls with the list.
        getView().createCategoryTabView(ctgList);
        ListItem listItem = new ListItem();
        View tempView = getView().getStickyAdapterView();
        listItem.set("TAG_VIEW_TYPE", 11);
        listItem.set("TAG_ITEM", tempView);
        listItem.setSpanItem(new GridSpanItem.SupportGridSpan(isUniversalMode));
        getModel().addItem(listItem);

    }


    @Override
    public int getSelectedCtgPos() {
        // Negative positions are clamped to 0 for the filter's selection.
        return mSpinnerPosition < 0 ? 0 : mSpinnerPosition;
    }

    @Override
    public void refreshData() {
        // The list is cleared before the fragment resets the category and calls beginDataRequest
        // again.
        clearData();
        getView().refreshView();
    }


    @Override
    public void setSelectedCtgId(String dispid) {
        // Accepts any value without checking it; the fragment passes an empty string to fall back
        // to the server default on the next spinner load.
        mCategoryId = dispid;
    }
}
