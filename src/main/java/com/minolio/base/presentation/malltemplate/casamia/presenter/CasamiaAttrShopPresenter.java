/*
 * Loads an attribute shop screen for one shopType. loadCategoryData makes one request and builds
 * the header rows: banner, new items, best items, and, when categories exist, a sticky tab bar for
 * the first main category's sub categories. It then calls loadData to start product paging.
 * loadEndlessData pages products for the selected sub category. onClickMainCtg swaps the tab list
 * to another main category and reloads from its first sub tab. onItemMore inserts extra corner
 * items into the model at a given list index. mainCtgList, shopName and subCtgReactingDepth1 are
 * filled by a successful category load and read by the later calls.
 */
package com.minolio.base.presentation.malltemplate.casamia.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqCommonCornerItem;
import com.minolio.base.data.datastore.casamia.ReqCasamiaAttrItem;
import com.minolio.base.data.datastore.casamia.ReqCasamiaAttrShopWithCategory;
import com.minolio.feature.abcmm.data.entity.CornrItemList;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.minolio.base.data.entity.casamia.CasamiaAttrShopCtgList;
import com.minolio.base.data.entity.casamia.CasamiaAttrShopWithCategory;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.CasamiaAttrShopPresenterContract;
import unnamed.CasamiaAttrShopView;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ItemCreator;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.OptionReacting;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

public class CasamiaAttrShopPresenter extends BaseEndlessPresenter<CasamiaAttrShopView, CasamiaAttrShopCtgList>
        implements CasamiaAttrShopPresenterContract {
    /**
     * Filled only when the category response has a non-empty category list; onClickMainCtg indexes
     * into it, so it requires such a load to have happened first.
     */
    private ArrayList<CasamiaAttrShopCtgList> mainCtgList;
    /**
     * Tab tracking label derived from shopName; for shopName "X" it becomes "속성_X|네비게이션|". It
     * stays null until the first successful category load.
     */
    private String subCtgReactingDepth1;
    /**
     * Sent as the shopType parameter on both the category request and every product page request.
     */
    private String shopType;
    /**
     * Used to build the tracking labels of every product row, including paged ones, so it must be
     * set before loadEndlessData's results arrive.
     */
    private String shopName;

    public CasamiaAttrShopPresenter(@NonNull CasamiaAttrShopView view, ListModel model,
                                    BridgeCallback bridgeEventsManager, String shopType) {
        super(view, model, bridgeEventsManager);
        this.shopType = shopType;
    }

    @Override
    public void loadCategoryData(String... params) {
        // Every branch of the callback below sets loading back to false, whether the result is an
        // error, a null response or a success.
        setLoading(true);
        RequestParams requestParams = RequestParams.create();
        requestParams.put("shopType", shopType);

        // EndlessResultCallback wraps the inner callback with the view and the page number read at
        // send time.
        new ReqCasamiaAttrShopWithCategory().sendWithMallBottomInspection(
                new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                requestParams,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(),
                        new DataRequest.ResultCallback<ReqCasamiaAttrShopWithCategory, GetCommonData<CasamiaAttrShopWithCategory>>() {
                            @Override
                            public boolean onResultError(ReqCasamiaAttrShopWithCategory request, GetCommonData<CasamiaAttrShopWithCategory> result) {
                                setLoading(false);
                                return super.onResultError(request, result);
                            }

                            @Override
                            public void onResultSuccess(boolean success, ReqCasamiaAttrShopWithCategory request, GetCommonData<CasamiaAttrShopWithCategory> result) {
                                if (result != null && result.getData() != null) {
                                    CasamiaAttrShopWithCategory data = result.getData();
                                    ArrayList<ListItem> addList = new ArrayList<>();

                                    // 상단에 있는 타이틀 카테고리와 텍스트 변경
                                    shopName = data.getShopTypeTitle();
                                    // Example: a title of "X" gives "속성_X|네비게이션|", which
                                    // getTabLayoutReactingDepth1 returns later.
                                    subCtgReactingDepth1 = String.format("속성_%s|네비게이션|", shopName);
                                    getView().setShopName(shopName);

                                    // 배너 데이터 리스트에 추가
                                    ListItemBuilder.setBaseItem(addList, 12, data.getBanr());

                                    // 신상품
                                    ListItemBuilder.setBaseItem(addList, 13, data.getNewitem());
                                    ProductUnitBuilder.setProductUnitList(addList,
                                            1,
                                            data.getNewitem().getItemList(),
                                            bridgeCallback,
                                            String.format("속성_%s", shopName),
                                            "신상품");
                                    // hasNext is compared as the string "true", so null or any
                                    // other value adds no more-row of kind 16.
                                    if ("true".equals(data.getNewitem().getHasNext())) {
                                        addList.add(ItemCreator.create(16, data.getNewitem(), String.format("속성_%s", shopName), "신상품"));
                                    }

                                    // 베스트
                                    ListItemBuilder.setBaseItem(addList, 13, data.getBest());
                                    ProductUnitBuilder.setProductUnitList(addList,
                                            1,
                                            data.getBest().getItemList(),
                                            bridgeCallback,
                                            String.format("속성_%s", shopName),
                                            "베스트_상품_목록");
                                    if ("true".equals(data.getBest().getHasNext())) {
                                        addList.add(ItemCreator.create(16, data.getBest(), String.format("속성_%s", shopName), "베스트_상품_목록"));
                                    }

                                    // 탭
                                    if (data.getAttrShopCtgList() != null && data.getAttrShopCtgList().size() > 0) {
                                        // The whole tab section, including its spacing rows, is
                                        // added only when the response has at least one category.
                                        ListItemBuilder.setEmptyData(addList, 14); // 탭 전 간격 만들기

                                        mainCtgList = data.getAttrShopCtgList();
                                        ListItemBuilder.setBaseItem(addList, 15, mainCtgList);

                                        // 하위 카테고리에 상위 카테고리의 cornrSetId 설정
                                        if (mainCtgList != null && mainCtgList.size() > 0) {
                                            // Each sub category copies its parent's cornrSetId, so
                                            // loadEndlessData can build its request from the
                                            // selected sub category alone. Null main entries are
                                            // skipped.
                                            for (CasamiaAttrShopCtgList mainCtg : mainCtgList) {
                                                if (mainCtg != null) {
                                                    for (CasamiaAttrShopCtgList subCtg : mainCtg.getSubCtgList()) {
                                                        subCtg.setCornrSetId(mainCtg.getCornrSetId());
                                                    }
                                                }
                                            }
                                            // The tabs start on the first main category's sub
                                            // categories. onClickMainCtg later replaces this list.
                                            setCategoryList(mainCtgList.get(0).getSubCtgList());
                                            if (getCategoryList() != null && getCategoryList().size() > 0) {
                                                // 탭 만들기
                                                getView().createStickyView(getConvertedTabDataList());
                                                // 탭 항목 붙이기 (서브 카테고리 첫번째꺼 선택된 채로)
                                                ListItemBuilder.setBaseItem(addList, 11, getView().getStickyAdapterView());
                                                // 탭 밑 간격 만들기
                                                ListItemBuilder.setEmptyData(addList, 38);
                                            }
                                        }
                                    }

                                    // Header rows are added with hasNext false. Only after the
                                    // main data is marked done does loadData begin product paging.
                                    addDataANDUpdateView(addList, false);
                                    setEndMainData(true);
                                    setLoading(false);
                                    loadData(); // 상품 데이터 로딩
                                } else {
                                    setLoading(false);
                                }
                            }
                        }));
    }

    @Override
    public void loadEndlessData(int pos, String... params) {
        // With no sub categories nothing is requested, and the loading flag is left untouched.
        if (getCategoryList() != null && getCategoryList().size() > 0) {
            setLoading(true);

            // pos indexes the current sub category list, so it must be within its size.
            CasamiaAttrShopCtgList selectedSubCtg = getCategoryList().get(pos);
            RequestParams requestParams = RequestParams.create();
            requestParams.put("shopType", shopType);
            requestParams.put("cornrSetId", selectedSubCtg.getCornrSetId());
            requestParams.put("dispCtgId", selectedSubCtg.getDispCtgId());
            // The page comes from the base class's paging state, which initCurrentPage resets and
            // setNextIndex advances.
            requestParams.put("page", getCurrentPage());

            new ReqCasamiaAttrItem().sendWithMallBottomInspection(
                    new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                    requestParams,
                    new EndlessResultCallback<>(getView(), getIntCurrentPage(),
                            new DataRequest.ResultCallback<ReqCasamiaAttrItem, GetCommonData<ItemUnitList>>() {
                                @Override
                                public boolean onResultError(ReqCasamiaAttrItem request, GetCommonData<ItemUnitList> result) {
                                    setLoading(false);
                                    return super.onResultError(request, result);
                                }

                                @Override
                                public void onResultSuccess(boolean success, ReqCasamiaAttrItem request, GetCommonData<ItemUnitList> result) {
                                    if (result != null && result.getData() != null) {
                                        // 데이터 업데이트
                                        releaseScreenWithNetworkStatus(11);
                                        ItemUnitList data = result.getData();
                                        ArrayList<ListItem> addList = new ArrayList<>();
                                        // pos is passed along with the rows so each row carries
                                        // the tab it came from.
                                        ProductUnitBuilder.setProductUnitList(addList,
                                                1,
                                                data.getItemList(),
                                                bridgeCallback,
                                                String.format("속성_%s", shopName),
                                                "상품_목록",
                                                pos);

                                        // 다음항목 로딩을 위해 수정
                                        setNextIndex(data.getHasNext());
                                        // The hasNext given to the view reflects the index just
                                        // updated by setNextIndex, so the next auto-load continues
                                        // from there.
                                        addDataANDUpdateView(addList, getEndlessHasNext());
                                        setLoading(false);
                                    } else {
                                        setLoading(false);
                                    }
                                }
                            }));
        }
    }

    @Override
    public void onClickMainCtg(int position) {
        // position indexes mainCtgList, whose sub categories already carry the parent cornrSetId
        // set during the category load.
        setCategoryList(mainCtgList.get(position).getSubCtgList());
        getView().reOrderStickyView(getConvertedTabDataList());

        // Change notifications are turned off and paging is reset before the first sub tab of the
        // new main category is fetched from its first page.
        setNotifyOnChange(false);
        initCurrentPage();
        loadEndlessData(0);
    }

    @Override
    public void onItemMore(CasamiaAttrShopWithCategory.CasamiaItemUnit itemUnit, int indexInList, int currentPage, int totalCount, final OptionReacting option) {
        // Every outcome below clears the loading flag.
        setLoading(true);
        RequestParams requestParams = RequestParams.create();
        // This fixed siteNo goes in the parameters, separate from the display mall's siteNo passed
        // in MallSiteInfo.
        requestParams.put("siteNo", "7011"); // siteNo 추가
        // All paging values come from the item unit, not from this presenter's endless paging
        // state.
        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());
        requestParams.put("dispCtgId", itemUnit.getDispCtgId());
        requestParams.put("cornrId", itemUnit.getCornrId());
        requestParams.put("pageSize", itemUnit.getPageSize());
        requestParams.put("page", itemUnit.getPage());

        // Sent with plain send and a bare callback, without the EndlessResultCallback wrapper the
        // other requests use.
        new ReqCommonCornerItem().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                requestParams,
                new DataRequest.ResultCallback<ReqCommonCornerItem, GetCommonData<CornrItemList>>() {
                    @Override
                    public boolean onResultError(ReqCommonCornerItem request, GetCommonData<CornrItemList> resul) {
                        // On error, the whole model is cleared and the view refreshed, not just
                        // the row at indexInList.
                        setHasNext(false);
                        getModel().clearItems();
                        getView().updateListView();
                        setLoading(false);
                        return super.onResultError(request, resul);
                    }

                    @Override
                    public void onResultSuccess(boolean success, ReqCommonCornerItem request, GetCommonData<CornrItemList> result) {
                        if (result != null && result.getData() != null) {
                            // indexInList is used as a list index. When hasNext is "false", the
                            // row at that index is removed and the new items take its place. For
                            // example, with the row at 8, the items are inserted at 8. For any
                            // other value the row stays and is pushed below the inserted items.
                            if ("false".equals(result.getData().getHasNext())) {
                                getModel().removeAtList(indexInList);
                            }

                            ArrayList<ListItem> addList = new ArrayList<>();
                            // The tracking labels come from the given option. -1 and totalCount
                            // are passed in the positions where loadEndlessData passes the tab
                            // position.
                            ProductUnitBuilder.setProductUnitList(addList
                                    , 1
                                    , result.getData().getItemList()
                                    , bridgeCallback
                                    , option.getReactingDepth1(), option.getReactingDepth2(), -1, totalCount);

                            // New rows go in at the same index whether or not the original row was
                            // removed above.
                            getModel().addItemsAtList(indexInList, addList);
                            getView().updateListView();
                            // The sticky variables are reset because the list contents above the
                            // tab may have changed.
                            getView().initStickyVariables();
                            setLoading(false);
                        } else {
                            setLoading(false);
                        }
                    }
                });
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        // Returns null until a category load has succeeded.
        return subCtgReactingDepth1;
    }
}
