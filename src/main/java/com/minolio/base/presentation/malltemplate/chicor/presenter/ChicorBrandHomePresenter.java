/*
 * Builds a mall's brand home list by chaining requests. loadCategoryData fetches the main brand
 * data, and then requestPersonalData runs either the personal request (when logged in) or the
 * category request directly. The personal request always ends by calling loadBrandMainCtgData, so
 * the category request runs last in either path. Each non-empty response passes through
 * doResultLoadListData, which turns it into list items with getBaseItemList and appends them.
 * loadCtgBrandBestData later rebuilds only the sticky tab and category brand section when a
 * category is picked. The request fields are kept so that pending tasks can be removed on refresh
 * or on a new category pick.
 */
package com.minolio.base.presentation.malltemplate.chicor.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.chicor.ReqChicorBrandHome;
import com.minolio.base.data.datastore.chicor.ReqChicorBrandHomeCate;
import com.minolio.base.data.datastore.chicor.ReqChicorBrandHomeCateBest;
import com.minolio.base.data.datastore.chicor.ReqChicorBrandHomePersonal;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.BrandUnit;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.chicor.ChicorBrandHomeItem;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.ChicorBrandHomeContract;
import unnamed.ChicorBrandHomeView;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ItemCreator;
import unnamed.LegacyItemUnits;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.LoginChecker;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;
import unnamed.BridgeCallback;

public class ChicorBrandHomePresenter extends BaseEndlessPresenter<ChicorBrandHomeView, BrandUnit> implements ChicorBrandHomeContract {
    public boolean isAppMainPage = false;
    /**
     * networkTaskRemove cancels the first three of these requests. The category-best request is
     * cancelled by loadCtgBrandBestData itself just before it sends a replacement, so only the
     * latest category pick is in flight.
     */
    private ReqChicorBrandHome requestChicorBrandHome;
    private ReqChicorBrandHomePersonal requestChicorBrandHomePersonal;
    private ReqChicorBrandHomeCate requestChicorBrandHomeCate;
    private ReqChicorBrandHomeCateBest requestReqChicorBrandHomeCateBest;

    public ChicorBrandHomePresenter(@NonNull ChicorBrandHomeView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    /**
     * Converts one response into list items, section by section in a fixed order: new video
     * brands, best brands, tutorial videos, clipped brands, recently viewed brands, then category
     * brands. Null data gives an empty list. A section is added only when its list is present and
     * non-empty. Because the personal and category responses also come through here, each section
     * appears only if that response carries it.
     */
    private ArrayList<ListItem> getBaseItemList(ChicorBrandHomeItem data) {
        ArrayList<ListItem> itemList = new ArrayList<>();
        if (data == null) return itemList;

        // The last entry of the list gets view type 13 and all earlier entries get 12. For three
        // brands, that gives 12, 12, 13. The brand view tag is hidden for these rows.
        if (data.getNewVodBrandList() != null && data.getNewVodBrandList().size() > 0) {
            for (int i = 0; i < data.getNewVodBrandList().size(); i++) {
                BrandUnit brandUnit = data.getNewVodBrandList().get(i);
                brandUnit.setReactingDepth1("브랜드|동영상_브랜드_목록|");
                if (i == data.getNewVodBrandList().size() - 1) {
                    ListItem listItem = ItemCreator.create(13, brandUnit, "브랜드", "동영상_브랜드_목록");
                    listItem.set("tag_brand_view_visible", false);
                    itemList.add(listItem);
                } else {
                    ListItem listItem = ItemCreator.create(12, brandUnit, "브랜드", "동영상_브랜드_목록");
                    listItem.set("tag_brand_view_visible", false);
                    itemList.add(listItem);
                }
            }
        }

        if (data.getBestBrandList() != null && data.getBestBrandList().size() > 0) {
            // A header item of type 14, built from the whole list, comes before the entries.
            // Ranking is the 1-based position, so the third brand gets ranking 3.
            ListItemBuilder.setBaseItem(itemList, 14, data.getBestBrandList());
            for (int i = 0; i < data.getBestBrandList().size(); i++) {
                BrandUnit brandUnit = data.getBestBrandList().get(i);
                brandUnit.setRanking(i + 1);
                brandUnit.setReactingDepth1("브랜드|랭킹존|");
                if (i == data.getBestBrandList().size() - 1) {
                    ListItem listItem = ItemCreator.create(13, brandUnit, "브랜드", "랭킹존");
                    listItem.set("tag_brand_view_visible", false);
                    itemList.add(listItem);
                } else {
                    ListItem listItem = ItemCreator.create(12, brandUnit, "브랜드", "랭킹존");
                    listItem.set("tag_brand_view_visible", false);
                    itemList.add(listItem);
                }
            }
        }

        if (data.getTutorialVodList() != null && data.getTutorialVodList().getVodList() != null && data.getTutorialVodList().getVodList().size() > 0) {
            // A header of type 15 is followed by one type-16 item per banner, in list order.
            ListItemBuilder.setBaseItem(itemList, 15, data.getTutorialVodList());
            for (BannerList banner : data.getTutorialVodList().getVodList()) {
                itemList.add(ItemCreator.create(16, banner, "브랜드", "메이크업_튜토리얼"));
            }
        }

        if (data.getClipBrand() != null && data.getClipBrand().getBrandUnitList() != null && data.getClipBrand().getBrandUnitList().size() > 0) {
            ListItemBuilder.setBaseItem(itemList, 17, data.getClipBrand());
            for (BrandUnit brandUnit : data.getClipBrand().getBrandUnitList()) {
                brandUnit.setReactingDepth1("브랜드|클립한_브랜드|");
                // The reacting depth is set before this check. A clipped brand with no items gets
                // no row of its own, but the type-17 header is already added even if every brand
                // is skipped.
                if (brandUnit.getItemList() == null || brandUnit.getItemList().size() <= 0)
                    continue;

                // The brand's raw item list is converted to product units with bridgeCallback
                // before the type-18 row is built, so the row has product data ready to display.
                brandUnit.setProductUnitList(ProductUnitHelper.getProductUnitDataList(LegacyItemUnits.toItemUnitList(brandUnit.getItemList()), bridgeCallback));
                ListItemBuilder.setBaseItem(itemList, 18, brandUnit, "브랜드", "클립한_브랜드");
            }
        }

        if (data.getRecentlyViewBrand() != null && data.getRecentlyViewBrand().getBrandUnitList() != null && data.getRecentlyViewBrand().getBrandUnitList().size() > 0) {
            ListItemBuilder.setBaseItem(itemList, 19, data.getRecentlyViewBrand());
            for (BrandUnit brandUnit : data.getRecentlyViewBrand().getBrandUnitList()) {
                ListItemBuilder.setBaseItem(itemList, 20, brandUnit, "브랜드", "최근본_브랜드");
            }
        }


        if (data.getCtgBrandBestList() != null && data.getCtgBrandBestList().size() > 0) {
            // The type-21 tab header is added only when there are more than three display
            // categories. With exactly three, no type-21 item is added, but the sticky tab below
            // can still be built.
            if (data.getDispCtgList() != null && data.getDispCtgList().size() > 3) {
                data.setReactingDepth1(getTabLayoutReactingDepth1());
                ListItemBuilder.setBaseItem(itemList, 21, data);
            }

            // The category list is stored on the presenter before the sticky view is created from
            // it. Its adapter view goes in as a type-11 item, which is the item
            // loadCtgBrandBestData later searches for.
            setCategoryList(data.getCtgBrandBestList());

            if (getCategoryList() != null && getCategoryList().size() > 0) {
                getView().createStickyView(getConvertedTabDataList());
                ListItemBuilder.setBaseItem(itemList, 11, getView().getStickyAdapterView());
            }

            for (BrandUnit brandUnit : data.getCtgBrandBestList()) {
                // Unlike the earlier sections, category brand rows show the brand view tag.
                brandUnit.setReactingDepth1("브랜드|카테고리_브랜드|");
                ListItem listItem = ItemCreator.create(22, brandUnit, "브랜드", "카테고리_브랜드");
                listItem.set("tag_brand_view_visible", true);
                itemList.add(listItem);
            }
        }

        return itemList;
    }

    /**
     * Hides the loading view and removes the pending main, personal and category tasks, skipping
     * any that were never created.
     */
    private void networkTaskRemove() {
        getView().hideLoadingView();
        if (requestChicorBrandHome != null)
            requestChicorBrandHome.removeTask();

        if (requestChicorBrandHomePersonal != null)
            requestChicorBrandHomePersonal.removeTask();

        if (requestChicorBrandHomeCate != null)
            requestChicorBrandHomeCate.removeTask();
    }

    /**
     * Appends with the current hasNext. Every caller sets hasNext to false just before this call,
     * so the append is made with false.
     */
    public void doResultLoadListData(GetCommonData<ChicorBrandHomeItem> result) {
        addDataANDUpdateView(getBaseItemList(result.getData()), hasNext());
    }


    @Override
    public void loadEndlessData(int scrollState, String... param) {

    }


    @Override
    public void loadCategoryData(String... param) {
        // Starts the request chain with the site number and current page. On success with data,
        // success without data, error, or retry cancel, loading is cleared and requestPersonalData
        // runs, so a failed main request does not stop the later requests.
        setLoading(true);
        requestChicorBrandHome = new ReqChicorBrandHome();
        RequestParams params = RequestParams.create();
        params.put("dispSiteNo", getDisplayMall().getSiteNo());
        params.put("page", getCurrentPage());
        requestChicorBrandHome.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params
                , new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqChicorBrandHome, GetCommonData<ChicorBrandHomeItem>>() {
                    @Override
                    public void onRetryCancel() {
                        setLoading(false);
                        requestPersonalData();
                    }

                    @Override
                    public boolean onResultError(ReqChicorBrandHome request, GetCommonData<ChicorBrandHomeItem> result) {
                        setLoading(false);
                        requestPersonalData();
                        return super.onResultError(request, result);
                    }

                    @Override
                    public void onResultSuccess(boolean hasError, ReqChicorBrandHome request, GetCommonData<ChicorBrandHomeItem> result) {
                        if (result != null && result.getData() != null) {
                            // Marking the main data as ended and hasNext as false before appending
                            // means the items are added with hasNext false.
                            setHasNext(false);
                            setEndMainData(true);
                            doResultLoadListData(result);
                            setLoading(false);
                            requestPersonalData();
                        } else {
                            setLoading(false);
                            requestPersonalData();
                        }
                    }
                }));
    }

    /**
     * Reloads the category brand section for the given display category. The site number, current
     * page and the category's id are sent. Any earlier request of this kind is removed first, so a
     * quick second pick replaces the first one's task.
     */
    public void loadCtgBrandBestData(DispCtgList dispCtgList) {
        if (requestReqChicorBrandHomeCateBest != null)
            requestReqChicorBrandHomeCateBest.removeTask();
        setLoading(true);
        getView().showLoadingView();
        requestReqChicorBrandHomeCateBest = new ReqChicorBrandHomeCateBest();
        RequestParams params = RequestParams.create();
        params.put("dispSiteNo", getDisplayMall().getSiteNo());
        params.put("page", getCurrentPage());
        params.put("dispCtgId", dispCtgList.getDispCtgId());
        requestReqChicorBrandHomeCateBest.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params
                , new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqChicorBrandHomeCateBest, GetCommonData<ChicorBrandHomeItem>>() {
                    @Override
                    public boolean onResultError(ReqChicorBrandHomeCateBest request, GetCommonData<ChicorBrandHomeItem> result) {
                        // The loading view is hidden only if it is showing, on both error and
                        // success.
                        if (getView().isShowingLoadingView())
                            getView().hideLoadingView();
                        setLoading(false);
                        return super.onResultError(request, result);
                    }

                    @Override
                    public void onResultSuccess(boolean hasError, ReqChicorBrandHomeCateBest request, GetCommonData<ChicorBrandHomeItem> result) {
                        if (getView().isShowingLoadingView())
                            getView().hideLoadingView();

                        if (result != null && result.getData() != null) {
                            ChicorBrandHomeItem data = result.getData();

                            ArrayList<ListItem> listItems = new ArrayList<>();
                            // Notify-on-change is turned off before the new tab and brand items
                            // are collected and appended.
                            setNotifyOnChange(false);


                            if (data.getCtgBrandBestList() != null && data.getCtgBrandBestList().size() > 0) {
                                setCategoryList(data.getCtgBrandBestList());

                                if (getCategoryList() != null && getCategoryList().size() > 0) {
                                    getView().createStickyView(getConvertedTabDataList());
                                    ListItemBuilder.setBaseItem(listItems, 11, getView().getStickyAdapterView());

                                }

                                // Scans the model for the first item of view type 11, the sticky
                                // tab added by getBaseItemList, and passes its index to
                                // releaseScreen. If no such item is found, -1 is passed.
                                if (!isNotifyOnChange()) {
                                    int tabLayoutPosition = -1;
                                    for (int i = 0; i < getModel().getCount(); i++) {
                                        if (getModel().getItemAtDataArea(i).getViewType() == 11) {
                                            tabLayoutPosition = i;
                                            break;
                                        }
                                    }

                                    releaseScreen(tabLayoutPosition);
                                }

                                // The rebuilt sticky tab goes first in listItems, followed by one
                                // type-22 row per category brand with the brand tag shown, and the
                                // batch is appended with hasNext false.
                                for (BrandUnit brandUnit : data.getCtgBrandBestList()) {
                                    brandUnit.setReactingDepth1("브랜드|카테고리_브랜드|");
                                    ListItem listItem = ItemCreator.create(22, brandUnit, "브랜드", "카테고리_브랜드");
                                    listItem.set("tag_brand_view_visible", true);
                                    listItems.add(listItem);
                                }

                                addDataANDUpdateView(listItems, false);
                            } else {
                                // When the category has no brands, releaseScreenWithNetworkStatus
                                // is called with 21 and the empty list is still appended.
                                releaseScreenWithNetworkStatus(21);
                                addDataANDUpdateView(listItems, false);
                            }
                        }

                        // Loading is cleared after every success callback, including one with a
                        // null result or null data.
                        setLoading(false);
                    }
                }));
    }

    /**
     * The last request in the chain sends only the site number, with no page. Neither its error
     * path nor its success path starts another request, so the chain ends here.
     */
    public void loadBrandMainCtgData() {
        setLoading(true);
        requestChicorBrandHomeCate = new ReqChicorBrandHomeCate();
        RequestParams params = RequestParams.create();
        params.put("dispSiteNo", getDisplayMall().getSiteNo());
        requestChicorBrandHomeCate.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params
                , new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqChicorBrandHomeCate, GetCommonData<ChicorBrandHomeItem>>() {
                    @Override
                    public boolean onResultError(ReqChicorBrandHomeCate request, GetCommonData<ChicorBrandHomeItem> result) {
                        setLoading(false);
                        return super.onResultError(request, result);
                    }

                    @Override
                    public void onResultSuccess(boolean hasError, ReqChicorBrandHomeCate request, GetCommonData<ChicorBrandHomeItem> result) {
                        if (result != null && result.getData() != null) {
                            setHasNext(false);
                            setEndMainData(true);
                            doResultLoadListData(result);
                            setLoading(false);
                        } else {
                            setLoading(false);
                        }
                    }
                }));
    }

    /**
     * A logged-in user gets personal data, which then calls loadBrandMainCtgData on every outcome.
     * A logged-out user goes straight to loadBrandMainCtgData. Either way, the category request
     * runs once per chain.
     */
    private void requestPersonalData() {
        if (LoginChecker.isLogin())
            loadPersonalData();
         else
            loadBrandMainCtgData();
    }

    public void loadPersonalData() {
        // Sends the site number only. Success with or without data, error, and retry cancel all
        // clear loading and then call loadBrandMainCtgData.
        setLoading(true);
        requestChicorBrandHomePersonal = new ReqChicorBrandHomePersonal();
        RequestParams params = RequestParams.create();
        params.put("dispSiteNo", getDisplayMall().getSiteNo());
        requestChicorBrandHomePersonal.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params
                , new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqChicorBrandHomePersonal, GetCommonData<ChicorBrandHomeItem>>() {
                    @Override
                    public void onRetryCancel() {
                        setLoading(false);
                        loadBrandMainCtgData();
                    }

                    @Override
                    public boolean onResultError(ReqChicorBrandHomePersonal request, GetCommonData<ChicorBrandHomeItem> result) {
                        setLoading(false);
                        loadBrandMainCtgData();
                        return super.onResultError(request, result);
                    }

                    @Override
                    public void onResultSuccess(boolean hasError, ReqChicorBrandHomePersonal request, GetCommonData<ChicorBrandHomeItem> result) {
                        if (result != null && result.getData() != null) {
                            setHasNext(false);
                            setEndMainData(true);
                            doResultLoadListData(result);
                            setLoading(false);
                            loadBrandMainCtgData();
                        } else {
                            setLoading(false);
                            loadBrandMainCtgData();
                        }
                    }
                }));
    }

    @Override
    public void refreshData() {
        // Pending tasks are removed and the loading view is hidden before the base refresh runs.
        networkTaskRemove();
        super.refreshData();
    }

    @Override
    public String getTabLayoutReactingDepth1(){
        return "브랜드|네비게이션|";
    }
}
