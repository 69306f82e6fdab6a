/*
 * Drives a special-store sub-category product list: loadListData sends shop id, category id, sort,
 * page, page size and the selected filters, and the success callback routes the reply by the page
 * number read back from the request. Page 1 goes through processTargetAll, which calls clearData
 * and then adds rows in order: gift banner, sticky category menu, category header and tree, side
 * banners, filter header and products. Later pages only append products through processTargetItem.
 * initData and setFilterHelper must run before loadListData, because moduleData, mFrom and
 * mFilterHelper are dereferenced without null checks. mSortCd, mNoItem, mViewType, currentIndex
 * and mFooterUrls carry state from the page-1 reply into later pages and into the footer choice.
 */
package com.minolio.base.presentation.productlist.specialstore.presenter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest.MallSiteInfo;
import com.minolio.base.data.datastore.specialstore.ReqSpecialStoreSub;
import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.category.SiblingCtg;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.specialstore.CornerDataListI;
import com.minolio.base.data.entity.specialstore.CornrList;
import com.minolio.base.data.entity.specialstore.CornrSet;
import com.minolio.base.data.entity.specialstore.CtgItemData;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.CurrentCtg;
import com.minolio.base.data.entity.specialstore.GiftCornrList;
import com.minolio.base.data.entity.specialstore.GiftCornrSet;
import com.minolio.base.data.entity.specialstore.OptionColor;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter;
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData;
import com.minolio.base.presentation.productlist.specialstore.view.DetailWebViewFooterLayout;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

import unnamed.DataRequest;
import unnamed.FilterHeaderData;
import unnamed.FilterParamAppender;
import unnamed.ReactingBuilders;
import unnamed.ItemCreator;
import unnamed.ListItem;
import unnamed.ListModel;
import com.talmetec.reacting.dao.ReactingLogData;
import unnamed.OptionReacting;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.SearchEventSection;
import unnamed.SearchFilterHelper;
import unnamed.SearchViewTypeUtil;
import unnamed.GridSpanItem;
import unnamed.SpecialStoreSubContract;
import unnamed.SpecialStoreSubView;
import unnamed.ProductUnit;
import unnamed.BridgeCallback;
import kotlin.Unit;

public class SpecialStoreSubPresenter extends FreezingListRefreshPresenter<SpecialStoreSubView> implements SpecialStoreSubContract {
    /**
     * Holds the shop id, category id and shop name used in requests and reacting labels. It is set
     * by initData, and its name is filled from the reply when empty.
     */
    private ModuleData.Special moduleData;
    /**
     * The last reply that went through the page-1 path, exposed through getStoreSub.
     */
    private SpecialStoreSub mStoreSub;
    /**
     * Compared with "명절매장" and "전문관_서브" to choose reacting labels, the filter header label and
     * whether option colors reach the category menu.
     */
    private String mFrom;

    /**
     * Sent as the "sort" request parameter. When it is still empty on page 1, it takes the reply's
     * default item sort type.
     */
    private String mSortCd = "";
    /**
     * Starts as "Y" and becomes "N" through setDefaultSort, which loadListData calls whenever a
     * sorting filter is selected. Nothing in this class sets it back.
     */
    private String mDefaultSort = "Y";

    /**
     * Becomes true when a reply carries noItemYn "Y". It then makes page 1 show look-book banners
     * instead of the category header, filter header and products.
     */
    private boolean mNoItem = false;

    /**
     * Copied from the reply's option color on page 1, which falls back to fixed defaults when font
     * or menu is empty.
     */
    private String mMenuFont, mMenuBgColor, mMenuLayerColor, mIconType, mMenuLayerButtonColor;
    /**
     * Gets the url of every corner item with type "50" and detail "F5". Only the first entry is
     * used to build the HTML footer.
     */
    private ArrayList<String> mFooterUrls = new ArrayList<>();

    private CurrentCtg mPreDispCtgInfo;
    private ArrayList<SiblingCtg> mSiblingCtgList;
    private ArrayList<CtgTree> mCtgTreeList;
    private ArrayList<SortList> mSortList;
    private String mPrevCtgId;

    /**
     * Product layout type from SearchViewTypeUtil.getCurrent, passed to the product builder on
     * every page. It stays -1 until page 1 has been processed.
     */
    private int mViewType = -1;
    /**
     * Index of the sibling category whose id matches moduleData's category id. It is assigned only
     * on a match, so with no match it keeps its earlier value.
     */
    private int mSiblingPos = -1;
    private SearchFilterHelper mFilterHelper;
    private OptionColor mOptionColor;
    /**
     * True when page 1 added side banners. The filter header then drops its top margin.
     */
    private boolean isHowdy = false;

    /**
     * Running impression index for product rows. It is reset to 0 before page 1 and increased once
     * per product, so with 80 products on page 1 the first product of page 2 gets index 80.
     */
    private int currentIndex = -1;
    private boolean isUniversalMode;

    public SpecialStoreSubPresenter(@NonNull SpecialStoreSubView view, ListModel listModel, BridgeCallback bridgeCallback, boolean isUniversalMode) {
        super(view, listModel, bridgeCallback);
        this.isUniversalMode = isUniversalMode;
    }

    /**
     * View type 1 maps to a single column, and every other value maps to two.
     */
    private int getSpanCountByViewType(int viewType) {
        return viewType == 1 ? 1 : 2;
    }

    /**
     * Returns null when no footer url came back or the first one is empty. Otherwise it returns a
     * web view footer loaded with the first url, built with the view's context.
     */
    private ViewGroup makeHtmlBannerFooterView() {
        if (mFooterUrls.size() == 0 || TextUtils.isEmpty(mFooterUrls.get(0))) {
            // 서버의 응답이 없다면 fotter를 표시하지 않는다.
            return null;
        } else {
            DetailWebViewFooterLayout detailWebViewFooterLayout =
                    new DetailWebViewFooterLayout(getView().getContext());
            detailWebViewFooterLayout.setUrl(mFooterUrls.get(0));
            return detailWebViewFooterLayout;
        }
    }

    /**
     * Page-1 handler. It first sorts corner data into no-item banners (items) and side banners
     * (sideItems) and collects footer urls. It then settles sort, layout, navigation and colors,
     * tags categories for reacting, and adds rows to the model in display order.
     */
    private void processTargetAll(SpecialStoreSub suc) {
        if (suc == null) return;

        mStoreSub = suc;
        ArrayList<ListItem> items = new ArrayList<>();
        ArrayList<ListItem> sideItems = new ArrayList<>();
        ArrayList<CornrList> cornerList = suc.getCornrList();
        if (cornerList != null && cornerList.size() > 0) {
            for (CornrList ct : cornerList) {
                ArrayList<CornrSet> corSet = ct.getCornrSet();
                String cornrCmptTypeCd = ct.getCornrCmptTypeCd();
                String cornrCmptTypeDtlCd = ct.getCornrCmptTypeDtlCd();

                // A null or empty corner set skips the whole corner list entry.
                int corSize = (corSet == null ? 0 : corSet.size());

                if (corSize == 0) continue;

                for (CornrSet cor : corSet) {
                    if (cor == null) continue;
                    if (cor.getCornrDataList() != null && cor.getCornrDataList().size() != 0) {
                        // Corners of type "30" are banners. With no items, only "S3" entries with
                        // an image banner become type 16 rows. Otherwise only "S3_1" entries whose
                        // image has a file name become type 18 side rows.
                        if (cornrCmptTypeCd.equals("30")) {

                            if (mNoItem) {
                                //검색결과 없는 경우
                                if (cornrCmptTypeDtlCd.equals("S3")) {
                                    for (CornerDataListI corI : cor.getCornrDataList()) {
                                        if (corI.getImageBanr() == null) continue;
                                        corI.getImageBanr().setReactingDepth1(moduleData.getName() + "_전문관_서브|룩북_배너영역|");
                                        items.add(new ListItem(16, corI, isUniversalMode));
                                    }
                                }

                            } else {
                                //별도 배너영역
                                if (cornrCmptTypeDtlCd.equals("S3_1")) {
                                    for (CornerDataListI corI : cor.getCornrDataList()) {
                                        if (corI.getImageBanr() != null) {
                                            if (TextUtils.isEmpty(corI.getImageBanr().getImgFileNm())) continue;
                                            corI.getImageBanr().setReactingDepth1(moduleData.getName() + "_전문관_서브|상단_배너영역|배너_클릭");
                                            sideItems.add(new ListItem(18, corI, isUniversalMode));
                                        }
                                    }
                                }
                            }

                        } else if (cornrCmptTypeCd.equals("50")) {
                            // These urls are added even when null or empty.
                            // makeHtmlBannerFooterView later checks only the first one.
                            if(cornrCmptTypeDtlCd.equals("F5")) {
                                // HTML 푸터에 사용된 데이터 이다.
                                for (CornerDataListI corI : cor.getCornrDataList()) {
                                    mFooterUrls.add(corI.getUrl());
                                }
                            }
                        }
                    }
                }
            }
        }

        // A sort code passed through initData wins over the reply's default.
        if (TextUtils.isEmpty(mSortCd) && suc.getOption() != null && suc.getOption().getDefaultItemSortType() != null)
            mSortCd = suc.getOption().getDefaultItemSortType().getValue1();
        // An empty string is passed to SearchViewTypeUtil when the reply has no default view type.
        String viewType =
                (suc.getOption() != null)
                        && (suc.getOption().getDefaultItemViewType() != null) ? suc.getOption().getDefaultItemViewType().getValue1() : "";

        mViewType = SearchViewTypeUtil.getCurrent(viewType);

        String spcshopDivCd = suc.getSpcshopDivCd();
        if (spcshopDivCd == null) spcshopDivCd = "";

        // Division code "01" turns category navigation off and also blanks the menu title below.
        boolean isCtgNavi = !spcshopDivCd.equals("01");

        if (isCtgNavi && (suc.getOption() != null) && (suc.getOption().getNavi() != null)) {
            String navi = suc.getOption().getNavi().getValue1();
            // "N" turns navigation off and "Y" keeps it. Any other value, null included, is
            // rewritten to "Y" in the reply, and navigation stays on.
            if (navi != null && (navi.equalsIgnoreCase("N") || navi.equalsIgnoreCase("Y"))) {
                if (navi.equalsIgnoreCase("N")) {
                    isCtgNavi = false;
                }
            } else {
                suc.getOption().getNavi().setValue1("Y");
            }
        }

        // Defaults replace the color set when it is missing or lacks font or menu, so the block
        // below always runs.
        if (suc.getOptionColor() == null || TextUtils.isEmpty(suc.getOptionColor().getFont()) || TextUtils.isEmpty(suc.getOptionColor().getMenu())) {
            OptionColor opt = new OptionColor();
            opt.setFont("0f0f0f");
            opt.setFooter("222222");
            opt.setFooterFont("ffffff");
            opt.setMenu("ffffff");
            opt.setMenuLayer("ffffff");
            opt.setMenuLayerButton("999999");
            suc.setOptionColor(opt);
        }
        if (suc.getOptionColor() != null) {
            mOptionColor = suc.getOptionColor();
            mMenuFont = mOptionColor.getFont();
            mMenuBgColor = mOptionColor.getMenu();
            mMenuLayerColor = mOptionColor.getMenuLayer();
            mMenuLayerButtonColor = mOptionColor.getMenuLayerButton();
        }

        if ((suc.getOption().getIconType() != null) && !TextUtils.isEmpty(suc.getOption().getIconType().getValue1()))
            mIconType = suc.getOption().getIconType().getValue1();

        mSiblingCtgList = suc.getSiblingCtgList();
        mPreDispCtgInfo = suc.getCurrentCtg();
        mCtgTreeList = suc.getCtgTree().getSubDispCtgList();
        mSortList = suc.getSortList();

        // Each category and sort entry gets a depth-1 label. For example, shop name "Shoes" opened
        // from a non-명절매장 source gives "Shoes_전문관_서브|카테고리_상단|".
        if (mSiblingCtgList != null) {
            for (SiblingCtg sib : mSiblingCtgList) {
                sib.setReactingDepth1(getReactingDepth1("|카테고리_상단|"));
            }
        }
        if (mPreDispCtgInfo != null) {
            mPreDispCtgInfo.setReactingDepth1(getReactingDepth1("|카테고리_상단|"));
        }
        if (mCtgTreeList != null) {
            for (CtgTree ctg : mCtgTreeList) {
                ctg.setReactingDepth1(getReactingDepth1("|카테고리_상단|"));
            }
        }
        if (mSortList != null) {
            for (SortList sortList : mSortList) {
                sortList.setReactingDepth1(getReactingDepth1("|네비게이션|"));
            }
        }


        // Tells the view whether a newly selected filter exists, which needs mFilterHelper to be
        // set.
        getView().updateLnbFilterView(mFilterHelper.isNewFilterSelected());

        // Every page-1 row below is added only after clearData has run.
        clearData();

        // The menu title is the logo's second value, or empty for division "01" or a missing logo.
        String catTitle = (spcshopDivCd.equals("01") || (suc.getOption() == null) || (suc.getOption().getLogo() == null)) ? "" : suc.getOption().getLogo().getValue2();

        ArrayList<GiftCornrList> giftCornrList = suc.getGiftCornrList();
        // Only the first gift corner list is checked, and only a "30"/"H3B" one gives a row. That
        // row is a type 12 item built from the first data entry of its first set, cast to
        // GiftCornrSet.
        if (giftCornrList != null && giftCornrList.size() > 0) {
            GiftCornrList giftCornr = giftCornrList.get(0);
            if ("30".equals(giftCornr.getCornrCmptTypeCd())
                    && "H3B".equals(giftCornr.getCornrCmptTypeDtlCd())) {
                if (giftCornr.getCornrSet() != null && giftCornr.getCornrSet().size() > 0) {
                    GiftCornrSet cornrSet = (GiftCornrSet) giftCornr.getCornrSet().get(0);
                    if (cornrSet.getCornrDataList() != null && cornrSet.getCornrDataList().size() > 0) {
                        getModel().addItem(ItemCreator.create(12, cornrSet.getCornrDataList().get(0), getReactingDepth1(""), "카테고리_상단", "", "", new GridSpanItem.DefaultGridSpan(isUniversalMode)));
                    }
                }
            }
        }

        // After the color defaults above, option ends up null only when mFrom is "명절매장".
        OptionColor option = null;
        //명절매장 경우 옵션 색상 사용 안 함
        if (!TextUtils.equals(mFrom, "명절매장")) {
            option = suc.getOptionColor();
            if (option == null || TextUtils.isEmpty(option.getMenu()) || TextUtils.isEmpty(option.getFont()))
                option = null;
        }

        // On an advert mall tab, neither the category menu view nor its sticky type 11 row is
        // created.
        if (!getDisplayMall().isAdvertMallTab()) {
            getView().createCtgMenuView(isCtgNavi, option, catTitle, suc, getReactingDepth1(""));
            ListItem ctgMenuBannerItem = new ListItem();

            ctgMenuBannerItem.set("TAG_VIEW_TYPE", 11);
            ctgMenuBannerItem.set("TAG_ITEM", getView().getStickyAdapterView());
            ctgMenuBannerItem.setSpanItem(new GridSpanItem.DefaultGridSpan(isUniversalMode));
            getModel().addItem(ctgMenuBannerItem);
        }

        // 카테고리 정보 만들기
        setCategoryTitle(mSiblingCtgList, mPreDispCtgInfo == null ? 0 : Integer.valueOf(mPreDispCtgInfo.getDispCtgLvl()), mPreDispCtgInfo, suc.getSubCtgList(), suc.getSortList());

        // 다른 배너
        if (sideItems.size() > 0) {
            isHowdy = true;
            getModel().addItems(sideItems);
        } else {
            isHowdy = false;
        }

        if (!mNoItem) {
            setFilterData(suc);
        }

        if (!mNoItem) {
            processTargetItem(suc.getCtgItemData());
        } else {
            // Without items, the collected look-book banners are the only content. Paging stops
            // and the list is refreshed right away.
            if (items.size() > 0) getModel().addItems(items, false);
            setHasNext(false);
            updateListView();
        }
    }

    /**
     * Adds one page of products. hasNext is taken from the reply even when the list is empty, in
     * which case no rows are added and the list view is not refreshed.
     */
    private void processTargetItem(CtgItemData item) {
        if (item == null) return;

        setHasNext(item.getHasNext());

        ArrayList infoList = item.getCtgItemList();

        ArrayList<ListItem> listData = null;
        if (infoList != null && infoList.size() > 0) {
            String reActing4 = "상품_목록";
            // Rows are built with the layout chosen on page 1 and labelled with depth 1 plus
            // "상품_목록".
            listData = ProductUnitBuilder.getProductUnitList(mViewType, infoList, bridgeCallback, getReactingDepth1(""), reActing4, -1, -1, (ProductUnit tagHolder) -> Unit.INSTANCE, isUniversalMode);

            // Every built item must hold a ProductUnit, because its item id is read through this
            // cast.
            for (ListItem listItem : listData) {
                // Post-increment gives the first product the current index, then moves on by one
                // for the next.
                ReactingLogData logData = ReactingBuilders.createBuilder(bridgeCallback, "00043_000000030", SearchEventSection.SPCSHOP, moduleData.getShopId()
                        , new ReactingLogData.ReactingUnitBuilder("item", ((ProductUnit) listItem.getItem()).getItemId()).setUnitIndex(currentIndex++))
                        .setImpression(false, true)
                        .get();

               ItemCreator.Companion.setReacting(listItem, logData);
            }

            getModel().addItems(listData);
            updateListView();
        }
    }

    /**
     * Builds the category header data. The previous-category name and id come from the level, and
     * the current name comes from the sibling whose id equals moduleData's category id. For
     * example, level "4" takes the small-class name and id, and a sibling match at index 2 sets
     * mSiblingPos to 2.
     */
    private void setCategoryTitle(ArrayList<SiblingCtg> sibList, int dispLv, CurrentCtg ctgInfo, ArrayList<CtgTree> treeList, ArrayList<SortList> sortLists) {
        String compareNm = "";
        String currentNm = "";
        // Reset on every call, so a level outside 3 to 5 leaves an empty id rather than the
        // previous page's one.
        mPrevCtgId = "";

        // Only levels 3, 4 and 5 give a previous-category name and id. Any other level, or no
        // current category, leaves both empty.
        if (ctgInfo != null && ctgInfo.getDispCtgLvl().equals("3")) {
            currentNm = ctgInfo.getDispCtgMclsNm();
            mPrevCtgId = ctgInfo.getDispCtgMclsId();
        } else if (ctgInfo != null && ctgInfo.getDispCtgLvl().equals("4")) {
            currentNm = ctgInfo.getDispCtgSclsNm();
            mPrevCtgId = ctgInfo.getDispCtgSclsId();
        } else if (ctgInfo != null && ctgInfo.getDispCtgLvl().equals("5")) {
            currentNm = ctgInfo.getDispCtgDclsNm();
            mPrevCtgId = ctgInfo.getDispCtgDclsId();
        }

        if (sibList != null) {
            for (int i = 0; i < sibList.size(); i++) {
                SiblingCtg ctg = sibList.get(i);
                if (ctg.getDispCtgId().equals(moduleData.getCtgId())) {
                    compareNm = ctg.getDispCtgNm();
                    mSiblingPos = i;
                    break;
                }
            }
        }

        SpecialCategoryHeaderData ctgData = new SpecialCategoryHeaderData();

        ctgData.setNoItem(mNoItem);
        ctgData.setDispCtgLvl(dispLv);
        ctgData.setPrevCategoryName(currentNm);
        ctgData.setCategoryName(compareNm);
        ctgData.setSortLists(sortLists);
        ctgData.setDispCtgLists(treeList);
        ctgData.setSpcshopId(moduleData.getShopId());
        ctgData.setSpcshopNm(moduleData.getName());
        ctgData.setSortCd(mSortCd);

        ctgData.setReactingDepth1(getReactingDepth1("|카테고리_상단|"));

        // In the no-item case, neither the header row (13) nor the category list row (14) is
        // added. setFooter_completeDataLoading counts both as non-product rows.
        if (!ctgData.isNoItem()) {
            ListItem viewItem = new ListItem(13, ctgData);
            viewItem.setSpanItem(new GridSpanItem.DefaultGridSpan(isUniversalMode));
            getModel().addItem(viewItem);
        }

        if (!ctgData.isNoItem()) {
            // Row 14 carries the list passed as treeList, which processTargetAll fills from the
            // reply's sub-category list.
            ListItem viewItem = new ListItem(14, ctgData.getDispCtgLists());
            viewItem.setSpanItem(new GridSpanItem.DefaultGridSpan(isUniversalMode));
            getModel().addItem(viewItem);
        }
    }

    public String getSortCd() {
        return mSortCd;
    }

    @Override
    public String getPervCtgId() {
        return mPrevCtgId;
    }

    public void setSortCd(String sortCd) {
        mSortCd = sortCd;
    }

    public String getMenuFont() {
        return mMenuFont;
    }

    public String getMenuBgColor() {
        return mMenuBgColor;
    }

    public String getMenuLayerColor() {
        return mMenuLayerColor;
    }

    public String getMenuLayerButtonColor() {
        return mMenuLayerButtonColor;
    }

    public ArrayList<SiblingCtg> getSiblingCtgList() {
        return mSiblingCtgList;
    }

    /**
     * -1 until a sibling category matches moduleData's category id.
     */
    public int getSiblingPos() {
        return mSiblingPos;
    }

    public SpecialStoreSub getStoreSub() {
        return mStoreSub;
    }

    public CurrentCtg getPreDispCtgInfo() {
        return mPreDispCtgInfo;
    }

    public ArrayList<CtgTree> getCtgTreeList() {
        return mCtgTreeList;
    }

    public String getIconType() {
        return mIconType;
    }

    /**
     * Can hold the name copied from the reply when initData gave none.
     */
    public String getSpcShopNm() {
        return moduleData.getName();
    }

    /**
     * Must be called before loadListData. A null sort code is stored as an empty string so the
     * request always sends a value.
     */
    public void initData(ModuleData.Special md, String from, String sortCd) {
        moduleData = md;
        mFrom = from;

        mSortCd = (sortCd == null ? "" : sortCd);
    }

    /**
     * Adds the type 15 filter header only when the reply has a total. It also hands that total to
     * the filter helper first. The item count is empty when missing.
     */
    private void setFilterData(SpecialStoreSub suc) {
        String itemCount = "";

        CtgItemData item = suc.getCtgItemData();
        itemCount = (item == null || (item.getItemCount() == null) ? "" : item.getItemCount());

        FilterHeaderData filterBundle = null;

        Total mTotal = suc.getTotal();

        if (mTotal != null) {
            mFilterHelper.setTotalFromCommon(mTotal);

            filterBundle = new FilterHeaderData(
                    !mFrom.equals("전문관_서브") ? "명절매장_서브" : "전문관_서브"
                    , mTotal
                    , itemCount
            );
            filterBundle.setShowTopMargin(!isHowdy);
        }

        if (filterBundle != null) {
            ListItem numberItem = new ListItem(15, filterBundle);
            numberItem.setSpanItem(new GridSpanItem.DefaultGridSpan(isUniversalMode));
            // Impressions from this header are logged with the page's depth-1 label and "상세옵션바" as
            // depth 2.
            numberItem.setIReacting(new OptionReacting() {

                @Override
                public String getReactingDepth1() {
                    return SpecialStoreSubPresenter.this.getReactingDepth1("");
                }

                @Override
                public String getReactingDepth2() {
                    return "상세옵션바";
                }
            });

            getModel().addItem(numberItem);
        }
    }

    public void setFilterHelper(SearchFilterHelper mFilterHelper) {
        this.mFilterHelper = mFilterHelper;
    }

    public String getReactingDepth1_forFilter() {
        // A null or empty shop name gives an empty string.
        return TextUtils.isEmpty(moduleData.getName()) ? "" : moduleData.getName();
    }

    public String getReactingDepth1() {
        // For example, shop name "Shoes" gives "Shoes_명절매장_서브" when mFrom is "명절매장", and
        // "Shoes_전문관_서브" for any other value.
        return String.format(mFrom.equals("명절매장") ? "%s_명절매장_서브" : "%s_전문관_서브", moduleData.getName());
    }

    public String getReactingDepth1(String suffix) {
        // An empty or null suffix adds nothing, so getReactingDepth1("") equals
        // getReactingDepth1().
        return getReactingDepth1() + (TextUtils.isEmpty(suffix) ? "" : suffix);
    }

    public void setDefaultSort() {
        mDefaultSort = "N";
    }

    public String getDefaultSort() {
        return mDefaultSort;
    }

    @Override
    public void loadListData(int page, String... args) {
        setLoading(true);

        RequestParams mParam = RequestParams.create();
        mParam.put("spcshopId", moduleData.getShopId());
        mParam.put("dispCtgId", moduleData.getCtgId());
        mParam.put("sort", mSortCd);
        mParam.put("page", getCurrentPage());
        mParam.put("emartStrItemYn", "N");//이마트스토어 상품 제외
        mParam.put("pageSize", "80");
        FilterParamAppender.appendFilterParams(mFilterHelper.getSelectedFilter(),mParam,null);
        // A selected sorting filter switches the default-sort flag to "N", which stays set for
        // later requests.
        if(mFilterHelper.getSelectedFilter().sortingFilter!=null){
            setDefaultSort();
        }
        FilterParamAppender.appendDetailFilterParams(
                mFilterHelper.getSelectedFilter().getItemTagObjectList()
                , mParam
                , null
                , "dispCtgId"
                , "dispCtgLvl"
                , null
                , null
                , "brandIds"
                , "filterSiteNo"
                , "benefit"
                , "minPrc"
                , "maxPrc"
                , null
        );
        new ReqSpecialStoreSub().send(new MallSiteInfo(getDisplayMall().getSiteNo()), mParam
                , new DataRequest.ResultCallback<ReqSpecialStoreSub, GetCommonData<SpecialStoreSub>>() {
                    @Override
                    public void onRetryCancel() {
                        // Screen release and loading reset are skipped once the view is gone.
                        if (isDettachView()) return;
                        releaseScreen();
                        setLoading(false);
                    }

                    @Override
                    public boolean onResultError(ReqSpecialStoreSub where, GetCommonData<SpecialStoreSub> error) {
                        if (!isDettachView()) {
                            releaseScreen();
                            setLoading(false);
                        }

                        return super.onResultError(where, error);
                    }

                    @Override
                    public void onResultSuccess(boolean previous, ReqSpecialStoreSub where, GetCommonData<SpecialStoreSub> result) {
                        // The screen is released before any check, so it is released even when the
                        // reply is empty.
                        releaseScreen();
                        if (result == null || result.getData() == null) {
                            setLoading(false);
                            return;
                        }

                        SpecialStoreSub info = result.getData();

                        // The name is filled before processing so reacting labels built during
                        // page 1 include it.
                        if (TextUtils.isEmpty(moduleData.getName())) {
                            moduleData.setName(info.getSpcshopNm());
                        }

                        // This must be set before processTargetAll reads it. A later "N" reply
                        // does not clear it.
                        if (!TextUtils.isEmpty(info.getNoItemYn()) && info.getNoItemYn().equals("Y")) {
                            mNoItem = true;
                        }

                        // The page is read from the sent request's "params" object, not from the
                        // presenter, so each reply is routed by the page it asked for. For
                        // example, "1" resets currentIndex and rebuilds, "3" appends products, and
                        // "0" only resets loading.
                        int page = Integer.parseInt(where.getRequestParam().getAsJsonObject("params").get("page").getAsString());
                        if (page == 1) {
                            currentIndex = 0;
                            processTargetAll(info);
                        } else if (page > 1) {
                            processTargetItem(info.getCtgItemData());
                        }
                        setLoading(false);
                    }
                });
    }

    @Override
    public void setFooter_completeDataLoading() {
        // View types 11 to 15 are the menu, gift banner, category header, category list and filter
        // header rows. Any other row, banners of types 16 and 18 included, counts as content.
        boolean isEmpty = true;
        for (int i = 0, n = getModel().getCount(); i < n; i++) {
            ListItem item = getModel().getItemAtDataArea(i);

            if (item.getViewType() != 11
                    && item.getViewType() != 12
                    && item.getViewType() != 13
                    && item.getViewType() != 14
                    && item.getViewType() != 15) {
                isEmpty = false;
                break;
            }
        }

        // 상품이 데이터가 없는 경우 에도 HTML_FOOTER 를 붙여야 합니다.
        if (isEmpty) {
            // With only header rows, the no-list footer is used. Both paths attach the HTML
            // footer, which may be null, and differ only in the second argument, 4 here and 2
            // otherwise.
            setFooter_noList();
        } else {
            getView().setFooterView(makeHtmlBannerFooterView(), 2);
        }
    }

    @Override
    public void setFooter_noList() {
        // 데이터가 없는 경우의 footer 를 설정한다.
        getView().setFooterView(makeHtmlBannerFooterView(), 4);
    }
}
