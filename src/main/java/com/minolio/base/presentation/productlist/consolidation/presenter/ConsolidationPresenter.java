/*
 * Requests consolidation product pages through ReqConsolidationList and turns each response into
 * header data and list items on the view. loadListData takes seven positional values, builds
 * request parameters plus all filters from mFilterHelper, and sends "mobile_all" as the target for
 * the first page and "mobile_item" after it. On success, the target read back from the sent
 * request decides the path. A full response clears the list, stores the sibling and prior category
 * info, formats the free-shipping threshold, sets the filter and category headers and then appends
 * items, while an item response only appends items. setFilterHelper must be called before any
 * load, because mFilterHelper is dereferenced without a check.
 */
package com.minolio.base.presentation.productlist.consolidation.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.consolidation.ReqConsolidationList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.bundle.ConsolidationList;
import com.minolio.base.data.entity.category.CommBrandProductListItem;
import com.minolio.base.data.entity.category.PriorCtgInfo;
import com.minolio.base.data.entity.category.SiblingCtg;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter;
import com.minolio.base.presentation.productlist.common.entity.CommonProductsCategoryHeaderData;
import com.minolio.feature.legacy.data.entity.BundleInfo;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

import unnamed.AppEventBus;
import unnamed.BridgeCallback;
import unnamed.StringUtils;
import unnamed.ConsolidationPresenterContract;
import unnamed.ConsolidationView;
import unnamed.DataRequest;
import unnamed.FilterHeaderData;
import unnamed.FilterParamAppender;
import unnamed.ItemImageSize;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.R;
import unnamed.RequestParams;
import unnamed.SearchFilterHelper;
import unnamed.SearchViewTypeUtil;

public class ConsolidationPresenter extends FreezingListRefreshPresenter<ConsolidationView> implements ConsolidationPresenterContract {
    /**
     * These are the target values sent to the server; the echoed value selects how the response is
     * processed.
     */
    private final String TARGET_ALL = "mobile_all";
    private final String TARGET_ITEM = "mobile_item";
    private final String TARGET_DTL = "mobile_dtl";

    /**
     * This source label also decides which logging label each product unit gets in
     * processTargetItem, so it must not be null.
     */
    private final String mFromForFilter;

    /**
     * The value -1 means the view type is still unresolved and is taken from the server default on
     * the first non-empty page; refreshes reset it from SearchViewTypeUtil.
     */
    private int mViewType;

    private SearchFilterHelper mFilterHelper;

    private PriorCtgInfo mPreDispCtgInfo;
    private ArrayList<SiblingCtg> mSiblingCtgList;
    /**
     * This only changes when a sibling matches the requested category id, so otherwise it keeps
     * its previous value.
     */
    private int mSiblingPos;
    private CommonProductsCategoryHeaderData mCommonCategoryHeaderData;

    public ConsolidationPresenter(@NonNull ConsolidationView view, ListModel model, String from, int viewType, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
        this.mFromForFilter = from;
        this.mViewType = viewType;
    }

    @Override
    public void resumeFragment(Boolean isResume) {
        if (isResume) getView().onResumeFragment();
        else getView().onPauseFragment();
    }

    @Override
    public void setFilterHelper(SearchFilterHelper filterHelper) {
        mFilterHelper = filterHelper;
    }

    @Override
    public void loadListData(int page, String... requestParams) {

        // The expected order is siteNo, itemSiteNo, grpAddrId, shppcstId, dispCtgId, splVenId,
        // reactingDepth1.
        if (requestParams == null || requestParams.length != 7)
            throw new IllegalArgumentException("loadData() params size is not 8!!!!");

        setLoading(true);

        // For example, page 1 (or 0) sends mobile_all and page 3 sends mobile_item, but the "page"
        // parameter itself comes from getCurrentPage(), not from this argument.
        String target = page > 1 ? TARGET_ITEM : TARGET_ALL;

        String siteNo = requestParams[0];
        String itemSiteNo = requestParams[1];
        String grpAddrId = requestParams[2];
        String shppcstId = requestParams[3];
        String dispCtgId = requestParams[4];
        String splVenId = requestParams[5];
        String reactingDepth1 = requestParams[6];

        RequestParams params = RequestParams.create();
        params.put("siteNo", siteNo);
        params.put("itemSiteNo", itemSiteNo);
        params.put("shppcstId", shppcstId);
        params.put("grpAddrId", grpAddrId);

        params.put("target", target);
        params.put("page", getCurrentPage());
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());

        // The category and vendor ids are optional and only sent when non-empty.
        if (!TextUtils.isEmpty(dispCtgId))
            params.put("dispCtgId", dispCtgId);

        if (!TextUtils.isEmpty(splVenId))
            params.put("splVenId", splVenId);

        // The detail filters map brand ids to "brandIds" and the price range to "minPrc"/"maxPrc";
        // the other filter kinds are appended under their own keys.
        FilterParamAppender.appendFilterParams(mFilterHelper.getSelectedFilter(),
                params, null);
        FilterParamAppender.appendDetailFilterParams(mFilterHelper.getSelectedFilter().getItemTagObjectList(), params, null, null, null, null, null,
                "brandIds", null, null, "minPrc", "maxPrc", null);
        FilterParamAppender.appendFilterParams_Brand(mFilterHelper.getSelectedFilter().getBrandSearchIds(), params, "brandIds");
        FilterParamAppender.appendFilterParams_STYLE(mFilterHelper.getSelectedFilter(), params, "styleFilter");
        FilterParamAppender.appendFilterParams_TAG(mFilterHelper.getSelectedFilter(), params, "tagNm");
        FilterParamAppender.appendFilterParams_Eco(mFilterHelper.getSelectedFilter(), params, "ecoFilter");
        FilterParamAppender.appendFilterParams_Casamia(mFilterHelper.getDtlInfo().getCommonFilterList(), mFilterHelper.getSelectedFilter().getCasamiaFilter(), params);

        new ReqConsolidationList().send(
            new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
            params,
            new DataRequest.ResultCallback<ReqConsolidationList, GetCommonData<ConsolidationList>>() {
                @Override
                public boolean onResultError(ReqConsolidationList request, GetCommonData<ConsolidationList> response) {
                    // The screen is released and the loading flag cleared before default error
                    // handling, so the list does not stay frozen.
                    releaseScreen();
                    setLoading(false);
                    return super.onResultError(request, response);
                }

                @Override
                public void onResultSuccess(boolean callback, ReqConsolidationList request, GetCommonData<ConsolidationList> responseData) {
                    releaseScreen();

                    // An empty body only clears loading, leaving the list and headers as they
                    // were.
                    if (responseData == null || responseData.getData() == null) {
                        setLoading(false);
                        return;
                    }

                    ConsolidationList forItem = responseData.getData();
                    // The target is read from the sent request's JSON, not from the local
                    // variable, so each response is handled by the target it was requested with.
                    String target = request.getRequestParam().getAsJsonObject("params").get("target").getAsString();
                    if (TextUtils.equals(target, TARGET_ALL))
                        processTargetAll(forItem, dispCtgId, reactingDepth1);
                    else if (TextUtils.equals(target, TARGET_ITEM))
                        processTargetItem(forItem.getItem(), forItem.getDefaultViewType());
                    else if (TextUtils.equals(target, TARGET_DTL))
                        processTargetDtl(forItem);

                    setLoading(false);
                }
            }
        );

        /** 필터가 바뀌었을 경우엔 필터초기화 버튼 보이기 **/
        AppEventBus.get().send("UPDATE_SEARCH_LNB_RESET_BUTTON", mFilterHelper.isNewFilterSelected());
    }

    @Override
    public void refreshData() {
        mViewType = SearchViewTypeUtil.getCurrent();
        super.refreshData();
    }

    @Override
    public void refreshOnTheFreezingList() {
        mViewType = SearchViewTypeUtil.getCurrent();
        super.refreshOnTheFreezingList();
    }

    @Override
    public void updateConsolidationView() {
        getView().updateListView();
    }

    /**
     * requestedDispCtgNm receives the reactingDepth1 request value and is stamped onto every
     * sibling, the prior category and every depth entry.
     */
    private void processTargetAll(ConsolidationList forItem, String requestedDispCtgId, String requestedDispCtgNm) {
        if (forItem == null)
            return;

        /** 통계 Argument 를 저장 **/
        mSiblingCtgList = forItem.getSiblingCtgList();
        mPreDispCtgInfo = forItem.getPriorCtgInfo();
        
        // The list is cleared before headers and items are added, so a full response replaces the
        // list rather than appending to it.
        clearData();
        
        if (mSiblingCtgList != null) {
            for (SiblingCtg sibling : mSiblingCtgList) {
                sibling.setReactingDepth1(requestedDispCtgNm);
            }
        }
        
        if (mPreDispCtgInfo != null) {
            mPreDispCtgInfo.setReactingDepth1(requestedDispCtgNm);
        }

        BundleInfo bundle = forItem.getBundleInfo();
        if (bundle != null) {
            getView().setTitle(bundle.getVenNm());
            // For example, 30000 is divisible by 10000 and becomes "3" plus the man_won string,
            // while 25000 goes through toCommaFormat with the won string. The result is wrapped in
            // <b> and followed by the free-shipping text. A non-numeric value makes
            // Integer.valueOf throw, and the raw value is then kept.
            if (!TextUtils.isEmpty(bundle.getShppcstStrtCritnAmt())) {
                try {
                    int amount = Integer.valueOf(bundle.getShppcstStrtCritnAmt());
                    String au = (amount % 10000) == 0 ?
                            String.valueOf(amount / 10000) + SsgApplication.getContext().getString(R.string.consolidate_man_won) :
                            StringUtils.toCommaFormat(bundle.getShppcstStrtCritnAmt(), SsgApplication.getContext().getString(R.string.consolidate_won));
                    bundle.setShppcstStrtCritnAmt("<b>" + au + "</b>" +
                            SsgApplication.getContext().getString(R.string.consolidate_free_shipping));
                } catch (Exception e) {
                }
            }
        }

        // This loop and the Integer.valueOf below need getDispCtgList() to be non-null and
        // getDispCtgLvl() to be numeric.
        ArrayList<DispCtgList> depths = forItem.getDispCtgList();
        for (DispCtgList depth : depths) {
            depth.setReactingDepth1(requestedDispCtgNm);
        }

        // The order is category header in slot 1, then filter header in slot 0, then the first
        // page of items.
        setCategory(mSiblingCtgList, Integer.valueOf(forItem.getDispCtgLvl()), forItem.getDispCtgNm(), mPreDispCtgInfo == null ? null : mPreDispCtgInfo.getDispCtgNm(), depths, requestedDispCtgId);
        setFilterData(forItem);
        processTargetItem(forItem.getItem(), forItem.getDefaultViewType());
    }

    private void processTargetItem(CommBrandProductListItem item, String defaultViewValue) {
        if (item == null)
            return;

        // hasNext is set before the items are added, so the updateListView(hasNext()) call below
        // sees this page's value.
        setHasNext(item.getHasNext());

        ArrayList<ItemUnit> items = item.getItemList();
        if (items != null && items.size() > 0) {
            // The view type is resolved only once, from the response default, and then stays fixed
            // until a refresh.
            if (mViewType == -1)
                mViewType = SearchViewTypeUtil.getCurrent(defaultViewValue);

            // Null units are skipped. The logging label is the layer label when mFromForFilter
            // equals it, and otherwise the full-screen label.
            for (ItemUnit unit : items)
                if (unit != null)
                    getModel().addItem(
                            ProductUnitBuilder.getProductUnit(mViewType, unit, bridgeCallback, mFromForFilter.equals("\uc7a5\ubc14\uad6c\ub2c8_\ubc30\uc1a1\ube44SAVE") ? "\uc7a5\ubc14\uad6c\ub2c8_\ubc30\uc1a1\ube44SAVE" : "\ubb36\uc74c\ubc30\uc1a1", "\uc0c1\ud488_\ubaa9\ub85d"));
            getView().updateListView(hasNext());
        } else {
            // An empty first page shows the no-list footer, while an empty later page only
            // refreshes the list.
            if (getIntCurrentPage() < 2) {
                setFooter_noList();
            }

            getView().updateListView();
        }
    }

    private void processTargetDtl(ConsolidationList forDtl) {

    }

    private void setCategory(ArrayList<SiblingCtg> siblingCtgList, int depth,
                             String depthTitle, String previousDepthTitle,
                             ArrayList<DispCtgList> depths, String dispCtgID) {

        // If a sibling's id matches the requested id, that sibling's name replaces the server
        // title and its index becomes mSiblingPos.
        if (siblingCtgList != null) {
            for (int i = 0; i < siblingCtgList.size(); i++) {
                SiblingCtg ctg = siblingCtgList.get(i);
                if (ctg.getDispCtgId().equals(dispCtgID)) {
                    mSiblingPos = i;
                    depthTitle = ctg.getDispCtgNm();
                    break;
                }
            }
        }
        
        // For example, level 0 with an empty title shows the filter_all string.
        if (TextUtils.isEmpty(depthTitle) && depth == 0)
            depthTitle = getView().getContext().getString(R.string.filter_all);

        // One header object is reused and mutated across loads, so the view keeps getting the same
        // instance.
        if (mCommonCategoryHeaderData == null) {
            mCommonCategoryHeaderData = new CommonProductsCategoryHeaderData();
        }

        mCommonCategoryHeaderData.setDispCtgLvl(depth);
        // At level 0 or below the previous-category name is blanked even when the server sends
        // one.
        mCommonCategoryHeaderData.setPrevCategoryName(depth <= 0 ? "" : previousDepthTitle);
        mCommonCategoryHeaderData.setTitle(depthTitle);
        mCommonCategoryHeaderData.setDispCtgLists(depths);

        getView().addHeaderData(1, mCommonCategoryHeaderData);
    }

    @Override
    public ArrayList<SiblingCtg> getSiblingCtgList() {
        return mSiblingCtgList;
    }

    @Override
    public PriorCtgInfo getPreDispCtgInfo() {
        return mPreDispCtgInfo;
    }

    @Override
    public int getSiblingPos() {
        return mSiblingPos;
    }

    @Override
    public int getViewType() {
        return mViewType;
    }

    /**
     * Slot 0 receives a null header when the response has no total; itemCount falls back to an
     * empty string when the item or its count is missing.
     */
    private void setFilterData(ConsolidationList list) {

        CommBrandProductListItem item = list.getItem();
        String itemCount = "";
        if (item != null && item.getItemCount() != null)
            itemCount = item.getItemCount();

        FilterHeaderData filterHeaderData = null;
        Total total = list.getTotal();
        if (total != null) {
            // The helper gets the total before the header is built, so filter state and the header
            // display use the same totals.
            mFilterHelper.setTotalFromCommon(total);
            filterHeaderData = new FilterHeaderData(mFromForFilter, total, itemCount);
            filterHeaderData.setBundleInfo(list.getBundleInfo());
        }

        getView().addHeaderData(0, filterHeaderData);
    }
}
