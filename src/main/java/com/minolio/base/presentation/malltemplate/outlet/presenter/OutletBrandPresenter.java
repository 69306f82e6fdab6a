/*
 * Builds the outlet brand screen as one list and can later swap just its product section for
 * mBrandId without rebuilding the rest. loadListData appends, in order, brand tab rows, product
 * rows, then a type 15 row, a category sticky row and per-category banner rows. loadItemData finds
 * the product section between the type 13 and type 15 rows and replaces it. mCategoryPositionList
 * records where each category's banners start and is shifted after each swap.
 */
package com.minolio.base.presentation.malltemplate.outlet.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.brand.ReqCommBrandProductList;
import com.minolio.base.data.datastore.outlet.ReqOutletBrand;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.category.CommBrandProductList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.BrandTotalList;
import com.minolio.base.data.entity.outlet.OutletBrand;
import com.minolio.base.data.entity.outlet.OutletBrandList;
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.OutletBrandPresenterContract;
import unnamed.OutletBrandView;
import unnamed.DataRequest;
import unnamed.ItemCreator;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

public class OutletBrandPresenter extends FreezingListRefreshPresenter<OutletBrandView>
        implements OutletBrandPresenterContract {

    /**
     * Key under which setBrandBannerList stores each banner row's category id.
     */
    public static final String KEY_CTG_ID = "KEY_CTG_ID";

    /**
     * Ids of the selected category and brand, empty until the setters run; they decide which tab
     * is marked selected, and mBrandId is the product request's brandId.
     */
    private String mCtgId = "";
    private String mBrandId = "";
    /**
     * Start index of each matched category's banner block, in category order.
     */
    private ArrayList<Integer> mCategoryPositionList = new ArrayList<>();

    public OutletBrandPresenter(@NonNull OutletBrandView view, ListModel listModel, BridgeCallback bridgeCallback) {
        super(view, listModel, bridgeCallback);
    }

    /**
     * brandList must be non-null. The first entry is a placeholder with a null item that is never
     * selected, so the sticky row is built only when at least one real brand follows it; a brand
     * is selected when its tab id equals mBrandId.
     */
    private void setBrandTabList(ArrayList<ListItem> items, ArrayList<OutletBrandList> brandList) {
        ArrayList<ListItem> tabDataList = new ArrayList<>();

        ListItem allTotalItem = new ListItem();
        allTotalItem.set("TAG_ITEM", null);
        allTotalItem.set("TAG_SELECTED", false);
        tabDataList.add(allTotalItem);

        for (OutletBrandList item : brandList) {
            ListItem tabItem = new ListItem();
            item.setReactingDepth1("\ube0c\ub79c\ub4dc|\uad00\uc2ec\ube0c\ub79c\ub4dc_\ubaa9\ub85d|");
            item.setReactingPrefix("\ube0c\ub79c\ub4dc");
            item.setPrimaryReactingTailName(item.getBrandNm());
            tabItem.set("TAG_ITEM", item);
            tabItem.set("TAG_SELECTED", item.getTabItemId().equals(mBrandId));
            tabDataList.add(tabItem);

        }
        if (tabDataList.size() > 1) {
            getView().createBrandStickyView(tabDataList);
            // The type 13 row marks where the product section starts; without brands neither row
            // exists, and loadItemData later finds nothing to replace.
            items.add(new ListItem(12, getView().getBrandStickyAdapterView()));
            items.add(new ListItem(13, null));
        }
    }

    private void setBrandItemList(ArrayList<ListItem> items, ArrayList<ItemUnit> itemList) {
        // A null or empty list yields a single type 14 row in place of products.
        if (itemList == null || itemList.size() == 0) {
            setEmptyItemNotice(items);
            return;
        }
        ProductUnitBuilder.setProductUnitList(items, 1,
                itemList, bridgeCallback,
                "\ube0c\ub79c\ub4dc", "\uad00\uc2ec\ube0c\ub79c\ub4dc_\uc0c1\ud488_\ubaa9\ub85d");
    }

    private void setEmptyItemNotice(ArrayList<ListItem> items) {
        items.add(new ListItem(14, null));
    }

    private void setBrandCategoryNData(ArrayList<ListItem> items, ArrayList<DispCtgList> dispCtgs,
                                       ArrayList<BrandTotalList> brandTotalList) {
        if (dispCtgs == null || dispCtgs.size() <= 0)
            return;

        // DispCtgList ID와 BrandTotalList ID가 매칭되는 목록만 포함
        ArrayList<DispCtgList> matchedCategories = new ArrayList<>();
        ArrayList<BrandTotalList> matchedBrandTotals = new ArrayList<>();

        // Pairs are appended together, so the two matched lists stay index-aligned; a category
        // matching two totals appears twice, and brandTotalList must be non-null whenever dispCtgs
        // has entries.
        for (DispCtgList category : dispCtgs) {
            for (BrandTotalList brandTotal : brandTotalList) {
                if (category.getDispCtgId().equals(brandTotal.getDispCtgId())) {
                    matchedCategories.add(category);
                    matchedBrandTotals.add(brandTotal);
                }
            }
        }

        // 매칭된 항목이 없으면 종료
        if (matchedCategories.size() <= 0)
            return;

        // The type 15 row directly follows the product section; loadItemData treats the row before
        // it as the section's last index.
        items.add(new ListItem(15, null));

        ArrayList<ListItem> tabDataList = new ArrayList<>();

        // matchedCategories를 반복하면서 ListItem을 추가
        for (DispCtgList category : matchedCategories) {
            ListItem dispCtgTabItem = new ListItem();
            category.setReactingDepth1("\ube0c\ub79c\ub4dc|\ub124\ube44\uac8c\uc774\uc158|");
            dispCtgTabItem.set("TAG_ITEM", category);
            dispCtgTabItem.set("TAG_SELECTED", category.getTabItemId().equals(mCtgId));
            tabDataList.add(dispCtgTabItem);
        }

        getView().createCategoryStickyView(tabDataList);
        items.add(new ListItem(16, getView().getCategoryStickyAdapterView()));
        // This is the index of the type 16 row just added. Example: with rows 12, 13 and three
        // products at 0 to 4, the type 15 row lands at 5 and this row at 6.
        getView().setSecondStickyPosition(items.size() - 1);

        // 브랜드 배너 데이터 세팅
        setBrandBannerList(items, matchedBrandTotals);

    }

    private void setBrandBannerList(ArrayList<ListItem> items, ArrayList<BrandTotalList> brandTotalList) {
        // Positions are rebuilt from scratch on each full load, so none from an earlier list
        // survive.
        mCategoryPositionList.clear();
        // 카테고리별 브랜드 배너 목록 세팅
        for (BrandTotalList item : brandTotalList) {
            // Recorded before the category's banners are added, so it is the first banner's index;
            // a category with no banners records the same index as the next one.
            mCategoryPositionList.add(items.size());
            for (OutletBrandList list : item.getBrandBanrList()) {
                ListItem listItem = ItemCreator.create(17,
                        list, "\ube0c\ub79c\ub4dc", "\uc804\uccb4\ube0c\ub79c\ub4dc_\ubaa9\ub85d");
                listItem.set(KEY_CTG_ID, item.getDispCtgId());
                items.add(listItem);
            }
        }
    }

    /**
     * Rows are built in the fixed order that loadItemData relies on (brand tabs, products, then
     * categories and banners), and the whole list is handed over at once.
     */
    @Override
    public void loadListData(int position, String... strParams) {
        setLoading(true);

        new ReqOutletBrand().sendWithMallBottomInspection(
                new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(),
                        new DataRequest.ResultCallback<ReqOutletBrand, GetCommonData<OutletBrand>>() {
                            @Override
                            public boolean onResultError(ReqOutletBrand request, GetCommonData<OutletBrand> result) {
                                // View Progress 종료
                                getView().hideLoadingView();
                                setLoading(false);
                                return super.onResultError(request, result);
                            }

                            @Override
                            public void onResultSuccess(boolean isRefresh, ReqOutletBrand request,
                                                        GetCommonData<OutletBrand> result) {

                                if (result == null || result.getData() == null) {
                                    setLoading(false);
                                    return;
                                }
                                OutletBrand data = result.getData();
                                ArrayList<ListItem> items = new ArrayList<ListItem>();

                                setBrandTabList(items, data.getBrandList());
                                setBrandItemList(items, data.getItemList());

                                setBrandCategoryNData(items, data.getDispCtgList(), data.getBrandTotalBanrList());

                                addDataANDUpdateView(items, false);

                                setLoading(false);
                            }
                        }));
    }

    @Override
    public void loadItemData() {
        setLoading(true);

        RequestParams params = RequestParams.create();
        params.put("brandId", mBrandId);
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("target", "mobile_item");

        new ReqCommBrandProductList().sendWithMallBottomInspection(
                new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(),
                        new DataRequest.ResultCallback<ReqCommBrandProductList,
                                GetCommonData<CommBrandProductList>>() {
                            @Override
                            public boolean onResultError(ReqCommBrandProductList request,
                                                         GetCommonData<CommBrandProductList> result) {
                                // View Progress 종료
                                getView().hideLoadingView();
                                setLoading(false);
                                return super.onResultError(request, result);
                            }

                            @Override
                            public void onResultSuccess(boolean isRefresh, ReqCommBrandProductList request,
                                                        GetCommonData<CommBrandProductList> result) {

                                // remove item
                                int releaseIndex = -1;
                                int endReleaseIndex = -1;
                                // Scans the whole model: the last type 13 row sets releaseIndex to
                                // the index after it, and the last type 15 row sets
                                // endReleaseIndex to the index before it, bounding the product
                                // section.
                                for (int i = 0; i < getModel().getCount(); i++) {
                                    if (getModel().getItemAtDataArea(i).getViewType() ==
                                            13) {
                                        releaseIndex = i + 1;
                                    }

                                    if (getModel().getItemAtDataArea(i).getViewType() == 15) {
                                        endReleaseIndex = i - 1;
                                    }
                                }
                                // With no type 13 row there is no item area to replace; the
                                // frozen list is let go as it is.
                                if (releaseIndex == -1) {
                                    setNotifyOnChange(true);
                                    setLoading(false);
                                    return;
                                }
                                // Without a type 15 row, the section runs to the model's last
                                // position.
                                if (releaseIndex != -1 && endReleaseIndex == -1) {
                                    endReleaseIndex = getModel().getItemLastPosition();
                                }

                                // Old rows are released only while notify-on-change is off, as
                                // refreshOnTheFreezingList arranges. This happens before the
                                // payload check, so an empty payload leaves the section removed
                                // and nothing inserted.
                                if (!isNotifyOnChange())
                                    releaseScreen(releaseIndex, endReleaseIndex);

                                if (result == null || result.getData() == null) {
                                    setLoading(false);
                                    return;
                                }

                                ArrayList<ListItem> items = new ArrayList<ListItem>();

                                CommBrandProductList data = result.getData();

                                if (data.getItem() != null) {
                                    setBrandItemList(items, data.getItem().getItemList());
                                }
                                // After insertion the type 15 row sits at releaseIndex plus the
                                // new row count, and the type 16 row is one past it. Example:
                                // releaseIndex 2 and four new rows put type 15 at 6 and type 16 at
                                // 7.
                                getView().setSecondStickyPosition(releaseIndex + items.size() + 1);

                                // New row count minus old row count, where the old count is
                                // endReleaseIndex - releaseIndex + 1. Example: old rows 2 to 4
                                // replaced by five rows gives 5 - 1 + 2 - 4 = 2, so every banner
                                // start moves down by two.
                                int indexGap = items.size() - 1 + releaseIndex - endReleaseIndex;
                                for (int i = 0; i < mCategoryPositionList.size(); i++) {
                                    int newPos = mCategoryPositionList.get(i) + indexGap;
                                    mCategoryPositionList.set(i, newPos);
                                }

                                getModel().addItemsAtDataArea(releaseIndex, items);
                                updateListView();

                                setLoading(false);
                            }
                        })
        );
    }


    @Override
    public void setBrandId(String brandId) {
        mBrandId = brandId;
    }

    @Override
    public void setCategoryId(String ctgId) {
        mCtgId = ctgId;
    }

    @Override
    public ArrayList<Integer> getPositionList() {
        return mCategoryPositionList;
    }

    @Override
    public void refreshOnTheFreezingList() {
        // Notification must be off before loadItemData so its callback releases the old product
        // rows; init runs in between.
        setNotifyOnChange(false);
        init();
        loadItemData();
    }
}
