/*
 * Drives a paged list of plan shops. loadHeaderCategory fetches the site's category list, passes a
 * non-empty list to the view header, then calls loadData. loadListData fetches one page of plan
 * shops, filtered by the category stored through setSelectedCtgId. setPlanShopTripleView turns
 * each entry into one grid row. isUniversalMode is fixed at construction and only chooses the grid
 * span of those rows.
 */
package com.minolio.base.presentation.malltemplate.small.presenter;

import com.minolio.base.data.datastore.ApiRequest.MallSiteInfo;
import com.minolio.base.data.datastore.planshop.ReqPlanShopCtgList;
import com.minolio.base.data.datastore.planshop.ReqPlanShopList;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.planshop.PlanShopItems;
import com.minolio.base.data.entity.common.planshop.PlanShopList;
import com.minolio.base.data.entity.common.planshop.PlanshopCtgList;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.LegacyItemUnits;
import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.GridSpanItem;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.PlanShopDataFactory;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;
import unnamed.SmallPlanShopPresenterContract;
import unnamed.SmallPlanShopViewContract;
import unnamed.StringUtils;

public class SmallPlanShopPresenter extends BaseListPresenter<SmallPlanShopViewContract> implements SmallPlanShopPresenterContract {

    private boolean isUniversalMode;
    /**
     * Null or empty means no category filter, so dispCtgId is left out of the request. A new value
     * takes effect at the next loadListData call.
     */
    private String mCategoryId;

    public SmallPlanShopPresenter(SmallPlanShopViewContract view, ListModel adapter, BridgeCallback callback, boolean isUniversal) {
        super(view, adapter, callback);
        isUniversalMode = isUniversal;
    }

    @Override
    public void loadHeaderCategory() {
        setLoading(true);
        RequestParams params = RequestParams.create();
        params.put("siteNo", getDisplayMall().getSiteNo());

        ReqPlanShopCtgList request = new ReqPlanShopCtgList();
        request.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqPlanShopCtgList, GetCommonData<PlanshopCtgList>>() {
            @Override
            public boolean onResultError(ReqPlanShopCtgList obj, GetCommonData<PlanshopCtgList> getCommonData) throws AbstractPresenter.NetworkException {
                setLoading(false);
                return super.onResultError(obj, getCommonData);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqPlanShopCtgList obj, GetCommonData<PlanshopCtgList> getCommonData) throws AbstractPresenter.NetworkException {
                // A null body ends here without loading the list. An empty category list still
                // calls loadData, just without header data.
                if (getCommonData == null || getCommonData.getData() == null) {
                    setLoading(false);
                    return;
                }

                setLoading(false);

                ArrayList<DispCtgList> categoryList = getCommonData.getData().getPlanshopCtgList();
                if (categoryList != null && categoryList.size() > 0) {
                    getView().setHeaderData(categoryList);
                }

                loadData();
            }
        }));
    }

    @Override
    public void loadListData(int pageIndex, String... args) {
        setLoading(true);

        RequestParams params = RequestParams.create();
        // Request parameters are built fresh for each page: image width, the optional category,
        // the current page and the site number.
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());
        if (!StringUtils.isEmpty(mCategoryId)) {
            params.put("dispCtgId", mCategoryId);
        }
        params.put("page", getCurrentPage());
        params.put("siteNo", getDisplayMall().getSiteNo());

        ReqPlanShopList request = new ReqPlanShopList();
        request.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqPlanShopList, GetCommonData<PlanShopList>>() {
            @Override
            public boolean onResultError(ReqPlanShopList obj, GetCommonData<PlanShopList> getCommonData) throws AbstractPresenter.NetworkException {
                setLoading(false);
                return super.onResultError(obj, getCommonData);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqPlanShopList obj, GetCommonData<PlanShopList> getCommonData) throws AbstractPresenter.NetworkException {

                // A null body adds no rows. Loading is cleared after this block either way.
                if(getCommonData != null && getCommonData.getData() != null) {
                    PlanShopList data = getCommonData.getData();
                    ArrayList<ListItem> list = new ArrayList<>();

                    // The response's hasNext is stored first, so the same flag is passed along
                    // with the rows built below.
                    setHasNext(data.getHasNext());

                    // Each entry becomes at most one row, in response order; null entries are
                    // skipped inside setPlanShopTripleView.
                    for (int i = 0; i < data.getPlanshopList().size(); i++) {
                        PlanShopItems item = data.getPlanshopList().get(i);
                        setPlanShopTripleView(list, item);
                    }

                    addDataANDUpdateView(list, hasNext());
                }
                setLoading(false);

            }
        }));
    }

    @Override
    public void refreshData() {
        // Clears the list and refreshes the view but keeps mCategoryId, so the selected category
        // stays in force.
        clearData();
        getView().refreshView();

    }

    public void setPlanShopTripleView(ArrayList<ListItem> itemList, PlanShopItems item) {
        if (item == null) {
            return;
        }
        // Builds a view type 13 row from the entry's banner. The row gets the image, replacement
        // text, main title and component id, product units converted from the entry's item list, a
        // subtitle, the link and the ad ids. Its span comes from WideGridSpan with
        // isUniversalMode.
        BannerList p = item.getPlanShop();

        ListItemBuilder.setBaseItem(itemList, 13,
                PlanShopDataFactory.createBuilder(p.getImgFileNm(), p.getBanrRplcTextNm(), p.getMaiTitleNm1(), p.getDispCmptId())
                        .setItemUnits(ProductUnitHelper.getProductUnitDataList(LegacyItemUnits.toItemUnitList(item.getItemList()), bridgeCallback))
                        .setSubText(PlanShopDataFactory.getPlanShopSubTitle(p))
                        .setLinkUrl(p.getLinkUrl())
                        .setAdvertAcctId(p.getAdvertAcctId())
                        .setAdvertBidId(p.getAdvertBidId())
                        .get(), "기획전", "기획전_목록", new GridSpanItem.WideGridSpan(isUniversalMode)
        );
    }

    @Override
    public void setSelectedCtgId(String dispCtgId) {
        // Only stores the id; nothing is reloaded here.
        mCategoryId = dispCtgId;
    }
}
