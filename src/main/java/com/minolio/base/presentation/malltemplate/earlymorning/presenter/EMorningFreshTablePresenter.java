/*
 * Builds the rows of a paged list screen from two requests and keeps the chosen category between
 * them. loadCategoryData fetches the first page and walks its typed data blocks: seasonal blocks
 * become header, unit and footer rows, and the category block becomes banners, a two-column
 * product grid, a category row, a sticky tab row and the rows of whichever category is flagged
 * selected. That pass records the selected category, its id and its tab index in fields that
 * onClickFreshCategory also writes. loadEndlessData reads those fields to request and append
 * further product pages for the same category. refreshData clears the selection before the base
 * class reloads.
 */
package com.minolio.base.presentation.malltemplate.earlymorning.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.earlymorning.ReqEMorningFreshTable;
import com.minolio.base.data.datastore.earlymorning.ReqEMorningFreshTableMoreData;
import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.earlymorning.EMorningFreshGuaranteeBanr;
import com.minolio.base.data.entity.earlymorning.EMorningFreshTable;
import com.minolio.base.data.entity.earlymorning.EMorningFreshTableDispCtgList;
import com.minolio.base.data.entity.earlymorning.EMorningFreshTableList;
import com.minolio.base.data.entity.earlymorning.EMorningFreshTableMoreData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.ContentsUnitMapper;
import unnamed.DataRequest;
import unnamed.EMorningFreshTableContract;
import unnamed.EMorningFreshTableView;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ListUtils;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import kotlin.Unit;

/**
 * Endless presenter whose category type is the category list entry, so the base class tracks tab
 * state in those entries.
 */
public class EMorningFreshTablePresenter extends BaseEndlessPresenter<EMorningFreshTableView, EMorningFreshTableDispCtgList> implements EMorningFreshTableContract {

    /**
     * Category whose contents are shown. It is set by the first load or a tab click and cleared by
     * refreshData. Endless loads read it to rebuild header rows and to name the ranking label.
     */
    private EMorningFreshTableDispCtgList mSelectedData;
    /**
     * Stays -1 until a category is chosen, and is passed to the product unit builder with each
     * ranked list.
     */
    private int itemRefTabIndex = -1;
    /**
     * Empty until a load or tab click sets it, and sent as the dispCtgId parameter of every
     * further page request.
     */
    private String mDispCtgId = "";

    public EMorningFreshTablePresenter(@NonNull EMorningFreshTableView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    /**
     * The sticky view must be created before getStickyAdapterView is read, because that view is
     * what gets appended as the type-11 row.
     */
    private void addStickyCategoryTab(ArrayList<ListItem> list, ArrayList<EMorningFreshTableDispCtgList> newItems){
        setCategoryList(newItems);
        getView().createStickyView(getConvertedTabDataList(getSelectedPosition(newItems)));
        ListItemBuilder.setBaseItem(list, 11, getView().getStickyAdapterView());
    }

    /**
     * Returns the index of the first entry whose selected flag is "true", or 0 if none is flagged.
     * It also sets the label strings on each entry it visits, so entries after the selected one
     * are left untouched. For flags false, true, false it returns 1 and labels only entries 0 and
     * 1.
     */
    private int getSelectedPosition(ArrayList<EMorningFreshTableDispCtgList> newItems){
        for(int i = 0 ; i < newItems.size(); i++){
            EMorningFreshTableDispCtgList item = newItems.get(i);
            item.setReactingDepth1("신선식탁|신선보장|");
            item.getItem().setReactingDepth1(String.format("신선식탁|신선보장_%s|", item.getDispCtgNm()));
            if(item.getSelected().equals("true")){
                return i;
            }
        }

        return 0;
    }

    @Override
    public EMorningFreshTableDispCtgList getSelectedData() {
        return mSelectedData;
    }

    /**
     * Adds a type-17 row and one type-3 row per representative item only when that list is
     * non-empty. A type-16 row for the category is always added. Only the first load appends the
     * category's own products here. Endless pages supply their products from the more-data
     * response instead.
     */
    private  void setDataWhenSelectedCategory(ArrayList<ListItem> list, EMorningFreshTableDispCtgList data, Boolean isFirstData) {
        if(data.getRepItemList() != null && data.getRepItemList().size() > 0) {

            list.add(new ListItem(17, null));

            ListUtils.forEach(data.getRepItemList(), unit -> {
                ListItemBuilder.setBaseItem(list, 3, ContentsUnitMapper.getContentsUnitData(unit, bridgeCallback), "신선식탁", String.format("신선보장_%s", data.getDispCtgNm()));
                return null;
            });
        }

        list.add(new ListItem(16, data));

        if(isFirstData) {
            ProductUnitBuilder.setProductUnitList(list, 1, data.getItemList(), bridgeCallback, "신선식탁", String.format("%s_베스트", data.getDispCtgNm()), itemRefTabIndex, getStartRank());
            // Advances the base ranking index by the number of products just added, so ranks
            // continue on the next page.
            setNextIndexUsingRanking(data.getHasNext(), data.getItemList().size());
        }
    }

    @Override
    public void loadCategoryData(String... query) {
        // Every callback path below resets loading, including the error and empty-result paths.
        setLoading(true);
        new ReqEMorningFreshTable().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                null,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEMorningFreshTable, GetCommonData<EMorningFreshTable>>() {

                    // Returns null typed as Unit so it can serve as the Kotlin function that
                    // ListUtils.forEach expects.
                    private Unit addFreshUnit(ArrayList<ListItem> list, ItemUnit itemUnit){

                        ListItemBuilder.setBaseItem(list, 3, ContentsUnitMapper.getContentsUnitData(itemUnit, bridgeCallback), "신선식탁", "제철음식");

                        return null;
                    }

                    @Override
                    public boolean onResultError(ReqEMorningFreshTable request, GetCommonData<EMorningFreshTable> result) {
                        setLoading(false);
                        return super.onResultError(request, result);
                    }

                    @Override
                    public void onResultSuccess(boolean isNewRequest, ReqEMorningFreshTable request, GetCommonData<EMorningFreshTable> result) {
                        // A missing or empty data list ends loading without adding rows or
                        // updating the view.
                        if(result == null || result.getData() == null || result.getData().getDataList() == null || result.getData().getDataList().size() < 1) {
                            setLoading(false);
                            return;
                        }

                        ArrayList<ListItem> list = new ArrayList<>();

                        for(EMorningFreshTableList item : result.getData().getDataList()){
                            // Data types other than the two handled here add no rows.
                            switch (item.getDataType()){
                                case "seasonalFood":
                                    list.add(new ListItem(13, item.getData()));
                                    ListUtils.forEach(item.getData().getItemList(), itemUnit -> addFreshUnit(list, itemUnit));
                                    list.add(new ListItem(14, item.getData()));
                                    break;
                                case "freshTable":
                                    ArrayList<EMorningFreshTableDispCtgList> dispCtgList = item.getData().getDispCtgList();

                                    // Inside the switch, continue moves on to the next data block
                                    // and skips the rest of this one.
                                    if(dispCtgList == null || dispCtgList.size() < 1) continue;

                                    BannerList banner = item.getData().getssgFreshBanr();
                                    if(banner != null){
                                        list.add(new ListItem(19, banner));
                                    }

                                    ArrayList<ItemUnit> itemList = item.getData().getssgFreshItemList();

                                    // The grid needs at least two items, so a single item is
                                    // dropped entirely rather than shown alone.
                                    if(itemList != null && itemList.size() > 1) {
                                        int max = itemList.size();

                                        // keep an even number of items for the two-column grid
                                        if (max % 2 == 1) {
                                            max = max - 1;
                                            // For 5 items, max becomes 4 and the element at index
                                            // 4 is removed, leaving 4 items.
                                            itemList.remove(max);
                                        }

                                        ProductUnitBuilder.setProductUnitList(list, 1, itemList, bridgeCallback, "새벽홈", "신선식탁");

                                    }

                                    EMorningFreshGuaranteeBanr freshGuaranteeBanr = item.getData().getFreshGuaranteeBanr();
                                    if(freshGuaranteeBanr != null){
                                        list.add(new ListItem(18, freshGuaranteeBanr));
                                    }

                                    // The type-15 row carries the whole category list and is
                                    // followed directly by the sticky tab row.
                                    list.add(new ListItem(15, dispCtgList));

                                    addStickyCategoryTab(list, dispCtgList);

                                    // This loop labels every entry, including those
                                    // getSelectedPosition never reached. If several entries are
                                    // flagged, each appends its rows, and the last one's id, data
                                    // and index remain in the fields. indexOf returns the first
                                    // equal entry's position.
                                    for(EMorningFreshTableDispCtgList data : dispCtgList){
                                        data.setReactingDepth1("신선식탁|신선보장|");
                                        data.getItem().setReactingDepth1(String.format("신선식탁|신선보장_%s|", data.getDispCtgNm()));
                                        if(data.getSelected().equals("true")){
                                            mDispCtgId = data.getDispCtgId();
                                            mSelectedData = data;
                                            itemRefTabIndex = dispCtgList.indexOf(data);
                                            setDataWhenSelectedCategory(list, data, true);
                                            setHasNext(data.getHasNext());
                                        }
                                    }

                                    break;
                            }
                        }

                        // hasNext reflects the selected category's flag. If no category was
                        // flagged, it keeps whatever value the base class already held.
                        addDataANDUpdateView(list, hasNext());
                        // Marks the main data as loaded so later page requests go through
                        // loadEndlessData.
                        setEndMainData(true);
                        setLoading(false);
                    }
                }));
    }

    @Override
    public void loadEndlessData(int selectedCategoryPosition, String... query) {
        setLoading(true);

        RequestParams params = RequestParams.create();

        // Uses the base class's current page together with the stored category id, so a tab click
        // changes which category later pages come from.
        params.put("page", getCurrentPage());
        params.put("dispCtgId", mDispCtgId);

        new ReqEMorningFreshTableMoreData().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEMorningFreshTableMoreData, GetCommonData<EMorningFreshTableMoreData>>() {

                    @Override
                    public boolean onResultError(ReqEMorningFreshTableMoreData request, GetCommonData<EMorningFreshTableMoreData> result) {
                        setLoading(false);
                        return super.onResultError(request, result);
                    }

                    @Override
                    public void onResultSuccess(boolean isNewRequest, ReqEMorningFreshTableMoreData request, GetCommonData<EMorningFreshTableMoreData> result) {
                        // A null result hides the loading view and stops without changing hasNext.
                        if(result == null || result.getData() == null){
                            getView().hideLoadingView();
                            setLoading(false);
                            return;
                        }

                        // When this reports that the screen content was replaced, the selected
                        // category's header rows are rebuilt without products, and the newly
                        // fetched products follow them.
                        boolean isReplacedData = releaseScreenWithNetworkStatus(11);

                        ArrayList<ListItem> list  = new ArrayList<>();

                        if(isReplacedData && mSelectedData != null) {
                            setDataWhenSelectedCategory(list, mSelectedData, false);
                        }

                        EMorningFreshTableMoreData moreData = result.getData();
                        setHasNext(moreData.getHasNext());

                        // Falls back to an empty category name in the label when no category is
                        // selected, for example right after refreshData.
                        ProductUnitBuilder.setProductUnitList(list, 1, moreData.getItemList(), bridgeCallback, "신선식탁", String.format("%s_베스트", mSelectedData != null ? mSelectedData.getDispCtgNm() : ""), itemRefTabIndex, getStartRank());
                        setNextIndexUsingRanking(moreData.getHasNext(), moreData.getItemList().size());
                        addDataANDUpdateView(list, hasNext());
                        setLoading(false);
                    }
                }));
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        // Same fixed label that is written onto each category entry during loading.
        return "신선식탁|신선보장|";
    }

    @Override
    public void onClickFreshCategory(EMorningFreshTableDispCtgList data, int tabIndex) {
        mSelectedData = data;
        mDispCtgId = data.getDispCtgId();
        loadDataSelectTab(tabIndex);
        itemRefTabIndex = tabIndex;
    }

    @Override
    public void refreshData() {
        itemRefTabIndex = -1;
        mSelectedData = null;
        super.refreshData();
    }
}
