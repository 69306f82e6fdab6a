/*
 * Builds the home screen list from one home response and then pages ranked best items per category
 * tab. loadCategoryData fetches the home data, and doResultLoadListData sets the paging flags and
 * uses getBaseItemList to turn each typed section into list rows. The bestItem section also stores
 * the category list, creates the sticky tabs and records the page size, which loadEndlessData
 * later sends for each tab's best-item pages. onItemMore handles the new-item more row: it fetches
 * the next page of that section, inserts the items where the row sits and removes the row once
 * nothing remains. The state shared across these calls is reqPagSize, the category list, the
 * loading flag and the inherited paging state.
 */
package com.minolio.base.presentation.malltemplate.siv.presenter;

import android.text.TextUtils;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.siv.ReqSIVBestItem;
import com.minolio.base.data.datastore.siv.ReqSIVHomeItem;
import com.minolio.base.data.datastore.siv.ReqSIVHomeNewItemMore;
import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.abcmm.data.entity.CornrItemList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.minolio.base.data.entity.base.ReactingData;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.siv.BrandDataI;
import com.minolio.base.data.entity.siv.SIVHome;
import com.minolio.base.data.entity.siv.SIVHomeList;
import com.minolio.base.data.entity.siv.SIVHomeListData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.QuickLinkBuilder;
import unnamed.RequestParams;
import unnamed.SIVHomeContract;
import unnamed.SIVHomeView;
import unnamed.EndlessListDecorator;
import unnamed.ItemImageSize;

public class SIVHomePresenter extends BaseEndlessPresenter<SIVHomeView, DispCtgList> implements SIVHomeContract {

    /**
     * Starts at "20" and is replaced by the bestItem section's page size; loadEndlessData sends it
     * as pageSize.
     */
    private String reqPagSize = "20";

    public SIVHomePresenter(SIVHomeView view, ListModel model, BridgeCallback callback) {
        super(view, model, callback);
    }

    @Override
    public void initData() {}

    @Override
    public void refreshData() {
        super.refreshData();
    }

    /**
     * 데이터를 가져 와서 화면을 그려주는 로직
     */
    private void doResultLoadListData(boolean isRefresh, int currentPageNum, GetCommonData<SIVHome> data) {
        // The caller has already checked that data and its payload are non-null. The isRefresh and
        // currentPageNum arguments are not read here.
        String hasNext = data.getData().getHasNext();
        // endless를 위한 필수 param 세팅
        if (null == hasNext) {
            // A missing flag is treated as "false", so the equals call below cannot fail and the
            // home response counts as finished.
            hasNext = "false";
        }
        setHasNext(hasNext);
        setEndMainData(hasNext);
        // When the home response itself has more pages, its own flag drives paging. Otherwise the
        // flag is switched to getEndlessHasNext, so the best-item ranking state set while building
        // the rows decides whether the list keeps loading; for example, home reports "false" but a
        // best-item next page exists, and the list keeps loading.
        if (hasNext.equals("true")) {
            addDataANDUpdateView(getBaseItemList(data.getData()), hasNext());
        } else {
            ArrayList<ListItem> itemList = getBaseItemList(data.getData());
            setHasNext(getEndlessHasNext());
            addDataANDUpdateView(itemList, getEndlessHasNext());
        }
    }

    /**
     * homeData 값을 입력받아서 뷰 아답터에서 처리하기 위한 기본 데이터를 구성하기 위한 메서드
     */
    private ArrayList<ListItem> getBaseItemList(SIVHome viewData) {
        // Always returns a non-null list, which is empty when the payload or its section list is
        // missing.
        ArrayList<ListItem> itemList = new ArrayList<>();
        if (viewData == null) {
            return itemList;
        }
        // 홈 메인 API 에서 실질적으로 필요한 데이터 리스트
        ArrayList<SIVHomeList> dataList = viewData.getDataList();
        if (dataList == null) {
            return itemList;
        }
        // 데이터 리스트에 대해서 별도로 데이터 타입별로 구분내서 아답터로 데이터 전달을 위한 기본 데이터를 구성한다.
        SIVHomeList baseData = null;
        for (int i = 0; i < dataList.size(); i++) {
            baseData = dataList.get(i);
            // Sections without a type or data are skipped, and types not named in the switch add
            // no rows.
            if (baseData == null || null == baseData.getDataType() || null == baseData.getData()) {
                continue;
            }
            SIVHomeListData data = baseData.getData();
            switch (baseData.getDataType()) {
                // 에디터 초이스용 상품정보
                case "editorsChoice":
                    // The header row (view type 14) is added only together with a non-empty
                    // product list.
                    if (data.getItemList() != null && data.getItemList().size() != 0) {
                        ListItemBuilder.setEmptyData(itemList, 14, "");
                        ProductUnitBuilder.setProductUnitList(itemList, 1, data.getItemList(), bridgeCallback, "HOME", "MDPick");
                    }
                    break;
                // 배너 리스트 데이터
                case "banner":
                    ArrayList<BannerList> banrList = data.getBanrList();
                    if (banrList != null && banrList.size() != 0) {
                        // The rolling banner row is followed by a view type 24 row, and both are
                        // added only when banners exist.
                        ListItemBuilder.setBaseItem(itemList, 12, banrList, "HOME", "롤링_배너");
                        ListItemBuilder.setEmptyData(itemList, 24);
                    }
                    break;
                // 한개 배너 데이터
                case "lineBanner":
                    if (data.getBanr() == null) {
                        break;
                    }
                    ListItemBuilder.setBaseItem(itemList, 13, data.getBanr(), "HOME", "이벤트_테마");
                    break;

                case "brand":

                    ArrayList<BrandDataI> brandList = data.getBrandList();
                    if (brandList == null || brandList.size() == 0) {
                        break;
                    }
                    //만일이라도 타이틀 없을때
                    if (!TextUtils.isEmpty(data.getTitle())) {
                        ListItemBuilder.setEmptyData(itemList, 15, "");
                    }

                    for (BrandDataI b : brandList) {
                        setBrandTripleView(itemList, 17, b);
                    }
                    break;
                // 새상품
                case "newItem":
                    if (data.getItemList() != null && data.getItemList().size() != 0) {
                        ListItemBuilder.setEmptyData(itemList, 19, "");
                        ProductUnitBuilder.setProductUnitList(itemList, 1, data.getItemList(), bridgeCallback, "HOME", "신상품");

                        // The more row (view type 20) holds the SIVHomeList itself, so onItemMore
                        // can read its page, page size, type and category id when tapped.
                        if ("true".equals(data.getHasNext())) {
                            baseData.setReactingDepth1("HOME|신상품|");
                            baseData.setReactingPrefix("상품더보기");
                            itemList.add(new ListItem(20, baseData));
                        }
                    }
                    break;

                case "bestItem":
                    if (data.getItemList() != null && data.getItemList().size() != 0) {
                        // The server's page size is kept for later best-item tab requests.
                        reqPagSize = data.getPageSize();

                        ListItemBuilder.setEmptyData(itemList, 21, "");
                        setCategoryList(data.getDispCtgList());
                        if(getCategoryList() != null && getCategoryList().size() > 0) {
                            ((SIVHomeView)getView()).createStickyView(getConvertedTabDataList());

                            ListItemBuilder.setBaseItem(itemList, 11, getView().getStickyAdapterView());
                        }
                        // The best items embedded in the home response count as tab 0, the first
                        // category.
                        setBestItem(itemList, data.getHasNext(), data.getItemList(), 0);
                    }
                    break;

                case "quickCateBanner":
                    if (data.getBanrList() != null && data.getBanrList().size() > 0) {
                        ListItemBuilder.setBaseItem(itemList
                                , 23
                                , QuickLinkBuilder.getQuickLinkCategoryUiData(data.getBanrList(), data.getTitle(), data.getDesc())
                                , "HOME", "카테고리링크");
                    }
                    break;
            }
        }

        return itemList;
    }

    /**
     * Used both for the home bestItem section and for each endless tab page. categoryIndex tags
     * the rows with their tab, and itemList2 must be non-null because its size feeds the ranking
     * index.
     */
    private void setBestItem(ArrayList<ListItem> itemList, String hasNext, ArrayList<ItemUnit> itemList2, int categoryIndex) {
        ProductUnitBuilder.setProductUnitList(itemList, 1, itemList2, bridgeCallback, "HOME", "베스트_상품_목록", categoryIndex, getStartRank());

        setNextIndexUsingRanking(hasNext, itemList2.size());
        EndlessListDecorator.setTransparentLine(itemList, hasNext, categoryIndex);
    }

    /**
     * Sets the brand's reacting fields before wrapping it as a view type 16 row; the same brand
     * object is reused by the close row.
     */
    private ListItem setBrandTopBanner(BrandDataI brand) {
        ListItem listItem = new ListItem();
        brand.setReactingDepth1("HOME|브랜드|");
        brand.setReactingPrefix("배너");
        listItem.set("TAG_VIEW_TYPE", 16);
        listItem.set("TAG_ITEM", brand);

        return listItem;
    }


    /**
     * Only depth1 is set here, so the brand keeps the prefix already set by setBrandTopBanner,
     * which runs first.
     */
    private ListItem setMoreCloseView(BrandDataI brand) {
        ListItem listItem = new ListItem();
        brand.setReactingDepth1("HOME|브랜드|");

        listItem.set("TAG_VIEW_TYPE", 18);
        listItem.set("TAG_ITEM", brand);

        return listItem;
    }

    public void setBrandTripleView(ArrayList<ListItem> itemList, int viewType, BrandDataI brandDataI) {


        if (brandDataI  == null)
            return;


        // A brand is shown only when it has products and a banner image URL. Its rows then follow
        // a fixed order: banner, grouped product rows, then the more/close row.
        if (brandDataI.getItemList() != null
                && brandDataI.getItemList().size() > 0
                && !TextUtils.isEmpty(brandDataI.getBanrImgUrl())
        ) {
            itemList.add(setBrandTopBanner(brandDataI));
            setTripleViewForItemUnit(itemList,
                    viewType,
                    brandDataI.getItemList(),
                    "tag_visible_view",
                    "HOME|브랜드|");
            itemList.add(setMoreCloseView(brandDataI));
        }
    }


    /**
     * TripleView 의 한 열에 해당하는 타입별 데이터를 구성하기 위한 메서드이다.
     */
    private void setTripleViewForItemUnit(ArrayList<ListItem> itemList, int viewType, ArrayList<ItemUnit> dataList, String tag, String reactingDepth1) {
        if (dataList == null || dataList.size() <= 0) {
            return;
        }

        // 상품을 3개씩 묶어서 한 줄로 추가하고, 마지막에 남은 상품은 따로 한 줄로 추가한다.
        ArrayList<ItemUnit> tempList = new ArrayList<>();
        int index = 0;
        boolean isFirst = true;
        ItemUnit item = null;
        for (Iterator<ItemUnit> iterListItemUnit = dataList.iterator(); iterListItemUnit.hasNext(); ) {
            item = iterListItemUnit.next();
            item.setReactingDepth1(reactingDepth1);
            tempList.add(item);
            // A size above 2 means three items have been collected; a new list is created
            // afterwards so the rows do not share one list.
            if (tempList.size() > 2) {
                ListItem uiData = new ListItem();
                uiData.set("TAG_VIEW_TYPE", viewType);
                uiData.set("TAG_ITEM", tempList);
                uiData.set(tag, isFirst);
                itemList.add(uiData);
                tempList = new ArrayList<>();
                index++;
                isFirst = false;
            }
        }
        if (tempList.size() > 0) {
            ListItem uiData = new ListItem();
            uiData.set("TAG_VIEW_TYPE", viewType);
            uiData.set("TAG_ITEM", tempList);
            uiData.set(tag, index < 1);
            itemList.add(uiData);
        }
    }

    @Override
    public void loadCategoryData(String... param) {

        setLoading(true);
        // 현재 페이지를 가져 오기 위해 필요
        int currentPage = getIntCurrentPage();

        RequestParams uiParam = RequestParams.create();
        uiParam.put("page", getCurrentPage());

        ReqSIVHomeItem sivHomeRequest = new ReqSIVHomeItem();
        // The home request carries only the page number; its result is wrapped so the endless
        // callback knows the page it belongs to.
        sivHomeRequest.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), uiParam, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqSIVHomeItem, GetCommonData<SIVHome>>() {
            @Override
            public boolean onResultError(ReqSIVHomeItem request, GetCommonData<SIVHome> data) { // 에러
                setLoading(false);
                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean isCacheData, ReqSIVHomeItem request, GetCommonData<SIVHome> data) { // 성공
                if (data == null || data.getData() == null) {
                    setLoading(false);
                    return;
                }

                doResultLoadListData(isCacheData, currentPage, data);
                setLoading(false);
            }
        }));
    }

    @Override
    public void loadEndlessData(int selectPosition, String... param) {
        setLoading(true);

        // The tab is identified by getTabItemId of the selected category, so the home response
        // must have set the category list first.
        String dispCtgId = getCategoryList().get(selectPosition).getTabItemId();

        RequestParams uiParam = RequestParams.create();
        uiParam.put("page", getCurrentPage());
        uiParam.put("dispCtgId", dispCtgId);
        // The site number is sent both as a parameter and through MallSiteInfo.
        uiParam.put("siteNo", getDisplayMall().getSiteNo());
        uiParam.put("pageSize", reqPagSize);

        ReqSIVBestItem bestRequest = new ReqSIVBestItem();
        bestRequest.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), uiParam, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqSIVBestItem, GetCommonData<ItemUnitList>>() {
            @Override
            public boolean onResultError(ReqSIVBestItem request, GetCommonData<ItemUnitList> data) { // 에러
                setLoading(false);

                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean isCacheData, ReqSIVBestItem request, GetCommonData<ItemUnitList> data) { // 성공
                if (data == null || data.getData() == null) {
                    setLoading(false);
                    return;
                }

                releaseScreenWithNetworkStatus(11);
                ItemUnitList itemData = data.getData();
                ArrayList<ListItem> itemList = new ArrayList<>();
                // A missing item list becomes an empty list, so setBestItem receives a count of 0
                // instead of a null list.
                setBestItem(itemList, itemData.getHasNext(), itemData.getItemList() != null ? itemData.getItemList() : new ArrayList<ItemUnit>(), selectPosition);

                addDataANDUpdateView(itemList, getEndlessHasNext());
                setLoading(false);
            }
        }));
    }

    @Override
    public void onItemMore(Object object, int cmd, int position) {
        // Only SIVHomeList objects are handled, which are the more rows added for the newItem
        // section.
        if (object instanceof SIVHomeList) {
            SIVHomeList homeItem = (SIVHomeList) object;
            // 뷰타입 구분자 및 페이징을 위한 request 인자 정보
            String page = homeItem.getPage();
            String pageSize = homeItem.getData().getPageSize();
            String dataType = homeItem.getDataType();
            String dispCtgId = homeItem.getData().getSelectedDispCtgId();
            // The loading flag is raised with the three-argument overload, unlike the other loads
            // in this class.
            setLoading(true, true, true);

            RequestParams params = RequestParams.create();
            params.put("itemImgSize", ItemImageSize.getItemImageWidth());
            params.put("cornrType", dataType);
            params.put("cornrSetId", dispCtgId);
            params.put("page", page);
            params.put("pageSize", pageSize);

            ReqSIVHomeNewItemMore request = new ReqSIVHomeNewItemMore();
            request.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqSIVHomeNewItemMore, GetCommonData<CornrItemList>>() {


                @Override
                public boolean onResultError(ReqSIVHomeNewItemMore request, GetCommonData<CornrItemList> data) {
                    setLoading(false);

                    return super.onResultError(request, data);
                }

                @Override
                public void onResultSuccess(boolean isCacheData, ReqSIVHomeNewItemMore request, GetCommonData<CornrItemList> data) {
                    if (data == null || data.getData() == null) {
                        setLoading(false);
                        return;
                    }
                    // The page stored on the row is advanced only on success, for example "1" to
                    // "2"; after an error the row keeps its page, so the next tap asks for the
                    // same page.
                    homeItem.setPage(String.valueOf(Integer.parseInt(page) + 1));

                    String resHasNext = data.getData().getHasNext();
                    // The more row is removed before the new items are inserted at the same
                    // position, so the products take its place. While more pages remain, the row
                    // stays below the inserted items.
                    if (resHasNext == null || resHasNext.equals("false")) {
                        // 페이징은 다 처리 되었으므로 item 를 삭제한다.
                        getModel().removeAtList(position);
                    }

                    ArrayList<ListItem> itemList = new ArrayList<>();
                    // 새상품 ui에 적용을 위한 필요 데이터
                    String galleryType = "HOME";
                    String areaTypeName = "신상품";
                    // 상품 리스트 제어를 위해서 데이터를 구성하고 그대로 리스트에 추가해준다.
                    ProductUnitBuilder.setProductUnitList(itemList, cmd, data.getData().getItemList(), bridgeCallback, galleryType, areaTypeName);
                    boolean hasHeader = getModel().hasHeader();
                    int tempIndex = position;
                    // position counts the header row while the model's data area does not. For
                    // example, position 8 with a header becomes data index 7.
                    if (hasHeader) {
                        --tempIndex;
                    }
                    getModel().addItemsAtDataArea(tempIndex, itemList);

                    // 리스트 뷰 업데이트
                    getView().updateListView();
                    // 스티키용 화면 위치 갱신
                    getView().initStickyPos();

                    setLoading(false);
                }
            });
        }
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        // Returned as the reacting prefix for the best-item tab layout.
        return "HOME|베스트_네비게이션|";
    }
}
