/*
 * Drives a trip plan-shop list in two stages that share the presenter's category list, current
 * page and loading flag. loadCategoryData fetches the site's plan-shop categories and stores them.
 * If there are any, it adds a sticky tab header as the list's only item and marks the main data as
 * finished. loadEndlessData then fetches one page of plan-shop banners for the category at a given
 * position and appends one wide-span item per banner, using the response's has-next value to allow
 * or stop further pages. Categories must be loaded first; without them loadEndlessData appends
 * nothing and makes no request.
 */
package com.minolio.base.presentation.malltemplate.trip.presenter;

import androidx.annotation.NonNull;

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
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.LegacyItemUnits;
import unnamed.EndlessResultCallback;
import unnamed.GridSpanItem;
import unnamed.ItemCreator;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.PlanShopDataFactory;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;
import unnamed.TripPlanShopContract;
import unnamed.TripPlanShopView;

public class TripPlanShopPresenter extends BaseEndlessPresenter<TripPlanShopView, DispCtgList> implements TripPlanShopContract {

    /**
     * Passed into both the header's SupportGridSpan and each banner's WideGridSpan, so both kinds
     * of item get the same span mode.
     */
    private boolean isUniversalMode;

    public TripPlanShopPresenter(@NonNull TripPlanShopView view, ListModel model, BridgeCallback bridgeCallback, boolean isUniversalMode) {
        super(view, model, bridgeCallback);
        this.isUniversalMode = isUniversalMode;
    }

    @Override
    public void loadCategoryData(String... params) {
        // The loading flag is cleared in the error callback and in a success callback that carries
        // data.
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());

        ReqPlanShopCtgList request = new ReqPlanShopCtgList();
        // The result callback is wrapped in an EndlessResultCallback built from the view and the
        // current page number.
        request.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqPlanShopCtgList, GetCommonData<PlanshopCtgList>>() {
            @Override
            public boolean onResultError(ReqPlanShopCtgList requester, GetCommonData<PlanshopCtgList> result) throws AbstractPresenter.NetworkException {
                setLoading(false);
                // Clears the loading flag, then returns whatever the default error handling
                // returns.
                return super.onResultError(requester, result);

            }

            @Override
            public void onResultSuccess(boolean isHeader, ReqPlanShopCtgList requester, GetCommonData<PlanshopCtgList> result) throws AbstractPresenter.NetworkException {
                if (result != null && result.getData() != null) {
                    ArrayList<ListItem> list = new ArrayList<>();
                    ArrayList<DispCtgList> tabdataList = result.getData().getPlanshopCtgList();

                    // Stored on the presenter; loadEndlessData later reads a category from this
                    // list by its position.
                    setCategoryList(tabdataList);

                    //1뎊스 탭 사용할 경우.

                    if (getCategoryList() != null && getCategoryList().size() > 0) {
                        // The sticky tab view is built from the converted categories, and its
                        // adapter view is then added as a view type 11 item. This only happens
                        // when at least one category exists.
                        getView().createStickyView(getConvertedTabDataList());
                        ListItemBuilder.setBaseItem(list, 11,  getView().getStickyAdapterView(), "", "", new GridSpanItem.SupportGridSpan(isUniversalMode));
                    }

                    // The header is added with has-next false and the main data is marked
                    // finished, so banner pages come only from loadEndlessData.
                    addDataANDUpdateView(list, false);
                    setEndMainData(true);
                    setLoading(false);
                    getView().postLoadData();
                }
            }
        }));
    }

    @Override
    public void loadEndlessData(int position, String... params) {
        setLoading(true);

        // With no categories, an empty list is appended with has-next false, so paging ends
        // without a network call.
        if (getCategoryList() == null || getCategoryList().size() == 0) {
            addDataANDUpdateView(new ArrayList<>(), false);
            setLoading(false);
            return;
        }

        // position must be a valid index into the category list, from 0 to size minus 1, or get
        // throws IndexOutOfBoundsException.
        DispCtgList selCtg = getCategoryList().get(position);

        RequestParams requestParams = RequestParams.create();
        requestParams.put("dispCtgId", selCtg.getTabItemId());
        requestParams.put("page", getCurrentPage());
        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());
        requestParams.put("siteNo", getDisplayMall().getSiteNo());

        ReqPlanShopList request = new ReqPlanShopList();
        request.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqPlanShopList, GetCommonData<PlanShopList>>() {
            @Override
            public boolean onResultError(ReqPlanShopList requester, GetCommonData<PlanShopList> result) throws AbstractPresenter.NetworkException {
                setLoading(false);
                return super.onResultError(requester, result);

            }

            @Override
            public void onResultSuccess(boolean isHeader, ReqPlanShopList requester, GetCommonData<PlanShopList> result) throws AbstractPresenter.NetworkException {
                if (result != null && result.getData() != null) {
                    releaseScreenWithNetworkStatus(11);
                    PlanShopList mainData = result.getData();
                    // Saves the response's has-next value; getEndlessHasNext reads it below to
                    // decide whether another page may be requested.
                    setNextIndex(mainData.getHasNext());

                    ArrayList<ListItem> list = new ArrayList<>();

                    if (mainData.getPlanshopList() != null && mainData.getPlanshopList().size() > 0) {
                        for (PlanShopItems items : mainData.getPlanshopList()) {
                            BannerList banner = items.getPlanShop();
                            String strTxt2;
                            // Picks the subtitle. If aplSiteNo is "6009", subTitlNm1 is used; any
                            // other non-null value uses maiTitleNm2, so "6001" gives maiTitleNm2.
                            // A null site number falls back to subtitlNm1.
                            if (banner.getAplSiteNo() != null) {
                                strTxt2 = banner.getAplSiteNo().equals("6009") ? banner.getSubtitlNm1() : banner.getMaiTitleNm2();
                            } else {
                                strTxt2 = banner.getSubtitlNm1();
                            }

                            // The banner's image, replacement text, main title and component id
                            // seed the builder. The entry's legacy item list is converted into
                            // product unit data, and the result is wrapped as a view type 12 item
                            // with the two fixed label strings.
                            ListItem listItem = ItemCreator.create(12, PlanShopDataFactory.createBuilder(banner.getImgFileNm(), banner.getBanrRplcTextNm(), banner.getMaiTitleNm1(), banner.getDispCmptId())
                                    .setItemUnits(ProductUnitHelper.getProductUnitDataList(LegacyItemUnits.toItemUnitList(items.getItemList()), bridgeCallback))
                                    .setSubText(strTxt2)
                                    .setLinkUrl(banner.getLnkdUrl())
                                    .setAdvertAcctId(banner.getAdvertAcctId())
                                    .setAdvertBidId(banner.getAdvertBidId())
                                            .setBottomDivider(true)
                                    .get(),"기획전", "기획전_목록", "", "", new GridSpanItem.WideGridSpan(isUniversalMode));
                            // Records which category position produced this item.
                            listItem.set("TAG_INDEX", position);
                            list.add(listItem);
                        }

                    }

                    addDataANDUpdateView(list, getEndlessHasNext());
                    setLoading(false);
                } else {
                    // A response without data appends nothing and passes has-next false, which
                    // ends paging.
                    addDataANDUpdateView(new ArrayList<>(), false);
                    setLoading(false);
                }
            }
        }));
    }

    /**
     * Always an empty string for this list.
     */
    @Override
    public String getTabLayoutReactingDepth1() {
        return "";
    }
}
