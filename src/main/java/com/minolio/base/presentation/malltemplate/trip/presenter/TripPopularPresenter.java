/*
 * Drives a "popular now" trip list whose content depends on a tab id: empty or "flight", "hotel",
 * or any other value. loadListData fetches the whole screen, optionally for a tab id passed as its
 * first parameter. getBaseItemList turns each "popularData" entry into a title, a tab/filter block
 * of view type 13 and content items for the current tab. loadDataByCategory later refetches only
 * one area corner with sex, age or stay-type filters. It drops every item after the view type 13
 * anchor and inserts the new items there. The tabId field and isTabClicked are set in
 * loadListData, while tabCornrLists and stayTypeList are filled in getBaseItemList and read by
 * loadDataByCategory, so a successful loadListData must come first.
 */
package com.minolio.base.presentation.malltemplate.trip.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.trip.ReqTripPopuFlightCornrItem;
import com.minolio.base.data.datastore.trip.ReqTripPopuHotelCornrItem;
import com.minolio.base.data.datastore.trip.ReqTripPopuPACornrItem;
import com.minolio.base.data.datastore.trip.ReqTripPopular;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.FlightItemUnit;
import com.minolio.base.data.entity.trip.HotelItemUnit;
import com.minolio.base.data.entity.trip.TabCornrList;
import com.minolio.base.data.entity.trip.TripCommonDataList;
import com.minolio.base.data.entity.trip.TripHotelPopuStayTypeList;
import com.minolio.base.data.entity.trip.TripPopular;
import com.minolio.base.data.entity.trip.TripPopularItem;
import com.minolio.base.data.entity.trip.TripUserInfo;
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
import unnamed.ProductListType;
import unnamed.ProductUnitBuilder;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;
import unnamed.TripPopularContract;
import unnamed.TripPopularView;
import unnamed.TripPopularRequest;

public class TripPopularPresenter extends BaseListPresenter<TripPopularView> implements TripPopularContract {

    /**
     * Reset whenever a response carries tabs, and appended with the hotel stay types.
     * loadDataByCategory reads it to pick a default stay type for the "KOR" corner.
     */
    private ArrayList<TripHotelPopuStayTypeList> stayTypeList;
    /**
     * A copy of the tab list from the last response. It supplies tab names when items are rebuilt
     * after a category reload.
     */
    private ArrayList<TabCornrList> tabCornrLists;
    /**
     * True only when loadListData received a tab id. In that case the model is cleared before the
     * new screen is added.
     */
    private boolean isTabClicked;
    /**
     * Set only in loadListData, with "" as the default. "" or "flight" selects flight content,
     * "hotel" selects hotel content, and any other value selects the generic item list.
     */
    private String tabId;

    public TripPopularPresenter(@NonNull TripPopularView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    /**
     * Returns an empty list for null input or a null data list. Entries without data or a data
     * type, or with a data type other than "popularData", add nothing.
     */
    private ArrayList<ListItem> getBaseItemList(TripPopular tripPopular) {
        ArrayList<ListItem> list = new ArrayList<>();

        if (tripPopular == null)
            return list;

        ArrayList<TripCommonDataList<TripPopularItem>> masterData = tripPopular.getDataList();
        if (masterData == null) {
            return list;
        }

        for (int i = 0; i < masterData.size(); i++) {
            TripCommonDataList<TripPopularItem> commonDataList = masterData.get(i);
            TripPopularItem tripPopularItem = commonDataList.getData();
            String dataType = commonDataList.getDataType();
            if (tripPopularItem != null && dataType != null) {
                if (dataType.equals("popularData")) {
                    //타이틀
                    if (tripPopularItem.getBanrTitle() != null)
                        ListItemBuilder.setBaseItem(list, 12, tripPopularItem.getBanrTitle());

                    //탭
                    if (tripPopularItem.getTabCornrList() != null && tripPopularItem.getTabCornrList().size() > 0) {
                        // A fresh copy of the tabs replaces the stored list, and stayTypeList is
                        // reset, but only when this response has tabs.
                        tabCornrLists = new ArrayList<>();
                        tabCornrLists.addAll(tripPopularItem.getTabCornrList());
                        stayTypeList = new ArrayList<>();

                        for (TabCornrList data : tripPopularItem.getTabCornrList()) {
                            // makeReactingDepth1 returns a format pattern that is filled with each
                            // tab's name. Arguments the pattern does not use are ignored by
                            // String.format.
                            String reactingDepth = makeReactingDepth1(dataType + "_" + "Tab");
                            data.setReactingDepth1(String.format(reactingDepth, data.getTabNm()));
                        }
                    }
                    //Category
                    if (tripPopularItem.getAreaCornrList() != null && tripPopularItem.getAreaCornrList().size() > 0) {
                        for (AreaCornrList data : tripPopularItem.getAreaCornrList()) {
                            String reactingDepth = makeReactingDepth1(dataType + "_" + "Category");
                            // The category pattern is filled with the current tab's name (see
                            // getTabName) and then the corner set name.
                            data.setReactingDepth1(String.format(reactingDepth, getTabName(tripPopularItem.getTabCornrList(), tabId), data.getCornrSetNm()));
                        }
                    }

                    //성별 필터
                    if (tripPopularItem.getSexFilterList() != null && tripPopularItem.getSexFilterList().size() > 0) {
                        for (TripUserInfo data : tripPopularItem.getSexFilterList()) {
                            String reactingDepth = makeReactingDepth1(dataType + "_" + "Sex");
                            // The sex and age filters share one pattern, each filled with the tab
                            // name and then the filter's display name.
                            data.setReactingDepth1(String.format(reactingDepth, getTabName(tripPopularItem.getTabCornrList(), tabId), data.getSexTypeNm()));
                        }
                    }

                    //연령 필터
                    if (tripPopularItem.getAgeFilterList() != null && tripPopularItem.getAgeFilterList().size() > 0) {
                        for (TripUserInfo data : tripPopularItem.getAgeFilterList()) {
                            String reactingDepth = makeReactingDepth1(dataType + "_" + "Age");
                            data.setReactingDepth1(String.format(reactingDepth, getTabName(tripPopularItem.getTabCornrList(), tabId), data.getAgeTypeNm()));
                        }
                    }

                    //탭,필터_Data
                    ListItemBuilder.setBaseItem(list, 13, tripPopularItem);

                    //컨텐츠
                    if (tripPopularItem.getAreaCornrList() != null && tripPopularItem.getAreaCornrList().size() > 0) {

                        // Only the first area corner supplies the initial content.
                        AreaCornrList data = tripPopularItem.getAreaCornrList().get(0);
                        //항공,호텔,패키지
                        if (TextUtils.isEmpty(tabId) || "flight".equals(tabId)) {
                            if (data.getFlightItemList() != null && data.getFlightItemList().size() > 0) {
                                for (int k = 0; k < data.getFlightItemList().size(); ++k) {
                                    FlightItemUnit unit = data.getFlightItemList().get(k);
                                    unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), bridgeCallback, k));
                                    ListItemBuilder.setBaseItem(list, 14, unit, "지금인기", String.format("%s탭", getTabName(tripPopularItem.getTabCornrList(), tabId)));
                                }
                            } else {
                                ListItemBuilder.setEmptyData(list, 16);
                            }
                        } else if ("hotel".equals(tabId)) {

                            // Stay types are appended, creating the list if it is null. Hotel
                            // items come from the entry itself, not from the area corner.
                            if (tripPopularItem.getStayTypeList() != null) {
                                if (stayTypeList == null)
                                    stayTypeList = new ArrayList<>();
                                stayTypeList.addAll(tripPopularItem.getStayTypeList());
                            }

                            if (tripPopularItem.getHotelItemList() != null && tripPopularItem.getHotelItemList().size() > 0) {
                                for (int k = 0; k < tripPopularItem.getHotelItemList().size(); ++k) {
                                    HotelItemUnit unit = tripPopularItem.getHotelItemList().get(k);
                                    unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), bridgeCallback, k));
                                    ListItemBuilder.setBaseItem(list, 17, unit, "지금인기", String.format("%s탭", getTabName(tripPopularItem.getTabCornrList(), tabId)));
                                }

                            } else {
                                ListItemBuilder.setEmptyData(list, 16);

                            }
                        } else {
                            if (data.getItemList() != null && data.getItemList().size() > 0) {
                                // Any other tab builds view type 15 product units from the
                                // corner's item list, or a view type 16 empty item if the list is
                                // empty.
                                ProductUnitBuilder.setProductUnitList(list, 15, data.getItemList(), bridgeCallback, "지금인기", String.format("%s탭", getTabName(tripPopularItem.getTabCornrList(), tabId)), -1, 0);
                            } else {
                                ListItemBuilder.setEmptyData(list, 16);
                            }
                        }
                    }
                }
            }
        }

        return list;
    }

    /**
     * Returns the name of the first tab whose id equals tabID, otherwise the first tab's name, and
     * "" for a null or empty list. For example, with tabs flight and hotel and a tabID of "", it
     * returns the flight tab's name.
     */
    private String getTabName(ArrayList<TabCornrList> list, String tabID) {
        if (list != null && list.size() > 0) {
            for (TabCornrList data : list) {
                if (data.getTabId().equals(tabID))
                    return data.getTabNm();
            }
            return list.get(0).getTabNm();
        }
        return "";
    }

    /**
     * Maps a dataType_suffix key to a ProductListType reacting-depth pattern. Sex and age share
     * the filter pattern, and unknown keys give "".
     */
    private String makeReactingDepth1(String key) {
        switch (key) {
            case "popularData_Tab":
                return ProductListType.ReactingDepth.TRIIP_POPULAR_TAB;
            case "popularData_Category":
                return ProductListType.ReactingDepth.TRIIP_POPULAR_CATEGOTY;
            case "popularData_Sex":
            case "popularData_Age":
                return ProductListType.ReactingDepth.TRIIP_POPULAR_FILTER;
        }
        return "";
    }

    /**
     * A positive fromPosition removes items from fromPosition through lastListPosition, keeping
     * everything above it. A value of 0 or -1 clears the whole model. For example, an anchor at
     * index 2 gives fromPosition 3, so items 3 through the last one are removed.
     */
    private void releaseScreen(int fromPosition, int lastListPosition) {
        if (fromPosition > 0) {
            removeData_fromTo(fromPosition, lastListPosition);

        } else {
            clearAndNotifyOnChange();
        }
    }

    /**
     * result must not be null because it is dereferenced here. Items are appended with has-next
     * false, so this list never asks for a second page.
     */
    public void doResultLoadListData(GetCommonData<TripPopular> result) {
        ArrayList<ListItem> listItems = getBaseItemList(result.getData());
        addDataANDUpdateView(listItems, false);
    }

    @Override
    public void loadDataByCategory(AreaCornrList data, String sexType, String ageType) {
        // The loading view is hidden again in both callbacks before any other work.
        setLoading(true);
        getView().showLoadingView();

        data.getReactingDepth1();
        ApiRequest request;
        RequestParams requestParams = RequestParams.create();

        // siteNo and cornrSetId are always sent; the remaining parameters and the request class
        // depend on tabId.
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        requestParams.put("cornrSetId", data.getCornrSetId());

        // Flight corners send the sex and age codes only when they are non-empty.
        if ("".equals(tabId) || "flight".equals(tabId)) {
            if (!TextUtils.isEmpty(sexType)) {
                requestParams.put("sexTypeCd", sexType);
            }

            if (!TextUtils.isEmpty(ageType)) {
                requestParams.put("ageTypeCd", ageType);
            }
            request = new ReqTripPopuFlightCornrItem();
        } else if (tabId.equals("hotel")) {

            // A stay type is sent only for the "KOR" corner and only when stay types are known.
            // The sexType argument is reused as the stay type id. When it is empty, the last entry
            // with chkYn "Y" wins, so entries A:N, B:Y, C:Y send C. If none are checked, no
            // stayTypeId is sent.
            if (data.getCornrSetId().equals("KOR")) {
                if (stayTypeList != null && stayTypeList.size() > 0) {
                    if (!TextUtils.isEmpty(sexType)) {
                        requestParams.put("stayTypeId", sexType);
                    } else {
                        String stayTypeCode = "";
                        for (TripHotelPopuStayTypeList data2 : stayTypeList) {
                            if (data2.getChkYn().equals("Y")) {
                                stayTypeCode = data2.getTypeId();
                            }
                        }

                        if (!TextUtils.isEmpty(stayTypeCode)) {
                            requestParams.put("stayTypeId", stayTypeCode);
                        }
                    }

                }

            }
            request = new ReqTripPopuHotelCornrItem();
        } else {
            // Other tabs send the same optional sex and age codes as flight but use the package
            // corner request.
            if (!TextUtils.isEmpty(sexType)) {
                requestParams.put("sexTypeCd", sexType);
            }

            if (!TextUtils.isEmpty(ageType)) {
                requestParams.put("ageTypeCd", ageType);
            }
            request = new ReqTripPopuPACornrItem();
        }

        // Sent with a plain send and an unwrapped callback, unlike the full-screen load.
        request.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<TripPopularRequest, GetCommonData<AreaCornrList>>() {
            @Override
            public boolean onResultError(TripPopularRequest requester, GetCommonData<AreaCornrList> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();
                // On error, paging stops and the whole model is cleared, including the header and
                // the tab/filter block, before the view redraws.
                setHasNext(false);
                getModel().clearItems();
                getView().updateListView();
                setLoading(false);

                return super.onResultError(requester, result);
            }

            @Override
            public void onResultSuccess(boolean isHeader, TripPopularRequest requester, GetCommonData<AreaCornrList> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();

                if ((result != null) && (result.getData() != null)) {
                    int fromIndex = -1;
                    // Finds the first view type 13 item and sets fromIndex one past it. fromIndex
                    // stays -1 if there is no such item.
                    for (int i = 0; i < getModel().getCount(); ++i) {
                        if (getModel().getItemAtDataArea(i).getViewType() == 13) {
                            fromIndex = i + 1;
                            break;
                        }
                    }
                    // When fromIndex is -1, releaseScreen clears the whole model and nothing is
                    // inserted afterwards.
                    releaseScreen(fromIndex, getModel().getItemLastPosition());

                    ArrayList<ListItem> list = new ArrayList<>();
                    AreaCornrList newData = result.getData();

                    if (fromIndex != -1) {

                        // Mirrors the content branches of getBaseItemList, but hotel items come
                        // from the response corner and tab names come from the stored
                        // tabCornrLists.
                        if (!TextUtils.isEmpty(tabId) && !"flight".equals(tabId)) {
                            if ("hotel".equals(tabId)) {
                                if (newData.getHotelItemList() != null && newData.getHotelItemList().size() > 0) {
                                    for (int k = 0; k < newData.getHotelItemList().size(); ++k) {
                                        HotelItemUnit unit = newData.getHotelItemList().get(k);
                                        unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), bridgeCallback, k));
                                        ListItemBuilder.setBaseItem(list, 17, unit, "지금인기", String.format("%s탭", getTabName(tabCornrLists, tabId)));
                                    }

                                } else {
                                    ListItemBuilder.setEmptyData(list, 16);

                                }
                            } else {
                                if (newData.getItemList() != null && newData.getItemList().size() > 0) {
                                    ProductUnitBuilder.setProductUnitList(list, 15, newData.getItemList(), bridgeCallback, "지금인기", String.format("%s탭", getTabName(tabCornrLists, tabId)), -1, 0);
                                } else {
                                    ListItemBuilder.setEmptyData(list, 16);
                                }
                            }

                        } else {
                            if (newData.getFlightItemList() != null && newData.getFlightItemList().size() > 0) {
                                for (int k = 0; k < newData.getFlightItemList().size(); ++k) {
                                    FlightItemUnit unit = newData.getFlightItemList().get(k);
                                    unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), bridgeCallback, k));
                                    ListItemBuilder.setBaseItem(list, 14, unit, "지금인기", String.format("%s탭", getTabName(tabCornrLists, tabId)));
                                }
                            } else {
                                ListItemBuilder.setEmptyData(list, 16);
                            }
                        }
                        // New items go directly after the anchor, and the view is told about only
                        // that inserted range.
                        getModel().addItemsAtList(fromIndex, list);

                        getView().updateListViewRangeChanged(fromIndex, list.size());

                    }

                }
                // The loading flag is also cleared when a success callback carries no data.
                setLoading(false);
            }
        });
    }

    @Override
    public void loadListData(int currentPage, String... params) {
        setLoading(true);
        getView().showLoadingView();
        ApiRequest request = new ReqTripPopular();
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());

        // tabId resets to "" on every call, so a call without parameters returns to the default
        // flight content. Only the first parameter is used as the tab id and sent.
        isTabClicked = false;
        tabId = "";
        if (null != params && (params.length > 0) ) {
            isTabClicked = true;
            tabId = params[0];
            requestParams.put("tabId", params[0]);
        }

        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());

        request.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTripPopular, GetCommonData<TripPopular>>() {

            @Override
            public boolean onResultError(ReqTripPopular requester, GetCommonData<TripPopular> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();
                setLoading(false);

                return super.onResultError(requester, result);
            }

            @Override
            public void onResultSuccess(boolean isHeader, ReqTripPopular requester, GetCommonData<TripPopular> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();

                if ((result != null) && (result.getData() != null)) {
                    // After a tab click the old items are cleared, so the new tab's screen
                    // replaces the list instead of being appended to it.
                    if(isTabClicked){
                        getModel().clearItems();
                    }
                    doResultLoadListData(result);
                }
                setLoading(false);
            }
        }));
    }

    @Override
    public void refreshData() {
        mLoadDataParams = null;
        super.refreshData();
    }
}
