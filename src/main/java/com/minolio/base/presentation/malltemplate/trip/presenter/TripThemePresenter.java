/*
 * Builds and updates the trip theme screen's list for one display mall. loadListData requests the
 * theme page, and on a non-empty response getBaseItemList turns each server section into typed
 * list items that addDataANDUpdateView appends. onItemMore fetches a further page for one corner.
 * It either inserts banners at a given position or, with position -1, swaps out the block of
 * type-17 banners through releaseBestScreen. Both requests set the loading flag first and clear it
 * on each error and success path.
 */
package com.minolio.base.presentation.malltemplate.trip.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.trip.ReqTripTheme;
import com.minolio.base.data.datastore.trip.ReqTripThemeDatas;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.base.ReactingData;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripTheme;
import com.minolio.base.data.entity.trip.TripThemeItem;
import com.minolio.base.data.entity.trip.TripThemeList;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductListType;
import unnamed.RequestParams;
import unnamed.ThemePresenterContract;
import unnamed.ThemeView;

public class TripThemePresenter extends BaseListPresenter<ThemeView> implements ThemePresenterContract {
    public TripThemePresenter(@NonNull ThemeView view, ListModel listModel, BridgeCallback bridgeCallback) {
        super(view, listModel, bridgeCallback);
    }

    /**
     * Walks the response sections in server order and appends items per section. A null response
     * or section list gives an empty list. Sections with no data, no type or an unhandled type add
     * nothing. Each handled section stamps a reacting depth built from its type onto the object
     * before wrapping it, so the depth travels with the item.
     */
    private ArrayList<ListItem> getBaseItemList(TripTheme responseData) {
        ArrayList<ListItem> listBaseItem = new ArrayList<>();

        if (responseData == null) return listBaseItem;

        final ArrayList<TripThemeList> dataList = responseData.getDataList();
        if (dataList == null) return listBaseItem;

        for (int i = 0; i < dataList.size(); i++) {
            final TripThemeList themeList = dataList.get(i);
            final TripThemeItem item = themeList.getData();
            final String listType = themeList.getDataType();

            if (item == null || listType == null) {
                continue;
            }

            switch (listType) {
                case "mainBanner": // 메인 배너
                    // A main banner adds one type-12 item only when it has a title; without one
                    // the section is dropped.
                    if (item.getBanrTitle() == null) break;

                    final ReactingData mainBannerTitleInfoItem = item.getBanrTitle();
                    mainBannerTitleInfoItem.setReactingDepth1(makeReactingDepth1(listType));
                    ListItemBuilder.setBaseItem(listBaseItem, 12, mainBannerTitleInfoItem);
                    break;
                case "topButtonBanner": // 바로가기 메뉴 버튼
                    if (item.getBanrTitle() == null) break;

                    final ReactingData quickMenuItem = item.getBanrTitle();
                    quickMenuItem.setReactingDepth1(makeReactingDepth1(listType));
                    ListItemBuilder.setBaseItem(listBaseItem, 19, quickMenuItem);

                    // Every quick menu item is followed by a type-20 spacer with the value "76".
                    ListItemBuilder.setEmptyData(listBaseItem, 20, "76"); // 빈공간 추가
                    break;
                case "customTheme": // 초이스 테마 배너
                    // The depth returned for this type is used as a format pattern with the corner
                    // name as its argument, and the result is stamped on every banner of the
                    // section.
                    setBannerListItem(listBaseItem, item, String.format(makeReactingDepth1(listType), item.getCornrNm()));
                    break;
                case "popuList": // 지역별 PopupList 배너
                    // A missing or empty area list drops the whole section, title included.
                    if (item.getPopuBanrList() == null || item.getPopuBanrList().size() <= 0)	break;

                    if (item.getBanrTitle() != null) {
                        final ReactingData titleInfoItemList = item.getBanrTitle();
                        titleInfoItemList.setReactingDepth1(makeReactingDepth1(listType));
                        ListItemBuilder.setBaseItem(listBaseItem, 13, titleInfoItemList);
                    }
                    // makeReactingDepth1 has no case for this type, so these items get its initial
                    // value.
                    item.setReactingDepth1(makeReactingDepth1(listType));
                    // The whole area list goes in as one type-16 item. Only the first area's
                    // banners are expanded below as type-17 items, which releaseBestScreen later
                    // looks for.
                    ListItemBuilder.setBaseItem(listBaseItem, 16, item.getPopuBanrList()); // popu list add

                    final AreaCornrList popuItem = item.getPopuBanrList().get(0);
                    if (popuItem == null || popuItem.getBanrList() == null || popuItem.getBanrList().size() <= 0)
                        break;
                    for (BannerList bannerList : popuItem.getBanrList()) {
                        bannerList.setReactingDepth1(makeReactingDepth1(listType));
                        ListItemBuilder.setBaseItem(listBaseItem, 17, bannerList);
                    }
                    // The type-18 more item appears only when hasNext is exactly the string
                    // "true"; null or any other value hides it.
                    if ("true".equals(popuItem.getHasNext())) {
                        popuItem.setReactingPrefix("\uc0c1\ud488\ub354\ubcf4\uae30");
                        popuItem.setReactingDepth1(makeReactingDepth1(listType));
                        ListItemBuilder.setBaseItem(listBaseItem, 18, popuItem);
                    }
                    break;
                default:
                    break;
            }
        }

        return listBaseItem;
    }

    /**
     * Main and quick menu banners share one depth constant and customTheme gets another. Every
     * other type keeps the initial value.
     */
    private String makeReactingDepth1(String mapiSvcNm) {
        String depth1 = "";

        switch (mapiSvcNm) {
            case "mainBanner":  // 메인 배너
            case "topButtonBanner":  // 바로가기 메뉴 버튼
                depth1 = ProductListType.ReactingDepth.TRIIP_THEME_QUICK_MENU;
                break;
            case "customTheme":  // 초이스 테마 배너
                depth1 = ProductListType.ReactingDepth.TRIIP_THEME_BANNER;
                break;
            default:
                break;
        }

        return depth1;
    }

    /**
     * The caller has already checked that commonData and its data are non-null. The false flag is
     * passed unchanged to addDataANDUpdateView.
     */
    public void doResultLoadListData(GetCommonData<TripTheme> commonData) {
        addDataANDUpdateView(getBaseItemList(commonData.getData()), false);
    }

    @Override
    public void loadListData(int pageNumber, String... args) {
        setLoading(true);

        ApiRequest request = new ReqTripTheme();
        RequestParams params = RequestParams.create();
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());
        // The result callback is wrapped in EndlessResultCallback together with the view and the
        // current page.
        request.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTripTheme, GetCommonData<TripTheme>>() {
            @Override
            public boolean onResultError(ReqTripTheme request, GetCommonData<TripTheme> result) {
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean success, ReqTripTheme request, GetCommonData<TripTheme> response) {
                // An empty response leaves the list unchanged but still clears the loading flag.
                if (response == null || response.getData() == null) {
                    setLoading(false);
                    return;
                }

                doResultLoadListData(response);

                setLoading(false);
            }
        }));
    }

    /**
     * Loads the next page of one area corner. A listPosition of -1 refreshes the type-17 block;
     * any other value is the model position where new banners are inserted.
     */
    @Override
    public void onItemMore(AreaCornrList areaCornrList, int listPosition) {
        setLoading(true);

        // The loading view is shown here and is hidden first thing in both callbacks.
        getView().showLoadingView();

        areaCornrList.getReactingDepth1();

        RequestParams params = RequestParams.create();
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("cornrId", areaCornrList.getCornrId());
        params.put("cornrSetId", areaCornrList.getCornrSetId());
        // The page is parsed, incremented and written back onto the corner before sending, e.g.
        // "2" becomes "3", so the next call continues from there. A null or non-numeric page
        // throws NumberFormatException.
        areaCornrList.setPage(String.valueOf(Integer.parseInt(areaCornrList.getPage()) + 1));
        params.put("page", areaCornrList.getPage());
        params.put("pageSize", areaCornrList.getPageSize());

        new ReqTripThemeDatas().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqTripThemeDatas, GetCommonData<AreaCornrList>>() {
            @Override
            public boolean onResultError(ReqTripThemeDatas request, GetCommonData<AreaCornrList> result) {
                if (getView().isShowingLoadingView()) getView().hideLoadingView();
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean success, ReqTripThemeDatas request, GetCommonData<AreaCornrList> result) {
                if (getView().isShowingLoadingView()) getView().hideLoadingView();

                if (result == null || result.getData() == null) {
                    setLoading(false);
                    return;
                }

                final ArrayList<ListItem> listItems = new ArrayList<>();
                final AreaCornrList resultData = result.getData();

                // With a real position, the item at listPosition is removed when no further page
                // remains. The banners then go in at that position as type-14 items carrying the
                // corner name.
                if (listPosition != (-1)) {
                    if (!"true".equals(result.getData().getHasNext())) {
                        getModel().removeAtList(listPosition);  // 마지막 더보기 버튼 삭제
                    }

                    if (resultData.getBanrList() != null && resultData.getBanrList().size() > 0) {
                        // 데이터 추가
                        ListItemBuilder.setBaseItemList(listItems, 14, resultData.getBanrList(), "\ud14c\ub9c8\ub3c4\uc2dc", resultData.getCornrNm());
                        getModel().addItemsAtList(listPosition, listItems);
                        getView().updateListView();
                    }
                } else {
                    // 베스트 코너 목록 교체
                    int bestCornerStart = releaseBestScreen();

                    if (resultData.getBanrList() != null && resultData.getBanrList().size() > 0) {
                        if (bestCornerStart != -1) {
                            ListItemBuilder.setBaseItemList(listItems, 17, resultData.getBanrList());
                            if ("true".equals(resultData.getHasNext())) { // 더보기 버튼 표시
                                // The corner passed in, now holding the incremented page, is
                                // reused as the new more item, so the next tap asks for the
                                // following page.
                                ListItemBuilder.setBaseItem(listItems, 18, areaCornrList);
                            }
                            getModel().addItemsAtList(bestCornerStart, listItems);
                        }
                    }
                    getView().updateListView();
                }

                setLoading(false);
            }
        });
    }

    /**
     * Finds the first type-17 item and the count of all type-17 items, and returns -1 without
     * touching the model when there are none. Otherwise it calls removeData_fromTo from that
     * position with the count. It calls it again with the position of a type-18 item if one is
     * found, else with the same count. It returns the first position for reinsertion.
     */
    private int releaseBestScreen() {
        int firstPos = getModel().getItemPositionAtDataArea(17);
        ArrayList<Integer> listPosArr = getModel().getAllItemPositionsAtDataArea(17);

        if (firstPos != (-1) && listPosArr != null && listPosArr.size() > 0) {
            int listSize = listPosArr.size();

            removeData_fromTo(firstPos, listSize);

            int positionMoreData = getModel().getItemPositionAtDataArea(18);
            if (positionMoreData != (-1)) {
                listSize = positionMoreData;
            }
            removeData_fromTo(firstPos, listSize);
            return firstPos;
        } else {
            return -1;
        }
    }

    // 배너 리스트 노출
    private void setBannerListItem(ArrayList<ListItem> listBaseItem, TripThemeItem item, String reactingDepth) {
        // The title item is added whenever present, even if the banner list turns out empty; in
        // that case the early return also skips the trailing spacer.
        if (item.getBanrTitle() != null) {
            ListItemBuilder.setBaseItem(listBaseItem, 13, item.getBanrTitle());
        }

        if (item.getBanrList() == null || item.getBanrList().size() <= 0)	return;

        for (int inner = 0; inner < item.getBanrList().size(); inner++) {
            final BannerList banner = item.getBanrList().get(inner);
            if (inner == 0) banner.setFirstItem(true);
            banner.setReactingDepth1(reactingDepth);
            ListItemBuilder.setBaseItem(listBaseItem, 14, banner, "\ud14c\ub9c8\ub3c4\uc2dc", item.getCornrNm());
        }

        if ("true".equals(item.getHasNext())) {
            item.setReactingPrefix("\uc0c1\ud488\ub354\ubcf4\uae30");
            // The more item's depth is the given depth with a fixed suffix appended.
            item.setReactingDepth1(reactingDepth + "\ub354\ubcf4\uae30");
            ListItemBuilder.setBaseItem(listBaseItem, 15, item);   // 기획전 더보기
        }

        ListItemBuilder.setEmptyData(listBaseItem, 20, "86"); // 빈공간 추가
    }
}
