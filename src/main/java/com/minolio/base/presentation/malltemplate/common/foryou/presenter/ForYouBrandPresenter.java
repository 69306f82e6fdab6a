/*
 * Presenter for the brand layer: it loads one page of products for the brand at the current tab
 * index and tells the view when each load ends so the tab strip can accept clicks again.
 * onBrandTabSelected switches the index and restarts loading through refreshData. Each response is
 * turned into product rows followed by one link row, and paging stops after it.
 */
package com.minolio.base.presentation.malltemplate.common.foryou.presenter;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.brand.ReqCommBrandProductList;
import com.minolio.base.data.entity.category.CommBrandProductList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.siv.Brand;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.BridgeCallback;
import unnamed.BrandTabSelectionHandler;
import unnamed.DataRequest;
import unnamed.ForYouBrandContract;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.Logger;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

/**
 * <pre>
 * 좋아하는브랜드 레이어 화면 presenter
 */
public class ForYouBrandPresenter extends BaseListPresenter<ForYouBrandContract> implements BrandTabSelectionHandler {

    private final static String TARGET_ALL = "mobile_all";
    private final static String TARGET_ITEM = "mobile_item";

    private final String TAG = ForYouBrandPresenter.class.getSimpleName();
    private ArrayList<Brand> mBrands;
    /**
     * Index into mBrands of the brand whose products are shown; it starts at the first brand.
     */
    private int mCurTab = 0;

    public ForYouBrandPresenter(ForYouBrandContract view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
        mBrands = new ArrayList<>();
    }

    public ArrayList<ListItem> getBaseItemList(CommBrandProductList body) {
        ArrayList<ListItem> baseList = new ArrayList<>();
        if (body == null) return baseList;

        // Product rows are appended from index 0, then a single item of type 13 carrying the
        // response's link URL closes the list.
        ProductUnitBuilder.setProductUnitList(baseList, 0, body.getItem().getItemList(), bridgeCallback, "ForYou_\ube0c\ub79c\ub4dc", "\uc0c1\ud488_\ubaa9\ub85d");
        baseList.add(new ListItem(13, body.getLnkdUrl()));
        return baseList;
    }

    @Override
    public void loadListData(int page, String... params) {
        Logger.d(TAG, "loadListData()  tab: " + mCurTab);
        // With no brands or an index past the end, no request is sent and the loading flag is left
        // as it is.
        if (mBrands == null || mCurTab >= mBrands.size())
            return;
        setLoading(true);

        Brand brand = mBrands.get(mCurTab);
        AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "ForYou_\ube0c\ub79c\ub4dc|\ube0c\ub79c\ub4dc|\ube0c\ub79c\ub4dc_\ud074\ub9ad|" + brand.getBrandNm());

        RequestParams param = RequestParams.create();
        param.put("brandId", brand.getBrandId());
        param.put("siteNo", getDisplayMall().getSiteNo());
        param.put("target", TARGET_ITEM);
        param.put("page", "" + page);
        // Twelve products per request; success always sets hasNext to false, so no further page is
        // marked as available for a brand.
        param.put("pageSize", "12");
        param.put("itemImgSize", ItemImageSize.getItemImageWidth());

        ReqCommBrandProductList listProductListMoreData = new ReqCommBrandProductList();
        listProductListMoreData.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), param, new DataRequest.ResultCallback<ReqCommBrandProductList, GetCommonData<CommBrandProductList>>() {
            @Override
            public boolean onResultError(ReqCommBrandProductList request, GetCommonData<CommBrandProductList> resObject) {
                // Both outcomes clear the loading flag and call finishedLoadingBrandItems, which
                // unblocks the fragment's tabs.
                setLoading(false);
                getView().finishedLoadingBrandItems();
                return super.onResultError(request, resObject);
            }

            @Override
            public void onResultSuccess(boolean immediate, ReqCommBrandProductList request, GetCommonData<CommBrandProductList> resObject) {
                if (resObject != null && resObject.getData() != null) {
                    setHasNext(false);
                    ArrayList<ListItem> itemList = getBaseItemList(resObject.getData());
                    addDataANDUpdateView(itemList, hasNext());
                    updateListView();
                    setLoading(false);
                    getView().finishedLoadingBrandItems();
                }
            }
        });
    }


    @Override
    public boolean onBrandTabSelected(int selectedIndex, Brand brand) {
        // Returns false for the tab already shown, so no reload starts and the fragment leaves the
        // tabs unblocked. For example, with mCurTab 0, selecting index 2 sets mCurTab to 2,
        // refreshes and returns true, and the tabs stay blocked until the load ends.
        if (mCurTab == selectedIndex)
            return false;

        mCurTab = selectedIndex;
        refreshData();
        return true;
    }

    @Override
    public void refreshData() {
        super.refreshData();
    }

    @Override
    public void setBrands(ArrayList<Brand> brands) {
        // Replaces the list made in the constructor; it may be null, which loadListData checks.
        mBrands = brands;
    }
}
