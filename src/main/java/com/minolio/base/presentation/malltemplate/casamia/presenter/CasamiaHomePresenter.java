/*
 * Builds this mall's home screen as a list of ListItem rows and adds to it as the user asks for
 * more. loadCategoryData fetches the home sections in one request. getBaseItemList turns each
 * section, chosen by its data type, into header, product, banner and more rows. While doing so it
 * stores the best-item section in firstBestItem and that section's page size in
 * mEndlessRequestPageSize. doResultLoadListData adds the rows and then appends the best items for
 * the first tab, which clears firstBestItem. After that, loadEndlessData pages the best items of a
 * chosen tab, and onItemMore fetches one section's next page and splices its rows in at the
 * clicked row's position.
 */
package com.minolio.base.presentation.malltemplate.casamia.presenter;

import android.text.TextUtils;
import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqCommonCornerItem;
import com.minolio.base.data.datastore.casamia.ReqCasamiaBestItem;
import com.minolio.base.data.datastore.casamia.ReqCasamiaDealItem;
import com.minolio.base.data.datastore.casamia.ReqCasamiaHome;
import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.abcmm.data.entity.CornrItemList;
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.minolio.base.data.entity.casamia.CasamiaDealItemList;
import com.minolio.base.data.entity.casamia.CasamiaHome;
import com.minolio.base.data.entity.casamia.CasamiaHomeItem;
import com.minolio.base.data.entity.casamia.CasamiaHomeList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.CasamiaHomeContract;
import unnamed.CasamiaHomeView;
import unnamed.CollectionUtils;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.GridSpanItem;
import unnamed.ItemCreator;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.Pair2;
import unnamed.PlanShopDataFactory;
import unnamed.ProductUnitBuilder;
import unnamed.ProductUnitHelper;
import unnamed.QuickLinkBuilder;
import unnamed.ReactingDepthUtil;
import unnamed.RequestParams;
import unnamed.SpecialPriceMapper;
import kr.co.minolio.R;

public class CasamiaHomePresenter extends BaseEndlessPresenter<CasamiaHomeView, DispCtgList> implements CasamiaHomeContract {

    /**
     * Best-item section from the latest home response, kept until setBestItem appends its first
     * page; null when the response had no such section, and null again after that append.
     */
    private CasamiaHomeItem firstBestItem = null;
    /**
     * Page size sent when paging best items; it starts at "24" and is replaced by the section's
     * pageSize whenever a home response contains a bestItem section.
     */
    private String mEndlessRequestPageSize = "24";

    public CasamiaHomePresenter(@NonNull CasamiaHomeView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    /**
     * Requests the home sections for the current display mall and page. Loading stays on until a
     * callback runs. On success with a body, the endless flag and the display-area flag both take
     * the same hasNext value before the rows are built; a null body only ends loading.
     */
    @Override
    public void loadCategoryData(String... obj) {

        setLoading(true);

        ApiRequest request = new ReqCasamiaHome();

        RequestParams params = RequestParams.create();
        params.put("dispSiteNo",getDisplayMall().getSiteNo());

        params.put("page", getCurrentPage());//상품 시작 페이지

        request.sendWithMallBottomInspection(
                new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params,
                new EndlessResultCallback<ReqCasamiaHome, GetCommonData<CasamiaHome>>(
                        getView(),getIntCurrentPage(), new DataRequest.ResultCallback<ReqCasamiaHome, GetCommonData<CasamiaHome>>(){
                    @Override
                    public boolean onResultError(ReqCasamiaHome request, GetCommonData<CasamiaHome> errorResult) {
                        setLoading(false);
                        return super.onResultError(request, errorResult);
                    }
                    @Override
                    public void onResultSuccess(boolean isCached, ReqCasamiaHome request, GetCommonData<CasamiaHome> obj) {
                        if(obj != null && obj.getData() != null) {

                            setHasNext(obj.getData().getHasNext());// 엔들리스 개수 확인용 변수
                            setEndMainData(obj.getData().getHasNext());// 전시영역 개수 확인용 변수

                            doResultLoadListData(obj);
                            setLoading(false);
                        } else {
                            setLoading(false);
                        }
                    }
                }));
    }

    /**
     * Adds the built rows with the endless hasNext flag. If the response held a bestItem section,
     * its first page of items is then appended under category position 0, which after reOrderArray
     * is the server's selected tab. Because this runs after the first add, those items follow the
     * best-item title, tab and list rows built above.
     */
    public void doResultLoadListData(GetCommonData<CasamiaHome> data) {

        ArrayList<ListItem> items = getBaseItemList(data.getData());

        addDataANDUpdateView(items, hasNext());

        if (firstBestItem != null) {
            setBestItem(firstBestItem.getHasNext(), firstBestItem.getItemList(), 0);
        }
    }

    /**
     * Walks the sections in server order and appends rows for each data type. A section with no
     * data or no type is skipped, and unknown types add nothing; a null response or a null section
     * list gives an empty list. Side effects: reacting-depth strings are written onto the section
     * objects, and a bestItem section replaces the category list, creates the sticky tab view, and
     * sets firstBestItem and mEndlessRequestPageSize.
     */
    private ArrayList<ListItem> getBaseItemList(CasamiaHome data) {

        ArrayList<ListItem> items = new ArrayList<>();
        // Only the first planshop section adds the shared header row; later planshop sections add
        // just their cards.
        boolean isFirstPlanShop = true;

        if (data == null) {
            return items;
        }

        ArrayList<CasamiaHomeList> dataList = data.getDataList();
        if (dataList == null) {
            return items;
        }

        for (int i = 0; i < dataList.size(); i++) {

            CasamiaHomeList list = dataList.get(i);
            String dataType = list.getDataType();
            CasamiaHomeItem item = list.getData();
            if (list.getData() == null || dataType == null) continue;

            switch (dataType) {
                case "mainBanner":
                    if(item.getBanr() != null) {
                        ListItemBuilder.setBaseItem(items, 12, item.getBanr(), "\ud648", "\uba54\uc778_\ubc30\ub108");
                    }
                    break;
                case "banner":
                    ListItemBuilder.setBaseItemList(items, 14, item.getBanrList(), "\ud648", "\ud504\ub85c\ubaa8\uc158_\ubc30\ub108");
                    break;
                case "quickCateBanner":
                    // The quick-link row is built only when the section has at least one banner.
                    if(item.getBanrList() != null && item.getBanrList().size() > 0) {
                        ListItemBuilder.setBaseItem(items, 13, QuickLinkBuilder.getQuickLinkCategoryUiData(item.getBanrList(), item.getTitle(), item.getDesc()), "\ud648", "카테고리링크");
                    }
                    break;
                case "showroom":

                    // Each showroom adds its own block, but only the first showroom in the section
                    // sets showHeader, so the header appears once per section.
                    for(int j=0;j<item.getShowroomList().size();j++) {

                        CasamiaHomeItem showroom = item.getShowroomList().get(j);

                        if (j == 0) {
                            showroom.setShowHeader(true);
                        }

                        showroom.setReactingDepth1(makeReactingDepth1(dataType));
                        ListItemBuilder.setBaseItem(items, 17, showroom, "\ud648", "\uc1fc\ub8f8");

                        // Products go three to a row, and only the first row stores true under
                        // tag_showroom_view_visible. A more row follows only when there are more
                        // than three products, i.e. more than one row: four products give rows of
                        // three and one, plus a more row.
                        setTripleViewForItemUnit(items, 18, showroom.getItemList(), "tag_showroom_view_visible", makeReactingDepth1(dataType));

                        if(showroom.getItemList() != null && showroom.getItemList().size() > 3) {
                            showroom.setReactingPrefix("\uc0c1\ud488\ub354\ubcf4\uae30");
                            ListItemBuilder.setBaseItem(items, 19, showroom);
                        }
                    }
                    break;
                case "newItem":
                    ListItemBuilder.setBaseItem(items, 15, item);
                    ProductUnitBuilder.setProductUnitList(items, 1, item.getItemList(), bridgeCallback, "\ud648", "\uc2e0\uc0c1\ud488");

                    // The more row is added only when hasNext is the string "true"; its reacting
                    // prefix and depth are set on the same item that the row carries.
                    if(item.getHasNext().equals("true")) {
                        item.setReactingPrefix("\uc0c1\ud488\ub354\ubcf4\uae30");
                        item.setReactingDepth1(makeReactingDepth1(dataType));
                        ListItemBuilder.setBaseItem(items, 16, item);
                    }
                    break;
                case "attrShop":
                    // The depth includes the shop type title, so each attribute shop gets its own
                    // tag; the same title is also formatted into the product units' tag below.
                    item.setReactingDepth1(makeReactingDepth1(dataType, item.getShopTypeTitle()));

                    ListItemBuilder.setBaseItem(items, 20, item);

                    ProductUnitBuilder.setProductUnitList(items, 1, item.getItemList(), bridgeCallback, "\ud648", String.format("\uc18d\uc131_%s", item.getShopTypeTitle()));

                    if(item.getHasNext().equals("true")) {
                        item.setReactingPrefix("\uc0c1\ud488\ub354\ubcf4\uae30");
                        ListItemBuilder.setBaseItem(items, 21, item);
                    }
                    break;

                case "themeShop":
                    // The banner gets the depth built with its title, and each product in the
                    // triple rows receives that same depth.
                    BannerList banr = item.getBanr();
                    banr.setReactingDepth1(makeReactingDepth1(dataType, banr.getTitle()));
                    ListItemBuilder.setBaseItem(items, 22, banr);
                    setTripleViewForItemUnit(items, 23, item.getItemList(), "", makeReactingDepth1(dataType, banr.getTitle()));

                    if(item.getHasNext().equals("true")) {
                        item.setReactingPrefix("\uc0c1\ud488\ub354\ubcf4\uae30");
                        item.setReactingDepth1(makeReactingDepth1(dataType, banr.getTitle()));
                        ListItemBuilder.setBaseItem(items, 24, item);
                    }
                    break;

                case "styleShop":
                    if(item.getStyleShopList() != null && item.getStyleShopList().size()>0) {
                        ListItemBuilder.setBaseItem(items, 25, item.getStyleShopList());

                        // Only the first style shop's items are shown, as staggered cells with
                        // span NarrowGridSpan. Null units are skipped.
                        CasamiaHomeItem tempStyleData = item.getStyleShopList().get(0);

                        if(tempStyleData != null && tempStyleData.getItemList() != null) {
                            for (ItemUnit itemUnit : tempStyleData.getItemList()) {

                                if(itemUnit == null) continue;
                                ListItem staggeredListItem = ProductUnitBuilder.getProductUnit(26, itemUnit, bridgeCallback, "\ud648", "\ud14c\ub9c8_\uc2a4\ud0c0\uc77c");
                                staggeredListItem.setSpanItem(new GridSpanItem.NarrowGridSpan());
                                items.add(staggeredListItem);
                            }
                            // A more row for the first style shop follows its staggered cells only
                            // when that shop's hasNext is "true".
                            if(tempStyleData.getHasNext().equals("true")) {
                                tempStyleData.setReactingPrefix("\uc0c1\ud488\ub354\ubcf4\uae30");
                                tempStyleData.setReactingDepth1(makeReactingDepth1(dataType));
                                ListItemBuilder.setBaseItem(items, 27, tempStyleData);
                            }
                        }
                    }
                    break;

                case "dealItem":
                    ArrayList<DealItemUnit> dealItemList = item.getDealItemList();

                    if(dealItemList != null && dealItemList.size() > 0) {

                        // An empty or null deal list adds nothing, not even the title row.
                        ListItemBuilder.setEmptyData(items, 34, item.getTitle());

                        CollectionUtils.forEach(dealItemList, (dealItemUnit) -> {

                            items.add(ItemCreator.create(5,
                                    SpecialPriceMapper.getSpecialPriceUnitData(dealItemUnit, bridgeCallback), "\ud648", "\ud2b9\uac00\uc0c1\ud488_\ubaa9\ub85d"));

                        });

                        // The number 36 used for this more row is also the template type that
                        // onItemMore sends to loadDealUnitList.
                        if (item.getHasNext().equals("true")) {
                            ListItemBuilder.setBaseItem(items, 36, item, "\ud648", "\ud2b9\uac00\uc0c1\ud488_\ubaa9\ub85d");
                        }
                    }
                    break;

                case "planshop":

                    if(isFirstPlanShop) {
                        ListItemBuilder.setBaseItem(items, 28, item);
                        isFirstPlanShop = false;
                    }
                    item.setReactingDepth1(makeReactingDepth1(dataType));
                    setPlanShopTripleView(items, 30, item);

                    break;

                case "bestItem":

                    // Best-item title row, with its text taken from string resources.
                    ListItemBuilder.setBaseItem(items, 37, getView().getContext().getString(R.string.casamia_home_best_title));

                    // Moves the tab whose id matches the selected id to the front; if no tab
                    // matches, the order is kept. Example: tabs A, B, C with C selected become C,
                    // A, B, so position 0 is the selected tab.
                    ArrayList<DispCtgList> categoryList = reOrderArray(item.getDispCtgList(), getTabDataPositionbyId(item.getDispCtgList(), item.getSelectedDispCtgId()));

                    setCategoryList(categoryList);

                    // The sticky tab row and the best-item row are added only when there is at
                    // least one tab; the page size and firstBestItem are recorded either way.
                    if (getCategoryList() != null && getCategoryList().size() > 0) {

                        getView().createStickyView(getConvertedTabDataList());
                        ListItemBuilder.setBaseItem(items, 11, getView().getStickyAdapterView());
                        ListItemBuilder.setBaseItem(items, 38, item);
                    }
                    mEndlessRequestPageSize = item.getPageSize();
                    firstBestItem = item;
                    break;
            }
        }

        return items;
    }

    //낱개로 따로 있는 주입데이터 셋팅 - 프로모션 몰 3단 타입 데이터 생성
    public void setPlanShopTripleView(ArrayList<ListItem> items, int itemType, CasamiaHomeItem data) {

        // A null section adds nothing. Otherwise one wide card is built from the planshop banner's
        // image, texts, link and advert ids, with the section's products converted to product unit
        // data.
        if(data == null) {
            return;
        }

        BannerList mainTitle = data.getPlanshop();
        ArrayList<ItemUnit> planShopList = data.getItemList();

        ListItemBuilder.setBaseItem(items, 30,
                PlanShopDataFactory.createBuilder(mainTitle.getImgFileNm(), mainTitle.getBanrRplcTextNm(),
                        mainTitle.getMaiTitleNm1(), mainTitle.getDispCmptId())
                        .setItemUnits(ProductUnitHelper.getProductUnitDataList(planShopList, bridgeCallback))
                        .setSubText(PlanShopDataFactory.getPlanShopSubTitle(mainTitle))
                        .setLinkUrl(mainTitle.getLinkUrl())
                        .setAdvertAcctId(mainTitle.getAdvertAcctId())
                        .setAdvertBidId(mainTitle.getAdvertBidId())
                        .get(),
                "\ud648", "\uae30\ud68d\uc804_\ubaa9\ub85d", new GridSpanItem.WideGridSpan());
    }

    //베스트 @더보기시
    @Override
    public void loadEndlessData(int position, String... obj) {

        // Pages the best items of the tab at position in the category list that the bestItem
        // section set, sending the current page and mEndlessRequestPageSize. On success the rows
        // are appended through setBestItem with that tab position; a failure or an empty body only
        // ends loading and leaves the list unchanged.
        setLoading(true);
        //로딩 네트워크 API 호출
        String dispCtgId = getCategoryList().get(position).getTabItemId();

        RequestParams params = RequestParams.create();

        params.put("page", getCurrentPage());

        params.put("dispCtgId", dispCtgId);//탭 ID
        params.put("siteNo", getDisplayMall().getSiteNo());//사이트
        params.put("pageSize", mEndlessRequestPageSize);

        new ReqCasamiaBestItem().sendWithMallBottomInspection(
                new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params,
                new EndlessResultCallback<ReqCasamiaBestItem, GetCommonData<ItemUnitList>>(
                        getView(),getIntCurrentPage(), new DataRequest.ResultCallback<ReqCasamiaBestItem, GetCommonData<ItemUnitList>>() {
                    @Override
                    public boolean onResultError(ReqCasamiaBestItem request, GetCommonData<ItemUnitList> errorResult) {
                        setLoading(false);
                        return super.onResultError(request, errorResult);
                    }

                    @Override
                    public void onResultSuccess(boolean isCached, ReqCasamiaBestItem request, GetCommonData<ItemUnitList> obj) {
                        if (obj != null && obj.getData() != null) {
                            releaseScreenWithNetworkStatus(38);

                            ItemUnitList result = obj.getData();

                            setBestItem(result.getHasNext(), result.getItemList(), position);
                            setLoading(false);
                        } else {
                            setLoading(false);
                        }
                    }
                }));
    }

    /**
     * Turns loading on and keeps the item's reacting depth for tagging the new rows. Template type
     * 36 goes to the deal-list request, and every other type goes to the corner-item request.
     */
    @Override
    public void onItemMore(CasamiaHomeItem item, int templateType, int categoryPosition) {

        setLoading(true);
        final String reactingDepth1 = item.getReactingDepth1();

        if(templateType == 36) {
            loadDealUnitList(item, templateType, categoryPosition, reactingDepth1);
        } else {
            loadCornerItems(item, templateType, categoryPosition, reactingDepth1);
        }
    }

    /**
     * Requests the next page of a corner using the ids, page and page size stored on the clicked
     * section item, with a fixed siteNo in place of the display mall's.
     */
    private void loadCornerItems(CasamiaHomeItem data, int templateType, int categoryPosition, String reactingDepth1) {

        RequestParams params = RequestParams.create();

        params.put("itemImgSize", ItemImageSize.getItemImageWidth());

        params.put("cornrSetId", data.getCornrSetId());
        params.put("cornrId", data.getCornrId());

        params.put("dispCtgId", data.getDispCtgId());

        params.put("page", data.getPage());
        params.put("siteNo", "7011");
        params.put("pageSize", data.getPageSize());

        new ReqCommonCornerItem().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params,
                new DataRequest.ResultCallback<ReqCommonCornerItem, GetCommonData<CornrItemList>>() {
            @Override
            public boolean onResultError(ReqCommonCornerItem request, GetCommonData<CornrItemList> errorResult) {

                // On failure the endless flag is cleared and the whole model is emptied before the
                // view refreshes, so the screen shows no rows after a failed request.
                setHasNext(false);
                getModel().clearItems();
                getView().updateListView();

                setLoading(false);
                return super.onResultError(request, errorResult);
            }

            @Override
            public void onResultSuccess(boolean isCached, ReqCommonCornerItem request, GetCommonData<CornrItemList> obj) {
                if (obj != null && obj.getData() != null) {
                    // The page stored on the section item goes up by one, e.g. "2" becomes "3", so
                    // the next tap asks for the following page.
                    data.setPage(String.valueOf(Integer.parseInt(data.getPage()) + 1));

                    // When the server reports no next page, the row at categoryPosition is removed
                    // before the new rows are inserted at that same position.
                    if (obj.getData().getHasNext().equals("false")) {
                        getModel().removeAtList(categoryPosition);//더보기 버튼 삭제
                    }

                    ArrayList<ListItem> items = new ArrayList<>();

                    // How the rows are built depends on the clicked row's template type. Type 23
                    // gives triple rows. Type 26 gives staggered narrow cells, which the view also
                    // stores with the corner set id and hasNext. Type 36 gives special-price
                    // units. Any other type gives product units whose two tag parts come from
                    // splitting reactingDepth1.
                    if(templateType == 23) {
                        setTripleViewForItemUnit(items, templateType, obj.getData().getItemList(), "", reactingDepth1);

                    } else if(templateType == 26) {

                        ((CasamiaHomeView) getView()).saveStyleMoreData(obj.getData().getItemList(), data.getCornrSetId(), obj.getData().getHasNext());

                        ArrayList<ItemUnit> tempData = obj.getData().getItemList();

                        if(tempData != null) {
                            for(ItemUnit itemUnit : tempData) {

                                if(itemUnit == null) continue;
                                ListItem staggeredListItem = ProductUnitBuilder.getProductUnit(26, itemUnit, bridgeCallback, "\ud648", "\ud14c\ub9c8_\uc2a4\ud0c0\uc77c");
                                staggeredListItem.setSpanItem(new GridSpanItem.NarrowGridSpan());
                                items.add(staggeredListItem);
                            }
                        }
                    } else if(templateType == 36) {

                        CollectionUtils.forEach(obj.getData().getDealItemList(), (dealItemUnit) -> {

                            items.add(ItemCreator.create(5,
                                    SpecialPriceMapper.getSpecialPriceUnitData(dealItemUnit, bridgeCallback), "\ud648", "\ud2b9\uac00\uc0c1\ud488_\ubaa9\ub85d"));
                        });

                    } else {
                        Pair2<String,String> pairTitle = ReactingDepthUtil.splitDepth1AndDepth2(reactingDepth1);
                        ProductUnitBuilder.setProductUnitList(items, templateType, obj.getData().getItemList(), bridgeCallback, pairTitle.getFirst(), pairTitle.getSecond());
                    }

                    // After the insertion the list refreshes and the sticky variables are reset,
                    // since the insertion moves every later row.
                    getModel().addItemsAtList(categoryPosition, items);
                    getView().updateListView();
                    getView().initStickyVariables();
                    setLoading(false);
                } else {
                    setLoading(false);
                }
            }
        });
    }

    /**
     * Fetches the next page of deal items, sending only the image width and the section's page. A
     * failure clears the model as in loadCornerItems. Success advances the stored page, removes
     * the row at categoryPosition when hasNext is "false", and inserts special-price rows there.
     */
    private void loadDealUnitList(CasamiaHomeItem data, int templateType, int categoryPosition, String reactingDepth1) {

        RequestParams params = RequestParams.create();

        params.put("itemImgSize", ItemImageSize.getItemImageWidth());
        params.put("page", data.getPage());

        new ReqCasamiaDealItem().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params,
                new DataRequest.ResultCallback<ReqCasamiaDealItem, GetCommonData<CasamiaDealItemList>>() {
            @Override
            public boolean onResultError(ReqCasamiaDealItem request, GetCommonData<CasamiaDealItemList> errorResult) {

                setHasNext(false);
                getModel().clearItems();
                getView().updateListView();

                setLoading(false);
                return super.onResultError(request, errorResult);
            }

            @Override
            public void onResultSuccess(boolean isCached, ReqCasamiaDealItem request, GetCommonData<CasamiaDealItemList> obj) {
                if (obj != null && obj.getData() != null) {
                    data.setPage(String.valueOf(Integer.parseInt(data.getPage()) + 1));

                    if (obj.getData().getHasNext().equals("false")) {
                        getModel().removeAtList(categoryPosition);//더보기 버튼 삭제
                    }

                    ArrayList<ListItem> items = new ArrayList<>();

                    CollectionUtils.forEach(obj.getData().getDealItemList(), (dealItemUnit) -> {

                        items.add(ItemCreator.create(5,
                                SpecialPriceMapper.getSpecialPriceUnitData(dealItemUnit, bridgeCallback), "\ud648", "\ud2b9\uac00\uc0c1\ud488_\ubaa9\ub85d"));
                    });

                    getModel().addItemsAtList(categoryPosition, items);
                    getView().updateListView();
                    getView().initStickyVariables();
                    setLoading(false);
                } else {
                    setLoading(false);
                }
            }
        });
    }

    /**
     * Builds best-item product units tagged with the category position and numbered from
     * getStartRank(). setNextIndexUsingRanking then advances paging from hasNext and the item
     * count, and the rows are added with the endless hasNext flag. Clearing firstBestItem
     * afterwards means doResultLoadListData appends a home response's best items only once.
     */
    private void setBestItem(String hasNext, ArrayList<ItemUnit> itemList, int categoryPosition) {
        ArrayList<ListItem> bestList = new ArrayList<>();

        ProductUnitBuilder.setProductUnitList(bestList, 1, itemList, bridgeCallback, "\ud648", "\ubca0\uc2a4\ud2b8_\uc0c1\ud488_\ubaa9\ub85d", categoryPosition, getStartRank());
        setNextIndexUsingRanking(hasNext, itemList.size());

        addDataANDUpdateView(bestList, getEndlessHasNext());

        if (firstBestItem != null) {
            firstBestItem = null;
        }
    }

    // 주입데이터 셋팅 - 트리플뷰 리스트로 만들기
    private void setTripleViewForItemUnit(ArrayList<ListItem> items, int itemType, ArrayList<ItemUnit> itemUnitList, String holderKey, String reactingDepth1) {
        // Groups products into rows of three in input order and writes reactingDepth1 onto each
        // product. Example: seven products give rows of 3, 3 and 1, and only the first row stores
        // true under holderKey. Two products give a single short row, which stores true because no
        // full row came before it. A null or empty list adds nothing.
        if (itemUnitList != null && itemUnitList.size() > 0) {
            ArrayList<ItemUnit> temp = new ArrayList<>();
            int viewCount = 0;

            for (ItemUnit data : itemUnitList) {

                data.setReactingDepth1(reactingDepth1);
                temp.add(data);

                // A new temp list is started after each full row, so every row keeps its own list
                // of three products.
                if (temp.size() > 2) {
                    ListItem item = new ListItem();
                    item.set("TAG_VIEW_TYPE", itemType);
                    item.set("TAG_ITEM", temp);
                    // only the first row is flagged visible
                    item.set(holderKey, viewCount < 1);
                    items.add(item);
                    ++viewCount;
                    temp = new ArrayList<>();
                }
            }

            if (temp.size() > 0) {
                ListItem item = new ListItem();
                item.set("TAG_VIEW_TYPE", itemType);
                item.set("TAG_ITEM", temp);
                item.set(holderKey, viewCount < 1);
                items.add(item);
            }
        }
    }

    /**
     * Depth without a shop type; for the two types that format one, an empty string fills the
     * placeholder.
     */
    private String makeReactingDepth1(String dataType) {
        return makeReactingDepth1(dataType, "");
    }

    /**
     * Maps a section data type to a pipe-separated tag string that ends in a pipe. attrShop and
     * themeShop put shopType into their placeholder, and any other type, such as dealItem, returns
     * an empty string.
     */
    private String makeReactingDepth1(String dataType, String shopType) {
        String reactingDepth1 = "";

        switch (dataType) {
            case "mainBanner":
                reactingDepth1 = "\ud648|\uba54\uc778_\ubc30\ub108|";
                break;

            case "banner":
                reactingDepth1 = "\ud648|\ud504\ub85c\ubaa8\uc158_\ubc30\ub108|";
                break;

            case "quickCateBanner":
                reactingDepth1 = "\ud648|\uce74\ud14c\uace0\ub9ac\ub9c1\ud06c|";
                break;

            case "showroom":
                reactingDepth1 = "\ud648|\uc1fc\ub8f8|";
                break;

            case "newItem":
                reactingDepth1 = "\ud648|\uc2e0\uc0c1\ud488|";
                break;

            case "attrShop":
                reactingDepth1 = String.format("\ud648|\uc18d\uc131_%s|", shopType);
                break;

            case "themeShop":
                reactingDepth1 = String.format("\ud648|\ud14c\ub9c8_%s|", shopType);
                break;

            case "styleShop":
                reactingDepth1 = "\ud648|\ud14c\ub9c8_\uc2a4\ud0c0\uc77c|";
                break;

            case "bestItem":
                reactingDepth1 = "\ud648|\ubca0\uc2a4\ud2b8_\uc0c1\ud488_\ubaa9\ub85d|";
                break;

            case "planshop":
                reactingDepth1 = "\ud648|\uae30\ud68d\uc804_\ubaa9\ub85d|";
                break;
        }

        return reactingDepth1;
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        // Same string that makeReactingDepth1 returns for bestItem, so tab taps are tagged like
        // the best-item rows.
        return "\ud648|\ubca0\uc2a4\ud2b8_\uc0c1\ud488_\ubaa9\ub85d|";
    }

    /** Position of the tab whose id is dispCtgId; -1 when the list or the id is missing or no tab has it. */
    private int getTabDataPositionbyId(ArrayList<DispCtgList> tabList, String dispCtgId) {
        // A null list or an empty id returns -1 at once; null tabs in the list are skipped during
        // the search.
        if (tabList == null || TextUtils.isEmpty(dispCtgId)) {
            return -1;
        }
        for (int i = 0; i < tabList.size(); i++) {
            DispCtgList tab = tabList.get(i);
            if (tab != null && dispCtgId.equals(tab.getTabItemId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A copy of tabList with the tab at position moved to the front, the others in their order; an
     * unchanged copy for a position outside the list, null for a null list.
     */
    private ArrayList<DispCtgList> reOrderArray(ArrayList<DispCtgList> tabList, int position) {
        if (tabList == null) {
            return null;
        }
        ArrayList<DispCtgList> reordered = new ArrayList<>(tabList);
        // Position 0 needs no move, and -1 from a failed lookup or an index past the end leaves
        // the copy unchanged. Example: A, B, C with position 1 gives B, A, C.
        if (position > 0 && position < reordered.size()) {
            reordered.add(0, reordered.remove(position));
        }
        return reordered;
    }
}

