/*
 * Runs a paged list screen of previously bought items. It first fetches a category list, then
 * loads the frequently-bought items for the selected tab, and falls back to a best-item list for
 * the same category when the user is logged out or the frequent list runs out. loadListData sends
 * page 1 through loadCategoryList, which rebuilds the model with a sticky row and a category row
 * and then calls loadItemWithCtgTab(1). Later pages go straight to loadItemWithCtgTab. Which
 * loader runs depends on the shared flags mSubBestMode and isRequestBest, so once the best list
 * has started, later pages stay on it. Filter and sort setters change request state, reset paging
 * and isRequestBest, and reload page 1 of the current tab.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew.presenter;

import android.text.TextUtils;
import android.view.View;

import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.base.newfrequently.ReqNewEMorningFreqCtgList;
import com.minolio.base.data.datastore.base.newfrequently.ReqNewEmallFreqCtgList;
import com.minolio.base.data.datastore.base.newfrequently.ReqNewFreqBuyBestItem;
import com.minolio.base.data.datastore.base.newfrequently.ReqNewFreqBuyItem;
import com.minolio.base.data.datastore.base.newfrequently.ReqNewTradersFreqCtgList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.base.ReactingData;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.newfrequently.NewFreqBuyBestItem;
import com.minolio.base.data.entity.common.newfrequently.NewFreqBuyItem;
import com.minolio.base.data.entity.common.newfrequently.NewFreqBuySubItem;
import com.minolio.base.data.entity.common.newfrequently.NewFreqCtgList;
import com.minolio.base.data.entity.ssg.ResultList;
import com.minolio.base.data.entity.varialbletemplate.FilterData;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseListPresenter;
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView;
import com.minolio.base.presentation.common.widget.spinner.CheckableSpinner;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

import unnamed.RequestParams;
import unnamed.ListModel;
import unnamed.FilterPanelData;
import unnamed.FilterUi;
import unnamed.SpinnerFilterData;
import unnamed.ListItem;
import unnamed.OptionReacting;
import unnamed.EndlessResultCallback;
import unnamed.DataRequest;
import unnamed.ReactingLogger;
import unnamed.LoginChecker;
import unnamed.ProductUnitBuilder;
import unnamed.FrequentlyPresenterContract;
import unnamed.FrequentlyView;
import unnamed.MarginHelper;
import unnamed.BridgeCallback;
import unnamed.SpinnerItemData;
import unnamed.ItemImageSize;
import unnamed.ItemCreator;
import unnamed.GridSpanItem;
import unnamed.NetCallback;
import unnamed.Logger;
import kotlin.Unit;
import kr.co.minolio.R;

/**
 * Paging, model access and view access (initCurrentPage, getIntCurrentPage, setHasNext, getModel,
 * getView) are inherited helpers; this class decides which endpoint feeds each page and how rows
 * are ordered.
 */
public class NewFrequentlyPresenter extends BaseListPresenter<FrequentlyView> implements FrequentlyPresenterContract {

    /**
     * Resolved from the runtime class, so a subclass logs under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * These codes are sent as the orderBy parameter; their position in mSortList is what
     * mSortFrequentPos indexes.
     */
    private static final String SORT_TYPE_OFTEN_BUY_KEY = "oftenBuy";
    private static final String SORT_TYPE_LAST_BUY_KEY = "lastBuy";
    private static final String SORT_TYPE_DCRT_KEY = "dcrt";

    /**
     * 0 means the all-categories tab and 1 any other tab; written by setTabMode and read by
     * loadItemWithCtgTab and isAllTabMode.
     */
    private int mCurrentMode = 0;
    private DispCtgList mSelDispCtg;
    /**
     * Recomputed as "not logged in" on every page-1 tab load; when true the tab shows only best
     * items.
     */
    private boolean mSubBestMode = false;
    /**
     * Set to true by loadBestProduct so that later scroll pages continue the best list. Cleared by
     * page-1 frequent loads, refreshData, resetIsRequestBest and every filter or sort setter.
     */
    private boolean isRequestBest = false;
    /**
     * Sent as sortCd in the category request; initSortFilterAlwaysBuy picks its value from login
     * state.
     */
    private String mSortFilterAlwaysBuy = "";


    /**
     * Fixed three-entry list built in the constructor. Its order matters because mSortFrequentPos,
     * the tab label in getCommonFreqBuyItems and getMoreDataReacting all map positions 0, 1 and
     * anything else to the same three sorts.
     */
    private final ArrayList<SortList> mSortList;

    /**
     * Stays null until a category response carries a non-null category list, so getCtgList can
     * return null.
     */
    private ArrayList<DispCtgList> mCtgList;
    private int mSortFrequentPos = 0;
    /**
     * Sent as sellStateYn "Y"/"N"; true after initVariable.
     */
    private boolean mCheckOnSale = true;
    /**
     * Shipping type code sent as shpp, where an empty string means no shipping filter. It is also
     * matched against fresh filter data to restore the spinner selection.
     */
    private String mShppType = "";
    /**
     * Index into shppListData, or -1 when no shipping type is selected.
     */
    private int mShppPos = -1;
    /**
     * Sent as discountYn; only setCheckOnDiscount changes it, apart from the reset in
     * initVariable.
     */
    private boolean mCheckOnDiscount = false;
    private boolean isUniversalMode = false;
    /**
     * Backing list of the shipping spinner. It is refilled in place with clear/addAll, so the
     * spinner and its listeners built in getFilterData index the same list object.
     */
    public ArrayList<FilterData> shppListData = new ArrayList<>();

    /**
     * Builds the three sort entries with names from string resources; the explicit indexes 0, 1, 2
     * are the same as appending in order.
     */
    public NewFrequentlyPresenter(FrequentlyView view, ListModel listModel, BridgeCallback bridgeCallback, boolean isUniversal) {
        super(view, listModel, bridgeCallback);
        isUniversalMode = isUniversal;
        mSortList = new ArrayList<>();
        SortList oftenSort = new SortList();
        SortList lastSort = new SortList();
        SortList dcrtSort = new SortList();
        oftenSort.setSortCd(SORT_TYPE_OFTEN_BUY_KEY);
        oftenSort.setSortNm(SsgApplication.getContext().getString(R.string.frequently_buy_order));
        mSortList.add(0, oftenSort);

        lastSort.setSortCd(SORT_TYPE_LAST_BUY_KEY);
        lastSort.setSortNm(SsgApplication.getContext().getString(R.string.frequently_last_buy));
        mSortList.add(1, lastSort);

        dcrtSort.setSortCd(SORT_TYPE_DCRT_KEY);
        dcrtSort.setSortNm(SsgApplication.getContext().getString(R.string.sort_dcrt));
        mSortList.add(2, dcrtSort);
    }

    /**
     * Appends product rows for freqItems to listItems through ProductUnitBuilder; a null or empty
     * list leaves listItems unchanged.
     */
    private void getCommonFreqBuyItems(ArrayList<ListItem> listItems, ArrayList<ItemUnit> freqItems, boolean allTab) {

        if (freqItems == null)
            return;

        int freqSize = freqItems.size();

        if (freqSize > 0) {
            // Other category tabs get one fixed label. The all tab picks by sort position: for
            // example, mSortFrequentPos 1 gives the latest-buy label, and 2 or more gives the
            // discount-rate label.
            String tabName = !allTab ? "늘사던거_상품_목록" :
                    mSortFrequentPos == 0 ? "자주구매_상품_목록" :
                            mSortFrequentPos == 1 ? "최신구매_상품_목록" : "할인율순_상품_목록";

            ProductUnitBuilder.setProductUnitList(listItems, 1, freqItems, bridgeCallback, "통합_자주구매", tabName, -1, -1, tagHolder -> Unit.INSTANCE, isUniversalMode);
        }
    }


    /**
     * Builds the filter bar, with the sale toggle and shipping spinner on the left and the sort
     * spinner on the right. A null or empty list keeps the previous shppListData.
     */
    private FilterPanelData getFilterData(ArrayList<FilterData> list) {
        if (list != null && list.size() > 0) {
            shppListData.clear();
            shppListData.addAll(list);
            // The loop does not break, so the last entry whose shppType equals mShppType sets
            // mShppPos; when none match, mShppPos keeps its earlier value.
            for (FilterData data : list) {
                if (data.getShppType() != null && data.getShppType().equals(mShppType)) {
                    int pos = list.indexOf(data);
                    mShppPos = pos;
                }
            }
        }
        SpinnerFilterData<FilterData> shippSpinner = new SpinnerFilterData<>(shppListData);
        // Checking an entry applies its shipping type, which reloads page 1, and records its
        // position. Unchecking clears both the filter and the position.
        shippSpinner.setCheckChangedListener(new GlobalFilterView.CheckChangedListener() {
            @Override
            public void onCheckChanged(@NotNull CheckableSpinner spinner, boolean checked, @Nullable Object passValue, int subPosition, @Nullable OptionReacting optionReacting) {
                if (checked) {
                    setShppFilter(shppListData.get(subPosition).getShppType());
                    mShppPos = subPosition;
                    ReactingLogger.sendReacting(optionReacting, "배송유형_필터_선택", shppListData.get(subPosition).getFilterNm());
                } else {
                    setShppFilter("");
                    mShppPos = -1;
                }
            }
        });
        // Same effect as the check listener, reached through item selection instead of the check
        // toggle.
        shippSpinner.setItemSelectedListener(new GlobalFilterView.ItemSelectedListener() {
            @Override
            public void onItemSelected(boolean checked, @Nullable Object passValue, int position, @Nullable OptionReacting optionReacting) {
                if (checked) {
                    setShppFilter(shppListData.get(position).getShppType());
                    mShppPos = position;
                    ReactingLogger.sendReacting(optionReacting, "배송유형_필터_선택", shppListData.get(position).getFilterNm());
                } else {
                    setShppFilter("");
                    mShppPos = -1;
                }
            }
        });
        // Restores the prior selection; the selected flag is set only for a real position, not for
        // -1.
        shippSpinner.setSelectedPosition(mShppPos);
        if (mShppPos != -1) shippSpinner.setSelected(true);
        // Single-entry spinner used as an on-sale toggle; its initial state comes from
        // mCheckOnSale.
        ArrayList<SpinnerItemData> spData = new ArrayList<>(Arrays.asList(new SpinnerItemData(SsgApplication.sActivityContext.getString(R.string.frequently_sale))));
        SpinnerFilterData<SpinnerItemData> saleSpinner = new SpinnerFilterData<>(spData);
        // Toggling logs the choice and calls setCheckOnSale, which reloads page 1.
        saleSpinner.setCheckChangedListener((spinner, checked, passValue, subPosition, optionReacting) -> {
            ReactingLogger.sendReacting(optionReacting, "판매중_필터_선택", checked ? "선택" : "해제");
            setCheckOnSale(checked);
        });
        saleSpinner.setSelected(mCheckOnSale);

        SpinnerFilterData<SortList> sortSpinner = new SpinnerFilterData<>(mSortList);
        // Reacts only when the passed value is a SortList; the clicked position becomes
        // mSortFrequentPos through setSortFrequentBuy, which reloads page 1. The checked flag is
        // not used.
        sortSpinner.setItemSelectedListener((boolean checked, Object passValue, int position, OptionReacting optionReacting) -> {
            if (passValue instanceof SortList) {
                ReactingLogger.sendReacting(optionReacting, "소팅_선택", ((SortList) passValue).getSortNm());
                setSortFrequentBuy(position);
            }
        });
        sortSpinner.setSelectedPosition(mSortFrequentPos);
        sortSpinner.setIconType("SORT");

        FilterUi.FilterUiBuilder builder = new FilterUi.FilterUiBuilder()
                .addSpinnerToLeft(saleSpinner)
                .addSpinnerToLeft(shippSpinner)
                .addSpinnerToRight(sortSpinner);

        return builder.get();
    }

    /**
     * Requests one page of best items, 20 per page. A null category is sent as an empty dispCtgId,
     * meaning all categories. Setting isRequestBest here keeps the following scroll pages on this
     * endpoint.
     */
    private void loadBestProduct(final int currentPage, final DispCtgList dispCtgList) {
        Logger.d(TAG, "loadBestProduct()  ctgId: " + (dispCtgList == null ? "" : dispCtgList.getDispCtgId()));
        setLoading(true, true, false);
        isRequestBest = true;
        // The scroll listener is reset here only for page 1 in best-only mode.
        if (currentPage == 1 && mSubBestMode) {
            getView().initScrollListener();
        }
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        requestParams.put("dispCtgId", dispCtgList != null ? dispCtgList.getDispCtgId() : "");
        requestParams.put("page", "" + currentPage);
        requestParams.put("pageSize", "20");
        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());
        new ReqNewFreqBuyBestItem().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqNewFreqBuyBestItem, GetCommonData<NewFreqBuyBestItem>>() {
            @Override
            public boolean onResultError(ReqNewFreqBuyBestItem request, GetCommonData<NewFreqBuyBestItem> data) throws AbstractPresenter.NetworkException {
                setLoading(false);
                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean dataFromNetwork, ReqNewFreqBuyBestItem request, GetCommonData<NewFreqBuyBestItem> data) throws AbstractPresenter.NetworkException {
                if (data != null && data.getData() != null) {
                    NewFreqBuyBestItem calc = data.getData();
                    // A missing best block or an empty hasNext is treated as "false".
                    String freqSubNext = calc.getBestbuy() == null ? "false" : calc.getBestbuy().getHasNext();
                    if (TextUtils.isEmpty(freqSubNext)) freqSubNext = "false";

                    // In best-only mode page 1 drops the old rows below the category rows.
                    // Example: if the sticky row (type 11) is data index 0 and the model has a
                    // header, removePosition = 0 + 1 + 1 + 1 = 3. That keeps the header, the
                    // sticky row and the category row added right after it. With no type-11 row,
                    // the value stays -1 and releaseScreen clears the whole list.
                    if(currentPage == 1 && mSubBestMode) {
                        // Remove everything after the sticky category header
                        int removePosition = -1;
                        int count = getModel().getCount();
                        for (int i = 0; i < count; i++) {
                            if (getModel().getItemAtDataArea(i).getViewType() == 11) {
                                removePosition = i + 1 + (getModel().hasHeader() ? 1 : 0) + 1;
                                break;
                            }
                        }
                        releaseScreen(removePosition);
                        updateListView();
                    }

                    setHasNext(freqSubNext);

                    ArrayList<ListItem> addList = new ArrayList<>();
                    ArrayList<ItemUnit> subList = calc.getBestbuy() == null ? null : calc.getBestbuy().getItemList();
                    int freqSize = subList == null ? 0 : subList.size();

                    // Page 1 prefixes a login prompt row (type 16) when logged out, and always
                    // adds a title row (type 14) made of two strings joined by a space.
                    if (currentPage == 1) {
                        // 로그인 체크
                        if (!LoginChecker.isLogin()) {
                            ListItem loginItem = new ListItem();
                            loginItem.set("TAG_VIEW_TYPE", 16);
                            loginItem.setSpanItem(new GridSpanItem.SupportGridSpan(isUniversalMode));
                            addList.add(loginItem);
                        }

                        ListItem emptyItem = new ListItem();
                        emptyItem.set("TAG_VIEW_TYPE", 14);
                        emptyItem.setSpanItem(new GridSpanItem.SupportGridSpan(isUniversalMode));
                        emptyItem.setItem(SsgApplication.sActivityContext.getResources().getString(R.string.frequently_best_left) + " " + SsgApplication.sActivityContext.getResources().getString(R.string.frequently_best_right));
                        addList.add(emptyItem);

                        addDataANDUpdateView(addList,hasNext());
                    }
                    Logger.d(TAG, "Best item size : " + freqSize);

                    // Product rows are added only when the page has items; hasNext was already set
                    // above from freqSubNext.
                    if (freqSize > 0) {
                        addDataANDUpdateView(ProductUnitBuilder.getProductUnitList(1,subList, bridgeCallback, "통합_자주구매", "재구매베스트_상품_목록", -1, -1, tagHolder -> Unit.INSTANCE, isUniversalMode),hasNext());
                    }
                    setLoading(false);
                }
            }
        }));
    }

    /**
     * Chooses the category request class by site number; an unlisted site uses the same class as
     * the first group and logs an error.
     */
    private void loadCategoryList() {
        Logger.d(TAG, "loadCategoryList()");
        setLoading(true);
        RequestParams requestParams = RequestParams.create();
        requestParams.put("sortCd", mSortFilterAlwaysBuy);
        requestParams.put("isFreqOrder", "true");
        ApiRequest ctgRequest;
        switch (getDisplayMall().getSiteNo()) {
            case "6001":
            case "6005":
                ctgRequest = new ReqNewEmallFreqCtgList();
                break;
            case "6002":
                ctgRequest = new ReqNewTradersFreqCtgList();
                break;
            case "7009":
                ctgRequest = new ReqNewEMorningFreqCtgList();
                break;
            default:
                ctgRequest = new ReqNewEmallFreqCtgList();
                Logger.e(TAG, "loadCategoryList()  return invalid mDisplayMall : " + getDisplayMall());
                break;
        }
        // On success the model is rebuilt before page 1 of the current tab loads. This order lets
        // the later page-1 trimming find the sticky row (type 11).
        ctgRequest.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ApiRequest, GetCommonData<NewFreqCtgList>>() {
            @Override
            public boolean onResultError(ApiRequest request, GetCommonData<NewFreqCtgList> data) {
                setLoading(false);
                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean dataFromNetwork, ApiRequest request, GetCommonData<NewFreqCtgList> data) {
                if (data != null && data.getData() != null) {
                    getModel().clearItems();
                    NewFreqCtgList result = data.getData();
                    // The category list itself never pages; paging state is set again by the item
                    // loaders.
                    setHasNext(false);
                    ReactingData banner = result.getTermsBanner();
                    Logger.d(TAG, "loadCategoryList()  OMNI  termsBanner: " + ((banner == null) ? "null" : "exist"));
                    // The prefix is set before the banner goes to the header view, so the banner's
                    // reacting logs carry the screen and banner-list labels.
                    if (banner != null) {
                        banner.setReactingDepth1("통합_자주구매|배너_목록|");
                    }
                    getView().updateHeaderView(banner, 0);
                    ArrayList<ListItem> items = new ArrayList<>();
                    ArrayList<DispCtgList> ctgList = new ArrayList<>();

                    // Only the first entry of the result list is read, cast to ResultList. When
                    // any part of the guard fails, no sticky or category row is added and mCtgList
                    // keeps its old value.
                    if (result.getResultList() != null && result.getResultList().size() > 0 && result.getResultList().get(0) != null && ((ResultList) result.getResultList().get(0)).getDispCtgList() != null) {
                        for (DispCtgList ctg : ((ResultList) result.getResultList().get(0)).getDispCtgList()) ctgList.add(ctg);
                        mCtgList = ctgList;
                        MarginHelper.instance(SsgApplication.sActivityContext).refreshMarginInfo();
                        View headerView = getView().getStickyAdapterView();
                        // Sticky row wrapping the view's sticky adapter view, followed by the
                        // category row (type 17) holding the copied category list.
                        items.add(new ListItem(11, headerView, new GridSpanItem.SupportGridSpan(isUniversalMode)));
                        getView().updateStickyView("");
                        items.add(new ListItem(17, ctgList, new GridSpanItem.SupportGridSpan(isUniversalMode)));
                    }

                    getModel().addItems(items);
                    updateListView();
                    setLoading(false);
                    loadItemWithCtgTab(1);
                }
            }
        }, new NetCallback.NetCallbackAdapter() {
            @Override
            public void onNetError(int netType, Response response) {
                // Network failures are reported to the view with the current page number.
                getView().occurredNetworkError(getIntCurrentPage());
            }

            @Override
            public void onNetFinish() {
            }
        });
    }

    /**
     * Sends paging together with sort, shipping, on-sale and discount state. A null category means
     * the all tab and is sent as an empty dispCtgId. Page 1 resets the scroll listener and clears
     * isRequestBest.
     */
    private void loadFreqBuyProduct(final int currentPage, final DispCtgList dispCtgList) {
        boolean isCtgAll = dispCtgList == null;
        Logger.d(TAG, "loadFreqBuyProduct()  ctgId: " + (isCtgAll ? "all" : dispCtgList.getDispCtgId()));
        setLoading(true, true, currentPage == 1);
        if (currentPage == 1) {
            getView().initScrollListener();
            isRequestBest = false;
        }
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        requestParams.put("dispCtgId", dispCtgList != null ? dispCtgList.getDispCtgId() : "");
        requestParams.put("page", "" + currentPage);
        requestParams.put("pageSize", "20");
        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());
        requestParams.put("orderBy", mSortList.get(mSortFrequentPos).getSortCd());
        requestParams.put("shpp", mShppType);
        requestParams.put("sellStateYn", mCheckOnSale ? "Y" : "N");
        requestParams.put("discountYn", mCheckOnDiscount ? "Y" : "N");
        new ReqNewFreqBuyItem().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqNewFreqBuyItem, GetCommonData<NewFreqBuyItem>>() {
            @Override
            public boolean onResultError(ReqNewFreqBuyItem request, GetCommonData<NewFreqBuyItem> data) throws AbstractPresenter.NetworkException {
                setLoading(false);
                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean dataFromNetwork, ReqNewFreqBuyItem request, GetCommonData<NewFreqBuyItem> data) throws AbstractPresenter.NetworkException {
                if (data != null && data.getData() != null) {
                    NewFreqBuyItem result = data.getData();
                    String freqNext = result.getFreqbuy() == null ? "false" : result.getFreqbuy().getHasNext();
                    String freqSubNext = result.getBestbuy() == null ? "false" : result.getBestbuy().getHasNext();

                    if (TextUtils.isEmpty(freqNext)) freqNext = "false";
                    if (TextUtils.isEmpty(freqSubNext)) freqSubNext = "false";
                    // The frequent list's flag is used when it says "true", otherwise the best
                    // list's flag. Example: freqNext "false" and freqSubNext "true" give "true".
                    String nextFlag = "true".equalsIgnoreCase(freqNext) ? freqNext : freqSubNext;
                    // Same trimming below the category rows as in loadBestProduct, applied on
                    // every page 1 of this endpoint.
                    if (currentPage == 1) {
                        // Remove everything after the sticky category header
                        int removePosition = -1;
                        int count = getModel().getCount();
                        for (int i = 0; i < count; i++) {
                            if (getModel().getItemAtDataArea(i).getViewType() == 11) {
                                removePosition = i + 1 + (getModel().hasHeader() ? 1 : 0) + 1;
                                break;
                            }
                        }
                        releaseScreen(removePosition);
                        updateListView();
                    }
                    setHasNext(nextFlag);

                    ArrayList<ListItem> listData = new ArrayList<>();
                    ArrayList<ItemUnit> freqList = result.getFreqbuy() == null ? null : result.getFreqbuy().getItemList();
                    ArrayList<ItemUnit> subList = result.getBestbuy() == null ? null : result.getBestbuy().getItemList();

                    int freqSize = freqList == null ? 0 : freqList.size();
                    int subSize = subList == null ? 0 : subList.size();

                    // The filter bar and the empty message are built only on page 1; setFilterItem
                    // adds nothing when logged out.
                    if (currentPage == 1) {
                        boolean hasFreq = freqList != null && freqList.size() > 0;

                        setFilterItem(listData, hasFreq, result.getShppfilterList());
                    }
                    Logger.d(TAG, "Frequently  freqSize size : " + freqSize);

                    if (freqSize > 0) {
                        getCommonFreqBuyItems(listData, freqList, isCtgAll);
                    }
                    // The filter and frequent rows go to the view together, so nothing is added
                    // when both are empty.
                    if (listData.size() > 0) {
                        addDataANDUpdateView(listData, hasNext());
                    }
                    // When the frequent list is exhausted, on any page including page 1 with no
                    // items, paging restarts and the best list for the same category loads.
                    // Loading is then cleared by loadBestProduct instead of here. Any non-empty
                    // value other than "false" counts as more pages.
                    if (freqNext.equalsIgnoreCase("false")) {
                        initCurrentPage();
                        loadBestProduct(getIntCurrentPage(), dispCtgList);
                    } else {
                        setLoading(false);
                    }
                }
            }
        }));
    }

    /**
     * The all tab passes a null category, so mSelDispCtg is used only for other tabs.
     */
    private void loadItemWithCtgTab(final int currentPage) {
        Logger.d(TAG, "loadItemWithCtgFilter()");

        if (mCurrentMode == 0) {
            loadAllTabItems(currentPage);
        } else {
            loadOtherTabItems(currentPage, mSelDispCtg);
        }
    }

    /**
     * Removes list positions from end down to start, inclusive. Counting the header and footer in
     * the size lets the bounds use list positions, and removing backwards keeps lower positions
     * valid while deleting. Invalid ranges, or an end at or past the size, remove nothing.
     */
    private void removeDataFromBaseItemList(int start, int end) {
        if(getModel() == null) {
            return;
        }
        int baseSize = getModel().getCount() + (getModel().hasHeader() ? 1 : 0) + (getModel().hasFooter() ? 1 : 0);
        if (baseSize > 0 && start >= 0 && end >= 0 && baseSize > end && end >= start) {
            for (int i = end; i >= start; i--) {
                getModel().removeAtList(i);
            }
        }
    }

    /**
     * A positive position trims from it to the last item; 0 or -1 clears the whole list.
     */
    private void releaseScreen(int position) {
        int lastPosition = getModel().getItemLastPosition();
        if (position > 0) {
            removeDataFromBaseItemList(position, lastPosition);
        } else {
            clearAndNotifyOnChange();
        }
    }
    /**
     * Only logged-in users get the filter bar row (type 15); the empty-message row (type 13)
     * follows it when the frequent list is empty.
     */
    private void setFilterItem(ArrayList<ListItem> listData, boolean hasFreq, ArrayList<FilterData> shppfilterList) {
        if (LoginChecker.isLogin()) {

            ListItem filterItem = ItemCreator.create(15, getFilterData(shppfilterList), "통합_자주구매", "네비게이션", "", "", new GridSpanItem.SupportGridSpan(isUniversalMode));
            listData.add(filterItem);

            if (!hasFreq) {
                ListItem emptyItem = new ListItem();
                emptyItem.set("TAG_VIEW_TYPE", 13);
                emptyItem.set("TAG_ITEM", SsgApplication.sActivityContext.getResources().getString(R.string.frequently_empty_frequent_buy));
                emptyItem.setSpanItem(new GridSpanItem.SupportGridSpan(isUniversalMode));
                listData.add(emptyItem);
            }
        }
    }
    @Override
    public ArrayList<DispCtgList> getCtgList() {
        return mCtgList;
    }

    /**
     * Uses the same position mapping as the tab label in getCommonFreqBuyItems, so the more-data
     * log matches the current sort.
     */
    @Override
    public String getMoreDataReacting() {
        switch (mSortFrequentPos) {
            case 0:
                return "통합_자주구매|자주구매_상품_목록|더보기";
            case 1:
                return "통합_자주구매|최신구매_상품_목록|더보기";
            default:
                return "통합_자주구매|할인율순_상품_목록|더보기";
        }
    }

    @Override
    public DispCtgList getSelDispCtg() {
        return mSelDispCtg;
    }

    @Override
    public String getSortFilterAlwaysBuy() {
        return mSortFilterAlwaysBuy;
    }

    @Override
    public void initCurrentPageIdx()
    {
        initCurrentPage();
    }

    /**
     * The two literal codes are chosen only by login state.
     */
    @Override
    public void initSortFilterAlwaysBuy() {
        mSortFilterAlwaysBuy = LoginChecker.isLogin() ? "80" : "20";
    }

    /**
     * Resets tab, sort, sale, discount, the selected category (to an "all" placeholder), sort code
     * and page. mShppType, mShppPos and isRequestBest are left as they are.
     */
    @Override
    public void initVariable() {
        mCurrentMode = 0;
        mSortFrequentPos = 0;
        mCheckOnSale = true;
        mCheckOnDiscount = false;
        mSelDispCtg = new DispCtgList();
        // Placeholder id and display name for the all-categories entry.
        mSelDispCtg.setDispCtgId("all_id");
        mSelDispCtg.setDispCtgNm("전체");
        initSortFilterAlwaysBuy();
        initCurrentPage();
    }

    @Override
    public boolean isAllTabMode() {
        return mCurrentMode == 0;
    }

    @Override
    public boolean isCheckOnDiscount() {
        return mCheckOnDiscount;
    }

    @Override
    public boolean isCheckOnSale() {
        return mCheckOnSale;
    }

    /**
     * On page 1 best-only mode is recomputed from login state. After that, best items load if
     * best-only mode is on or the best list has already started; otherwise frequent items load for
     * all categories.
     */
    @Override
    public void loadAllTabItems(int currentPage) {
        if (currentPage == 1) {
            mSubBestMode = !LoginChecker.isLogin();
        }

        if (mSubBestMode || isRequestBest) {
            loadBestProduct(currentPage, null);
        } else {
            loadFreqBuyProduct(currentPage, null);
        }
    }

    /**
     * The varargs params are not read; page 1 always restarts from the category list.
     */
    @Override
    public void loadListData(int currentPage, String... params) {

        Logger.d(TAG, "loadListData()  currentPage: " + currentPage);
        if (currentPage == 1) {
            loadCategoryList();
        } else {
            loadItemWithCtgTab(currentPage);
        }
    }

    /**
     * Same choice between endpoints as loadAllTabItems, but for the given category.
     */
    @Override
    public void loadOtherTabItems(int currentPage, DispCtgList ctgList) {
        if (currentPage == 1) {
            mSubBestMode = !LoginChecker.isLogin();
        }
        if (mSubBestMode || isRequestBest) {
            loadBestProduct(currentPage, ctgList);
        } else {
            loadFreqBuyProduct(currentPage, ctgList);
        }
    }
    /**
     * Clears isRequestBest after initVariable, which does not touch it, before delegating to the
     * base refresh.
     */
    @Override
    public void refreshData() {
        initVariable();
        getView().initTitle();
        isRequestBest = false;
        super.refreshData();
    }
    @Override
    public void resetIsRequestBest() {
        isRequestBest = false;
    }

    /**
     * Each filter setter follows the same order: store the value, reset paging, clear
     * isRequestBest, then reload page 1. The reload therefore starts from the frequent list again
     * unless the user is logged out.
     */
    @Override
    public void setCheckOnDiscount(boolean checkOnDiscount) {
        mCheckOnDiscount = checkOnDiscount;
        initCurrentPage();
        isRequestBest = false;
        loadItemWithCtgTab(1);
    }

    @Override
    public void setCheckOnSale(boolean checkOnSale) {
        mCheckOnSale = checkOnSale;
        initCurrentPage();
        isRequestBest = false;
        loadItemWithCtgTab(1);
    }

    @Override
    public void setSelDispCtg(DispCtgList selDispCtg) {
        mSelDispCtg = selDispCtg;
    }

    /**
     * Called by both shipping spinner listeners; an empty string removes the shipping filter.
     */
    public void setShppFilter(String shppFilter) {
        mShppType = shppFilter;
        initCurrentPage();
        isRequestBest = false;
        loadItemWithCtgTab(1);
    }

    @Override
    public void setSortFilterAlwaysBuy(String sortFilterAlwaysBuy) {
        mSortFilterAlwaysBuy = sortFilterAlwaysBuy;
    }

    /**
     * sort must be a valid index into mSortList, because loadFreqBuyProduct reads
     * mSortList.get(mSortFrequentPos).
     */
    @Override
    public void setSortFrequentBuy(int sort) {
        mSortFrequentPos = sort;
        initCurrentPage();
        isRequestBest = false;
        loadItemWithCtgTab(1);
    }

    /**
     * Only stores the mode; no reload happens here.
     */
    @Override
    public void setTabMode(boolean isAllTab) {
        mCurrentMode = !isAllTab ? 1 : 0;
    }

    /**
     * Stores the shipping type without reloading, unlike setShppFilter; the value is used by the
     * next request and the next filter bar.
     */
    public void setmShppType(String mShppType) {
        this.mShppType = mShppType;
    }
}
