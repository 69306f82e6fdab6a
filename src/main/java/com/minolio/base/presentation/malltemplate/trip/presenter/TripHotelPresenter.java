/*
 * Builds the list for a hotel main screen and later patches parts of it in place. loadListData
 * fetches the main payload, and getBaseItemList turns each typed section into ListItems tagged
 * with numeric view types. Tab changes and more buttons then replace or extend parts of the model,
 * locating them through marker rows found with getItemPositionAtDataArea, such as 22/35 and 26/36.
 * Shared fields carry state between these calls: mStartRank continues popular-hotel numbering
 * across pages, and popularTabId remembers the chosen popular tab. Most callbacks hide a shown
 * loading view and clear the loading flag before returning.
 */
package com.minolio.base.presentation.malltemplate.trip.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.trip.ReqTripHotelMain;
import com.minolio.base.data.datastore.trip.ReqTripHotelMainMoreData;
import com.minolio.base.data.datastore.trip.ReqTripHotelPopularData;
import com.minolio.base.data.datastore.trip.ReqTripMainMoreData;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.base.ReactingData;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.HotelItemUnit;
import com.minolio.base.data.entity.trip.TripHotelMain;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.data.entity.trip.TripMainList;
import com.minolio.base.data.entity.trip.TripTab;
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
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;
import unnamed.TripHotelActions;
import unnamed.TripHotelListener;
import unnamed.TripHotelView;

public class TripHotelPresenter extends BaseListPresenter<TripHotelView> implements TripHotelActions, TripHotelListener {
    /**
     * Offset added to each popular-hotel item's index when its product unit is built, so the next
     * page continues the count. It grows by the page size only when hasNext is "true". It is reset
     * to 0 by refreshData, onPopularHotel and the onItemMore popular branch. Example: a first page
     * of 20 with hasNext "true" moves it from 0 to 20, so the next page's first item gets rank 20.
     */
    private int mStartRank = 0;
    /**
     * Written by onItemMore and by loadDataMore(AreaCornrList, ...). The latter copies it into a
     * local before sending, because a later call may overwrite it.
     */
    private String dataTypeId = "";
    /**
     * Set from the main payload's tab whose chkYn is "Y", or from a tab id passed to
     * onPopularHotel or onItemMore. It is sent as popuTabId when onItemMore gets no tab id for
     * view types 25/26, and by loadDataMore for type 28.
     */
    private String popularTabId = "";
    private String mainTabId = "";
    /**
     * When true, a successful loadListData clears the model before adding, so the new result
     * replaces the list instead of being appended to it.
     */
    private boolean isTabClicked = false;

    /**
     * Converts the payload with getBaseItemList and hands the items to the base class.
     * getBaseItemList returns an empty list for null data, so a null payload adds nothing.
     */
    public void doResultLoadListData(GetCommonData<TripHotelMain> response) {
        addDataANDUpdateView(getBaseItemList(response.getData()), false);
    }

    public TripHotelPresenter(@NonNull TripHotelView view, ListModel model,
                              BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);

    }

    /**
     * The offset and params arguments are not read. The request carries only the site number and
     * the item image width, and EndlessResultCallback is given the view and the current page.
     */
    @Override
    public void loadListData(int offset, String... params) {
        // Set before sending. Both callbacks clear it: on error, on a null response, and after the
        // items are added.
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());

        new ReqTripHotelMain().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTripHotelMain, GetCommonData<TripHotelMain>>() {
            @Override
            public boolean onResultError(ReqTripHotelMain dataRequest, GetCommonData<TripHotelMain> result) {
                // Hides the loading view and clears the flag before the default error handling
                // runs. Its return value is passed back to the caller.
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }
                setLoading(false);
                return super.onResultError(dataRequest, result);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqTripHotelMain dataRequest, GetCommonData<TripHotelMain> response) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }

                // An empty or null response leaves the list unchanged and only ends the loading
                // state.
                if (null == response || null == response.getData()) {
                    setLoading(false);
                    return;
                }

                if (isTabClicked) {
                    getModel().clearItems();
                }

                doResultLoadListData(response);
                setLoading(false);
            }
        }));
    }

    /**
     * Removes the range from start to end through removeData_fromTo when start is positive. A
     * start of 0 or less clears the whole list instead. For example, onItemMore passes a marker
     * position + 1, so a missing marker (-1) gives 0 and empties the list.
     */
    private void releaseScreen(int start, int end) {
        if (start > 0) {
            removeData_fromTo(start, end);
        } else {
            clearAndNotifyOnChange();
        }
    }

    /**
     * Maps a section type or a more key to its ProductListType key, and returns "" for any other
     * string. For topLineBanner the result is used as a String.format pattern with the banner
     * title. The other callers store it directly.
     */
    private String makeReactingDepth1(String dataType) {
        switch (dataType) {

            case "topLineBanner":
                return ProductListType.MainKey.TRIIP_HOTEL_MAIN_LINE_BANNER;
            case "planshop_more":
                return ProductListType.MainKey.TRIIP_HOTEL_MAIN_PLANSHOP_MORE;
            case "theme_more":
                return ProductListType.MainKey.TRIIP_HOTEL_MAIN_THEME_MORE;
            case "questionBtn":
                return ProductListType.MainKey.TRIIP_HOTEL_MAIN_QUICK_MENU_FAQ;
            case "noticeBtn":
                return ProductListType.MainKey.TRIIP_HOTEL_MAIN_QUICK_MENU_NOTICE;
            case "popularHotel":
                return ProductListType.MainKey.TRIIP_HOTEL_MAIN_POPULAR_MORE;
            case "specialPriceHotel":
                return ProductListType.MainKey.TRIIP_HOTEL_MAIN_SPECIAL_PRICE_MORE;
            case "popular_category":
                return ProductListType.MainKey.TRIIP_HOTEL_MAIN_POPULAR_CTG;
            case "special_category":
                return ProductListType.MainKey.TRIIP_HOTEL_MAIN_SPECIAL_PRICE_CTG;
            default:
                return "";
        }
    }

    /**
     * Walks the payload's sections in order and appends items per section type, so the list order
     * follows the server's order. It returns an empty list when the data or its list is null.
     * Entries with a null data or type are skipped, and unknown types add nothing.
     */
    private ArrayList<ListItem> getBaseItemList(TripHotelMain data) {
        ArrayList<ListItem> itemList = new ArrayList<ListItem>();
        if (null == data)
            return itemList;
        ArrayList<TripMainList> tripDataList = data.getDataList();
        if (null == tripDataList)
            return itemList;
        for (int i = 0; i < tripDataList.size(); i++) {
            TripMainList itemData = tripDataList.get(i);
            TripMainItem data_ = itemData.getData();
            String dataType_ = itemData.getDataType();
            if (null == data_ || null == dataType_)
                continue;
            switch (dataType_) {
                case "topLineBanner":
                    // Each banner's reacting key is formatted with its own title before one
                    // type-15 item is added for the whole section. An empty banner list adds
                    // nothing.
                    if (null != data_.getHotelBanrList() && data_.getHotelBanrList().size() > 0) {
                        for (BannerList bannerList : data_.getHotelBanrList()) {
                            String reactingFormat = makeReactingDepth1(dataType_);
                            bannerList.setReactingDepth1(String.format(reactingFormat, bannerList.getTitle()));
                        }
                        ListItemBuilder.setBaseItem(itemList, 15, data_);
                    }
                    break;
                case "hotelTopInfo":
                    ListItemBuilder.setBaseItem(itemList, 12, data_);
                    break;
                /*검색창*/
                case"hotelSearchBtnList":
                    if (null != data_.getBanrList() && data_.getBanrList().size() > 0) {
                        // Two items, types 13 and 14, are built from the same section data, and
                        // only when banrList is non-empty.
                        ListItemBuilder.setBaseItem(itemList, 13, data_);
                        ListItemBuilder.setBaseItem(itemList, 14, data_);
                    }
                    break;
                case"rewdInfo":  //보상정보
                    ListItemBuilder.setBaseItem(itemList, 16, data_);
                    break;
                /*인기Top20시설*/
                case "popularTrip":
                    // The title row 19 needs a non-null banrTitle, and the body row 20 needs a
                    // non-empty tripIndexList. A section with no index list adds neither.
                    if (null != data_.getTripIndexList() && data_.getTripIndexList().size() > 0) {
                        if (null != data_.getBanrTitle())
                            ListItemBuilder.setBaseItem(itemList, 19, data_.getBanrTitle());
                        ListItemBuilder.setBaseItem(itemList, 20, data_);
                    }
                    break;
                /*초특가*/
                case "specialPriceHotel":
                    // The title row and the 33 spacer are added even when there are no areas. The
                    // block from the 22 row to the closing 35 row is what onItemMore later
                    // replaces, so both markers must stay in this layout.
                    if (null != data_.getBanrTitle())
                        ListItemBuilder.setBaseItem(itemList, 21, data_.getBanrTitle());
                    ListItemBuilder.setEmptyData(itemList, 33, "30");
                    if (null != data_.getAreaCornrList() && data_.getAreaCornrList().size() > 0) {
                        ListItemBuilder.setBaseItem(itemList, 22, data_);

                        ListItemBuilder.setEmptyData(itemList, 33, "24");
                        // Only the first area entry is shown. Other entries in areaCornrList are
                        // ignored here.
                        AreaCornrList areaCornrData = data_.getAreaCornrList().get(0);
                        if (null != areaCornrData.getHotelItemList() && areaCornrData.getHotelItemList().size() > 0) {
                            ListItemBuilder.setEmptyData(itemList, 38, "40");
                            for (int j = 0; j < areaCornrData.getHotelItemList().size(); j++) {
                                HotelItemUnit unit = areaCornrData.getHotelItemList().get(j);
                                // Special-price units are built without a rank argument, unlike
                                // popular-hotel units, so mStartRank is not touched by this
                                // section.
                                unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), this.bridgeCallback));
                                ListItemBuilder.setBaseItem(itemList, 23, unit, "\ud638\ud154_\uba54\uc778", "\ud2b9\uac00");
                            }
                            // The type-24 more row is added only when hasNext is exactly "true".
                            // It carries the area object, so loadDataMore(AreaCornrList, 24, ...)
                            // can send its cornrSetId as cityId and advance its page.
                            if ("true".equals(areaCornrData.getHasNext())) {
                                areaCornrData.setReactingDepth1(makeReactingDepth1(dataType_));
                                ListItemBuilder.setBaseItem(itemList, 24, areaCornrData);
                            }
                        } else {
                            // An area with no hotels gets a 34 spacer in place of the item rows.
                            // The closing 35 row is still added below, so the end marker exists.
                            ListItemBuilder.setEmptyData(itemList, 34, "paddingTop");
                        }
                        ListItemBuilder.setEmptyData(itemList, 35);
                    }
                    break;
                case "theme":
                case "planShop":
                    // The theme and planShop types share this layout and differ only in their
                    // reacting keys and in the more row type (31 or 37). Nothing is added without
                    // banners, and the title row 29 also needs a banrTitle.
                    if (null != data_.getBanrList() && data_.getBanrList().size() > 0) {
                        if (null != data_.getBanrTitle()) {
                            ReactingData reactingData = data_.getBanrTitle();
                            if (dataType_.equals("theme"))
                                reactingData.setReactingDepth1(ProductListType.MainKey.TRIIP_HOTEL_MAIN_THEME_SHOW_ALL);
                            else
                                reactingData.setReactingDepth1(ProductListType.MainKey.TRIIP_HOTEL_MAIN_PLANSHOP_SHOW_ALL);
                            ListItemBuilder.setBaseItem(itemList, 29, reactingData);
                        }
                        for (int l = 0; l < data_.getBanrList().size(); l++) {
                            BannerList bannerList = data_.getBanrList().get(l);
                            // Only the banner at index 0 is flagged as the first item.
                            if (l == 0)
                                bannerList.setFirstItem(true);
                            if (dataType_.equals("theme"))
                                bannerList.setReactingDepth1(String.format(ProductListType.MainKey.TRIIP_HOTEL_MAIN_THEME_BANNER, bannerList.getTitle()));
                            else
                                bannerList.setReactingDepth1(String.format(ProductListType.MainKey.TRIIP_HOTEL_MAIN_PLANSHOP_BANNER, bannerList.getTitle()));
                            ListItemBuilder.setBaseItem(itemList, 30, bannerList);
                        }
                        // The section data itself becomes the more row, with the theme or planShop
                        // more key set before it is added.
                        if ("true".equals(data_.getHasNext())) {  //더보기
                            if (dataType_.equals("theme")) {
                                data_.setReactingDepth1(makeReactingDepth1("theme_more"));
                                ListItemBuilder.setBaseItem(itemList, 31, data_);
                            } else {
                                data_.setReactingDepth1(makeReactingDepth1("planshop_more"));
                                ListItemBuilder.setBaseItem(itemList, 37, data_);
                            }
                        }
                    }
                    break;
                /*FAQ, 공지사항*/
                case "noticeBtn": //공지사항
                case "questionBtn": //FAQ
                    // For noticeBtn the 86 spacer goes before row 32, and for questionBtn it goes
                    // after it. So with the notice section first, the pair is framed by one spacer
                    // on each side.
                    if (null != data_.getBanrTitle()) {
                        if (dataType_.equals("noticeBtn"))
                            ListItemBuilder.setEmptyData(itemList, 33, "86");
                        ReactingData _data = data_.getBanrTitle();
                        _data.setReactingDepth1(makeReactingDepth1(dataType_));
                        ListItemBuilder.setBaseItem(itemList, 32, _data);
                        if (dataType_.equals("questionBtn"))
                            ListItemBuilder.setEmptyData(itemList, 33, "86");
                    }
                    break;

                case "popularHotel":
                    // If several tabs have chkYn "Y", the last one in the list wins. This runs
                    // before any rows are built, so later more requests send that tab.
                    if (null != data_.getHotelTabList() && data_.getHotelTabList().size() > 0) {
                        for (TripTab hotelTab : data_.getHotelTabList()) {
                            if (hotelTab.getChkYn().equals("Y"))
                                popularTabId = hotelTab.getTabId();
                        }
                    }
                    // Unlike the special-price title, row 25 is built from the whole section data,
                    // not from the title object.
                    if (null != data_.getBanrTitle())
                        ListItemBuilder.setBaseItem(itemList, 25, data_);
                    ListItemBuilder.setEmptyData(itemList, 33, "30");
                    // Mirrors the special-price layout with markers 26 and 36. onPopularHotel and
                    // onItemMore rebuild the rows between these two markers.
                    if (null != data_.getAreaCornrList() && data_.getAreaCornrList().size() > 0) {
                        ListItemBuilder.setBaseItem(itemList, 26, data_);

                        ListItemBuilder.setEmptyData(itemList, 33, "24");
                        AreaCornrList areaCornrData = data_.getAreaCornrList().get(0);
                        if (null != areaCornrData.getHotelItemList() && areaCornrData.getHotelItemList().size() > 0) {
                            ListItemBuilder.setEmptyData(itemList, 38, "40");
                            for (int j = 0; j < areaCornrData.getHotelItemList().size(); j++) {
                                HotelItemUnit unit = areaCornrData.getHotelItemList().get(j);
                                // Each item's rank is mStartRank + j. For example, with mStartRank
                                // 0 the third hotel gets rank 2.
                                unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), this.bridgeCallback, mStartRank + j));
                                ListItemBuilder.setBaseItem(itemList, 27, unit, "\ud638\ud154_\uba54\uc778", "\uc778\uae30_\uc219\uc18c");
                            }
                            if ("true".equals(areaCornrData.getHasNext())) {
                                areaCornrData.setReactingDepth1(makeReactingDepth1(dataType_));
                                ListItemBuilder.setBaseItem(itemList, 28, areaCornrData);
                                // The rank advances only when there is a next page, so a last page
                                // leaves mStartRank where it was.
                                mStartRank += areaCornrData.getHotelItemList().size();
                            }
                        } else {
                            ListItemBuilder.setEmptyData(itemList, 34, "paddingTop");
                        }
                        ListItemBuilder.setEmptyData(itemList, 36);
                    }
                    break;
            }
        }
        return itemList;
    }

    @Override
    public void onTabChange(String tabId) {
        mainTabId = tabId;
    }

    /**
     * Fetches the popular-hotel list for one tab and rebuilds the block between the 26 and 36
     * markers. The tab id is stored first, so later more requests without a tab id reuse it.
     */
    @Override
    public void onPopularHotel(String tabId) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());
        requestParams.put("popuTabId", tabId);
        popularTabId = tabId;

        new ReqTripHotelPopularData().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTripHotelPopularData, GetCommonData<TripMainItem>>() {
            @Override
            public boolean onResultError(ReqTripHotelPopularData dataRequest, GetCommonData<TripMainItem> result) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }
                setLoading(false);
                return super.onResultError(dataRequest, result);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqTripHotelPopularData dataRequest, GetCommonData<TripMainItem> response) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }

                if (null == response || null == response.getData()) {
                    return;
                }

                TripMainItem data = response.getData();
                ArrayList<ListItem> listItems = new ArrayList<>();

                // If either marker row is missing, the callback returns before any change is made
                // to the list.
                if (null != data && null != data.getAreaCornrList()) {
                    int startPos = getModel().getItemPositionAtDataArea(26);
                    int endPos = getModel().getItemPositionAtDataArea(36);
                    if (startPos == -1 || endPos == -1)
                        return;
                    releaseScreen(startPos, endPos);

                    if (null != data.getAreaCornrList() && data.getAreaCornrList().size() > 0) {

                        // A new tab starts numbering from 0, because its list replaces the old one
                        // from the first item.
                        mStartRank = 0;
                        ListItemBuilder.setBaseItem(listItems, 26, data);
                        ListItemBuilder.setEmptyData(listItems, 33, "24");
                        ListItemBuilder.setEmptyData(listItems, 38, "40");
                        AreaCornrList areaCornrData = data.getAreaCornrList().get(0);
                        if (null != areaCornrData.getHotelItemList() && areaCornrData.getHotelItemList().size() > 0) {
                            for (int j = 0; j < areaCornrData.getHotelItemList().size(); j++) {
                                HotelItemUnit unit = areaCornrData.getHotelItemList().get(j);
                                unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), TripHotelPresenter.this.bridgeCallback, mStartRank + j));
                                ListItemBuilder.setBaseItem(listItems, 27, unit, "\ud638\ud154_\uba54\uc778", "\uc778\uae30_\uc219\uc18c");
                            }
                            if ("true".equals(areaCornrData.getHasNext())) {
                                // Here the more row is built with the same two extra string
                                // arguments as the item rows, and no reacting key is set on the
                                // area.
                                ListItemBuilder.setBaseItem(listItems, 28, areaCornrData, "\ud638\ud154_\uba54\uc778", "\uc778\uae30_\uc219\uc18c");
                                mStartRank += areaCornrData.getHotelItemList().size();
                            }
                        } else {
                            ListItemBuilder.setEmptyData(listItems, 34, "paddingTop");
                        }
                        ListItemBuilder.setEmptyData(listItems, 36);
                    } else {
                        // Without areas, a placeholder 26 row and a closing 36 row are still
                        // inserted, so a later tab switch can find the block again.
                        ListItemBuilder.setEmptyData(listItems, 26);
                        ListItemBuilder.setEmptyData(listItems, 34, "paddingTop");
                        ListItemBuilder.setEmptyData(listItems, 36);
                    }

                    getModel().addItemsAtList(startPos, listItems);
                    getView().updateListView();
                }
                setLoading(false);
            }

        }));
    }

    /**
     * Handles more requests raised from view types 22, 25 and 26. The item's page is incremented
     * and sent only for view types other than 22 and 26. Example: page "1" with view type 25 sends
     * page "2" and stores "2" back on the item. The page must be numeric or parseInt throws.
     */
    @Override
    public void onItemMore(TripMainItem item, AreaCornrList data, int position, String tabId, int viewType) { //초특가호텔, 인기 호텔 more버튼
        getView().showLoadingView();
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        String dataType = item.getTypeId();
        dataTypeId = item.getTypeId();
        requestParams.put("dataType", item.getTypeId());
        if (!TextUtils.isEmpty(item.getPage()) && viewType != 22 && viewType != 26) {
            item.setPage(String.valueOf(Integer.parseInt(item.getPage()) + 1));
            requestParams.put("page", item.getPage());
        }
        if (!TextUtils.isEmpty(item.getPageSize()) && viewType != 22 && viewType != 26) {
            requestParams.put("pageSize", item.getPageSize());
        }
        // Popular view types 25 and 26 send popuTabId. A non-empty tabId also becomes the
        // remembered tab, and an empty one falls back to the remembered tab.
        if (viewType == 25 || viewType == 26) {
            if (!TextUtils.isEmpty(tabId)) {
                popularTabId = tabId;
                requestParams.put("popuTabId", tabId);
            } else {
                requestParams.put("popuTabId", popularTabId);
            }
        }
        // With an area, view type 22 sends its cornrSetId as cityId and 26 sends it as indexId.
        // pageSize then comes from the area, or "30" when it is empty, replacing any item pageSize
        // put earlier.
        if (null != data) {
            if (viewType == 22) {
                requestParams.put("cityId", data.getCornrSetId());
            } else if (viewType == 26) {
                requestParams.put("indexId", data.getCornrSetId());
            }

            if (!TextUtils.isEmpty(data.getPageSize())) {
                requestParams.put("pageSize", data.getPageSize());
            } else {
                requestParams.put("pageSize", "30");
            }
        }

        // Unlike the main and tab requests, this uses plain send with a bare ResultCallback, not
        // EndlessResultCallback.
        new ReqTripHotelMainMoreData().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqTripHotelMainMoreData, GetCommonData<TripMainItem>>() {
            @Override
            public boolean onResultError(ReqTripHotelMainMoreData dataRequest, GetCommonData<TripMainItem> result) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }
                setHasNext(false);
                setLoading(false);
                return super.onResultError(dataRequest, result);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqTripHotelMainMoreData dataRequest, GetCommonData<TripMainItem> response) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }
                if (null == response || null == response.getData()) {
                    return;
                }

                ArrayList<ListItem> listItems = new ArrayList<>();
                TripMainItem data_ = response.getData();
                // popularTrip results are passed straight to the view, and the list model is not
                // touched.
                if ("popularTrip".equals(dataType)) {
                    getView().moreTop20Data(data_);

                } else if ("specialPriceHotel".equals(dataType)) { //초특가 호텔 더보기
                    // Starting one past the 22 marker keeps that row, and only the rows after it
                    // up to 35 are replaced. The new items end with a fresh 35 row, so the end
                    // marker survives.
                    int startPos = getModel().getItemPositionAtDataArea(22) + 1;
                    int endPos = getModel().getItemPositionAtDataArea(35);
                    releaseScreen(startPos, endPos);

                    // Typing the response and copying the area id means a later
                    // loadDataMore(TripMainItem, ...) on the new 24 row can read its dataType from
                    // typeId.
                    data_.setTypeId(dataType);
                    if (data != null && !TextUtils.isEmpty(data.getCornrSetId()))
                        data_.setCornrId(data.getCornrSetId());

                    ListItemBuilder.setEmptyData(listItems, 33, "24");
                    if (null != data_.getHotelItemList() && data_.getHotelItemList().size() > 0) {
                        ListItemBuilder.setEmptyData(listItems, 38, "40");
                        for (int i = 0; i < data_.getHotelItemList().size(); i++) {
                            HotelItemUnit unit = data_.getHotelItemList().get(i);
                            unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), TripHotelPresenter.this.bridgeCallback));
                            ListItemBuilder.setBaseItem(listItems, 23, unit, "\ud638\ud154_\uba54\uc778", "\ud2b9\uac00");
                        }
                        if ("true".equals(data_.getHasNext())) {
                            data_.setReactingDepth1(makeReactingDepth1("specialPriceHotel"));
                            ListItemBuilder.setBaseItem(listItems, 24, data_);
                        }
                    } else {
                        ListItemBuilder.setEmptyData(listItems, 34, "paddingTop");
                    }
                    ListItemBuilder.setEmptyData(listItems, 35);
                    getModel().addItemsAtList(startPos, listItems);
                    getView().updateListView();

                } else if ("popularHotel".equals(dataType)) { //인기 호텔 more버튼
                    int startPos = getModel().getItemPositionAtDataArea(26) + 1;
                    int endPos = getModel().getItemPositionAtDataArea(36);
                    releaseScreen(startPos, endPos);

                    data_.setTypeId(dataType);
                    if (data != null && !TextUtils.isEmpty(data.getCornrSetId()))
                        data_.setCornrId(data.getCornrSetId());

                    ListItemBuilder.setEmptyData(listItems, 33, "24");
                    if (null != data_.getHotelItemList() && data_.getHotelItemList().size() > 0) {
                        ListItemBuilder.setEmptyData(listItems, 38, "40");
                        // The rank is reset, because the whole popular block after the 26 row is
                        // replaced from its first item.
                        mStartRank = 0;
                        for (int i = 0; i < data_.getHotelItemList().size(); i++) {
                            HotelItemUnit unit = data_.getHotelItemList().get(i);
                            unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), TripHotelPresenter.this.bridgeCallback, mStartRank + i));
                            ListItemBuilder.setBaseItem(listItems, 27, unit, "\ud638\ud154_\uba54\uc778", "\uc778\uae30_\uc219\uc18c");
                        }
                        if ("true".equals(data_.getHasNext())) {
                            data_.setReactingDepth1(makeReactingDepth1("popularHotel"));
                            ListItemBuilder.setBaseItem(listItems, 28, data_);
                            mStartRank += data_.getHotelItemList().size();
                        }
                    } else {
                        ListItemBuilder.setEmptyData(listItems, 34, "paddingTop");
                    }
                    ListItemBuilder.setEmptyData(listItems, 36);
                    getModel().addItemsAtList(startPos, listItems);
                    getView().updateListView();
                }
                setLoading(false);
            }
        });
    }

    /**
     * Clears the saved request params and the rank before the base refresh, so a reloaded popular
     * list numbers from 0 again.
     */
    @Override
    public void refreshData() {
        mLoadDataParams = null;
        mStartRank = 0;
        super.refreshData();
    }

    /**
     * Serves the 24 and 28 more rows built from an area object. The removed row is replaced in
     * place by the next page. For any other type, no dataType is sent, and the dataTypeId left by
     * an earlier call decides the branch.
     */
    @Override
    public void loadDataMore(AreaCornrList data, int type,int position) {
        getView().showLoadingView();
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());

        if (type == 24) {
            dataTypeId = "specialPriceHotel";
            requestParams.put("dataType", "specialPriceHotel");
            if (!TextUtils.isEmpty(data.getCornrSetId()))
                requestParams.put("cityId", data.getCornrSetId());
        } else if (type == 28) {
            dataTypeId = "popularHotel";
            requestParams.put("dataType", "popularHotel");
            if (!TextUtils.isEmpty(data.getCornrSetId()))
                requestParams.put("indexId", data.getCornrSetId());
            requestParams.put("popuTabId", popularTabId);
        }
        final String requestDataType = dataTypeId;
        // The page is advanced on the area object itself, so repeated taps on the same row request
        // successive pages. Example: "2" becomes "3".
        if (!TextUtils.isEmpty(data.getPage())) {
            data.setPage(String.valueOf(Integer.parseInt(data.getPage()) + 1));
            requestParams.put("page", data.getPage());
        }
        if (!TextUtils.isEmpty(data.getPageSize())) {
            requestParams.put("pageSize", data.getPageSize());
        } else {
            requestParams.put("pageSize", "30");
        }

        new ReqTripHotelMainMoreData().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqTripHotelMainMoreData, GetCommonData<TripMainItem>>() {
            @Override
            public boolean onResultError(ReqTripHotelMainMoreData dataRequest, GetCommonData<TripMainItem> result) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }
                setHasNext(false);
                setLoading(false);
                return super.onResultError(dataRequest, result);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqTripHotelMainMoreData dataRequest, GetCommonData<TripMainItem> response) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }

                if (null == response || null == response.getData()) {
                    return;
                }

                ArrayList<ListItem> listItems = new ArrayList<>();
                TripMainItem data = response.getData();

                // Uses the type copied from the shared field when the request was sent, so a
                // later onItemMore or loadDataMore call does not change the branch taken here.
                if ("specialPriceHotel".equals(requestDataType)) {
                    // The more row at position is removed, and the new items are inserted at that
                    // same index, so they appear where the button was. When no hotels come back,
                    // the row is only removed.
                    getModel().removeAtList(position);
                    if (data.getHotelItemList() != null && data.getHotelItemList().size() > 0) {
                        for (int i = 0; i < data.getHotelItemList().size(); i++) {
                            HotelItemUnit unit = data.getHotelItemList().get(i);
                            unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), TripHotelPresenter.this.bridgeCallback));
                            ListItemBuilder.setBaseItem(listItems, 23, unit, "\ud638\ud154_\uba54\uc778", "\ud2b9\uac00");
                        }
                        if ("true".equals(data.getHasNext())) {
                                data.setReactingDepth1(makeReactingDepth1("specialPriceHotel"));
                                ListItemBuilder.setBaseItem(listItems, 24, data);
                        }
                        getModel().addItemsAtList(position,listItems);
                    }
                } else if ("popularHotel".equals(requestDataType)) {
                    getModel().removeAtList(position);
                    if (data.getHotelItemList() != null && data.getHotelItemList().size() > 0) {
                        for (int i = 0; i < data.getHotelItemList().size(); i++) {
                            HotelItemUnit unit = data.getHotelItemList().get(i);
                            // Ranks continue from mStartRank, which the previous page advanced
                            // when it showed a more row.
                            unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), TripHotelPresenter.this.bridgeCallback, mStartRank + i));
                            ListItemBuilder.setBaseItem(listItems, 27, unit, "\ud638\ud154_\uba54\uc778", "\uc778\uae30_\uc219\uc18c");
                        }
                        if ("true".equals(data.getHasNext())) {
                            data.setReactingDepth1(makeReactingDepth1("popularHotel"));
                            ListItemBuilder.setBaseItem(listItems, 28, data);
                            mStartRank += data.getHotelItemList().size();
                        }
                        getModel().addItemsAtList(position,listItems);
                    }
                }
                getView().updateListView();
                setLoading(false);
            }
        });
    }

    /**
     * The type is taken from dataType, then from typeId, then from the view type of the row at
     * position: 24 means specialPriceHotel, and any other view type means popularHotel.
     * specialPriceHotel sends cityId, and popularHotel sends indexId and popuTabId.
     */
    @Override
    public void loadDataMore(TripMainItem data, int position) {
        getView().showLoadingView();
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        String dataType = "";
        if (!TextUtils.isEmpty(data.getDataType())) {
            dataType = data.getDataType();
        } else if (!TextUtils.isEmpty(data.getTypeId())) {
            dataType = data.getTypeId();
        } else {
            if (getModel().getItemAtDataArea(position).getViewType() == 24) {
                dataType = "specialPriceHotel";
            } else {
                dataType = "popularHotel";
            }
        }
        requestParams.put("dataType", dataType);
        if (!TextUtils.isEmpty(dataType)) {
            if (dataType.equals("specialPriceHotel")) {
                requestParams.put("cityId", data.getCityId());
            } else if (dataType.equals("popularHotel")) {
                requestParams.put("indexId", data.getIndexId());
                requestParams.put("popuTabId", data.getPopuTabId());
            }
        }
        // As in the other more paths, the page is incremented on the clicked item before sending,
        // and pageSize defaults to "30".
        if (!TextUtils.isEmpty(data.getPage())) {
            data.setPage(String.valueOf(Integer.parseInt(data.getPage()) + 1));
            requestParams.put("page", data.getPage());
        }
        if (!TextUtils.isEmpty(data.getPageSize())) {
            requestParams.put("pageSize", data.getPageSize());
        } else {
            requestParams.put("pageSize", "30");
        }

        String finalDataType = dataType;
        new ReqTripHotelMainMoreData().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqTripHotelMainMoreData, GetCommonData<TripMainItem>>() {
            @Override
            public boolean onResultError(ReqTripHotelMainMoreData dataRequest, GetCommonData<TripMainItem> result) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }
                setHasNext(false);
                setLoading(false);
                return super.onResultError(dataRequest, result);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqTripHotelMainMoreData dataRequest, GetCommonData<TripMainItem> response) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }

                if (null == response || null == response.getData()) {
                    return;
                }

                ArrayList<ListItem> listItems = new ArrayList<>();
                TripMainItem data = response.getData();

                // The switch uses the type fixed when the request was sent. Types not listed below
                // leave the model unchanged, though the view is still refreshed.
                switch (finalDataType) {
                    case "popularTrip":
                        getView().moreTop20Data(data);
                        break;
                    case "specialPriceHotel":
                        getModel().removeAtList(position);
                        if (data.getHotelItemList() != null && data.getHotelItemList().size() > 0) {
                            for (int i = 0; i < data.getHotelItemList().size(); i++) {
                                HotelItemUnit unit = data.getHotelItemList().get(i);
                                unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), TripHotelPresenter.this.bridgeCallback));
                                ListItemBuilder.setBaseItem(listItems, 23, unit, "\ud638\ud154_\uba54\uc778", "\ud2b9\uac00");
                            }
                            if ("true".equals(data.getHasNext())) {
                                data.setReactingDepth1(makeReactingDepth1("specialPriceHotel"));
                                ListItemBuilder.setBaseItem(listItems, 24, data);
                            }
                            getModel().addItemsAtList(position, listItems);
                        }
                        break;
                    case "popularHotel":
                        getModel().removeAtList(position);
                        if (data.getHotelItemList() != null && data.getHotelItemList().size() > 0) {
                            for (int i = 0; i < data.getHotelItemList().size(); i++) {
                                HotelItemUnit unit = data.getHotelItemList().get(i);
                                unit.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(unit), TripHotelPresenter.this.bridgeCallback, mStartRank + i));
                                ListItemBuilder.setBaseItem(listItems, 27, unit, "\ud638\ud154_\uba54\uc778", "\uc778\uae30_\uc219\uc18c");
                            }
                            if ("true".equals(data.getHasNext())) {
                                data.setReactingDepth1(makeReactingDepth1("popularHotel"));
                                ListItemBuilder.setBaseItem(listItems, 28, data);
                                mStartRank += data.getHotelItemList().size();
                            }
                            getModel().addItemsAtList(position, listItems);
                        }
                        break;
                    // planShop banners replace the more row at position. A new 37 more row is
                    // appended only when hasNext is "true".
                    case "planShop":
                        getModel().removeAtList(position);
                        for (BannerList whole : data.getBanrList()) {
                            ListItemBuilder.setBaseItem(listItems, 30, whole);
                        }
                        if ("true".equals(data.getHasNext())) {
                            data.setReactingDepth1(makeReactingDepth1("planshop_more"));
                            ListItemBuilder.setBaseItem(listItems, 37, data);
                        }
                        getModel().addItemsAtList(position, listItems);
                        break;

                    default:
                        break;
                }
                getView().updateListView();
                setLoading(false);
            }
        });
    }

    /**
     * Requests the next page of a theme or planShop section through ReqTripMainMoreData, keyed by
     * typeId. The page is incremented without an emptiness check, so it must hold a number.
     * pageSize is sent as stored on the item.
     */
    @Override
    public void loadFlightDataMore(TripMainItem item, int position) {
        getView().showLoadingView();
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        String dataType = item.getTypeId();
        requestParams.put("typeId", dataType);
        item.setPage(String.valueOf(Integer.parseInt(item.getPage()) + 1));
        requestParams.put("page", item.getPage());
        requestParams.put("pageSize", item.getPageSize());

        new ReqTripMainMoreData(false).send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqTripMainMoreData, GetCommonData<TripMainItem>>() {
            @Override
            public boolean onResultError(ReqTripMainMoreData dataRequest, GetCommonData<TripMainItem> result) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }
                setHasNext(false);
                setLoading(false);
                return super.onResultError(dataRequest, result);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqTripMainMoreData dataRequest, GetCommonData<TripMainItem> response) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }

                if (null == response || null == response.getData()) {
                    return;
                }

                ArrayList<ListItem> listItems = new ArrayList<>();
                TripMainItem data = response.getData();

                // The more row at position is replaced by the new banners. The more row (31 for
                // theme, 37 for planShop) is added back only when hasNext is "true".
                if ("theme".equals(dataType) || "planShop".equals(dataType)) {
                    getModel().removeAtList(position);
                    for (BannerList whole : data.getBanrList()) {
                        if (dataType.equals("theme"))
                            whole.setReactingDepth1(String.format(ProductListType.MainKey.TRIIP_HOTEL_MAIN_THEME_BANNER, whole.getTitle()));
                        else
                            whole.setReactingDepth1(String.format(ProductListType.MainKey.TRIIP_HOTEL_MAIN_PLANSHOP_BANNER, whole.getTitle()));
                        ListItemBuilder.setBaseItem(listItems, 30, whole);
                    }
                    // The more key is set on the response before the hasNext check, so it is set
                    // even when no more row is added.
                    if ("theme".equals(dataType))
                        data.setReactingDepth1(makeReactingDepth1("theme_more"));
                    else
                        data.setReactingDepth1(makeReactingDepth1("planshop_more"));
                    if ("true".equals(data.getHasNext())) {
                        if ("theme".equals(dataType))
                            ListItemBuilder.setBaseItem(listItems, 31, data);
                        else
                            ListItemBuilder.setBaseItem(listItems, 37, data);
                    }
                    getModel().addItemsAtList(position, listItems);
                    getView().updateListView();
                }
                // Any other type ends the loading state without touching the list or refreshing
                // the view.
                setLoading(false);
            }
        });
    }
}
