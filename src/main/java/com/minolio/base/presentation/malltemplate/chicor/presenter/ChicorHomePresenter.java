/*
 * Builds the mall's home screen list and pages through it. loadCategoryData requests one page of
 * home sections, and doResultLoadListData turns them into list rows through getBaseItemList, which
 * picks rows by each section's dataType, then appends them. A bestItem section stores its category
 * tabs, page size and first product page in fields. setBestItem appends those products right after
 * the section rows, and later tab pages come from loadEndlessData using the stored page size.
 * onItemMore fetches more corner products for a more row and places them at that row's position.
 * Each request sets the loading flag first, and each callback path shown clears it.
 */
package com.minolio.base.presentation.malltemplate.chicor.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqCommonCornerItem;
import com.minolio.base.data.datastore.chicor.ReqChicorBestItem;
import com.minolio.base.data.datastore.chicor.ReqChicorHome;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.BrandUnit;
import com.minolio.feature.abcmm.data.entity.CornrItemList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.data.entity.chicor.ChicorHome;
import com.minolio.base.data.entity.chicor.ChicorHomeItem;
import com.minolio.base.data.entity.chicor.ChicorHomeList;
import com.minolio.base.data.entity.chicor.FeedList;
import com.minolio.base.data.entity.chicor.PlanshopList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.ChicorHomeContract;
import unnamed.ChicorHomeView;
import unnamed.DataRequester;
import unnamed.EndlessResultCallback;
import unnamed.ItemCreator;
import unnamed.ItemImageSize;
import unnamed.GridSpanItem;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.PlanShopDataFactory;
import unnamed.ProductUnitBuilder;
import unnamed.ProductUnitHelper;
import unnamed.QuickLinkBuilder;
import unnamed.RequestParams;
import kr.co.minolio.R;
import unnamed.StringUtils;

public class ChicorHomePresenter extends BaseEndlessPresenter<ChicorHomeView, DispCtgList> implements ChicorHomeContract {
    /**
     * Set by a bestItem section while rows are built and cleared by setBestItem, so that section's
     * first product page is appended once, after all other rows of that home page.
     */
    private ChicorHomeItem firstBestItem = null;
    /**
     * Page size sent with each best-item tab request; it starts as "20" and is replaced by the
     * page size of the latest bestItem section.
     */
    private String reqPagSize = "20";

    public ChicorHomePresenter(@NonNull ChicorHomeView view, ListModel adapter, BridgeCallback bridgeCallback) {
        super(view, adapter, bridgeCallback);
    }

    @Override
    public void loadCategoryData(String... args) {
        // Cleared again on error, on an empty result, and after the rows are appended.
        setLoading(true);

        ApiRequest<ReqChicorHome> request = new ReqChicorHome();
        RequestParams requestParams = RequestParams.create();

        requestParams.put("dispSiteNo", getDisplayMall().getSiteNo());
        // The page comes from the base paging state, so successive calls fetch successive home
        // pages as that state advances.
        requestParams.put("page", getCurrentPage());

        request.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequester.ResultCallback<ReqChicorHome, GetCommonData<ChicorHome>>() {
            @Override
            public boolean onResultError(ReqChicorHome request, GetCommonData<ChicorHome> result) {
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean successOfCodeValue, ReqChicorHome request, GetCommonData<ChicorHome> result) {
                // A missing body leaves the paging flags and the list unchanged; only the loading
                // flag is reset.
                if (result == null || result.getData() == null) {
                    setLoading(false);
                    return;
                }

                // The same hasNext value feeds both flags, and both are set before
                // doResultLoadListData, so the hasNext() read inside it sees this page's value.
                setHasNext(result.getData().getHasNext());
                setEndMainData(result.getData().getHasNext());

                doResultLoadListData(result);

                setLoading(false);
            }
        }));
    }

    /**
     * 메인 데이터 조회(ChicorHome)
     */
    public void doResultLoadListData(GetCommonData<ChicorHome> result) {
        // Section rows are appended before the best-item products, so those products appear after
        // the last section row of the page.
        ArrayList<ListItem> mItems = getBaseItemList(result.getData());
        boolean hasNext = hasNext();

        addDataANDUpdateView(mItems, hasNext);

        // 베스트상품 목록이 있으면 데이터 추가
        if (firstBestItem != null) {
            // firstBestItem is non-null only when this page held a bestItem section; its products
            // are added for tab index 0, and setBestItem clears the field.
            setBestItem(firstBestItem.getHasNext(), firstBestItem.getItemList(), 0);
        }
    }

    /**
     * Returns an empty list for a null body or a null section list. Entries with null data or a
     * null dataType are skipped, and an unknown dataType adds nothing, so rows follow the section
     * order of the response.
     */
    private ArrayList<ListItem> getBaseItemList(ChicorHome obj) {
        ArrayList<ListItem> mItems = new ArrayList<>();

        if (obj == null) {
            return mItems;
        }

        ArrayList<ChicorHomeList> dataList = obj.getDataList();
        if (dataList == null) {
            return mItems;
        }

        ListItem temp;
        for (int i = 0; i < dataList.size(); i ++) {
            ChicorHomeList means = dataList.get(i);
            ChicorHomeItem item = means.getData();
            String dataType = means.getDataType();

            if (item == null || dataType == null) {
                continue;
            }

            switch (dataType) {
                case "newItem": { //신상품
                    // Header row first, then one product unit per item, then a more row only when
                    // more items exist.
                    ListItemBuilder.setBaseItem(mItems, 16, item);

                    ProductUnitBuilder.setProductUnitList(mItems, 1, item.getItemList(), bridgeCallback, "홈", "신상품");

                    // Only the exact string "true" adds the more row; the prefix and depth1 are
                    // set on the item before it is passed, so the more row carries them.
                    if (item.getHasNext().equals("true")) {
                        item.setReactingPrefix("상품더보기");
                        item.setReactingDepth1(makeReactingDepth1(dataType));
                        ListItemBuilder.setBaseItem(mItems, 17, item);
                    }

                    break;
                } // end of case "newItem":

                case "hotBrand": { //핫한브랜드
                    // A null or empty brand list adds neither the header nor any rows.
                    if (item.getBrandList() == null || item.getBrandList().size() <= 0) {
                        break;
                    }

                    ListItemBuilder.setBaseItem(mItems, 25, item.getBrandList());

                    for (BrandUnit subItem : item.getBrandList()) {
                        subItem.setReactingDepth1(makeReactingDepth1("hotBrand"));
                        // Each brand gets its depth1 before its row is created, and every brand
                        // row hides the brand view tag.
                        temp = ItemCreator.create(24, subItem, "홈", "브랜드_목록");
                        temp.set("tag_brand_view_visible", false);
                        mItems.add(temp);
                    }

                    break;
                } // end of case "hotBrand":

                case "collection": { //시코르 컬렉션
                    if (item.getCollection() == null)
                        break;

                    ReactingData subItem = item.getCollection();
                    ListItemBuilder.setBaseItem(mItems, 22, subItem);
                    // The header and the collection row are built from the same object, and depth1
                    // is set between the two calls.
                    subItem.setReactingDepth1(makeReactingDepth1(dataType));

                    temp = ItemCreator.create(23, subItem, "홈", "시코르_컬렉션");
                    temp.set("tag_brand_view_visible", false);
                    mItems.add(temp);

                    break;
                } // end of case "collection":

                case "banner": { //배너 (동영상 배너가 있으면 동영상 배너만 표시)
                    BannerList banr = item.getBanr();
                    BannerList vod = item.getVod();

                    // The video banner wins: when it has a data file name, only its row is added
                    // and the image banner is ignored. With neither file name set, the section
                    // adds nothing.
                    if (vod != null && !StringUtils.isEmpty(vod.getDataFileNm())) {
                        // With a banner prefix P, depth1 becomes "홈|P_배너|".
                        vod.setReactingDepth1(makeReactingDepth1(dataType, getView().getContext().getString(R.string.chicor_home_reacting_banner_video)));
                        ListItemBuilder.setBaseItem(mItems, 13, vod, "홈", "동영상_배너");
                        break;
                    }

                    if (banr != null && !StringUtils.isEmpty(banr.getImgFileNm())) {
                        banr.setReactingDepth1(makeReactingDepth1(dataType, getView().getContext().getString(R.string.chicor_home_reacting_banner_image)));
                        ListItemBuilder.setBaseItem(mItems, 12, banr, "홈", "이미지_배너");
                    }

                    break;
                } // end of case "banner":

                case "review": { //리뷰
                    // A null or empty item list adds nothing. Otherwise the section adds a header,
                    // one grid-span row per item with the review tag hidden, and a closing row
                    // built from the same item.
                    if (item.getItemList() == null || item.getItemList().size() <= 0)
                        break;
                    item.setReactingDepth1(makeReactingDepth1(dataType));
                    ListItemBuilder.setBaseItem(mItems, 26, item);

                    for (ItemUnit subItem : item.getItemList()) {
                        subItem.setReactingDepth1(makeReactingDepth1(dataType));
                        temp = ItemCreator.create(27, subItem, "홈", "리뷰_목록", "", "", new GridSpanItem.SupportGridSpan());
                        temp.set("tag_review_visible", false);
                        mItems.add(temp);
                    }

                    ListItemBuilder.setBaseItem(mItems, 28, item);

                    break;
                } // end of case "review":

                case "promotion": { //프로모션 배너
                    // Only the banner is used; a null banner adds nothing.
                    if (item.getBanr() == null)
                        break;

                    BannerList banr = item.getBanr();
                    banr.setReactingDepth1(makeReactingDepth1(dataType));
                    ListItemBuilder.setBaseItem(mItems, 14, banr);

                    break;
                } // end of case "promotion":

                case "instagram": { //인스타그램
                    // One header for the whole feed list, then one row per feed, with each feed's
                    // vod given the depth1.
                    if (item.getFeedList() == null || item.getFeedList().size() <= 0)
                        break;

                    ListItemBuilder.setBaseItem(mItems, 18, item.getFeedList());

                    for (FeedList subItem : item.getFeedList()) {
                        subItem.getVod().setReactingDepth1(makeReactingDepth1(dataType));
                        ListItemBuilder.setBaseItem(mItems, 19, subItem);
                    }

                    break;
                } // end of case "instagram":

                case "planshop": { //기획전
                    if (item.getPlanshopList() == null || item.getPlanshopList().size() <= 0)
                        break;

                    // There is no break after the header, so the code falls into the adplanshop
                    // case. A planshop section with three entries yields one header plus three
                    // rows, while an adplanshop section with three entries yields only the three
                    // rows.
                    ListItemBuilder.setBaseItem(mItems, 29, item.getPlanshopList());

                    // 기획전 항목은 아래 광고 기획전과 같이 추가
                } // end of case "planshop":

                case "adplanshop": { //광고 기획전
                    // A null list adds nothing, and an empty list loops zero times.
                    if ( item.getPlanshopList() != null ) {
                        for (PlanshopList subItem : item.getPlanshopList()) {
                            // Each row combines the entry's planshop image, text, title, component
                            // id, subtitle and link with product units built from its item list.
                            ListItemBuilder.setBaseItem(mItems, 30, PlanShopDataFactory.createBuilder(subItem.getPlanshop().getImgFileNm(), subItem.getPlanshop().getBanrRplcTextNm(), subItem.getPlanshop().getMaiTitleNm1(), subItem.getPlanshop().getDispCmptId())
                                    .setItemUnits(ProductUnitHelper.getProductUnitDataList(subItem.getItemList(), bridgeCallback))
                                    .setSubText(PlanShopDataFactory.getPlanShopSubTitle(subItem.getPlanshop()))
                                    .setLinkUrl(subItem.getPlanshop().getLinkUrl())
                                    .get(), "홈", "광고_기획전", new GridSpanItem.SupportGridSpan());

                        }
                    }
                    break;
                } // end of case "adplanshop":

                case "bestItem": {  //베스트 상품
                    // No products are added here. The tabs, page size and item are stored so
                    // doResultLoadListData can append the first product page after all section
                    // rows.
                    ListItemBuilder.setBaseItem(mItems, 31, item);
                    setCategoryList(item.getDispCtgList());

                    // The sticky tab view and its row are added only when the section has at least
                    // one category.
                    if ( getCategoryList() != null && getCategoryList().size() > 0 ) {
                        getView().createStickyView( getConvertedTabDataList() );
                        ListItemBuilder.setBaseItem(mItems, 11, getView().getStickyAdapterView());
                    }

                    // 상품 조회 변수 초기화
                    reqPagSize = item.getPageSize();
                    firstBestItem = item;

                    break;
                } // end of case "bestItem":

                case "tutorialDemo": { //메이크업 튜토리얼
                    if (item.getVodList() == null || item.getVodList().size() <= 0)
                        break;

                    ListItemBuilder.setBaseItem(mItems, 20, item);

                    for(BannerList subItem : item.getVodList()) {
                        temp = ItemCreator.create(21, subItem, "홈", "메이크업_튜토리얼");
                        mItems.add(temp);
                    }
                    break;
                } // end of case "tutorialDemo":

                case "quickCateBanner": { //카테고리 링크
                    if (item.getBanrList() == null || item.getBanrList().size() <= 0)
                        break;

                    ListItemBuilder.setBaseItem(mItems, 15,
                            QuickLinkBuilder.getQuickLinkCategoryUiData(item.getBanrList(), item.getTitle(), item.getDesc())
                            , "홈", "카테고리링크");
                    break;
                } // end of case "quickCateBanner":

            } // end of switch (dataType) {
        } // end of for

        return mItems;
    }

    /**
     * 베스트 상품
     *
     * @param hasNext
     * @param dataList
     * @param selectedTabIdx
     */
    private void setBestItem(String hasNext, ArrayList<ItemUnit> dataList, int selectedTabIdx) {
        // Builds ranked product rows for one page, with the rank start read from getStartRank()
        // before setNextIndexUsingRanking gets this page's hasNext and count. It serves both the
        // home response's first page and loadEndlessData pages; dataList must be non-null because
        // its size is read.
        ArrayList<ListItem> data = new ArrayList<>();

        //베스트 유닛적용 (시작카운트, 랭크번호)
        ProductUnitBuilder.setProductUnitList(data, 0, dataList, bridgeCallback, "홈", "베스트", selectedTabIdx, getStartRank());

        // Ranking 다음 인덱스 처리
        setNextIndexUsingRanking(hasNext, dataList.size());

        // The endless hasNext used here is read after the ranking index update above.
        addDataANDUpdateView(data, getEndlessHasNext());

        // Clearing the field stops a later home page from re-adding the same products unless it
        // carries a new bestItem section.
        if(firstBestItem != null) firstBestItem = null;
    }

    /**
     * selectedMenuIndex must index the category list stored from the bestItem section; that tab's
     * item id is sent as dispCtgId together with the page, site and reqPagSize.
     */
    @Override
    public void loadEndlessData(int selectedMenuIndex, String... otherData) {
        setLoading(true);

        DispCtgList subItem = getCategoryList().get(selectedMenuIndex);
        String dispCtgId = subItem.getTabItemId();

        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());
        params.put("dispCtgId", dispCtgId);
        params.put("siteNo", getDisplayMall().getSiteNo());
        // reqPagSize comes from the latest bestItem section, or is "20" if none has arrived.
        params.put("pageSize", reqPagSize);

        (new ReqChicorBestItem()).sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequester.ResultCallback<ReqChicorBestItem, GetCommonData<ItemUnitList>>() {
            @Override
            public void onResultSuccess(boolean successOfCodeValue, ReqChicorBestItem request, GetCommonData<ItemUnitList> result) {
                // An empty response appends nothing and leaves the ranking index unchanged.
                if (result == null || result.getData() == null ) {
                    setLoading(false);
                    return;
                }

                releaseScreenWithNetworkStatus(11);

                ItemUnitList data = result.getData();
                // The selected tab index is passed on so the product rows are built for this tab.
                setBestItem(data.getHasNext(), data.getItemList(), selectedMenuIndex);

                setLoading(false);
            }

            @Override
            public boolean onResultError(ReqChicorBestItem request, GetCommonData<ItemUnitList> result) {
                setLoading(false);
                return super.onResultError(request, result);
            }
        }));
    }

    /**
     * Passes an empty prefix, so for "banner" this yields "홈|_배너|".
     */
    private String makeReactingDepth1(String dataType) {
        return makeReactingDepth1(dataType, "");
    }

    /**
     * 히스토리 추적.
     * @param dataType
     * @param reactingPrefix 배너 종류
     * @return 알 수 없는 타입이면 빈 문자열
     */
    private String makeReactingDepth1(String dataType, String reactingPrefix) {
        // Builds "홈|" plus a label for the section type plus "|". For example, "newItem" gives
        // "홈|신상품|". Any other type returns an empty string, not "홈|".
        String depth1 = "홈|";

        switch (dataType) {
            case "quickCateBanner":
                depth1 += "카테고리링크|";
                break;
            case "collection":
                depth1 += "시코르_컬렉션|";
                break;
            case "banner":
                depth1 += String.format("%s_배너|", reactingPrefix);
                break;
            case "promotion":
                depth1 += "프로모션_배너|";
                break;
            case "newItem":
                depth1 += "신상품|";
                break;
            case "hotBrand":
                depth1 += "브랜드_목록|";
                break;
            case "review":
                depth1 += "리뷰_목록|";
                break;
            case "instagram":
                depth1 += "인스타그램|";
                break;
            case "planshop":
                depth1 += "기획전_목록|";
                break;
            case "tutorialDemo":
                depth1 += "메이크업_튜토리얼|";
                break;
            case "bestItem":
                depth1 += "상품_목록|";
                break;
            case "adplanshop":
                depth1 += "광고_기획전|";
                break;
            default:
                return "";
        }
        return depth1;
    }


    @Override
    public String getTabLayoutReactingDepth1() {
        // Fixed depth1 for the tab layout, independent of any section.
        return "홈|네비게이션|";
    }

    /**
     * Requests the next page of a corner's products using the page, page size and ids stored on
     * itemUnit, then adds product rows to the model at holderPosition.
     */
    @Override
    public void onItemMore(ChicorHomeItem itemUnit, int sectionIndex, int holderPosition) {
        setLoading(true);

        itemUnit.getReactingDepth1();
        String page = itemUnit.getPage();
        String pageSize = itemUnit.getPageSize();
        // The siteNo parameter is this fixed literal, while MallSiteInfo still uses the display
        // mall's site number.
        String siteNo = "7012";
        
        RequestParams params = RequestParams.create();
        params.put("cmptTgtDispCtgId", itemUnit.getSelectedDispCtgId());
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());
        params.put("cornrSetId", itemUnit.getCornrSetId());
        params.put("cornrId", itemUnit.getCornrId());
        params.put("dispCtgId", itemUnit.getDispCtgId());
        params.put("page", page);
        params.put("siteNo", siteNo);
        params.put("pageSize", pageSize);

        ApiRequest<ReqCommonCornerItem> task = new ReqCommonCornerItem();
        task.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequester.ResultCallback<ReqCommonCornerItem, GetCommonData<CornrItemList>>() {
            @Override
            public void onResultSuccess(boolean successOfCodeValue, ReqCommonCornerItem request, GetCommonData<CornrItemList> mData) {
                if (mData == null || mData.getData() == null) {
                    setLoading(false);
                    return;
                }
                CornrItemList data = mData.getData();

                // The next page is computed from the page captured before the request, so "1"
                // becomes "2"; the string must parse as an integer.
                itemUnit.setPage(String.valueOf(Integer.parseInt(page) + 1));

                String hasnext = data.getHasNext();

                // Only the exact string "false" removes the row at holderPosition; the new
                // products are then added at that same position.
                if (hasnext.equals("false")) {
                    getModel().removeAtList(holderPosition);
                }

                ArrayList<ListItem> list = new ArrayList<>();
                // The new rows use start index 1 and the same labels as the newItem section rows.
                ProductUnitBuilder.setProductUnitList(list, 1, data.getItemList(), bridgeCallback, "홈", "신상품");
                getModel().addItemsAtList(holderPosition, list);

                getView().updateListView();         // 신상품추가
                getView().initStickyVariables();    // 스티키변수 초기화

                setLoading(false);
            }

            @Override
            public boolean onResultError(ReqCommonCornerItem request, GetCommonData<CornrItemList> result) {
                // A failed request ends paging and clears every list row, not only the corner's
                // rows.
                setHasNext(false);

                getModel().clearItems();
                getView().updateListView();         // 신상품추가 실패
                setLoading(false);

                return super.onResultError(request, result);
            }
        });
    }
}
