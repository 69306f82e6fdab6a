/*
 * Drives the early-morning best list. loadCategoryData requests categories and best items, builds
 * the header rows and the sticky category tabs, then calls loadData to chain into loadEndlessData.
 * loadEndlessData pages through the items of the selected category, so it depends on the category
 * list set by the first call. Best items with advertising ids are collected into one
 * AdvertiseItem, which sendAdvertiseTracking sends and then empties.
 */
package com.minolio.base.presentation.malltemplate.earlymorning.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.earlymorning.ReqEMorningBestCategory;
import com.minolio.base.data.datastore.earlymorning.ReqEMorningBestItem;
import com.minolio.base.data.datastore.ApiRequest.MallSiteInfo;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemList;
import com.minolio.base.data.entity.advertise.AdvertiseItem;
import com.talmetec.advert.data.entity.UnitInfoList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.best.BestCategory;
import com.minolio.base.data.entity.common.best.BestItem;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.LegacyItemUnits;
import unnamed.AdTracker;
import unnamed.AdvertiseTarget;
import unnamed.BestPresenterContract;
import unnamed.BridgeCallback;
import unnamed.ContentsUnitMapper;
import unnamed.DataRequest;
import unnamed.EMorningBestView;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.StringUtils;

/**
 * 새벽 > 베스트 Presenter
 */
public class EMorningBestPresenter extends BaseEndlessPresenter<EMorningBestView, DispCtgList> implements BestPresenterContract {

    /**
     * Accumulates ad units across loads until sendAdvertiseTracking sends and clears them.
     */
    private AdvertiseItem mAdvertiseItem = new AdvertiseItem();

    public EMorningBestPresenter(@NonNull EMorningBestView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    /**
     * The type, site and media fields are rewritten on every call, and the unit for each target is
     * appended, so units pile up until they are sent.
     */
    private void settingAdvertiseItem(AdvertiseTarget target) {
        if (mAdvertiseItem != null) {
            mAdvertiseItem.setType("pv");
            mAdvertiseItem.setSiteno(getDisplayMall().getSiteNo());
            mAdvertiseItem.setMediacd("30");
        }

        UnitInfoList unitInfoList = AdTracker.getItem(target);
        mAdvertiseItem.getUnitinfolist().add(unitInfoList);
    }

    /**
     * 1. 최초 카테고리 데이터 요청
     */
    @Override
    public final void loadCategoryData(String... items) {
        // The error path and a response without data clear the loading flag here. A successful
        // response with data leaves it set.
        setLoading(true);

        ReqEMorningBestCategory request = new ReqEMorningBestCategory();
        // The callback is wrapped with the view and the current page so that the shared endless
        // handling applies to this response.
        request.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), null, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEMorningBestCategory, GetCommonData<BestCategory>>() {
            @Override
            public boolean onResultError(ReqEMorningBestCategory request, GetCommonData<BestCategory> response) {
                setLoading(false);
                return super.onResultError(request, response);
            }

            @Override
            public void onResultSuccess(boolean isCachedData, ReqEMorningBestCategory request, GetCommonData<BestCategory> response) {

                if (response != null && response.getData() != null) {
                    BestCategory data = response.getData();
                    // 리스트 생성
                    ArrayList<ListItem> list = new ArrayList<>();

                    // Spacer row 12, the item rows and the ad tracking check happen only when the
                    // best list has at least one item.
                    if (data.getBestItemList() != null && data.getBestItemList().size() > 0) {
                        ListItemBuilder.setEmptyData(list, 12);

                        int size = data.getBestItemList().size();
                        for (int i = 0; i < size; i++) {
                            ItemList item = data.getBestItemList().get(i);
                            ListItemBuilder.setBaseItem(list, 3, ContentsUnitMapper.getContentsUnitData(LegacyItemUnits.toItemUnit(item), bridgeCallback), "베스트", "상품_코너");

                            // An item counts as an ad only when both its bid id and its account id
                            // are non-empty.
                            if (!StringUtils.isEmpty(item.getAdvertBidId()) && !StringUtils.isEmpty(item.getAdvertAcctId())) {
                                settingAdvertiseItem(item);
                            }
                        }

                        // Called once after all item rows are built, so the view sees every
                        // collected unit.
                        getView().checkAdvertiseTracking();
                    }

                    // Added whenever the response has data, even when there are no best items.
                    ListItemBuilder.setEmptyData(list, 13);

                    // 카테고리
                    setCategoryList(data.getDispCtgList());
                    // The sticky tab row is created and added only when there is at least one
                    // category.
                    if (getCategoryList() != null && getCategoryList().size() > 0) {
                        getView().createStickyView(getConvertedTabDataList());
                        ListItemBuilder.setBaseItem(list, 11, getView().getStickyAdapterView());
                    }

                    // 카테고리 리스트 생성
                    addDataANDUpdateView(list, false);

                    // Marks the main data as done before loadData chains into loading the first
                    // category's items.
                    setEndMainData(true);

                    // 다음 엔들리스 호출
                    loadData();
                } else {
                    setLoading(false);
                }
            }
        }));

    }

    @Override
    public final void loadEndlessData(final int tabIndex, String... items) {
        setLoading(true);

        // tabIndex must be a valid index into the category list set by loadCategoryData; otherwise
        // this throws.
        String dispCtgId = getCategoryList().get(tabIndex).getDispCtgId();

        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());
        params.put("dispCtgId", dispCtgId);
        // The page is captured when the request is made, so the callback judges the response
        // against the page that was asked for.
        final int page = getIntCurrentPage();

        ReqEMorningBestItem request = new ReqEMorningBestItem();
        request.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEMorningBestItem, GetCommonData<BestItem>>() {
            @Override
            public boolean onResultError(ReqEMorningBestItem request, GetCommonData<BestItem> response) {
                getView().hideLoadingView();
                setLoading(false);
                return super.onResultError(request, response);
            }

            @Override
            public void onResultSuccess(boolean isCachedData, ReqEMorningBestItem request, GetCommonData<BestItem> response) {

                if (response != null && response.getData() != null) {

                    // 네트워크 오류가 나왔었으면 release
                    releaseScreenWithNetworkStatus(11);

                    BestItem data = response.getData();

                    // 리스트 생성
                    ArrayList<ListItem> list = new ArrayList<>();

                    // 빈 리스트 체크
                    int dataSize = data.getItemList() == null ? 0 : data.getItemList().size();
                    // True only for an empty first page of the starting tab. For example, with
                    // start tab 0, zero items on page 1 of tab 0 give true, while the same on tab
                    // 2 gives false and gets an empty-tab row instead.
                    final boolean emptyItemList = (dataSize == 0 && page == 1 && getStartTabIndex() == getTabIndex());

                    if (dataSize > 0) {
                        // 상품 리스트 생성
                        ProductUnitBuilder.setProductUnitList(list, 1, data.getItemList(), bridgeCallback, "베스트", "상품_목록", tabIndex, getStartRank());

                        // 다음 페이지 존재 여부
                        setNextIndexUsingRanking(data.getHasNext(), data.getItemList().size());

                        // Line 추가
                        EndlessListDecorator.setTransparentLine(list, data.getHasNext(), tabIndex);

                        // 데이터 셋팅
                        addDataANDUpdateView(list, getEndlessHasNext());
                    } else {
                        // 빈 리스트면
                        // 1. 리스트 추가
                        if (page == 1 && !emptyItemList) {
                            // 빈 탭으로 세팅
                            EndlessListDecorator.setEmptyTab(list, tabIndex);
                        }

                        // 2. 다음 페이지 존재 여부
                        if (!emptyItemList) {
                            // Skipped for the empty starting tab, so no next page is scheduled for
                            // it.
                            setNextIndex(data.getHasNext());
                        }

                        // 3. 데이터 셋팅
                        addDataANDUpdateView(list, emptyItemList ? false : getEndlessHasNext());
                    }

                    // 로딩 중지
                    setLoading(false);

                    // 등록 상품이 없고 + 데이타가 있고 + 빈 리스트인 경우는 '상품이 없습니다' 를 붙여야 하는 경우임
                    if (dataSize == 0 && getModel().getCount() > 0 && emptyItemList) {
                        setFooter_noList();
                    }

                } else {
                    // The loading view is hidden and the loading flag is cleared.
                    getView().hideLoadingView();
                    setLoading(false);
                }

            }
        }));
    }

    @Override
    public void sendAdvertiseTracking() {
        if (mAdvertiseItem == null) return;
        // Sends only when units were collected, then clears them so that the same impressions are
        // not sent twice.
        if (!mAdvertiseItem.getUnitinfolist().isEmpty()) {
            AdTracker.sendAdvertiseTracking(mAdvertiseItem);
            mAdvertiseItem.getUnitinfolist().clear();
        }
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        // Fixed tracking label for the tab layout.
        return "베스트|네비게이션|";
    }
}
