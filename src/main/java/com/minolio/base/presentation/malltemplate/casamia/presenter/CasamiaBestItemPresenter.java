/*
 * Loads the best item screen. loadCategoryData makes a parameterless request and builds a top grid
 * of best items. When categories are returned, it also builds a sticky tab view and a tab row,
 * then calls loadData to fetch the first category's items. loadEndlessData pages items for the
 * category at a given tab position and ranks them from getStartRank. An empty first page on the
 * starting tab is handled separately so that no empty page and no further paging appear for it.
 */
package com.minolio.base.presentation.malltemplate.casamia.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.casamia.ReqCasamiaBestItem;
import com.minolio.base.data.datastore.casamia.ReqCasamiaBestItemCategory;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.minolio.base.data.entity.casamia.CasamiaBestItemCategory;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.LegacyItemUnits;
import unnamed.BridgeCallback;
import unnamed.CasamiaBestItemPresenterContract;
import unnamed.CasamiaBestItemView;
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

public class CasamiaBestItemPresenter extends BaseEndlessPresenter<CasamiaBestItemView, DispCtgList>
        implements CasamiaBestItemPresenterContract {
    public CasamiaBestItemPresenter(@NonNull CasamiaBestItemView view,
                                    ListModel model, BridgeCallback bridgeEventsManager) {
        super(view, model, bridgeEventsManager);
    }

    @Override
    public void loadCategoryData(String... params) {
        // Every branch of the callback below sets loading back to false.
        setLoading(true);
        new ReqCasamiaBestItemCategory().sendWithMallBottomInspection(
                new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                null,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(),
                        new DataRequest.ResultCallback<ReqCasamiaBestItemCategory, GetCommonData<CasamiaBestItemCategory>>() {
                            @Override
                            public boolean onResultError(ReqCasamiaBestItemCategory request, GetCommonData<CasamiaBestItemCategory> result) {
                                setLoading(false);
                                return super.onResultError(request, result);
                            }

                            @Override
                            public void onResultSuccess(boolean success,
                                                        ReqCasamiaBestItemCategory request,
                                                        GetCommonData<CasamiaBestItemCategory> result) {
                                if (result != null && result.getData() != null) {
                                    CasamiaBestItemCategory data = result.getData();
                                    ArrayList<ListItem> addList = new ArrayList<>();

                                    // 1) 상단 베스트 상품
                                    ListItemBuilder.setEmptyData(addList, 12); // 첫 간격 만들기
                                    // Best items are converted to item units, then to product
                                    // data, and added as one grid list of kind 2 with a wide span.
                                    ListItemBuilder.setBaseItemList(addList, 2,
                                            ProductUnitHelper.getProductUnitDataList(LegacyItemUnits.toItemUnitList(data.getBestItemList()),
                                                    bridgeCallback), "베스트",
                                            "상품_코너", new GridSpanItem.WideGridSpan());

                                    // 카테고리가 있을때 데이터 뚫기
                                    setCategoryList(data.getDispCtgList());
                                    if (getCategoryList() != null && getCategoryList().size() > 0) {
                                        // 2) 탭 만들기
                                        getView().createStickyView(getConvertedTabDataList());
                                        // Two rows are added: the sticky adapter view and a row
                                        // built from the same converted tab data.
                                        ListItemBuilder.setBaseItem(addList, 11, getView().getStickyAdapterView());
                                        ListItemBuilder.setBaseItem(addList, 13, getConvertedTabDataList());
                                    }

                                    // Header rows go in with hasNext false. loadData runs only
                                    // after the main data is marked done.
                                    addDataANDUpdateView(addList, false);
                                    setEndMainData(true);
                                    setLoading(false);
                                    loadData(); // 첫번째 카테고리 아이템 가져오기
                                } else {
                                    setLoading(false);
                                }
                            }
                        }));
    }

    @Override
    public void loadEndlessData(int pos, String... params) {
        setLoading(true);
        // No emptiness check is made here, so the category list must hold index pos.
        String selectdCtgID = getCategoryList().get(pos).getTabItemId();
        RequestParams requestParams = RequestParams.create();
        requestParams.put("dispCtgId", selectdCtgID);
        requestParams.put("page", getCurrentPage());

        // Captured when the request is sent, so the callback checks the page that was actually
        // requested.
        final int page = getIntCurrentPage();
        new ReqCasamiaBestItem().sendWithMallBottomInspection(
                new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                requestParams,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(),
                        new DataRequest.ResultCallback<ReqCasamiaBestItem, GetCommonData<ItemUnitList>>() {
                            @Override
                            public boolean onResultError(ReqCasamiaBestItem request, GetCommonData<ItemUnitList> result) {
                                setLoading(false);
                                return super.onResultError(request, result);
                            }

                            @Override
                            public void onResultSuccess(boolean success, ReqCasamiaBestItem request,
                                                        GetCommonData<ItemUnitList> result) {
                                if (result != null && result.getData() != null) {
                                    // 데이터 업데이트
                                    releaseScreenWithNetworkStatus(11);
                                    ItemUnitList data = result.getData();
                                    ArrayList<ListItem> addList = new ArrayList<>();

                                    // 특정 조건의 첫번째 탭에서 아이템이 없을때 빈 페이지 안 나오도록 처리
                                    int count = data.getItemList() == null ? 0 : data.getItemList().size();
                                    // True only for an empty first page on the starting tab. For
                                    // example, count 0, page 1 and tab index equal to the start
                                    // index gives true. Page 2 with no items gives false.
                                    boolean isEmptyList = (count == 0) && (page == 1)
                                            && (getStartTabIndex() == getTabIndex());

                                    // Ranks begin at getStartRank. The next index advances by
                                    // ranking using the returned item count.
                                    if (count > 0) {
                                        ProductUnitBuilder.setProductUnitList(addList
                                                , 1
                                                , data.getItemList()
                                                , bridgeCallback
                                                , "베스트"
                                                , "상품_목록"
                                                , pos, getStartRank());

                                        // 다음항목 로딩을 위해 수정
                                        setNextIndexUsingRanking(data.getHasNext(), data.getItemList().size());
                                        EndlessListDecorator.setTransparentLine(addList, data.getHasNext(), pos);
                                        addDataANDUpdateView(addList, getEndlessHasNext());
                                    } else { // when item list size is 0
                                        // With page 1 and isEmptyList false, the tab differs from
                                        // the start tab, so an empty-tab row is shown there
                                        // instead of a blank page.
                                        if (page == 1 && !isEmptyList) {
                                            EndlessListDecorator.setEmptyTab(addList, pos);
                                        }

                                        // For an empty first page on the start tab, the next index
                                        // is not advanced and hasNext false is passed, so no
                                        // further pages are requested.
                                        if (!isEmptyList) { // Endless 를 처리하지 않도록
                                            setNextIndex(data.getHasNext());
                                        }

                                        addDataANDUpdateView(addList, isEmptyList ? false : getEndlessHasNext());
                                    }
                                    setLoading(false);

                                    // The no-list footer is set only when the model already holds
                                    // rows, such as the header rows from loadCategoryData.
                                    if (count == 0) {
                                        if (getModel().getCount() > 0 && isEmptyList) {
                                            setFooter_noList();
                                        }
                                    }
                                } else {
                                    setLoading(false);
                                }
                            }
                        }));
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        // A fixed label, unlike the attribute shop presenter, whose label depends on the loaded
        // shop name.
        return "베스트|네비게이션|";
    }
}
