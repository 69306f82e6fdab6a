/*
 * Builds the TV-shopping home list in up to three network stages, and tracks where the schedule's
 * programme rows begin so they can be swapped when a schedule tab changes. On page one,
 * loadListData fetches the on-air block, inserts its rows at the top of the data area, then chains
 * to loadBroadcastData; later pages go straight to loadBroadcastData. The first broadcast page
 * adds header banners, a quick-category row, the schedule title, tab and programme rows, and a
 * sticky category row, and any page may append ranked best items. Category tabs load further best
 * items through loadEndlessData and loadBestData. mBroadcastDataStartPos and mOnAirItemCount are
 * shared between these callbacks.
 */
package com.minolio.base.presentation.malltemplate.tvshopping.presenter;

import com.minolio.base.data.datastore.ApiRequest.MallSiteInfo;
import com.minolio.base.data.datastore.tvshopping.ReqTVBestItem;
import com.minolio.base.data.datastore.tvshopping.ReqTVHomeBroadcast;
import com.minolio.base.data.datastore.tvshopping.ReqTVHomeOnAir;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TvBestItem;
import com.minolio.base.data.entity.tvshopping.TvBroadcast;
import com.minolio.base.data.entity.tvshopping.TvBroadcastData;
import com.minolio.base.data.entity.tvshopping.TvHomeBroadcastResultData;
import com.minolio.base.data.entity.tvshopping.TvHomeOnAirResultData;
import com.minolio.base.data.entity.tvshopping.TvOnAirData;
import com.minolio.base.data.entity.tvshopping.TvQuickCateBanner;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import retrofit2.Response;

import unnamed.AnalyticsLogger;
import unnamed.BroadcastItemBuilder;
import unnamed.DataRequest;
import kr.co.minolio.R;
import unnamed.EndlessResultCallback;
import unnamed.NetCallback;
import unnamed.ItemCreator;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.Logger;
import unnamed.MallManager;
import unnamed.ProductUnitBuilder;
import unnamed.QuickLinkBuilder;
import unnamed.RequestParams;
import unnamed.BridgeCallback;
import unnamed.TVHomeContract;
import unnamed.TVHomeView;

public class TVHomePresenter extends BaseEndlessPresenter<TVHomeView, DispCtgList> implements TVHomeContract {
    /**
     * Values for the first argument of loadListData. LOAD_ONLY_ON_AIR_DATA replaces just the
     * on-air rows and stops there; any other value, or no argument, continues to the broadcast
     * request.
     */
    public static final String LOAD_ALL_DATA = "LOAD_ALL_DATA";
    public static final String LOAD_ONLY_ON_AIR_DATA = "LOAD_ONLY_ON_AIR_DATA";
    /**
     * Key under which the schedule tab row carries the index of its selected tab.
     */
    public static final String BASEITEM_TAG_SELECTED_TAB_INDEX	= "BASEITEM_TAG_SELECTED_TAB_INDEX";
    /**
     * Tab used when the user has picked none and the schedule has at least two tabs; with a single
     * tab, index 0 is used.
     */
    public static final int DEFAULT_SELECTED_TAB_INDEX = 1;
    
    /**
     * Model index of the first programme row of the selected schedule tab. It is -1 until initData
     * runs, and setSelectedBroadcastTab does nothing while it is -1.
     */
    private int		mBroadcastDataStartPos		= -1;
    /**
     * Number of rows the last on-air response inserted at index 0, kept so an on-air-only reload
     * can remove exactly those rows.
     */
    private int		mOnAirItemCount 			= 0;
    /**
     * Schedule tab the user last picked; -1 means none, so the default rule in getBaseItemList
     * applies.
     */
    private int		mSelectedBroadcastTabIndex	= -1;
    /**
     * Set by refreshTab and cleared by the next loadBestData that has a category id; only that
     * call tells the view to update the sticky header to its tab.
     */
    private boolean _isTabRefresh = false;

    public TVHomePresenter(TVHomeView view, ListModel model, BridgeCallback bridge) {
        super(view, model, bridge);
    }


    @Override
    public void initData() {
        // Starts the offset at zero so the on-air and banner counts can be added to it; this also
        // makes setSelectedBroadcastTab act.
        mBroadcastDataStartPos = 0;
    }

    @Override
    public int getinitScrollpos() {
        // The programme start row serves as the initial scroll position.
        return mBroadcastDataStartPos;
    }

    public void loadListData(String... params) {
        setLoading(true);

        // Pages after the first only need more best items, which the broadcast request returns, so
        // the on-air stage is skipped.
        if(!getCurrentPage().equals("1")){
            loadBroadcastData();
            return;
        }

        // With no argument the request type is empty, which takes the full-load path.
        final String reqType = params.length > 0 ?  params[0] : "";


        ReqTVHomeOnAir onAirReq = new ReqTVHomeOnAir();
        onAirReq.send(new MallSiteInfo(getDisplayMall().getSiteNo()), null, false
                , new DataRequest.ResultCallback<ReqTVHomeOnAir, GetCommonData<TvHomeOnAirResultData>>() {
            @Override
            public void onResultSuccess(boolean success, ReqTVHomeOnAir request, GetCommonData<TvHomeOnAirResultData> data) {
                if ( data == null ) {
                    setLoading(false);
                    return;
                }
                // On an on-air-only reload the old on-air rows sit at indices 0 to
                // mOnAirItemCount-1, so they are removed and the offset moved back before new rows
                // go in. Example: 7 old rows with a start of 20 give 13, then 9 new rows give 22.
                if( reqType.equals(LOAD_ONLY_ON_AIR_DATA) ) {
                    removeData_fromTo(0, mOnAirItemCount - 1);
                    mBroadcastDataStartPos -= mOnAirItemCount;
                }

                ArrayList<ListItem> onAirItems = getBaseItemList(data);
                // Reset before counting so that an empty response leaves nothing for the next
                // reload to remove.
                mOnAirItemCount = 0;
                if( onAirItems != null && onAirItems.size() > 0 ) {
                    mOnAirItemCount = onAirItems.size();
                    // The rows go in at the top of the data area, ahead of everything already
                    // loaded, so the programme offset moves by the same count.
                    getModel().addItemsAtDataArea(0, onAirItems);
                    mBroadcastDataStartPos += mOnAirItemCount;
                }

                // A partial reload only redraws and ends loading here; a full load continues to
                // the broadcast stage, whose callback ends loading.
                if( reqType.equals(LOAD_ONLY_ON_AIR_DATA) ) {
                    Logger.d("JMHONG : GetTvHomeOnAir >> LOAD_ONLY_ON_AIR_DATA ~~~~");
                    getView().updateListView();
                    setLoading(false);
                }
                else {
                    Logger.d("JMHONG : GetTvHomeOnAir >> loadBroadcastData() ~~~~ ");
                    loadBroadcastData();
                }
            }

            @Override
            public boolean onResultError(ReqTVHomeOnAir request, GetCommonData<TvHomeOnAirResultData> data) {
                // A failed on-air request ends paging and pushes an empty update, so the list
                // stops waiting.
                setHasNext(false);
                addDataANDUpdateView(null, false);
                setLoading(false);
                return super.onResultError(request, data);
            }

        }, new NetCallback.NetCallbackAdapter() {
            @Override
            public void onNetStart() {
                // Only the on-air-only reload shows the view's own loading view, and onNetFinish
                // hides it under the same check.
                if( reqType.equals(LOAD_ONLY_ON_AIR_DATA) )
                    getView().showLoadingView();
            }

            @Override
            public void onNetFinish() {
                if( reqType.equals(LOAD_ONLY_ON_AIR_DATA) ) {
                    getView().hideLoadingView();
                }
            }

            @Override
            public void onNetError(int errorStatus, Response errorResponse) {
                getView().occurredNetworkError(getIntCurrentPage());
            }
        });
    }

    /**
     * Turns an on-air response into rows: a view type 12 row with the broadcast start and end
     * times, the on-air row from ItemCreator, a view type 15 notice row, a view type 13 title row,
     * and product rows built by ProductUnitBuilder from the item list. A null at any level or an
     * empty item list gives an empty list, so nothing is inserted and mOnAirItemCount stays 0.
     */
    private ArrayList<ListItem> getBaseItemList( GetCommonData<TvHomeOnAirResultData> onAirResultData) {
        ArrayList<ListItem> onAirItems = new ArrayList<ListItem>();

        if ( onAirResultData == null ) return onAirItems;

        TvHomeOnAirResultData resultData = onAirResultData.getData();
        if ( resultData == null ) return onAirItems;

        TvOnAirData onAirData = resultData.getOnAirData();
        if ( onAirData == null ) return onAirItems;

        ArrayList itemList = onAirData.getItemList();
        if (itemList == null || itemList.size() == 0 ) return onAirItems;


        ListItem item = new ListItem();
        item.set("TAG_VIEW_TYPE", 12);
        item.set("TAG_ITEM", new String[]{ onAirData.getBrocStrtDts(), onAirData.getBrocEndDts() });
        onAirItems.add(item);

        onAirItems.add( ItemCreator.create(14, onAirData, "메인", "온에어")  );


        item = new ListItem();
        item.set("TAG_VIEW_TYPE", 15);
        item.set("TAG_ITEM", new int[]{R.drawable.tv_home_icon_not, R.string.tvshopping_home_onair_notice});
        onAirItems.add(item);


        item = new ListItem();
        item.set("TAG_VIEW_TYPE", 13 );
        item.set( "TAG_ITEM", new int[]{ R.drawable.tv_home_icon_now, R.string.tvshopping_home_onair_title });
        onAirItems.add(item);


        ProductUnitBuilder.setProductUnitList(onAirItems, 0, itemList, bridgeCallback, "메인", "온에어_상품_목록");

        return onAirItems;
    }


    /**
     * Requests one page of schedule and best-item data. On page one it also builds the header,
     * quick-link, schedule and sticky rows, and each step moves mBroadcastDataStartPos. Every page
     * may append ranked best items and update the endless paging state.
     */
    public void loadBroadcastData() {
        RequestParams params = RequestParams.create();

        ReqTVHomeBroadcast req = new ReqTVHomeBroadcast();

        // The page number decides whether the first-page layout is built and which page of best
        // items is returned.
        params.put("page", getCurrentPage());
        req.send(new MallSiteInfo(getDisplayMall().getSiteNo()), params, false
                , new DataRequest.ResultCallback<ReqTVHomeBroadcast, GetCommonData<TvHomeBroadcastResultData>>() {

                    @Override
                    public boolean onResultError(ReqTVHomeBroadcast request, GetCommonData<TvHomeBroadcastResultData> data) {
                        // Pushes an empty update so the list stops waiting. Unlike the on-air
                        // error path, it leaves hasNext as it was.
                        addDataANDUpdateView(null, false);
                        setLoading(false);
                        return super.onResultError(request, data);
                    }

                    @Override
                    public void onResultSuccess(boolean success, ReqTVHomeBroadcast request, GetCommonData<TvHomeBroadcastResultData> data) {
                        if ( data == null ) {
                            setLoading(false);
                            return;
                        }

                        TvHomeBroadcastResultData resultData = data.getData();
                        if ( resultData == null ) {
                            setLoading(false);
                            return;
                        }

                        if(getCurrentPage().equals("1")) {
                            if( resultData.getMainbannerList() != null && resultData.getMainbannerList().size() > 0 ) {
                                // The banners go to the header view rather than the model, but
                                // their count is still added to the offset.
                                mBroadcastDataStartPos += resultData.getMainbannerList().size();
                                getView().updateHeaderView(resultData.getMainbannerList());
                            }

                            if (resultData.getQuickCateBanner() != null){
                                TvQuickCateBanner quickCateBanner = resultData.getQuickCateBanner();
                                ArrayList<BannerList> banrList = quickCateBanner.getBanrList();
                                if (banrList != null && banrList.size() > 0) {
                                    // All quick-category links become one view type 18 row, so the
                                    // offset moves by one.
                                    getModel().addItem(ItemCreator.create(18, QuickLinkBuilder.getQuickLinkCategoryUiData(banrList,quickCateBanner.getTitle(),quickCateBanner.getDesc()) ,"메인","카테고리링크" ));
                                    mBroadcastDataStartPos++;
                                }
                            }

                            if( resultData.getBroadcastList() != null && resultData.getBroadcastList().size() > 0 ) {

                                // getBaseItemList assigns mBroadcastDataStartPos from the model
                                // count itself, so after this block the offset holds the value it
                                // computed.
                                mBroadcastDataStartPos += resultData.getBroadcastList().size();
                                addDataANDUpdateView(getBaseItemList(resultData.getBroadcastList()), false);
                            }


                            ArrayList<ListItem> stickyItem = new ArrayList<>();

                            // The sticky row is added only when there are categories. An empty
                            // list is still pushed, and setEndMainData(true) runs, whenever the
                            // category list is non-null.
                            if ( resultData.getDispCtgList() != null ) {
                                setCategoryList(resultData.getDispCtgList());

                                if(getCategoryList() != null && getCategoryList().size() > 0) {
                                    getView().createStickyView(getConvertedTabDataList());

                                    // Wraps the view's sticky adapter view in a view type 11 row.
                                    ListItemBuilder.setBaseItem(stickyItem, 11, getView().getStickyAdapterView());

                                }
                                addDataANDUpdateView(stickyItem, false);
                                setEndMainData(true);
                            }
                        }

                        ArrayList bestItemList = resultData.getBestItemList();

                        releaseScreenWithNetworkStatus(11);

                        if( bestItemList != null && bestItemList.size() > 0 ) {
                            ArrayList<ListItem>	productItemList = new ArrayList<ListItem>();
                            ProductUnitBuilder.setProductUnitList(productItemList
                                    , 0
                                    , bestItemList
                                    , bridgeCallback, "메인", "상품_목록"
                                    , 0
                                    , getStartRank());

                            // setNextIndexUsingRanking takes the server's hasNext and this page's
                            // item count. getEndlessHasNext then feeds both the view update and
                            // setHasNext.
                            setNextIndexUsingRanking(resultData.getHasNext(), bestItemList.size());
                            addDataANDUpdateView(productItemList, getEndlessHasNext());
                            setHasNext(getEndlessHasNext());
                        }
                        // Loading ends here on the first and later pages alike, even when no best
                        // items came back.
                        setLoading(false);
                    }
                });
    }

    /**
     * Builds the schedule rows: a view type 13 title row, a view type 16 tab row that carries the
     * whole broadcast list and the selected index, then the programme rows of the selected tab.
     */
    private ArrayList<ListItem> getBaseItemList( ArrayList<TvBroadcast> broadcastList) {
        ArrayList<ListItem> items = new ArrayList<ListItem>();
        if( broadcastList == null || broadcastList.size() == 0 ) return items;

        // Keeps the user's tab if it exists in this list; otherwise uses tab 1 when there are at
        // least two tabs, else tab 0. Example: a stored index of 3 with three tabs falls back to
        // 1, and any list with one tab uses 0.
        int selectedIdx = (mSelectedBroadcastTabIndex != -1 && mSelectedBroadcastTabIndex < broadcastList.size()) ? mSelectedBroadcastTabIndex : (broadcastList.size() > 1 ? DEFAULT_SELECTED_TAB_INDEX : 0);

        ListItem item = new ListItem();
        item.set("TAG_VIEW_TYPE", 13);
        item.set( "TAG_ITEM", new int[]{ R.drawable.tv_home_icon_time, R.string.tvshopping_home_broadcast_title });
        items.add(item);

        item = new ListItem();
        item.set("TAG_VIEW_TYPE", 16);
        item.set("TAG_ITEM", broadcastList);
        item.set(BASEITEM_TAG_SELECTED_TAB_INDEX, selectedIdx);
        items.add(item);

        // 방송 데이터
        mBroadcastDataStartPos = getModel().getCount() + items.size();
        // Just above, the offset becomes the model's current count plus the title and tab rows.
        // That is where the programme rows start if these items follow the existing rows: 12 rows
        // already in the model give 14.
        ArrayList<TvBroadcastData> selectedDataList = broadcastList.get(selectedIdx).getBroadcastDataList();
        if ( selectedDataList != null ) {
            items.addAll(getBaseItemSubList(selectedDataList));
        }

        return items;
    }

    private ArrayList<ListItem> getBaseItemSubList( ArrayList<TvBroadcastData> broadcastData) {
        ArrayList<ListItem> broadcastItems = new ArrayList<ListItem>();

        // Each programme is added to the shared list through BroadcastItemBuilder with view type
        // 17.
        for ( TvBroadcastData broadcast : broadcastData ) {
            BroadcastItemBuilder.setBroadCastItemData(broadcastItems, 17, broadcast, bridgeCallback);
        }

        return broadcastItems;
    }

    @Override
    public void setSelectedBroadcastTab(int index, TvBroadcast tvBroadcast) {
        // Before initData has run the programme start is unknown, so tab changes are ignored.
        if( mBroadcastDataStartPos == -1 ) return;

        mSelectedBroadcastTabIndex = index;

        // Reset Page or Reset position
        initStartRank();
        // Removes every row from the programme start to the end of the model, so best-item rows
        // loaded below the schedule go too; initStartRank is called just before.
        removeData_fromTo(mBroadcastDataStartPos, getModel().getCount()-1);

        // With no programme data the tab stays empty, but the list is still redrawn.
        if( tvBroadcast == null || tvBroadcast.getBroadcastDataList() == null ) {
            getView().updateListView();
            return;
        }

        ArrayList<ListItem> items = getBaseItemSubList(tvBroadcast.getBroadcastDataList());
        // New programme rows go in at the same start index, so mBroadcastDataStartPos stays valid
        // for the next tab switch.
        getModel().addItemsAtDataArea(mBroadcastDataStartPos, items);
        getView().updateListView();
        // Logs the tab switch with the tab's date label and the top display mall's site number.
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "메인|편성표|" + tvBroadcast.getDateDivNm());

    }

    /**
     * Loads one page of best items for the category tab at pos; pos is also passed to
     * ProductUnitBuilder. A null or empty category id sends no category filter and skips the
     * sticky header update.
     */
    private void loadBestData(String ctgId, final int pos) {     // 상품리스트 호출.
        setLoading(true);

        ReqTVBestItem req = new ReqTVBestItem();

        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());

        if (ctgId != null && ctgId.length() > 0) {
            params.put("dispCtgId", ctgId);
            // The header update happens once for each refreshTab(true), and only when a category
            // id is present.
            if(_isTabRefresh) {
                _isTabRefresh = false;
                getView().updateStickyHeard(pos);
            }
        }

        // The result callback is wrapped in an EndlessResultCallback together with the view and
        // the current page number.
        req.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), params
                , new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTVBestItem, GetCommonData<TvBestItem>>() {


                    @Override
                    public boolean onResultError(ReqTVBestItem request, GetCommonData<TvBestItem> data) {
                        setLoading(false);
                        return super.onResultError(request, data);
                    }

                    @Override
                    public void onResultSuccess(boolean success, ReqTVBestItem request, GetCommonData<TvBestItem> data) {
                        if ( data == null || data.getData() == null ) {
                            setLoading(false);
                            return;
                        }

                        releaseScreenWithNetworkStatus(11);

                        TvBestItem tvBestitemData = data.getData();
                        ArrayList<ListItem> resultList = new ArrayList<ListItem>();

                        ProductUnitBuilder.setProductUnitList(resultList
                                , 0
                                , tvBestitemData.getBestItemList()
                                , bridgeCallback
                                , "베스트"
                                , "상품_목록"
                                , pos
                                , getStartRank());

                        setNextIndexUsingRanking(tvBestitemData.getHasNext(), tvBestitemData.getBestItemList().size());
                        addDataANDUpdateView(resultList, getEndlessHasNext());

                        setHasNext(getEndlessHasNext());

                        setLoading(false);
                    }
                }));
    }

    @Override
    public void loadCategoryData(String... params) {
        // Category loads reuse the full list load, so the arguments choose between the on-air-only
        // path and the full path.
        loadListData(params);
    }

    @Override
    public void refreshTab(boolean refreshByTab) {
        _isTabRefresh = refreshByTab;
    }


    @Override
    public void loadEndlessData(int pos, String... params) {
        // The category id comes from the entry at pos in the category list set by the first
        // broadcast page.
        loadBestData(getCategoryList().get(pos).getDispCtgId(), pos);
    }

    @Override
    public String getTabLayoutReactingDepth1() { return null; }

}
