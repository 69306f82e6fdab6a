/*
 * Presenter for a best-item screen with category tabs and endless item pages. loadCategoryData
 * fetches one payload and builds the top block from it: a type-12 item followed by one type-3
 * entry per best item. It then stores the categories, has the view build the sticky tab view and
 * appends that as a type-11 item. It marks the main data finished and calls loadData.
 * loadEndlessData fetches one page for the tab at a position. Before starting, it cancels any
 * request still running from the previous call. Each request sets the loading flag, and each
 * success and error branch clears it.
 */
package com.minolio.base.presentation.malltemplate.chicor.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.chicor.ReqChicorBestItem;
import com.minolio.base.data.datastore.chicor.ReqChicorBestItemCategory;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.minolio.base.data.entity.chicor.ChicorBestItemCategory;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.ChicorBestItemContract;
import unnamed.ChicorBestItemView;
import unnamed.ContentsUnitMapper;
import unnamed.DataRequest;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ListUtils;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import kotlin.Unit;

public class ChicorBestItemPresenter extends BaseEndlessPresenter<ChicorBestItemView, DispCtgList> implements ChicorBestItemContract {

    /**
     * Only the latest endless request is kept, so loadEndlessData can cancel it with removeTask
     * before it starts a new one.
     */
    private ReqChicorBestItem requestReqChicorBestItem;

    public ChicorBestItemPresenter(@NonNull ChicorBestItemView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void loadCategoryData(String... params) {
        setLoading(true);
        // The category request sends no parameters; the site comes only from the display mall's
        // site number.
        new ReqChicorBestItemCategory().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                null, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqChicorBestItemCategory, GetCommonData<ChicorBestItemCategory>>() {
                    @Override
                    public void onResultSuccess(boolean duplicatedData, ReqChicorBestItemCategory request, GetCommonData<ChicorBestItemCategory> response) {
                        if (response != null && response.getData() != null) {
                            ChicorBestItemCategory data = response.getData();
                            ArrayList<ListItem> contents = new ArrayList<>();
                            // A null or empty best list adds nothing to the block, not even the
                            // type-12 item.
                            if (data.getBestItemList() != null && data.getBestItemList().size() > 0) {
                                ListItemBuilder.setEmptyData(contents, 12);
                                ListUtils.forEach(data.getBestItemList(), unit -> addUnit(contents, unit));
                            }
                            ChicorBestItemPresenter.this.setCategoryList(data.getDispCtgList());
                            // The sticky tab view and its type-11 item are added only when the
                            // response carries at least one category.
                            if (ChicorBestItemPresenter.this.getCategoryList() != null && ChicorBestItemPresenter.this.getCategoryList().size() > 0) {
                                ChicorBestItemPresenter.this.getView().createStickyView(ChicorBestItemPresenter.this.getConvertedTabDataList());
                                ListItemBuilder.setBaseItem(contents, 11, ChicorBestItemPresenter.this.getView().getStickyAdapterView());
                            }
                            // The block is added with false as the second argument. Loading is
                            // cleared before loadData is called, so the follow-up load starts with
                            // the flag off.
                            ChicorBestItemPresenter.this.addDataANDUpdateView(contents, false);
                            ChicorBestItemPresenter.this.setEndMainData(true);
                            ChicorBestItemPresenter.this.setLoading(false);
                            ChicorBestItemPresenter.this.loadData();
                        } else {
                            ChicorBestItemPresenter.this.setLoading(false);
                        }
                    }

                    // ListUtils.forEach takes a callback that must return Kotlin's Unit, so this
                    // helper returns null to satisfy it after adding one type-3 entry.
                    private Unit addUnit(ArrayList<ListItem> contents, ItemUnit unit) {
                        ListItemBuilder.setBaseItem(contents, 3, ContentsUnitMapper.getContentsUnitData(unit, ChicorBestItemPresenter.this.bridgeCallback), "베스트", "상품_코너");
                        return null;
                    }

                    @Override
                    public boolean onResultError(ReqChicorBestItemCategory request, GetCommonData<ChicorBestItemCategory> response) {
                        // The flag is cleared before the base error handling runs, so a failed
                        // request does not leave the screen in a loading state.
                        setLoading(false);
                        return super.onResultError(request, response);
                    }
                }));
    }

    @Override
    public void loadEndlessData(int position, String... param) {
        if (requestReqChicorBestItem != null) {
            // removeTask is called on the previous request, so a slow earlier tab cannot append
            // results after a newer request has started.
            requestReqChicorBestItem.removeTask();
        }
        setLoading(true);
        // Categories must already be loaded and position must index into them; otherwise this line
        // throws before any request is sent.
        String dispCtgId = getCategoryList().get(position).getTabItemId();
        RequestParams params = RequestParams.create();
        params.put("dispCtgId", dispCtgId);
        params.put("page", getCurrentPage());
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());
        params.put("siteNo", getDisplayMall().getSiteNo());
        // The page number is captured now so the callback judges the response by the page it asked
        // for, not the page current when it arrives.
        int page = getIntCurrentPage();
        requestReqChicorBestItem = new ReqChicorBestItem();
        requestReqChicorBestItem.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqChicorBestItem, GetCommonData<ItemUnitList>>() {
                    @Override
                    public boolean onResultError(ReqChicorBestItem request, GetCommonData<ItemUnitList> response) {
                        setLoading(false);
                        return super.onResultError(request, response);
                    }

                    @Override
                    public void onResultSuccess(boolean duplicatedData, ReqChicorBestItem request, GetCommonData<ItemUnitList> response) {
                        if (response != null && response.getData() != null) {
                            releaseScreenWithNetworkStatus(11);
                            ItemUnitList unitList = response.getData();
                            ArrayList<ListItem> contents = new ArrayList<>();
                            int listamount = unitList.getItemList() == null ? 0 : unitList.getItemList().size();
                            // True only for an empty first page on the start tab. For example,
                            // start tab 0, current tab 0, page 1 and no items gives true, while
                            // tab 2 under the same conditions gives false.
                            boolean isEmptyData = listamount == 0 && page == 1 && getStartTabIndex() == getTabIndex();
                            if (listamount > 0) {
                                // Items are added starting from getStartRank, and the next index
                                // is then advanced by hasNext and the number of items received.
                                ProductUnitBuilder.setProductUnitList(contents, 1, unitList.getItemList(), ChicorBestItemPresenter.this.bridgeCallback, "베스트", "상품_목록", position, getStartRank());
                                setNextIndexUsingRanking(unitList.getHasNext(), unitList.getItemList().size());
                                EndlessListDecorator.setTransparentLine(contents, unitList.getHasNext(), position);
                                addDataANDUpdateView(contents, getEndlessHasNext());
                            } else {
                                // An empty first page on a tab other than the start tab gets an
                                // empty-tab marker. The next index is set only when the page is
                                // not the empty start tab.
                                if (page == 1 && !isEmptyData) {
                                    EndlessListDecorator.setEmptyTab(contents, position);
                                }
                                if (!isEmptyData) {
                                    setNextIndex(unitList.getHasNext());
                                }
                                // An empty start tab forces hasNext to false, so no further pages
                                // are requested for it.
                                addDataANDUpdateView(contents, isEmptyData ? false : getEndlessHasNext());
                            }
                            setLoading(false);
                            // The no-list footer is added only when the start tab came back empty
                            // but the model already holds items, such as the top block from
                            // loadCategoryData.
                            if (listamount == 0 && getModel().getCount() > 0 && isEmptyData) { // 첫 화면 item 이 없고, footer 추가한 상태에서 다음 탭 item 이 없는 상태
                                setFooter_noList();
                            }
                        } else {
                            setLoading(false);
                        }
                    }
                }));
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        // A fixed prefix ending in "|", returned for the tab layout's depth1.
        return "베스트|네비게이션|";
    }
}
