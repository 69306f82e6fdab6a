/*
 * Builds a scrolling store page from a special-store main response that is loaded in two passes:
 * target "1" and then target "2", where the second pass starts only after the first succeeds. Each
 * gift corner becomes one or more list items, chosen by its type code, detail code and corner id.
 * After the second pass, a per-category best-item block with a sticky tab header is appended.
 * Endless loading then fetches one category's items through a sub request. setInitData must run
 * before loading, because both requests send mSpcsShopId and every infra code begins with
 * mReactingDepth1.
 */
package com.minolio.base.presentation.holiday.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.specialstore.ReqSpecialStoreMain;
import com.minolio.base.data.datastore.specialstore.ReqSpecialStoreSub;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.BestItemDataMain;
import com.minolio.base.data.entity.specialstore.CornrSetItemUnit;
import com.minolio.base.data.entity.specialstore.CtgItemData;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.CurrentCtg;
import com.minolio.base.data.entity.specialstore.GiftCornrList;
import com.minolio.base.data.entity.specialstore.GiftCornrSet;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.HolidayStorePresenterContract;
import unnamed.HolidayStoreView;
import unnamed.HotDealBuilder;
import unnamed.ItemCreator;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.Logger;
import unnamed.PlanShopData;
import unnamed.PlanShopDataFactory;
import unnamed.ProductUnitBuilder;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;
import unnamed.SearchViewTypeUtil;
import unnamed.SpecialPriceMapper;

/**
 * 명절기획전
 */
public class HolidayStorePresenter extends BaseEndlessPresenter<HolidayStoreView, DispCtgList> implements HolidayStorePresenterContract {

    private final String TAG = HolidayStorePresenter.class.getSimpleName();

    /**
     * Values sent as the "target" request parameter; a successful first-pass response immediately
     * requests the second pass.
     */
    private static final String TARGET_SECOND = "2";
    public final static String TARGET_FIRST = "1";

    /**
     * Counts the tab corners added during one load. clearData resets it to -1, so the first tab
     * item gets index 0, and the final value plus one is reported to the view as the tab count.
     */
    private int mTabItemIndex;

    //요청시 사용하는 항목들
    private String mSpcsShopId;

    // 고객행동로그 INFRACODE
    private String mReactingDepth1;
    /**
     * Written only by setReactingByProductType for the deal product type.
     */
    private String mReactingDepth2 = "";

    /**
     * Best-item data kept from the first pass; the second pass uses its first item data to build
     * the initial category block.
     */
    private BestItemDataMain mBestItemDataMain;
    /**
     * Rebuilt from the first pass's category tree on every load and handed to setCategoryList;
     * positions in it match the positions used by loadEndlessData.
     */
    private ArrayList<DispCtgList> mDispCtgList = new ArrayList<DispCtgList>();

    /**
     * Keeps the category bar from being added more than once per load; cleared only when a
     * first-pass response is processed.
     */
    private boolean bAddCategory;

    /**
     * Paging values copied from the first pass. A zero size or a null sort makes loadEndlessData
     * return without any request.
     */
    private int mBestPageSize;
    private String mBestSort;

    /**
     * View type used for product units in the category best blocks, read once per load with an
     * empty key.
     */
    private int mCtgBestViewType;

    /**
     * Product type codes passed down to getUnitReactingDepth2 to pick the form of the second
     * infra-code segment; PRODUCT_TYPE_NONE falls through to view-type-based naming.
     */
    private static final int PRODUCT_TYPE_NONE = 100;
    private static final int PRODUCT_TYPE_NORMAL = 300;
    private static final int PRODUCT_TYPE_SET = 200;
    private static final int PRODUCT_TYPE_DEAL = 400;

    public HolidayStorePresenter(@NonNull HolidayStoreView view, ListModel listModel, BridgeCallback bridgeCallback) {
        super(view, listModel, bridgeCallback);
    }

    @Override
    public void loadCategoryData(String... param) {
        // Any passed parameters are ignored; loading always starts from the first pass.
        mCtgBestViewType = SearchViewTypeUtil.getCurrent("");
        loadHolidayStore(TARGET_FIRST);
    }

    @Override
    public void clearData() {
        super.clearData();

        // Resets the best-item layout and the tab counter together with the base data, so a reload
        // starts numbering tabs from 0 again.
        getView().initBestItemLayout();
        mTabItemIndex = -1;
    }

    @Override
    public void refreshData() {
        super.refreshData();

        // Disables endless loading until a new first-pass response supplies the page size and
        // sort.
        mBestPageSize = 0;
        mBestSort = null;
    }

    @Override
    public void loadEndlessData(final int position, String... param) {
        // Nothing is loaded before the first pass has delivered paging values.
        if (mBestSort == null || mBestPageSize == 0) {
            return;
        }

        setLoading(true);

        // position indexes the category list registered by setCtgBestItem, which is the same as
        // mDispCtgList.
        DispCtgList ctg = getCategoryList().get(position);

        final RequestParams requestParams = RequestParams.create();
        requestParams.put("spcshopId", mSpcsShopId);
        requestParams.put("dispCtgId", ctg.getDispCtgId());
        // Always asks for page 1 of the chosen category, using the page size and sort from the
        // first pass, so each call loads that category's first page.
        requestParams.put("page", "1");
        requestParams.put("pageSize", "" + mBestPageSize);
        requestParams.put("sort", mBestSort);
        requestParams.put("emartStrItemYn", "N"); //이마트 매장 상품 여부

        new ReqSpecialStoreSub().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqSpecialStoreSub, GetCommonData<SpecialStoreSub>>() {
            @Override
            public boolean onResultError(ReqSpecialStoreSub request, GetCommonData<SpecialStoreSub> original) {
                setLoading(false);
                return super.onResultError(request, original);
            }

            @Override
            public void onResultSuccess(boolean isCache, ReqSpecialStoreSub request, GetCommonData<SpecialStoreSub> original) {
                // Only a response carrying category item data is used; any other success just
                // hides the loading view.
                if (original != null && original.getData() != null && original.getData().getCtgItemData() != null) {
                    SpecialStoreSub subData = original.getData();

                    CtgItemData original_ctgItemData = subData.getCtgItemData();
                    CurrentCtg original_currentCtg = subData.getCurrentCtg();

                    releaseScreenWithNetworkStatus(11);

                    setNextIndex("false");

                    Logger.d(TAG, "loadEndlessData onResultSuccess()");

                    BestItemData bestItemData = new BestItemData();
                    bestItemData.setCtgItemList(original_ctgItemData.getCtgItemList());
                    bestItemData.setDispCtgId(original_currentCtg.getDispCtgId());
                    bestItemData.setDispCtgNm(original_currentCtg.getDispCtgNm());
                    // Any value other than "true" (ignoring case), including null, is treated as
                    // no next page.
                    bestItemData.setHasNext("true".equalsIgnoreCase(original_ctgItemData.getHasNext()));
                    bestItemData.setSort(original_ctgItemData.getSort());

                    // firstTime is false, so no sticky header is rebuilt; the block is tagged with
                    // the category position and replaces or appends according to
                    // getEndlessHasNext().
                    setCtgBestItem(false, bestItemData, position, getEndlessHasNext());

                    updateListView();
                    setLoading(false);
                } else {
                    getView().hideLoadingView();
                    setLoading(false);
                }
            }
        });

    }

    /**
     * Sends one main request for the given target and, on success, builds list items from it; a
     * first-pass success also captures the best-item data and chains the second pass.
     */
    private void loadHolidayStore(final String target) {
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        requestParams.put("spcshopId", mSpcsShopId);
        requestParams.put("target", target);

        new ReqSpecialStoreMain().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqSpecialStoreMain, GetCommonData<SpecialStoreMain>>() {
            @Override
            public boolean onResultError(ReqSpecialStoreMain request, GetCommonData<SpecialStoreMain> original) {
                setLoading(false);
                return super.onResultError(request, original);
            }

            @Override
            public void onResultSuccess(boolean isCache, ReqSpecialStoreMain request, GetCommonData<SpecialStoreMain> original) {
                if (original != null && original.getData() != null) {
                    // The target is read back from the request's own parameters, so the callback
                    // acts on the pass this response belongs to.
                    String target = request.getRequestParam().getAsJsonObject("params").get("target").getAsString();

                    // Runs before mBestItemDataMain is replaced; setListItem reads that field only
                    // on the second pass.
                    setListItem(target, original.getData());

                    if (TextUtils.equals(target, TARGET_FIRST)) {
                        mBestItemDataMain = original.getData().getBestItemData();

                        // Each CtgTree entry is copied into a DispCtgList holding only its id and
                        // name.
                        mDispCtgList.clear();
                        if (mBestItemDataMain != null && mBestItemDataMain.getDispCtgList() != null) {
                            for (CtgTree tree : mBestItemDataMain.getDispCtgList()) {
                                DispCtgList ctg = new DispCtgList();
                                ctg.setDispCtgId(tree.getDispCtgId());
                                ctg.setDispCtgNm(tree.getDispCtgNm());

                                mDispCtgList.add(ctg);
                            }

                            mBestPageSize = mBestItemDataMain.getFirstItemData().getPageSize();
                            mBestSort = mBestItemDataMain.getFirstItemData().getSort();
                        }

                        // The second pass starts only after the first pass's items and best data
                        // are in place; an error response stops the chain.
                        loadHolidayStore(TARGET_SECOND);
                    } else {
                        // Only the second pass marks the main data as finished and turns off the
                        // next-page flag.
                        setEndMainData(true);
                        setNextIndex("false");
                        setLoading(false);
                    }
                }
            }
        });
    }

    /**
     * Must be called before loadCategoryData; the shop id goes into every request and
     * reactingDepth1 prefixes every infra code.
     */
    public void setInitData(String spcsShopId, String reactingDepth1) {
        mSpcsShopId = spcsShopId;
        mReactingDepth1 = reactingDepth1;
    }

    /**
     * Turns one main response into list items in corner order. The first pass clears the model
     * first, and the second pass ends with the initial category best block and the tab count.
     */
    private void setListItem(String target, SpecialStoreMain main) {
        if (TextUtils.equals(target, TARGET_FIRST)) {
            // 데이터 클리어
            clearData();

            // Allows the category bar to be added again after the model was cleared.
            bAddCategory = false;
        }

        for (GiftCornrList data : main.getGiftCornrList()) {
            String cornrCmptTypeCd = data.getCornrCmptTypeCd();
            String cornrCmptTypeDtlCd = data.getCornrCmptTypeDtlCd();
            String cornrId = data.getCornrId();

            // 30-H3A,30-H3A1는 2번째 줄에 위치
            if (getModel().getCount() == 0 && ((!("30".equals(cornrCmptTypeCd) &&
                ("H3A".equals(cornrCmptTypeDtlCd) || "H3A1".equals(cornrCmptTypeDtlCd)))))) {
                setCategoryItem(main);
            }

            // Corners with a null or empty set list add nothing, not even a category bar through
            // the switch.
            if (data.getCornrSet() != null && data.getCornrSet().size() > 0) {
                // True when at least one set in the corner has data items.
                boolean isAddContainCornr = false;
                for(GiftCornrSet cornr : data.getCornrSet()) {
                    if (cornr.getCornrDataList() != null && cornr.getCornrDataList().size()>0) {
                        isAddContainCornr = true;
                    }
                }

                // The corner title item (view type 32) is added only for exposure codes "10" or
                // "20" and only when some set has data.
                if (isAddContainCornr && ("10".equals(data.getCornrTitleExpsrTypeCd()) || "20".equals(data.getCornrTitleExpsrTypeCd()))) {
                    getModel().addItem(new ListItem(32, data));
                }

                // 코드가 없는 코너는 어느 case에도 해당하지 않음
                switch (cornrCmptTypeCd != null ? cornrCmptTypeCd : "") {
                    case "10":
                        switch (cornrCmptTypeDtlCd != null ? cornrCmptTypeDtlCd : "") {
                            case "H1A":
                                // The only call with usePageChangeItem true, so each set becomes a
                                // single item built from product unit data.
                                setCornrSetSetItem(17, data, true, false, PRODUCT_TYPE_NONE);

                                break;
                            case "21":
                            case "22":
                                // Dispatch is by exact corner id; a 21 or 22 corner whose id
                                // matches no case adds nothing here.
                                switch (cornrId != null ? cornrId : "") {
                                    case "7000288125":
                                        getModel().addItem(new ListItem(19, data));
                                        break;
                                    case "7000288117":
                                    case "7000295242":
                                    case "7000295243":
                                    case "7000295244":
                                    case "7000295077":
                                        // Pre-increment, so after the reset to -1 the first tab
                                        // corner gets index 0; changeTabItem finds its title by
                                        // this index.
                                        ++mTabItemIndex;
                                        ListItem item = new ListItem(22, data);
                                        item.setIndex(mTabItemIndex);

                                        getModel().addItem(item);
                                        break;
                                    case "7000281630":
                                    case "7000281631":
                                    case "7000281635":
                                    case "7000281636":
                                        // Detail code "22" maps to view type 0 and "21" to view
                                        // type 1; both go through ProductUnitBuilder per item.
                                        if ("22".equals(cornrCmptTypeDtlCd)) {
                                            setCornrSetSetItem(0, data, false, false, PRODUCT_TYPE_SET);
                                        } else if ("21".equals(cornrCmptTypeDtlCd)) {
                                            setCornrSetSetItem(1, data, false, false, PRODUCT_TYPE_SET);
                                        }
                                        break;
                                    case "7000281705":
                                    case "7000281861":
                                    case "7000281863":
                                    case "7000281864":
                                    case "7000281885":
                                    case "7000281887":
                                        /**
                                         * two,one
                                         * semoUrl
                                         */
                                        if ("22".equals(cornrCmptTypeDtlCd)) {
                                            setCornrSetSetItem(0, data, false, false, PRODUCT_TYPE_NORMAL);
                                        } else if ("21".equals(cornrCmptTypeDtlCd)) {
                                            setCornrSetSetItem(1, data, false, false, PRODUCT_TYPE_NORMAL);
                                        }

                                        if (!TextUtils.isEmpty(data.getSemoUrl())) {
                                            // 더보기
                                            String moreInfraCode = mReactingDepth1 + String.format("|상품_목록_%s|더보기_클릭", cornrId);
                                            ListItem moreItem = new ListItem(34, data.getSemoUrl());
                                            moreItem.set("infracode", moreInfraCode);
                                            getModel().addItem(moreItem);
                                        }
                                        break;
                                }
                                break;

                        }
                        break;
                    case "30":
                        switch (cornrCmptTypeDtlCd != null ? cornrCmptTypeDtlCd : "") {
                            case "H3A":
                                /**
                                 * hot deal
                                 */
                                setCornrSetSetItem(13, data, false, true, PRODUCT_TYPE_NONE);

                                // 핫딜만 있는 경우 카테고리바 추가 빠지는 경우가 있음
                                setCategoryItem(main);

                                break;
                            // Uses the six-argument overload with isSetList true, so each set goes
                            // through the view type 40 branch, and an end title item (31) is added
                            // after all sets.
                            case "H3A1":
                                /**
                                 * hot deal
                                 */
                                setCornrSetSetItem(40, data, false, true, true, PRODUCT_TYPE_NONE);

                                // 핫딜만 있는 경우 카테고리바 추가 빠지는 경우가 있음
                                setCategoryItem(main);

                                break;
                            // H3E, H3F and H3G share the same banner handling through
                            // fall-through.
                            case "H3E":

                            case "H3F":

                            case "H3G":
                                /**
                                 * banner
                                 */
                                setCornrSetSetItem(18, data, false, true, PRODUCT_TYPE_NONE);

                                break;
                            case "H3H":
                                // Skipped entirely, including the more item, when no set of the
                                // corner has data.
                                if (isAddContainCornr) {
                                    setCornrSetSetItem(5, data, false, false, PRODUCT_TYPE_DEAL);

                                    if (!TextUtils.isEmpty(data.getSemoUrl())) {
                                        // 더보기
                                        String infraCode = mReactingDepth1 + "|오반장/해바상품_목록|더보기_클릭";
                                        ListItem moreItem = new ListItem(34, data.getSemoUrl());
                                        moreItem.set("infracode", infraCode);
                                        getModel().addItem(moreItem);
                                    }
                                }

                                break;
                            case "H3I":
                                /**
                                 * banner
                                 */
                                setCornrSetSetItem(30, data, false, true, PRODUCT_TYPE_NONE);

                                break;
                        }
                        break;
                    case "70":
                        switch (cornrCmptTypeDtlCd != null ? cornrCmptTypeDtlCd : "") {
                            case "H7A":
                                // H7A and H7B differ only in the infra-code prefix given to the
                                // plan-shop items.
                                setTripleItem(data, false);
                                break;
                            case "H7B":
                                setTripleItem(data, true);
                                break;
                        }
                        break;
                }
            }
        }

        // The initial category block always uses index 0; its changeItem flag is recomputed in
        // setCtgBestItem from the category count.
        if (TARGET_SECOND.equals(target)) {
            setCtgBestItem(true, mBestItemDataMain != null ? mBestItemDataMain.getFirstItemData() : null, 0, true);

            // Counts tab corners from both passes, because the counter is reset only on the first
            // pass.
            getView().setTabItemCount(mTabItemIndex + 1);
        }

        updateListView();
    }


    /**
     * Shortcut for the non-list path, with isSetList false.
     */
    private void setCornrSetSetItem(int viewType, GiftCornrList data, boolean usePageChangeItem,
                                    boolean addEvenTitle, int typeProduct) {
        setCornrSetSetItem(viewType, data, usePageChangeItem, false, addEvenTitle, typeProduct);
    }

    /**
     * For each set, adds a title item (33) when the set has a name, then its data items. The path
     * is chosen in this order: page-change item, list item (view type 40 splits into a single item
     * or a combined hot deal), or one item per data entry. The corner end title (31) is added once
     * after all sets when addEvenTitle is set.
     */
    private void setCornrSetSetItem(int viewType, GiftCornrList data, boolean usePageChangeItem,
                                    boolean isSetList, boolean addEvenTitle, int typeProduct) {

        for (GiftCornrSet cornr : data.getCornrSet()) {
            if(!TextUtils.isEmpty(cornr.getCornrSetNm())) { // title 있다면
                // item 표시
                getModel().addItem(new ListItem(33, cornr));
            }
            if (cornr.getCornrDataList() != null && cornr.getCornrDataList().size() >0 ) {
                if (usePageChangeItem) {
                    // Copies the corner id onto the set and converts its data into product unit
                    // data before the set itself becomes the item.
                    cornr.setCornrId(data.getCornrId());
                    cornr.setProductUnitList(ProductUnitHelper.getProductUnitDataList(cornr.getCornrDataList(), bridgeCallback));
                    getModel().addItem(ItemCreator.create(viewType, cornr, mReactingDepth1, getUnitReactingDepth2(data.getCornrId(),typeProduct, viewType)));
                } else {
                    if (isSetList) {
                        if (viewType == 40) {
                            ListItem item;
                            // A single hot deal entry is shown as view type 13 and named with view
                            // type 13's infra segment; two or more entries are combined into one
                            // view type 40 item.
                            if(cornr.getCornrDataList().size() == 1 ) {
                                item = ItemCreator.create(13, cornr.getCornrDataList().get(0), mReactingDepth1, getUnitReactingDepth2(data.getCornrId(),typeProduct, 13));

                            } else {
                                item = new ListItem(40, HotDealBuilder.buildHotDeal(cornr.getCornrDataList(),mReactingDepth1 + "|메인_타이틀|"));
                            }
                            getModel().addItem(item);
                        } else {
                            getModel().addItem(new ListItem(viewType, cornr.getCornrDataList()));
                        }

                    } else {
                        final String siteNo = getDisplayMall().getSiteNo();
                        for (CornrSetItemUnit item : cornr.getCornrDataList()) {
                            // Null entries are skipped without affecting the others.
                            if (item != null) {
                                // View types 0 to 2 become product units, 5 is first mapped to
                                // special price data, and every other view type wraps the raw
                                // entry.
                                if (viewType == 0 || viewType == 1 || viewType == 2) {
                                    getModel().addItem(ProductUnitBuilder.getProductUnit(viewType, item, bridgeCallback, mReactingDepth1, getUnitReactingDepth2(data.getCornrId(),typeProduct, viewType)));
                                } else if(viewType == 5){
                                    getModel().addItem(ItemCreator.create(viewType, SpecialPriceMapper.getSpecialPriceUnitData(item, bridgeCallback), mReactingDepth1, getUnitReactingDepth2(data.getCornrId(),typeProduct, viewType)));
                                } else {
                                    getModel().addItem(ItemCreator.create(viewType, item, mReactingDepth1, getUnitReactingDepth2(data.getCornrId(),typeProduct, viewType)));
                                }
                            }
                        }
                    }
                }
            }
        }


        if (addEvenTitle) {
            getModel().addItem(new ListItem(31, data));
        }
    }

    /**
     * A null corner adds nothing. For each set, adds its title item when named, then one plan-shop
     * item (view type 28) for each data entry that has a planshop banner. The item is built from
     * the banner fields and the entry's item list, and entries without a banner add nothing.
     */
    private void setTripleItem(GiftCornrList corner, boolean isSetPlan) {
        if (corner == null) {
            return;
        }

        for (GiftCornrSet cornrSet : corner.getCornrSet()) {
            if(!TextUtils.isEmpty(cornrSet.getCornrSetNm())) { // title 있다면
                // item 표시
                getModel().addItem(new ListItem(33, cornrSet));
            }
            if (cornrSet.getCornrDataList() == null || cornrSet.getCornrDataList().size() <= 0 ) continue;

            ArrayList<ListItem> listItems;

            for (CornrSetItemUnit unit : cornrSet.getCornrDataList()) {
                // 하단 planshop 한건 + 내부 아이템 n건
                listItems = new ArrayList<>();
                BannerList planshop = unit.getPlanshop();

                if (planshop != null) {
                    PlanShopData planShopData = PlanShopDataFactory
                        .createBuilder(planshop.getImgFileNm(), planshop.getBanrRplcTextNm(), planshop.getMaiTitleNm1(), planshop.getDispCmptId())
                        .setItemUnits(ProductUnitHelper.getProductUnitDataList(unit.getItemList(), bridgeCallback))
                        .setSubText(PlanShopDataFactory.getPlanShopSubTitle(planshop))
                        .setLinkUrl(planshop.getLinkUrl())
                        .setAdvertAcctId(planshop.getAdvertAcctId())
                        .setAdvertBidId(planshop.getAdvertBidId())
                        .get();

                    // The second infra segment carries the corner id, with a set-plan prefix when
                    // isSetPlan is true.
                    ListItemBuilder.setBaseItem(listItems, 28, planShopData, mReactingDepth1,
                        isSetPlan ? String.format("셋트기획전_목록_%s", corner.getCornrId()) : String.format("기획전_목록_%s", corner.getCornrId()));

                    getModel().addItems(listItems);
                }
            }
        }
    }

    /**
     * The product type is checked first; PRODUCT_TYPE_NONE and any unlisted type fall to the
     * view-type switch. Example: type 300 with id "X" gives "상품_목록_X"; type 100 with view type 18
     * gives "프로모션_배너_X"; type 100 with view type 0 gives "".
     */
    private String getUnitReactingDepth2(String cornerId, int typeProduct, int viewType) {
        String productDepth2 = "";
        switch (typeProduct) {
            default:
                switch (viewType) {
                    case 13:
                        productDepth2 = "메인_타이틀";
                        break;
                    case 17:
                        productDepth2 = "롤링상품_목록";
                        break;
                    case 30:
                        productDepth2 = String.format("모바일_띠배너_%s", cornerId);
                        break;
                    case 18:
                        productDepth2 = String.format("프로모션_배너_%s", cornerId);
                        break;
                    default:
                        break;
                }

                break;
            case PRODUCT_TYPE_SET:
                productDepth2 = String.format("셋트상품_목록_%s", cornerId);
                break;
            case PRODUCT_TYPE_NORMAL:
                productDepth2 = String.format("상품_목록_%s", cornerId);
                break;
            case PRODUCT_TYPE_DEAL:
                productDepth2 = "오반장/해바상품_목록";
                break;
        }

        return productDepth2;
    }

    /**
     * Writes a full depth1 string into the item, using the item's own corner id and adding pipe
     * delimiters on both sides; unmatched product types defer to the view-type rules.
     */
    private void setReactingByProductType(ItemList item, int typeProduct, int viewType) {
        switch (typeProduct) {
            case PRODUCT_TYPE_SET:
                item.setReactingDepth1(mReactingDepth1 + String.format("|셋트상품_목록_%s|", item.getCornrId()));
                break;
            case PRODUCT_TYPE_NORMAL:
                item.setReactingDepth1(mReactingDepth1 + String.format("|상품_목록_%s|", item.getCornrId()));
                break;
            case PRODUCT_TYPE_DEAL:
                // Also stores the deal segment in mReactingDepth2, which the other cases leave as
                // it is.
                mReactingDepth2 = "오반장/해바상품_목록";
                item.setReactingDepth1(mReactingDepth1 + "|오반장/해바상품_목록|");
                break;
            default:
                setReactingByViewType(viewType, item);
                break;
        }
    }

    /**
     * Same naming rules as getUnitReactingDepth2's view-type branch, wrapped in pipes; other view
     * types leave the item unchanged.
     */
    private void setReactingByViewType(int viewType, ItemList item) {
        switch (viewType) {
            case 13:
                item.setReactingDepth1(mReactingDepth1 + "|메인_타이틀|");
                break;
            case 30:
                item.setReactingDepth1(mReactingDepth1 + String.format("|모바일_띠배너_%s|", item.getCornrId()));
                break;
            case 17:
                item.setReactingDepth1(mReactingDepth1 + "|롤링상품_목록|");
                break;
            case 18:
                item.setReactingDepth1(mReactingDepth1 + String.format("|프로모션_배너_%s|", item.getCornrId()));
                break;
            default:
                break;
        }
    }

    /**
     * Adds the bar only when the tree has sub-categories, the bar is not yet added and the navi
     * value is non-empty. "6004" adds the tree as view type 15 and "6001" adds the whole response
     * as view type 14. Any other value adds nothing and leaves the flag clear, so a later corner
     * can try again.
     */
    private void setCategoryItem(SpecialStoreMain main) {
        if (main.getCtgTree() != null
            && main.getCtgTree().getSubDispCtgList() != null && main.getCtgTree().getSubDispCtgList().size() > 0
            && !bAddCategory && !TextUtils.isEmpty(main.getOption().getNavi().getValue1())) {
            if (TextUtils.equals(main.getOption().getNavi().getValue1(), "6004")) {
                getModel().addItem(new ListItem(15, main.getCtgTree()));
                bAddCategory = true;
            } else if(TextUtils.equals(main.getOption().getNavi().getValue1(), "6001")) {
                getModel().addItem(new ListItem(14, main));
                bAddCategory = true;
            }
        }
    }

    /**
     * On the first call, adds a header (36) and the sticky tab view (11) and registers the
     * categories. For non-null data, adds a title (37) followed by product units and a more item
     * (39), or an empty item (38), each tagged with TAG_INDEX.
     */
    private void setCtgBestItem(boolean firstTime, BestItemData data, int index, boolean changeItem) {
        ArrayList<ListItem> listItems = new ArrayList<ListItem>();

        int categoryCount = 0;
        if (firstTime) {
            // With no categories nothing is added, not even the data block.
            if (mDispCtgList == null || mDispCtgList.size() == 0) {
                return;
            }

            listItems.add(new ListItem(36, ""));
            categoryCount = mDispCtgList.size();

            // Categories are registered before the sticky view is created from the converted tab
            // list, and the sticky adapter view is read afterwards.
            setCategoryList(mDispCtgList);
            getView().createStickyView(getConvertedTabDataList());

            ListItemBuilder.setBaseItem(listItems, 11, getView().getStickyAdapterView());

            getView().initStickyVariables();
        }

        if (data != null) {
            int length = 0;
            if (data.getCtgItemList() != null) {
                length = data.getCtgItemList().size();
            }

            ListItem titleItem = new ListItem(37, data.getDispCtgNm());
            titleItem.set("TAG_INDEX", index);
            listItems.add(titleItem);

            if (length > 0) {
                ProductUnitBuilder.setProductUnitList(listItems, mCtgBestViewType, data.getCtgItemList(), bridgeCallback, mReactingDepth1, "카테고리별_상품_목록", index);

                ListItem moreItem = new ListItem(39, data);
                moreItem.set("TAG_INDEX", index);
                listItems.add(moreItem);
            } else {
                ListItem noItem = new ListItem(38, "");
                noItem.set("TAG_INDEX", index);
                listItems.add(noItem);
            }
        }

        // Nothing is added when data is null and this is not the first call.
        if (listItems.size() > 0) {
            if (firstTime) {
                // On the first call, paging depends on the category count. Example: 3 categories
                // give true, so later categories can be loaded; 1 category gives false.
                if (categoryCount > 1) {
                    changeItem = true;
                } else {
                    changeItem = false;
                }
            }

            setHasNext(changeItem);

            getModel().addItems(listItems, changeItem);
        }
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        return mReactingDepth1 + "|카테고리별_상품_목록|";

    }

    /**
     * Replaces the items of view types 20 and 21 that follow the last view type 19 item with the
     * given items. The new items are inserted right after that title in list order.
     */
    public void changeBestItem(ArrayList<ListItem> listItems) {
        ArrayList<ListItem> deleteList = new ArrayList<ListItem>();
        final int size = getModel().getCount();

        // Stays -1 when no view type 19 item exists; then every 20 or 21 item is removed and the
        // new items are inserted from position 0.
        int bestIndex = -1; //베스트아이템 타이틀이 존재

        for (int i = 0; i < size; i++) {
            ListItem item = getModel().getItemAtDataArea(i);

            if (item.getViewType() == 19) {
                bestIndex = i;
            }
            // Removals happen only after the title index, so the title's position stays valid for
            // the inserts below.
            if (i > bestIndex) {
                if (item.getViewType() == 21 || item.getViewType() == 20) {
                    deleteList.add(item);
                }
            }
        }

        for (int i = 0; i < deleteList.size(); i++) {
            ListItem item = deleteList.get(i);

            getModel().remove(item);
        }

        for (int i = 0; i < listItems.size(); i++) {
            ListItem item = listItems.get(i);

            getModel().addItemAtDataArea(bestIndex + i + 1, item);
        }

        getView().updateListView();
    }

    /**
     * Like changeBestItem but scoped to one tab. It finds the view type 22 item with this tab
     * index and removes the items of types 23, 24 and 35 with the same index that follow it. The
     * new items are retagged with the tab index so that a later call can find them again.
     */
    public void changeTabItem(int tabIndex, ArrayList<ListItem> listItems, String productCnt, String titleCode) {
        ArrayList<ListItem> deleteList = new ArrayList<ListItem>();
        final int size = getModel().getCount();

        int titleIndex = -1;

        for (int i = 0; i < size; i++) {
            ListItem item = getModel().getItemAtDataArea(i);

            if (item.getViewType() == 22 && item.getIndex() == tabIndex) {
                titleIndex = i;
            }

            if (i > titleIndex) {
                if ((item.getViewType() == 24 ||
                    item.getViewType() == 23 ||
                    item.getViewType() == 35) &&
                    item.getIndex() == tabIndex) {
                    deleteList.add(item);
                }
            }
        }

        for (int i = 0; i < deleteList.size(); i++) {
            ListItem item = deleteList.get(i);

            getModel().remove(item);
        }

        // A null or empty list leaves the tab's section with its old items removed and nothing
        // inserted.
        if(listItems !=null && listItems.size() >0)
        for (int i = 0; i < listItems.size(); i++) {
            ListItem item = listItems.get(i);
            item.setIndex(tabIndex);

            getModel().addItemAtDataArea(titleIndex + i + 1, item);
        }

        getView().updateListView();
    }
}
