/*
 * Loads the new-item screen in two phases. loadCategoryData builds a fixed top section on first
 * load: new-item units, planshop blocks, the sticky tab row and an optional filter row. It stores
 * the category tabs, then calls loadData to go on loading. loadEndlessData fetches product pages
 * for one tab and places them below the sticky row. The tab with the special category id also gets
 * the shipping filter parameter and a filter row. Shared state links the steps. isFixedItem makes
 * later category loads skip the new items and the sticky row. mFilterList is cached once, and the
 * filter code and checked flag travel into requests and rows until refreshData resets them.
 */
package com.minolio.base.presentation.malltemplate.ssg.presenter;

import android.text.TextUtils;
import android.view.View;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssg.ReqSsgNewItem;
import com.minolio.base.data.datastore.ssg.ReqSsgNewItemCategory;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.ssg.SsgNewItem;
import com.minolio.base.data.entity.ssg.SsgNewItemCategory;
import com.minolio.base.presentation.BaseEndlessPresenter;
import com.minolio.feature.legacy.data.entity.FilterList;

import java.util.ArrayList;

import retrofit2.Response;

import unnamed.BridgeCallback;
import unnamed.CollectionUtils;
import unnamed.ContentsUnitMapper;
import unnamed.DataRequest;
import unnamed.LegacyItemUnits;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.NetCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.NewItemPresenterContract;
import unnamed.NewItemViewContract;
import unnamed.PlanShopDataFactory;
import unnamed.ProductUnitBuilder;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;
import kotlin.Unit;

public class SsgNewItemPresenter extends BaseEndlessPresenter<NewItemViewContract, DispCtgList> implements NewItemPresenterContract {
    /**
     * Not final. loadEndlessData checks the same literal directly, so the two must change
     * together.
     */
    public static String TAB_DEFAULT_VALUE = "6000071049";
    /**
     * Sent as "shpp" only for the special category tab. refreshFilter sets it back to null.
     */
    private String mFilterCd;
    /**
     * Filled only while null, so later category responses never replace it. refreshData does not
     * clear it.
     */
    private ArrayList<FilterList> mFilterList;
    /**
     * Toggled by setChangeFilter and copied into each filter row under "tag_filter".
     */
    private boolean isFilterChecked = false;
    /**
     * false until the first successful category load finishes. refreshData sets it back to false
     * so the top section is rebuilt.
     */
    private boolean isFixedItem = false;

    public SsgNewItemPresenter(NewItemViewContract view, ListModel model, BridgeCallback callback) {
        super(view, model, callback);
    }

    private void setPlanshopTripleView(ArrayList<ListItem> arrayList, int viewType, ItemList itemList) {
        // A null entry or an entry without a planshop adds nothing.
        if (itemList == null || itemList.getPlanshop() == null) {
            return;
        }

        BannerList planshopItem = itemList.getPlanshop();
        ArrayList<ItemList> itemUnits = itemList.getItemList();

        String aplSiteNo;
        // An empty planshop site number falls back to the display mall's site. For example, an
        // empty value on a mall whose site is "6009" takes the subtitle from getSubtitlNm1, and
        // any other site takes getMaiTitleNm2.
        if (TextUtils.isEmpty(planshopItem.getAplSiteNo())) {
            aplSiteNo = getDisplayMall().getSiteNo();
        } else {
            aplSiteNo = planshopItem.getAplSiteNo();
        }

        String subTitlNm;
        if (aplSiteNo.equals("6009")) {
            subTitlNm = planshopItem.getSubtitlNm1();
        } else {
            subTitlNm = planshopItem.getMaiTitleNm2();
        }

        // Appends one view type 15 item whose product units are converted from the planshop's item
        // list.
        ListItemBuilder.setBaseItem(arrayList, 15, PlanShopDataFactory.createBuilder(planshopItem.getImgFileNm(),
                planshopItem.getBanrRplcTextNm(),
                planshopItem.getMaiTitleNm1(),
                planshopItem.getDispCmptId())
                .setItemUnits(ProductUnitHelper.getProductUnitDataList(LegacyItemUnits.toItemUnitList(itemUnits), this.bridgeCallback))
                .setSubText(subTitlNm)
                .setLinkUrl(planshopItem.getLinkUrl())
                .setAdvertAcctId(planshopItem.getAdvertAcctId())
                .setAdvertBidId(planshopItem.getAdvertBidId()).get(), "신상품", "기획전_코너");
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        return "신상품|네비게이션|";
    }

    @Override
    public void loadCategoryData(String... args) {
        setLoading(true);
        RequestParams requestParams = RequestParams.create();
        new ReqSsgNewItemCategory().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqSsgNewItemCategory, GetCommonData<SsgNewItemCategory>>() {

            private Unit addUnitItem(ArrayList arrayList, ItemUnit unit) {
                // Appends one view type 3 item built from the unit, tagged with the screen and
                // corner labels.
                ListItemBuilder.setBaseItem(arrayList, 3, ContentsUnitMapper.getContentsUnitData(unit, bridgeCallback), "신상품", "상품_코너");
                return null;
            }

            @Override
            public boolean onResultError(ReqSsgNewItemCategory reqSsgNewItemCategory, GetCommonData<SsgNewItemCategory> getCommonData) {
                setLoading(false);
                return super.onResultError(reqSsgNewItemCategory, getCommonData);
            }

            @Override
            public void onResultSuccess(boolean success, ReqSsgNewItemCategory requestData, GetCommonData<SsgNewItemCategory> data) {
                if (data == null || data.getData() == null) {
                    setLoading(false);
                    return;
                }

                setLoading(false);

                ArrayList<ListItem> contentsUnitList = new ArrayList<>();
                // On the first load only: a type 12 empty-data row when new items exist or type 13
                // when none do, followed by one row per new item.
                if (!isFixedItem) {
                    if (data.getData().getNewItemList() != null && data.getData().getNewItemList().size() > 0) {
                        ListItemBuilder.setEmptyData(contentsUnitList, 12);
                    } else {
                        ListItemBuilder.setEmptyData(contentsUnitList, 13);
                    }

                    CollectionUtils.forEach(data.getData().getNewItemList(), (unit) -> addUnitItem(contentsUnitList, unit));
                }

                // Planshop blocks are added on every category load, including after isFixedItem is
                // set.
                ArrayList<ItemList> planshopUnitList = data.getData().getPlanshopList();
                if (planshopUnitList != null && planshopUnitList.size() > 0) {
                    for (ItemList itemList : planshopUnitList) {
                        setPlanshopTripleView(contentsUnitList, 15, itemList);
                    }
                }

                setCategoryList(data.getData().getDispCtgList());
                // The sticky tab view is created from the converted tab list. Its adapter view
                // goes into the list as the type 11 row only on the first load.
                if (getCategoryList() != null && getCategoryList().size() > 0) {
                    ((NewItemViewContract) getView()).createStickyView(getConvertedTabDataList());
                    View stickyAdapterView = getView().getStickyAdapterView();

                    if (!isFixedItem) {
                        ListItemBuilder.setBaseItem(contentsUnitList, 11, stickyAdapterView);
                    }

                    if (mFilterList == null) {
                        mFilterList = data.getData().getOptionFilterList();
                    }

                    // The filter row (type 17) is added only when the current tab index points at
                    // the special category and cached filters exist. getTabIndex must be a valid
                    // index into the category list.
                    if (TAB_DEFAULT_VALUE.equals((getCategoryList().get(getTabIndex())).getTabItemId()) && mFilterList != null && mFilterList.size() > 0) {
                        ListItem listItem = new ListItem();
                        listItem.set("TAG_VIEW_TYPE", 17);
                        listItem.set("TAG_ITEM", mFilterList);
                        listItem.set("tag_filter", isFilterChecked);
                        contentsUnitList.add(listItem);
                    }
                }
                // The fixed section reports no next page. Main data is then marked ended before
                // loadData continues past it.
                addDataANDUpdateView(contentsUnitList, false);
                setEndMainData(true);
                loadData();

                isFixedItem = true;
            }
        }));
    }

    @Override
    public void loadEndlessData(int tabIndex, String... args) {

        // tabIndex must index the current category list.
        final DispCtgList type = getCategoryList().get(tabIndex);

        setLoading(true);
        RequestParams requestParams = RequestParams.create();
        requestParams.put("dispCtgId", type.getDispCtgId());
        requestParams.put("page", getCurrentPage());
        if ("6000071049".equals(type.getDispCtgId())) {
            requestParams.put("shpp", mFilterCd);
        }

        // The page is captured now, so the callback's first-page checks use the page that was
        // requested even if the current page moves on.
        final int intCurrentPage = getIntCurrentPage();

        // Unlike the category request, this uses send with a separate network-error callback.
        new ReqSsgNewItem().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqSsgNewItem, GetCommonData<SsgNewItem>>() {
            @Override
            public boolean onResultError(ReqSsgNewItem requestData, GetCommonData<SsgNewItem> errorData) {
                getView().hideLoadingView();
                setLoading(false);
                return super.onResultError(requestData, errorData);
            }

            @Override
            public void onResultSuccess(boolean success, ReqSsgNewItem requestData, GetCommonData<SsgNewItem> data) {
                if (data == null || data.getData() == null) {
                    getView().hideLoadingView();
                    setLoading(false);
                    return;
                }
                if ("6000071049".equals(type.getDispCtgId())) {
                    if (!isNotifyOnChange()) {

                        // the filter row goes right after the sticky tab row
                        int filterIndex = -1;
                        // Searches for the first type 11 row. For example, a sticky row at index 4
                        // gives filterIndex 5, and the filter row is inserted there after
                        // releaseScreen.
                        for (int i = 0; i < getModel().getCount(); i++) {
                            if (getModel().getItemAtDataArea(i).getViewType() == 11) {
                                filterIndex = i + 1;
                                break;
                            }
                        }

                        releaseScreen(filterIndex);
                        if (mFilterList != null && mFilterList.size() > 0) {
                            ListItem listItem = new ListItem();
                            listItem.set("TAG_VIEW_TYPE", 17);
                            listItem.set("TAG_ITEM", mFilterList);
                            listItem.set("tag_filter", isFilterChecked);
                            getModel().addItemAtDataArea(filterIndex, listItem);
                        }
                    }
                } else {
                    // 필터 탭 아닌 경우
                    releaseScreenWithNetworkStatus(11);
                }


                ArrayList<ListItem> productSsgNewItemList;
                SsgNewItem newItemReData = data.getData();

                productSsgNewItemList = new ArrayList<>();


                // A null item list counts as zero items.
                int listSize = (newItemReData.getItemList() == null ? 0 : newItemReData.getItemList().size());

                boolean hideEmptyTab = false;
                // Hides the empty state only for an empty first page of the starting tab. For
                // example, start tab 0, current tab 0, page 1 and no items give true. The same on
                // page 2 gives false.
                if (listSize == 0 && intCurrentPage == 1 && getStartTabIndex() == getTabIndex()) {
                    hideEmptyTab = true;
                }

                if (listSize > 0) {
                    // The next index is set before adding, so getEndlessHasNext reflects this
                    // response.
                    setNextIndex(newItemReData.getHasNext());
                    ProductUnitBuilder.setProductUnitList(productSsgNewItemList, 1, newItemReData.getItemList(), bridgeCallback, "신상품", "상품_목록", tabIndex);
                    EndlessListDecorator.setTransparentLine(productSsgNewItemList, newItemReData.getHasNext(), tabIndex);
                    addDataANDUpdateView(productSsgNewItemList, getEndlessHasNext());

                } else {

                    if (!hideEmptyTab && intCurrentPage == 1) {
                        // An empty first page on any other tab shows the empty-tab placeholder. An
                        // empty later page adds no rows.
                        EndlessListDecorator.setEmptyTab(productSsgNewItemList, tabIndex);
                    }

                    if (!hideEmptyTab) {
                        setNextIndex(newItemReData.getHasNext());
                    }

                    // The hidden case passes false, which keeps load-more from running for that
                    // tab.
                    addDataANDUpdateView(productSsgNewItemList, hideEmptyTab ? false : getEndlessHasNext());
                }
                setLoading(false);
                // The no-list footer is set only when rows, such as the fixed section, are already
                // present.
                if (listSize == 0 && getModel().getCount() > 0 && hideEmptyTab) {
                    setFooter_noList();
                }

            }
        }, new NetCallback.NetCallbackAdapter<Object>() {
            @Override
            public void onNetError(int msgId, Response response) {
                // Reports the page current when the error arrives, not the captured page.
                getView().occurredNetworkError(getIntCurrentPage());
                getView().hideLoadingView();
                setLoading(false);
            }
        });
    }

    @Override
    public void refreshData() {
        // Clears the filter code and the checked state and re-enables the fixed section. The
        // cached filter list stays.
        super.refreshData();
        refreshFilter();
        isFixedItem = false;
    }

    @Override
    public void refreshFilter() {
        setFilterCd(null);
        isFilterChecked = false;
    }

    @Override
    public void setChangeFilter() {
        isFilterChecked = !isFilterChecked;
    }

    @Override
    public void setFilterCd(String filterCd) {
        this.mFilterCd = filterCd;
    }
}
