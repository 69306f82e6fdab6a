/*
 * Builds the trip home screen as a flat list of typed rows from the trip main API response, and
 * fetches more rows for single sections after that. loadListData sends the main request,
 * optionally for one tab, and its success callback passes the response through getBaseItemList,
 * which walks the sections in order by their data type string. Along the way it stamps each item
 * with a reacting-depth key taken from makeReactingDepth1 or a format constant. loadDataMore and
 * loadDataMoreThang raise the page kept on the section's own request object, then splice the
 * returned rows into the model at a known position and refresh the view. The isMap and
 * isTabClicked fields carry state between loop iterations and between a request and its callback.
 */
package com.minolio.base.presentation.malltemplate.trip.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.trip.ReqTripMain;
import com.minolio.base.data.datastore.trip.ReqTripMainMoreData;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.base.ReactingData;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.FlightItemUnit;
import com.minolio.base.data.entity.trip.ThangItemUnit;
import com.minolio.base.data.entity.trip.TripMain;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.data.entity.trip.TripMainList;
import com.minolio.base.data.entity.trip.TripSupportUnit;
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
import unnamed.TripHomeContract;
import unnamed.TripHomeView;

/**
 * The presenter owns no list storage of its own; it reads and edits rows through getModel() and
 * tells the view to redraw after each splice.
 */
public class TripHomePresenter extends BaseListPresenter<TripHomeView> implements TripHomeContract {

    /**
     * Set while getBaseItemList walks the quick-menu sections and read later in the same walk by
     * "guideBanner", so its value depends on the section order in the response.
     */
    private boolean isMap = false;
    /**
     * Written by loadListData from the tab id; nothing in this class reads it back.
     */
    private boolean isTtang = false;
    /**
     * Set by loadListData before sending and read in the success callback to decide whether the
     * model is cleared before new rows are added.
     */
    private boolean isTabClicked;

    /**
     * All arguments go unchanged to BaseListPresenter.
     */
    public TripHomePresenter(@NonNull TripHomeView target, ListModel model, BridgeCallback titleSubMenuDataProvider) {
        super(target, model, titleSubMenuDataProvider);
    }

    // 홈 데이터 가공 (setBaseItem / setEmptyData 의 두 번째 인자는 리스트 뷰 타입)
    private ArrayList<ListItem> getBaseItemList(final TripMain getData) {
        // Rows are appended in section order, and one section can add several rows, so row
        // positions don't match section indexes.
        ArrayList<ListItem> tempList = new ArrayList<>();

        // A null response body or a null section list yields an empty list, which the caller still
        // adds to the view.
        if(getData == null){
            return tempList;
        }
        ArrayList<TripMainList> getDataList = getData.getDataList();

        if(getDataList == null){
            return tempList;
        }

        TripMainList dataList = null;
        TripMainItem dataItem = null;
        String dataType = "";
        // Sections with a null data item or a null type are skipped, as are types that match no
        // case below.
        for(int i = 0; i < getDataList.size(); i++){
            dataList = getDataList.get(i);
            dataItem = dataList.getData();
            dataType = dataList.getDataType();

            if(dataItem != null
                    && dataType != null){

                switch (dataType){
                    // Adds two rows from the same item, and only when the banner list is not null;
                    // an empty list still adds both.
                    case "flightSearchBtnBanner" :
                        if(dataItem.getBanrList() != null){
                            ListItemBuilder.setBaseItem(tempList, 13, dataItem);
                            ListItemBuilder.setBaseItem(tempList, 14, dataItem);
                        }
                        break;
                    case "flightTopInfo" :
                        ListItemBuilder.setBaseItem(tempList, 12, dataItem);
                        break;
                    case "ttangAreaFlight":
                        // The flight block is built from the first area entry only. It runs title
                        // row, one row per flight group, then the row that loadDataMoreThang later
                        // finds by view type, then a bottom spacer. loadDataMoreThang removes and
                        // rebuilds that range.
                        if(dataItem.getTtangAreaList() != null && dataItem.getTtangAreaList().size() > 0) {

                            ListItemBuilder.setBaseItem(tempList, 21, dataItem);
                            // The cast assumes every entry of the area list is a ThangItemUnit.
                            ThangItemUnit ttangFlightData = (ThangItemUnit) dataItem.getTtangAreaList().get(0);
                            if (ttangFlightData.getFlightItemList() != null && ttangFlightData.getFlightItemList().size() > 0) {

                                for (FlightItemUnit flighItemUnit : ttangFlightData.getFlightItemList()) {
                                    if (flighItemUnit.getTtangFlightItemList() != null
                                            && flighItemUnit.getTtangFlightItemList().size() > 0) {
                                        for (FlightItemUnit ttangflighItemUnit : flighItemUnit.getTtangFlightItemList()) {
                                            // The key pattern is filled with the group's area name
                                            // and a city pair joined by "_". For example,
                                            // departure "A" and arrival "B" give "A_B" as the
                                            // second argument.
                                            ttangflighItemUnit.setReactingDepth1(String.format(makeReactingDepth1(dataType), flighItemUnit.getAreaNm(), ttangflighItemUnit.getDparTcityNm()+ "_" +ttangflighItemUnit.getArvlTcityNm()));
                                        }

                                    }
                                    // The group row is added whether or not it has nested flights;
                                    // only the nested flights get keys.
                                    ListItemBuilder.setBaseItem(tempList, 22, flighItemUnit);
                                }
                                ttangFlightData.setReactingPrefix("\uc0c1\ud488\ub354\ubcf4\uae30");
                                ListItemBuilder.setBaseItem(tempList, 23, ttangFlightData);
                                ListItemBuilder.setEmptyData(tempList, 30, "76"); // 하단 Space
                            }
                        }
                        break;
                    // The three quick-menu types share one branch. After each of them isMap says
                    // whether the last quick-menu section seen was the map button.
                    case "mapBtn":
                    case "questionBtn":
                    case "noticeBtn":

                        if(dataType.equals("mapBtn")){
                           isMap = true;
                        }else{
                            isMap = false;
                        }

                        // Only the notice button gets a spacer, and it is added before its title
                        // row.
                        if(dataType.equals("noticeBtn")){
                            ListItemBuilder.setEmptyData(tempList, 30, "76"); // 하단 Space
                        }

                        // The title object is changed in place, so the key stays on the response
                        // data that the row refers to.
                        if(dataItem.getBanrTitle() != null) {
                            ReactingData titleInfo = dataItem.getBanrTitle();
                            titleInfo.setReactingDepth1(makeReactingDepth1(dataType));
                            ListItemBuilder.setBaseItem(tempList, 16, titleInfo);
                        }
                        break;
                    // The title and spacer appear only when the support list is non-empty. A title
                    // with an empty list adds nothing.
                    case "support":
                        if (dataItem.getSupportList() != null && dataItem.getSupportList().size() > 0) {
                            if (dataItem.getBanrTitle() != null) {
                                ListItemBuilder.setBaseItem(tempList, 28, dataItem.getBanrTitle());
                            }

                            // Each support entry becomes its own row, in list order.
                            for (TripSupportUnit support : dataItem.getSupportList()) {
                                ListItemBuilder.setBaseItem(tempList, 29, support);
                            }

                            ListItemBuilder.setEmptyData(tempList, 30, "76"); // 하단 Space
                        }
                        break;
                    // Keys go on every banner, but a single row is added for the whole item.
                    case "guideBanner":
                        if (dataItem.getBanrList() != null && dataItem.getBanrList().size() > 0) {

                            // The top spacer is left out when the last quick-menu section before
                            // this one was "mapBtn". It depends on getDataList order and on isMap
                            // starting false.
                            if(!isMap) {
                                ListItemBuilder.setEmptyData(tempList, 30, "20"); // 상단 Space
                            }
                            for (BannerList banner : dataItem.getBanrList()) {
                                banner.setReactingDepth1(makeReactingDepth1(dataType));

                            }
                            ListItemBuilder.setBaseItem(tempList, 31, dataItem);

                        }
                        break;
                    // The title gets a fixed key from ProductListType, not one from
                    // makeReactingDepth1, and the whole item list is shown as one row.
                    case "tripItem":
                        if (dataItem.getTripItemList() != null && dataItem.getTripItemList().size() > 0) {
                            if (dataItem.getBanrTitle() != null) {
                                ReactingData titleInfo = dataItem.getBanrTitle();
                                titleInfo.setReactingDepth1(ProductListType.ReactingDepth.TRIIP_MAIN_BEST_SHOW_ALL);
                                ListItemBuilder.setBaseItem(tempList, 17, titleInfo);
                            }
                            ListItemBuilder.setBaseItem(tempList, 18, dataItem);
                        }
                        break;
                    // The spacer goes in before the title, and the item key is set before the
                    // per-flight keys.
                    case "areaLowPrice":
                        if (dataItem.getAreaLowPriceList() != null && dataItem.getAreaLowPriceList().size() > 0) {

                            ListItemBuilder.setEmptyData(tempList, 30, "66"); // 상단 Space

                            if (dataItem.getBanrTitle() != null) {
                                ListItemBuilder.setBaseItem(tempList, 19, dataItem.getBanrTitle());
                            }

                            dataItem.setReactingDepth1(makeReactingDepth1(dataType));

                            for (FlightItemUnit flighItemUnit : dataItem.getAreaLowPriceList()) {

                                // Each flight's key is a format pattern filled with
                                // "departure_arrival" city names.
                                flighItemUnit.setReactingDepth1(String.format(ProductListType.ReactingDepth.TRIIP_MAIN_LOWPRICE_ITEM,flighItemUnit.getDparTcityNm()+ "_" +flighItemUnit.getArvlTcityNm()));
                            }
                            ListItemBuilder.setBaseItem(tempList, 20, dataItem);
                        }
                        break;
                    // Each banner's key is the line-banner pattern filled with that banner's
                    // title, and then one row holds all the banners.
                    case "topLineBanner":
                        if (dataItem.getBanrList() != null && dataItem.getBanrList().size() > 0) {

                            for(int bannerPosition = 0; bannerPosition < dataItem.getBanrList().size(); bannerPosition++){
                                ((BannerList)dataItem.getBanrList().get(bannerPosition)).setReactingDepth1(String.format(makeReactingDepth1(dataType),((BannerList)dataItem.getBanrList().get(bannerPosition)).getTitle()));
                            }
                            ListItemBuilder.setBaseItem(tempList, 15, dataItem);
                        }
                        break;
                    // "theme" and "planShop" share one layout: an optional title, one row per
                    // banner, then a trailing row for the whole item. Only the keys differ by
                    // type.
                    case "theme":
                    case "planShop":
                        // 테마 / 플랜샵
                        if (dataItem.getBanrList() != null && dataItem.getBanrList().size() > 0) {

                            if (dataItem.getBanrTitle() != null) {
                                ReactingData titleInfo = dataItem.getBanrTitle();
                                titleInfo.setReactingDepth1(makeReactingDepth1(dataType));
                                ListItemBuilder.setBaseItem(tempList, 24, titleInfo);
                            }

                            for (int bannerLength = 0; bannerLength < dataItem.getBanrList().size(); bannerLength++) {
                                BannerList banner = (BannerList) dataItem.getBanrList().get(bannerLength);

                                // Only the banner at index 0 is flagged as first. The others are
                                // left as the response set them.
                                if (bannerLength == 0) {
                                    banner.setFirstItem(true);
                                }

                                // The per-banner key comes from a type-specific format constant
                                // filled with the banner title.
                                if(dataType.equals("theme")){
                                    banner.setReactingDepth1(String.format(ProductListType.ReactingDepth.TRIIP_MAIN_THEME_BANNER, banner.getTitle()));
                                }else{
                                    banner.setReactingDepth1(String.format(ProductListType.ReactingDepth.TRIIP_MAIN_PLANSHOP_BANNER, banner.getTitle()));
                                }

                                ListItemBuilder.setBaseItem(tempList, 25, banner);

                            }
                            // The trailing row's key uses the pseudo types "theme_more" and
                            // "planshop_more", which exist only in makeReactingDepth1.
                            if(dataType.equals("theme")){
                                dataItem.setReactingDepth1(makeReactingDepth1("theme_more"));
                            }else{
                                dataItem.setReactingDepth1(makeReactingDepth1("planshop_more"));
                            }

                            // This trailing row holds the whole section item. loadDataMore later
                            // gets it back as rqData, with its type id and page, and replaces it
                            // by its position.
                            ListItemBuilder.setBaseItem(tempList, 27, dataItem);
                        }
                        break;
                }
            }
        }
        // The caller hands this list to addDataANDUpdateView without reading it first.
        return tempList;
    }

    // 홈 리스트 itemtype 별 reactiongType 구분자
    private String makeReactingDepth1(String dataType) {
        // Any type not listed gives the empty string, for example "flightTopInfo", "tripItem" or
        // "areaLowPrice". Callers that pass the result to String.format then format an empty
        // pattern.
        String result = "";
        switch (dataType) {
            case "mapBtn":
                result = ProductListType.ReactingDepth.TRIIP_MAIN_QUICK_MENU_MAP;
                break;
            case "noticeBtn":
                result = ProductListType.ReactingDepth.TRIIP_MAIN_QUICK_MENU_NOTICE;
                break;
            case "questionBtn":
                result = ProductListType.ReactingDepth.TRIIP_MAIN_QUICK_MENU_FAQ;
                break;
            case "topLineBanner":
                result = ProductListType.ReactingDepth.TRIIP_MAIN_LINE_BANNER;
                break;
            case "theme":
                result = ProductListType.ReactingDepth.TRIIP_MAIN_THEME_SHOW_ALL;
                break;
            case "planShop":
                result = ProductListType.ReactingDepth.TRIIP_MAIN_PLANSHOP_SHOW_ALL;
                break;
            case "support":
                result = ProductListType.ReactingDepth.TRIIP_MAIN_SUPPORT;
                break;
            case "guideBanner":
                result = ProductListType.ReactingDepth.TRIIP_GUIDE_BANNER;
                break;
            case "ttangAreaFlight":
                result = ProductListType.ReactingDepth.TRIIP_THANG_ITEM;
                break;

            case "planshop_more":
                result = ProductListType.ReactingDepth.TRIIP_MAIN_PLANSHOP_MORE;
                break;

            case "theme_more":
                result = ProductListType.ReactingDepth.TRIIP_MAIN_THEME_MORE;
                break;

        }
        // Some results are used both as plain keys and as String.format patterns, depending on the
        // caller.
        return result;
    }


    /**
     * Called from the loadListData success callback, after that callback has checked the response
     * and its data for null. The second argument to addDataANDUpdateView is always false here.
     */
    public void doResultLoadListData(final GetCommonData<TripMain> getData) {
        addDataANDUpdateView(getBaseItemList(getData.getData()), false);
    }

    // list release
    private void releaseScreen(int dataPosition, int remEndIdx) {
        // A positive start index removes only the range from dataPosition to remEndIdx; zero or
        // below clears the whole list. loadDataMoreThang always passes a start of at least 1,
        // because it adds 1 to the title index.
        if (dataPosition > 0) {
            removeData_fromTo(dataPosition, remEndIdx);
        } else {
            clearAndNotifyOnChange();
        }
    }

    /**
     * Fetches the next page of a "tripItem", "theme" or "planShop" section. dataPosition must be
     * the index of that section's trailing row, which the success path replaces.
     */
    @Override
    public void loadDataMore(TripMainItem rqData, int dataPosition) {

        // The loading view is shown at once and hidden in both callbacks, before anything else
        // runs.
        getView().showLoadingView();

        final RequestParams reqParams = RequestParams.create();
        reqParams.put("siteNo", getDisplayMall().getSiteNo());
        final String typeId = rqData.getTypeId();
        reqParams.put("typeId", typeId);
        // The page is a numeric string. It is raised and written back to rqData before sending, so
        // each call moves one page further: "2" becomes "3". A non-numeric page makes parseInt
        // throw before any request goes out.
        int curruntPage = Integer.parseInt(rqData.getPage()) + 1;
        rqData.setPage(String.valueOf(curruntPage));
        reqParams.put("page", rqData.getPage());
        reqParams.put("pageSize", rqData.getPageSize());
        // The false passed to ReqTripMainMoreData is the opposite of the true that
        // loadDataMoreThang passes. The callback is built with final locals so that typeId and
        // dataPosition are still in reach when it runs.
        new ReqTripMainMoreData(false).send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), reqParams, new DataRequest.ResultCallback<ReqTripMainMoreData, GetCommonData<TripMainItem>>() {

            @Override
            public boolean onResultError(ReqTripMainMoreData request, GetCommonData<TripMainItem> response) {

                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();

                // On error the has-next and loading flags are both cleared, and the base
                // callback's result is returned.
                setHasNext(false);
                setLoading(false);
                return super.onResultError(request, response);
            }

            @Override
            public void onResultSuccess(boolean isRealtime, ReqTripMainMoreData request, GetCommonData<TripMainItem> response) {

                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();

                // A null response or null data leaves the loading flag unchanged.
                if(response != null
                        && response.getData() != null) {

                    ArrayList<ListItem> svcData = new ArrayList<>();

                    TripMainItem tripMainItemList = response.getData();
                    ReactingData tempData = null;

                    // Trip items go straight to the view and are not built as rows here.
                    if ("tripItem".equals(typeId)) {
                        getView().moreTop20Data(tripMainItemList);
                    } else if ("theme".equals(typeId) || "planshop".equals(typeId.toLowerCase())) {
                        // The "planshop" test is done in lower case, so "planShop" also matches.
                        // An empty banner list changes nothing.
                        if(tripMainItemList.getBanrList() != null && tripMainItemList.getBanrList().size() > 0) {
                            // The trailing row at dataPosition is removed first, so the new
                            // banners and the new trailing row start at that same index. For
                            // example, a trailing row at 40 with three new banners gives banners
                            // at 40 to 42 and the new trailing row at 43.
                            getModel().removeAtList(dataPosition);
                            for (BannerList item : tripMainItemList.getBanrList()) {
                                tempData = item;
                                // Each banner gets the per-banner key for the requested typeId,
                                // filled with its title, as on the first load.
                                if ("theme".equals(typeId)) {
                                    tempData.setReactingDepth1(String.format(ProductListType.ReactingDepth.TRIIP_MAIN_THEME_BANNER, item.getTitle()));
                                } else {
                                    tempData.setReactingDepth1(String.format(ProductListType.ReactingDepth.TRIIP_MAIN_PLANSHOP_BANNER, item.getTitle()));
                                }
                                ListItemBuilder.setBaseItem(svcData, 25, tempData);
                            }
                            if ("theme".equals(typeId)) {
                                tripMainItemList.setReactingDepth1(makeReactingDepth1("theme_more"));
                            } else {
                                tripMainItemList.setReactingDepth1(makeReactingDepth1("planshop_more"));
                            }
                            ListItemBuilder.setBaseItem(svcData, 27, tripMainItemList);
                            // The items are inserted as a block at the position the old trailing
                            // row had.
                            getModel().addItemsAtList(dataPosition, svcData);
                            // The whole list is refreshed, covering both the removed and the
                            // inserted rows.
                            getView().updateListView();
                        }
                    }
                    // Runs after every branch, including the trip-item branch and the case where
                    // the banner list is empty.
                    setLoading(false);
                }

            }
        });
    }

    /**
     * dataPosition -1 means reset: start again at page 1 and rebuild the block after the title
     * row. Any other value means append: remove the current trailing row and insert the next page
     * at dataPosition.
     */
    @Override
    public void loadDataMoreThang(ThangItemUnit rqData, int dataPosition) {
        getView().showLoadingView();

        final RequestParams reqParams = RequestParams.create();
        reqParams.put("siteNo", getDisplayMall().getSiteNo());
        // The type id is fixed, and areaId with sortTypeCd choose which area list and which order
        // are fetched.
        final String typeId = "ttangFlight";
        reqParams.put("typeId", typeId);
        reqParams.put("areaId", rqData.getAreaId());
        reqParams.put("sortTypeCd", rqData.getSortTypeCd());

        // A reset writes "1" to the page; append raises the stored page by one, as loadDataMore
        // does.
        if(dataPosition == -1){
            rqData.setPage("1");
        }else{
            int curruntPage = Integer.parseInt(rqData.getPage()) + 1;
            rqData.setPage(String.valueOf(curruntPage));
        }

        reqParams.put("page", rqData.getPage());
        reqParams.put("pageSize", rqData.getPageSize());
        // The true flag and the ThangItemUnit response type set this request apart from
        // loadDataMore.
        new ReqTripMainMoreData(true).send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), reqParams, new DataRequest.ResultCallback<ReqTripMainMoreData, GetCommonData<ThangItemUnit>>() {

            @Override
            public boolean onResultError(ReqTripMainMoreData request, GetCommonData<ThangItemUnit> response) {

                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();

                setHasNext(false);
                setLoading(false);
                return super.onResultError(request, response);
            }

            @Override
            public void onResultSuccess(boolean isRealtime, ReqTripMainMoreData request, GetCommonData<ThangItemUnit> response) {

                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();

                if(response != null
                        && response.getData() != null) {

                    ArrayList<ListItem> svcData = new ArrayList<>();

                    ThangItemUnit ttangItemUnitData = response.getData();

                    // Reset path: the rows between the title and the trailing row are replaced by
                    // freshly built rows.
                    if (dataPosition == -1) {
                        // 타이틀(21) 바로 다음 위치
                        int indexShowMoreBtn = -1;
                        // Scans from the top for the first title row of view type 21; the insert
                        // point is the row just after it.
                        for (int i = 0; i < getModel().getCount(); i++) {
                            if (getModel().getItemAtDataArea(i).getViewType() == 21) {
                                indexShowMoreBtn = i + 1;
                                break;
                            }
                        }

                        // When no title row exists, nothing is removed. The insert below is
                        // skipped as well, because it also checks the index.
                        if (indexShowMoreBtn != -1) {
                            // The end of the range is the model's position for view type 23, the
                            // trailing row built in getBaseItemList.
                            int indexEnd = getModel().getItemPositionAtDataArea(23);
                            releaseScreen(indexShowMoreBtn, indexEnd);
                        }
                        // Rows are rebuilt the same way as on the first load, but without the
                        // bottom spacer. That spacer was not in the removed range, so it stays in
                        // place.
                        if(ttangItemUnitData.getFlightItemList() != null && ttangItemUnitData.getFlightItemList().size() > 0 && indexShowMoreBtn != -1){

                            for (FlightItemUnit flighItemUnit : ttangItemUnitData.getFlightItemList()) {
                                if (flighItemUnit.getTtangFlightItemList() != null && flighItemUnit.getTtangFlightItemList().size() > 0) {
                                    for (FlightItemUnit ttangflighItemUnit : flighItemUnit.getTtangFlightItemList()) {
                                        ttangflighItemUnit.setReactingDepth1(String.format(makeReactingDepth1("ttangAreaFlight"), flighItemUnit.getAreaNm(), ttangflighItemUnit.getDparTcityNm()+ "_" +ttangflighItemUnit.getArvlTcityNm()));
                                    }

                                }
                                ListItemBuilder.setBaseItem(svcData, 22, flighItemUnit);
                            }

                            ttangItemUnitData.setReactingPrefix("\uc0c1\ud488\ub354\ubcf4\uae30");
                            ListItemBuilder.setBaseItem(svcData, 23, ttangItemUnitData);

                            // The group rows and the new trailing row go in right after the title.
                            // If the response has no flights, the old range has already been
                            // removed and nothing takes its place.
                            getModel().addItemsAtList(indexShowMoreBtn, svcData);
                            getView().updateListView();

                        }
                    }
                    else{
                        // Append path: the current trailing row is removed before the new page is
                        // built, whether or not the new page has flights.
                        getModel().removeAtList(getModel().getItemPositionAtDataArea(23));

                        if(ttangItemUnitData.getFlightItemList() != null && ttangItemUnitData.getFlightItemList().size() > 0){

                            for (FlightItemUnit flighItemUnit : ttangItemUnitData.getFlightItemList()) {
                                if (flighItemUnit.getTtangFlightItemList() != null && flighItemUnit.getTtangFlightItemList().size() > 0) {
                                    for (FlightItemUnit ttangflighItemUnit : flighItemUnit.getTtangFlightItemList()) {
                                        ttangflighItemUnit.setReactingDepth1(String.format(makeReactingDepth1("ttangAreaFlight"), flighItemUnit.getAreaNm(), ttangflighItemUnit.getDparTcityNm()+ "_" +ttangflighItemUnit.getArvlTcityNm()));
                                    }

                                }
                                ListItemBuilder.setBaseItem(svcData, 22, flighItemUnit);
                            }

                            ttangItemUnitData.setReactingPrefix("\uc0c1\ud488\ub354\ubcf4\uae30");
                            ListItemBuilder.setBaseItem(svcData, 23, ttangItemUnitData);

                            // Inserts at the caller's dataPosition. It does not use the index the
                            // trailing row had a moment ago, so the caller must pass the right
                            // spot.
                            getModel().addItemsAtList(dataPosition, svcData);
                            getView().updateListView();

                        }
                    }

                    // The loading flag is cleared only when response data is present.
                    setLoading(false);
                }

            }
        });
    }

    /**
     * With no option this is the plain first load; option[0] is a tab id sent as "tabId". A tab
     * load shows the loading view and clears existing rows when the response arrives.
     */
    @Override
    public void loadListData(int dataPositionInteget, String... option) {

        // Set before the request is sent; both callbacks clear it.
        setLoading(true);

        ApiRequest reqData = new ReqTripMain();
        RequestParams reqParams = RequestParams.create();
        reqParams.put("siteNo", getDisplayMall().getSiteNo());

        // Reset on every call, so only a call with a tab option leads to clearing the model.
        isTabClicked = false;

        if(option != null && option.length > 0){

            getView().showLoadingView();

            isTabClicked = true;
            // Only the tab id "GR" sets isTtang; every other tab clears it.
            if (option[0].equals("GR")) {
                isTtang = true;
            } else {
                isTtang = false;
            }
            reqParams.put("tabId", option[0]);
        }

        // The image width is sent with every main request, tab or not.
        reqParams.put("itemImgSize", ItemImageSize.getItemImageWidth());

        // The callback is wrapped in an EndlessResultCallback built with the view and the current
        // page number from the base presenter.
        reqData.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), reqParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTripMain, GetCommonData<TripMain>>() {

            @Override
            public boolean onResultError(ReqTripMain request, GetCommonData<TripMain> response) {

                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();

                setLoading(false);
                return super.onResultError(request, response);
            }

            @Override
            public void onResultSuccess(boolean isRealtime, ReqTripMain request, GetCommonData<TripMain> response) {

                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();

                if(response != null
                        && response.getData()!= null){

                    // Reads the field when the response arrives, so a later loadListData call
                    // before this response would change which path runs.
                    if(isTabClicked){
                        getModel().clearItems();
                    }
                    // The null checks above keep null response data out of doResultLoadListData.
                    doResultLoadListData(response);

                    setLoading(false);
                }
            }
        }));


    }

}
