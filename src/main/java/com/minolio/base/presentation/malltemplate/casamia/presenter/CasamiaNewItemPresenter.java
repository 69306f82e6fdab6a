/*
 * Drives a two-stage new-products screen. loadCategoryData fetches a header block of product units
 * and the list of display categories, appends them, and then hands off to the base class's
 * loadData. loadEndlessData fetches one page of products for the category tab at a given position
 * and appends it. The two stages share state held by the base endless presenter: the category list
 * set in the first stage is indexed by the second, and the loading flag, current page, next-page
 * index and tab indexes drive the paging. Both requests go through EndlessResultCallback with the
 * view and the page number current when the request is made.
 */
package com.minolio.base.presentation.malltemplate.casamia.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.casamia.ReqCasamiaNewItem;
import com.minolio.base.data.datastore.casamia.ReqCasamiaNewItemCategory;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.minolio.base.data.entity.casamia.CasamiaNewItemCategory;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.LegacyItemUnits;
import unnamed.BridgeCallback;
import unnamed.CasamiaNewItemContract;
import unnamed.CasamiaNewItemView;
import unnamed.DataRequest;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.GridSpanItem;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;

public class CasamiaNewItemPresenter extends BaseEndlessPresenter<CasamiaNewItemView, DispCtgList> implements CasamiaNewItemContract {

    public CasamiaNewItemPresenter(@NonNull CasamiaNewItemView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void loadCategoryData(String... args) {
        // Loading stays set until a callback branch clears it, and each branch below clears it,
        // including the error and missing-data branches.
        setLoading(true);

        new ReqCasamiaNewItemCategory().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqCasamiaNewItemCategory, GetCommonData<CasamiaNewItemCategory>>() {

                    @Override
                    public boolean onResultError(ReqCasamiaNewItemCategory category, GetCommonData<CasamiaNewItemCategory> response) {
                        setLoading(false);

                        return super.onResultError(category, response);
                    }

                    @Override
                    public void onResultSuccess(boolean shown, ReqCasamiaNewItemCategory category, GetCommonData<CasamiaNewItemCategory> response) {

                        // A null response or payload ends the load without adding anything, so the
                        // main section is not marked finished and loadData is not called.
                        if (response == null || response.getData() == null) {
                            setLoading(false);
                            return;
                        }

                        CasamiaNewItemCategory newItemCategory = response.getData();

                        ArrayList<ListItem> itemList = new ArrayList<>();

                        ListItemBuilder.setEmptyData(itemList, 12);

                        String reactingDepth1 = "신상품";
                        String reactingDepth2 = "상품_코너";
                        // Header products are converted from the legacy list form before their
                        // unit data is built, then laid out with a wide grid span under fixed
                        // analytics labels.
                        ListItemBuilder.setBaseItemList(itemList, 2, ProductUnitHelper.getProductUnitDataList(LegacyItemUnits.toItemUnitList(newItemCategory.getNewItemList()), bridgeCallback), reactingDepth1, reactingDepth2, new GridSpanItem.WideGridSpan());

                        setCategoryList(newItemCategory.getDispCtgList());

                        // The sticky tab view and its list row are added only when at least one
                        // category came back; with none, the list holds just the header rows.
                        if (getCategoryList() != null && getCategoryList().size() > 0) {
                            getView().createStickyView(getConvertedTabDataList());

                            ListItemBuilder.setBaseItem(itemList, 11, getView().getStickyAdapterView());
                            ListItemBuilder.setEmptyData(itemList, 13);
                        }

                        // False is passed as has-next because this batch is the fixed main
                        // section, not a page.
                        addDataANDUpdateView(itemList, false);

                        // Both flags are set before loadData so the base class sees the main
                        // section finished and no request in flight when it starts the follow-up
                        // load.
                        setEndMainData(true);
                        setLoading(false);

                        loadData();
                    }
                }));
    }

    @Override
    public void loadEndlessData(int position, String... args) {
        setLoading(true);

        // Precondition: loadCategoryData has filled the category list and position falls within
        // it; otherwise this throws before any request is sent.
        String tabItemId = getCategoryList().get(position).getTabItemId();

        RequestParams params = RequestParams.create();
        params.put("dispCtgId", tabItemId);
        params.put("page", getCurrentPage());

        // Captured now so the callback checks the page this request was made for, not a page the
        // presenter may have moved to by the time the response arrives.
        final int currentPage = getIntCurrentPage();

        new ReqCasamiaNewItem().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqCasamiaNewItem, GetCommonData<ItemUnitList>>() {
                    @Override
                    public boolean onResultError(ReqCasamiaNewItem reqCasamiaNewItem, GetCommonData<ItemUnitList> response) {
                        setLoading(false);
                        return super.onResultError(reqCasamiaNewItem, response);
                    }

                    @Override
                    public void onResultSuccess(boolean shown, ReqCasamiaNewItem reqCasamiaNewItem, GetCommonData<ItemUnitList> response) {

                        if (response == null || response.getData() == null) {
                            setLoading(false);
                            return;
                        }

                        releaseScreenWithNetworkStatus(11);

                        ItemUnitList itemUnitList = response.getData();

                        ArrayList<ListItem> itemList = new ArrayList<>();

                        int listCount = itemUnitList.getItemList() == null ? 0 : itemUnitList.getItemList().size();
                        // True only for an empty first page of the tab the screen started on.
                        // Example: listCount 0, currentPage 1, start tab 0 and current tab 0 give
                        // true; the same empty page on tab 2 gives false.
                        boolean isNoListFirstTab = listCount == 0 && currentPage == 1 && getStartTabIndex() == getTabIndex();

                        if (listCount > 0) {
                            String reactingDepth1 = "신상품";
                            String reactingDepth2 = "상품_목록";
                            ProductUnitBuilder.setProductUnitList(itemList, 1, itemUnitList.getItemList(), bridgeCallback, reactingDepth1, reactingDepth2, position);

                            // The next-page index is updated from the response before
                            // getEndlessHasNext reads it back for the list.
                            setNextIndex(itemUnitList.getHasNext());

                            EndlessListDecorator.setTransparentLine(itemList, itemUnitList.getHasNext(), position);

                            addDataANDUpdateView(itemList, getEndlessHasNext());
                        } else {

                            // An empty-tab row appears only on the first page of a tab other than
                            // the starting one; an empty later page adds no rows.
                            if (currentPage == 1 && !isNoListFirstTab) {
                                EndlessListDecorator.setEmptyTab(itemList, position);
                            }

                            // For the empty starting tab the next-page index is left as it is and
                            // has-next is forced to false, so paging stops there.
                            if (!isNoListFirstTab) {
                                setNextIndex(itemUnitList.getHasNext());
                            }

                            addDataANDUpdateView(itemList, isNoListFirstTab ? false : getEndlessHasNext());
                        }

                        setLoading(false);

                        // When the model already holds items, such as the header section, an empty
                        // starting tab gets the no-list footer instead of an empty-tab row.
                        if (listCount == 0 && getModel().getCount() > 0 && isNoListFirstTab) {
                            setFooter_noList();
                        }
                    }
                }));
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        // Fixed analytics label prefix for the category tab layout.
        return "신상품|네비게이션|";
    }
}
