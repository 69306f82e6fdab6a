/*
 * Builds the outlet home screen as a list of typed rows and loads more products for a single
 * section on demand. loadListData requests a page of home data, and getBaseItemList turns each
 * section of the response into header, product, banner and more-button rows according to the
 * section's unit type. The more-button rows carry the section's OutletHomeItem, tagged with its
 * unit type and a reacting-depth string. onItemMore reads that item back to request further
 * products and splice them into the model at the button's index. makeReactingDepth1 builds the
 * pipe-separated depth strings used on both paths.
 */
package com.minolio.base.presentation.malltemplate.outlet.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.outlet.ReqOutletHome;
import com.minolio.base.data.datastore.outlet.ReqOutletItemMore;
import com.minolio.feature.abcmm.data.entity.CornrItemList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.GetOutletHome;
import com.minolio.base.data.entity.outlet.OutletHome;
import com.minolio.base.data.entity.outlet.OutletHomeItem;
import com.minolio.base.data.entity.outlet.OutletHomeList;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.LegacyItemUnits;
import unnamed.EndlessResultCallback;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.OutletHomeContract;
import unnamed.OutletHomeView;
import unnamed.Pair2;
import unnamed.ProductUnitBuilder;
import unnamed.QuickLinkBuilder;
import unnamed.ReactingDepthUtil;
import unnamed.RequestParams;

public class OutletHomePresenter extends BaseListPresenter<OutletHomeView> implements OutletHomeContract {

    public static final String TAG_EXT_ITEM_TYPE = "ext_item_type";
    /**
     * Values of itemMoreType in onItemMore. Only MORE_LUXURY_ZONE is tested there, so MORE_ITEM
     * and any other value take the plain setLoading(true) path.
     */
    public static final int MORE_ITEM = 0;
    public static final int MORE_LUXURY_ZONE = 1;

    public OutletHomePresenter(@NonNull OutletHomeView view, BridgeCallback bridgeCallback, ListModel model) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void loadListData(int page, String... added) {
        setLoading(true);
        RequestParams params = RequestParams.create();
        // The page sent comes from getCurrentPage(), not from the page argument of this method.
        params.put("page", getCurrentPage());
        new ReqOutletHome().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                        params, new EndlessResultCallback<ReqOutletHome, GetOutletHome>(getView(), getIntCurrentPage(),
                                new DataRequest.ResultCallback<ReqOutletHome, GetOutletHome>() {
                                    @Override
                                    public boolean onResultError(ReqOutletHome request, GetOutletHome result) {
                                        setLoading(false);
                                        // Clears the loading flag set at the start of loadListData
                                        // before the default error handling runs.
                                        return super.onResultError(request, result);
                                    }

                                    @Override
                                    public void onResultSuccess(boolean succeed, ReqOutletHome request, GetOutletHome result) {
                                        // Loading is cleared on every success, including one
                                        // with null result or null data.
                                        if (result != null && result.getData() != null) {
                                            // A missing hasNext is stored as the string "false",
                                            // and it is set before hasNext() is read on the next
                                            // line, so the rows are added with this page's flag.
                                            setHasNext(result.getData().getHasNext() == null ? "false" : result.getData().getHasNext());
                                            addDataANDUpdateView(getBaseItemList(result.getData()), hasNext());
                                        }
                                        setLoading(false);
                                    }
                                }));
    }

    /**
     * Wraps a section item as a row of the given view type. It also writes reactingDepth1 onto the
     * unit itself, so the OutletHomeItem held by the row is changed in place.
     */
    private ListItem getBaseItem(OutletHomeItem unit, int viewType, String reactingDepth1) {
        ListItem item = new ListItem();
        unit.setReactingDepth1(reactingDepth1);
        item.set("TAG_VIEW_TYPE", viewType);
        item.set("TAG_ITEM", unit);
        return item;
    }

    /**
     * Returns an empty list when the home data or its data list is null. Otherwise a single pass
     * appends rows in response order. Sections with null data or a null unit type add nothing, and
     * so does any unit type that matches no case.
     */
    private ArrayList<ListItem> getBaseItemList(OutletHome outletHome) {
        ArrayList<ListItem> list = new ArrayList<>();
        if (outletHome == null) {
            return list;
        }
        ArrayList<OutletHomeList> dataList = outletHome.getDataList();
        if (dataList == null) {
            return list;
        }
        // cornrType is shared across loop iterations. The zoneNm and outletLive sections overwrite
        // it before building their more-button depth.
        String cornrType = "";

        for (int i = 0; i < dataList.size(); i++) {
            OutletHomeList homeList = dataList.get(i);
            OutletHomeItem data = homeList.getData();
            String unitType = homeList.getUnitType();
            if (data == null || unitType == null) {
                continue;
            }
            // The unit type is copied onto the item so that onItemMore can rebuild the reacting
            // depth from the more-button row alone.
            data.setUnitType(unitType);
            switch (unitType) {
                case "zoneNm" :
                    int zoneItemCount = data.getItemList() == null ? 0 : data.getItemList().size();
                    if (zoneItemCount == 0) {
                        // With no zone products, this break also skips the brandContents case
                        // below, so an empty zone adds no rows at all.
                        break;
                    }
                    // header 영역
                    list.add(new ListItem(25, data.getZoneTitleNm()));

                    // item
                    cornrType = data.getCornrType();
                    ProductUnitBuilder.setProductUnitList(list, 1, LegacyItemUnits.toItemUnitList(data.getItemList()), bridgeCallback,
                            "아울렛라이브", data.getCornrType());

                    // 더 보기 버튼
                    if ("true".equals(data.getHasNext())) {
                        // Example: cornrType "A" stores "아울렛라이브|A|" on the item that the
                        // more-button row carries.
                        data.setReactingDepth1(makeReactingDepth1(unitType, cornrType));
                        data.setReactingPrefix("상품더보기");
                        list.add(new ListItem(26, data));
                    }
                    // 배너 정보가 있으면 브랜드 컨텐츠 처리를 이어서 수행한다.

                case "brandContents" :
                    // 상품 리스트가 없거나, 배너 정보가 없으면 노출하지 않는다.
                    int itemCount = data.getItemList() == null ? 0 : data.getItemList().size();
                    // This point is reached for brandContents sections and also by fall-through
                    // from a non-empty zoneNm section. In the fall-through case, a zone with a
                    // banner gets a second product block under the banner header.
                    if (itemCount == 0 || data.getBanr() == null) {
                        break;
                    }
                    // header 영역
                    list.add(new ListItem(29, data.getBanr()));

                    // item
                    ProductUnitBuilder.setProductUnitList(list, 1, LegacyItemUnits.toItemUnitList(data.getItemList()), bridgeCallback,
                            "아울렛라이브", "브랜드_컨텐츠");

                    // 더 보기 버튼
                    if ("true".equals(data.getHasNext())) {
                        // On fall-through, unitType is still "zoneNm", so this call yields
                        // "아울렛라이브||" and replaces the depth that the zone block set earlier on the
                        // same data object.
                        data.setReactingDepth1(makeReactingDepth1(unitType, ""));
                        data.setReactingPrefix("상품더보기");
                        list.add(new ListItem(30, data));
                    }
                    break;

                case "mainBanner" :
                    // 메인배너
                    String reactingDepth1 = makeReactingDepth1(unitType);
                    // Main banners become a row of view type 12 with depth "아울렛라이브|메인_배너|", which
                    // is written onto the item by getBaseItem.
                    list.add(getBaseItem(data, 12, reactingDepth1));
                    break;

                case "subBanner" :
                    // 서브배너
                    reactingDepth1 = makeReactingDepth1(unitType);
                    list.add(getBaseItem(data, 13, reactingDepth1));
                    break;

                case "best" :
                    // header 영역
                    ListItemBuilder.setEmptyData(list, 20);

                    // 상품 정보
                    ProductUnitBuilder.setProductUnitList(list, 2, LegacyItemUnits.toItemUnitList(data.getItemList()), bridgeCallback,
                            "아울렛라이브", "베스트_상품_목록", -1, 0);
                    break;

                case "quickCateBanner" :
                    // 카테고리링크
                    if (data.getBannerList() != null && data.getBannerList().size() > 0) {
                        ListItemBuilder.setBaseItem(list, 19, QuickLinkBuilder.getQuickLinkCategoryUiData(data.getBannerList(), data.getTitle(), data.getDesc()), "아울렛라이브", "카테고리링크");
                    }
                    break;

                case "outletLive" :
                    // 아울렛 라이브 header
                    list.add(new ListItem(17, data));

                    // 상품
                    ArrayList<ItemUnit> items =  LegacyItemUnits.toItemUnitList(data.getItemList());
                    // Here cornrType comes from getCornrNm, not getCornrType, so both the product
                    // label and the more-button depth use the corner name.
                    cornrType = data.getCornrNm();
                    ProductUnitBuilder.setProductUnitList(list, 1, items, bridgeCallback, "아울렛라이브", cornrType);

                    // 더 보기 버튼
                    if ("true".equals(data.getHasNext())) {
                        data.setReactingDepth1(makeReactingDepth1(unitType, cornrType));
                        data.setReactingPrefix("상품더보기");
                        list.add(new ListItem(18, data));
                    }
                    break;
            }
        }
        return list;
    }

    @Override
    public void onItemMore(Object item, int itemMoreType, int categoryId, int unitNo, int refreshType){
        // Only OutletHomeItem rows are handled. Any other item returns without sending a request
        // or changing the loading state. The paging values sent are the ones stored on the item
        // from the home response.
        if (item instanceof OutletHomeItem) {
            OutletHomeItem OutletItem = (OutletHomeItem) item;
            String pageInfo = OutletItem.getPage();
            String pageSizeInfo = OutletItem.getPageSize();
            String cornrTypeInfo = OutletItem.getCornrType();
            String cornrSetIdInfo = OutletItem.getCornrSetId();
            String unitTypeInfo = OutletItem.getUnitType();
            String firstPageSizeInfo = OutletItem.getfirstPageSize();

            if(itemMoreType == MORE_LUXURY_ZONE) {
                // The luxury-zone path uses the three-argument setLoading overload. Every other
                // itemMoreType uses the single-flag form.
                setLoading(true, true, true);
            } else {
                setLoading(true);
            }
            RequestParams params = RequestParams.create();
            params.put("itemImgSize", ItemImageSize.getItemImageWidth());
            params.put("cornrType", cornrTypeInfo);
            params.put("cornrSetId", cornrSetIdInfo);
            params.put("page", pageInfo);
            params.put("pageSize", pageSizeInfo);
            params.put("firstPageSize", firstPageSizeInfo);

            new ReqOutletItemMore().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                    params, new DataRequest.ResultCallback<ReqOutletItemMore, GetCommonData<CornrItemList>>() {
                        @Override
                        public boolean onResultError(ReqOutletItemMore request, GetCommonData<CornrItemList> result) {
                            // 수신 실패 시 로딩 상태를 해제한다.
                            getView().updateListView();
                            setLoading(false);
                            return super.onResultError(request, result);
                        }

                        @Override
                        public void onResultSuccess(boolean succeed, ReqOutletItemMore request, GetCommonData<CornrItemList> result) {
                            if (result != null && result.getData() != null) {
                                int itemCount = result.getData().getItemList() == null ? 0 : result.getData().getItemList().size();
                                // A null or "false" hasNext removes the row at unitNo, which is
                                // the more button, so the section shows no further button. Any
                                // other value, such as "true", leaves the button in place.
                                if(result.getData().getHasNext() == null || result.getData().getHasNext().equals("false")) {
                                    getModel().removeAtList(unitNo);
                                }

                                // 더보기 버튼 위치에 상품 list 추가
                                ArrayList<ListItem> more_list = new ArrayList<ListItem>();
                                // Null entries are skipped, so more_list can hold fewer rows than
                                // itemCount.
                                for(int i = 0; i < itemCount; i++) {
                                    ItemUnit unit = result.getData().getItemList().get(i);
                                    if (unit == null)
                                        continue;
                                    // Example: unitTypeInfo "outletLive" with cornrTypeInfo "A"
                                    // gives "아울렛라이브|A|". splitDepth1AndDepth2 divides this into
                                    // the two labels passed to getProductUnit. The string does not
                                    // depend on i and is rebuilt for each product.
                                    String reactingDepth1 = makeReactingDepth1(unitTypeInfo, cornrTypeInfo);
                                    Pair2<String, String> pair = ReactingDepthUtil.splitDepth1AndDepth2(reactingDepth1);
                                    ListItem item =  ProductUnitBuilder.getProductUnit(categoryId, unit, bridgeCallback, pair.getFirst(), pair.getSecond());
                                    more_list.add(item);
                                }
                                // Insertion runs after the optional removal. When the button was
                                // removed, the new products take its index. An empty more_list
                                // still triggers a view refresh.
                                getModel().addItemsAtList(unitNo, more_list);
                                getView().updateListView();
                                setLoading(false);
                            } else {
                                // Null data only clears loading. The model, the view and the more
                                // button are left unchanged.
                                setLoading(false);
                            }
                        }
                    });
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
    }

    private String makeReactingDepth1(String unitType) {
        return makeReactingDepth1(unitType, "");
    }

    /**
     * unitType must be non-null, because a switch on a String throws NullPointerException on null.
     * Callers here pass types already null-checked in getBaseItemList. Unknown types give an empty
     * string. cornrTypeInfo is used only for outletLive and zoneNm, so "zoneNm" with "" gives
     * "아울렛라이브||".
     */
    private String makeReactingDepth1(String unitType, String cornrTypeInfo) {
        String reactingDepth1 = "";
        switch (unitType) {
            case "mainBanner": reactingDepth1 = "아울렛라이브|메인_배너|"; break;
            case "subBanner": reactingDepth1 = "아울렛라이브|띠_배너|"; break;
            case "brandContents": reactingDepth1 = "아울렛라이브|브랜드_컨텐츠|"; break;
            case "outletLive": reactingDepth1 = String.format("아울렛라이브|%s|", cornrTypeInfo); break;
            case "zoneNm": reactingDepth1 = String.format("아울렛라이브|%s|", cornrTypeInfo); break;
            default: reactingDepth1 =  "";
        }
        return reactingDepth1;
    }
}
