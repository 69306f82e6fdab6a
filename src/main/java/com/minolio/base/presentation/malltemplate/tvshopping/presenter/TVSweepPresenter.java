/*
 * Drives the TV-shopping live screen: it fetches main data (broadcast schedule, current live
 * content, banners, check interval), keeps it in fields, and pages the video-content list under
 * it. Time checks parse the schedule and live content, and the result decides whether a main
 * reload is needed, whether the live video item belongs in the list, and which delayed handler
 * message (100, 101 or 102) is posted to re-check later. mSweepliveOrgaList, mSweepLiveContent and
 * mLiveCheckInterval are shared by all of these checks. A refreshing loadMainData must run first,
 * because it builds the header rows and records mLiveVideoPos, where later in-place updates insert
 * the live video item.
 */
package com.minolio.base.presentation.malltemplate.tvshopping.presenter;

import android.text.TextUtils;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.tvshopping.ReqTVSweepContent;
import com.minolio.base.data.datastore.tvshopping.ReqTVSweepLiveCheck;
import com.minolio.base.data.datastore.tvshopping.ReqTVSweepMain;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TvBroadcast;
import com.minolio.base.data.entity.tvshopping.TvSweepContentResultData;
import com.minolio.base.data.entity.tvshopping.TvSweepLiveCheckResultData;
import com.minolio.base.data.entity.tvshopping.TvSweepLiveContent;
import com.minolio.base.data.entity.tvshopping.TvSweepLiveTime;
import com.minolio.base.data.entity.tvshopping.TvSweepMainResultData;
import com.minolio.base.data.entity.tvshopping.TvSweepVideoContent;
import com.minolio.base.presentation.BaseListPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.ItemCreator;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.Logger;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;
import unnamed.TVSweepContract;
import unnamed.TVSweepView;

public class TVSweepPresenter extends BaseListPresenter<TVSweepView> implements TVSweepContract {
    private final String TAG = this.getClass().getSimpleName();
    private final String TAG_LIVE_ITEM = "live_product_item";

    /**
     * Delay in milliseconds before message 102 is posted while content is live, and the fallback
     * for message 100 in checkLiveState when the server sent no interval.
     */
    private final int DEF_IS_LIVE_CHECK_TIME = 10000;// 10초
    private int mBroadcastDataStartPos = -1;
    /**
     * Current live content from the main API. It becomes null after setLiveEnd, when its end time
     * passes in isNeedMainData, or when a main response carries none.
     */
    private TvSweepLiveContent mSweepLiveContent = null;
    /**
     * Broadcast schedule from the main API. Every scan reads it in list order, and isNeedMainData
     * looks only at its first entry.
     */
    private ArrayList<TvSweepLiveTime> mSweepliveOrgaList = null;
    /**
     * Check interval in seconds from liveCheckSecond. Zero means the 10-second default is used,
     * and a later unparsable value keeps the last good one.
     */
    private int mLiveCheckInterval = 0;
    /**
     * True while a main request is in flight, so a second non-refresh loadMainData returns early.
     */
    private boolean mLoadingMain = false;
    /**
     * Data-area index where the live video item is inserted. It is set only by a refreshing main
     * load, to the number of header rows before it, and stays -1 until then, in which case no live
     * item can be inserted.
     */
    private int mLiveVideoPos = -1;

    public TVSweepPresenter(TVSweepView view, ListModel listModel, BridgeCallback bridge) {
        super(view, listModel, bridge);
    }

    @Override
    public TvSweepLiveContent getSweepLiveContent() {
        return mSweepLiveContent;
    }

    @Override
    public ArrayList<TvSweepLiveTime> getSweepliveOrgaList() {
        return mSweepliveOrgaList;
    }

    @Override
    public void setLiveEnd() {
        // Dropping the content makes every later isLive test false, and clearing mLoadingMain lets
        // the next non-refresh loadMainData run even if an earlier one has not returned.
        Logger.d(TAG, "setLiveEnd()");
        mLoadingMain = false;
        mSweepLiveContent = null;
    }

    /**
     * Resume 됐을때 check사항들
     */
    @Override
    public void setResume() {
        Logger.d(TAG, "setResume()");

        Date now = new Date(System.currentTimeMillis());
        // This must run before isOnAirTime, because it nulls mSweepLiveContent once the content's
        // end time has passed, so the on-air test and the null test below see the cleared state.
        boolean needMainData = isNeedMainData(now);
        boolean isOnAir = isOnAirTime(now, mSweepliveOrgaList, mSweepLiveContent);

        if (needMainData || (isOnAir && mSweepLiveContent == null)) {
            //1. 날짜가 넘어갔으면  메인 api call
            //2. LIVE 시간이고, 방송데이터가 없으면  메인 api call
            Logger.w(TAG, "setResume() need mainData");

            // A non-refresh load updates the stored state and the live item in place without
            // rebuilding the list.
            loadMainData(false);

        } else {
            //하단 데이터  리스트 변경 체크 필요 , liveitem 생성,수정,삭제 , live방송시간 체크
            setLiveVideoItem(null, false);
        }
    }

    @Override
    public void setSelectedBroadcastTab(int id, TvBroadcast data) {

    }

    /**
     * 방송 시간 종료시 까지 남은 시간 (라이브 체크 종료시간 설정)
     */
    @Override
    public long getRemainForEndTime(Date now, ArrayList<TvSweepLiveTime> scheduleList, TvSweepLiveContent contentdata) {

        String dataFormat = "yyyyMMddHHmmss";
        // Times are parsed as yyyyMMddHHmmss in the device's default time zone; SimpleDateFormat
        // takes the zone from the default, not from the locale.
        SimpleDateFormat formatter = new SimpleDateFormat(dataFormat, Locale.KOREA);

        long currentTime = now.getTime();
        long startTime = 0;
        long endTime = 0;
        // Stays -1 unless both content times parse and now lies between them inclusive. For
        // example, an end 10 minutes away gives 600000. scheduleList is not read here.
        long remainTime = -1; // 남은시간


        if (contentdata != null && !TextUtils.isEmpty(contentdata.getStrtDts()) && !TextUtils.isEmpty(contentdata.getEndDts())) {

            try {
                Date start = formatter.parse(contentdata.getStrtDts());
                Date end = formatter.parse(contentdata.getEndDts());
                startTime = start.getTime();
                endTime = end.getTime();
            } catch (ParseException pe) {
                pe.printStackTrace();
            }

            // A parse failure leaves both times at 0, so this test fails and -1 is returned.
            if (startTime > 0 && endTime > 0) {


                if (currentTime >= startTime && currentTime <= endTime) { // 방송 시간
                    remainTime = endTime - currentTime;

                    Logger.d(TAG, "Live End Time  : " + contentdata.getEndDts());

                }

            }
        }


        return remainTime;
    }

    /**
     * 다음 방송시간 까지 남은 시간 (라이브 체크 시간 설정)
     */
    @Override
    public long getRemainForNextAirTime(Date now, ArrayList<TvSweepLiveTime> scheduleList) {

        String dataFormat = "yyyyMMddHHmmss";
        SimpleDateFormat formatter = new SimpleDateFormat(dataFormat, Locale.KOREA);
        // Zero means no later start was found, and checkLiveState then posts nothing.
        long remainTime = 0; // 남은시간

        long currentTime = now.getTime();
        long startTime = 0;

        if (scheduleList != null && scheduleList.size() > 0) {

            // The first entry in list order whose start lies after now wins. With starts 09:00:00
            // and 10:00:00 and now 09:58:00, the result is 120000.
            for (TvSweepLiveTime data : scheduleList) {

                try {

                    Date start = formatter.parse(data.getStrtDts());
                    startTime = start.getTime();

                } catch (ParseException pe) {
                    pe.printStackTrace();
                    // Resetting to 0 skips an entry whose start cannot be parsed.
                    startTime = 0;
                }

                Logger.d(TAG, "curTime : " + currentTime + " ,  startTime : " + startTime);
                if (startTime > 0) {

                    if (startTime > currentTime) { // 방송 시간
                        remainTime = startTime - currentTime;

                        Logger.d(TAG, "remainTime : " + remainTime + ", Next LiveTime  : " + data.getStrtDts() + " ~ " + data.getEndDts());
                        break;
                    }
                }
            }
        }

        return remainTime;
    }

    /**
     * 라이브 체크가 필요한 시간대인지 확인 orgaList or  sweepLiveContent 기준
     */
    @Override
    public boolean isOnAirTime(Date now, ArrayList<TvSweepLiveTime> scheduleList, TvSweepLiveContent contentdata) {

        String dataFormat = "yyyyMMddHHmmss";
        SimpleDateFormat formatter = new SimpleDateFormat(dataFormat, Locale.KOREA);

        boolean isOnAir = false;
        long currentTime = now.getTime();

        long startTime = 0;
        long endTime = 0;

        Logger.d(TAG, "isOnAirTime()");

        // Both bounds are inclusive, and the live content is consulted only when no schedule entry
        // matches now.
        if (scheduleList != null && scheduleList.size() > 0) {

            for (TvSweepLiveTime data : scheduleList) {

                try {

                    Date start = formatter.parse(data.getStrtDts());
                    Date end = formatter.parse(data.getEndDts());

                    startTime = start.getTime();
                    endTime = end.getTime();

                } catch (ParseException pe) {
                    pe.printStackTrace();
                }

                Logger.d(TAG, "schedule Time : " + data.getStrtDts() + " ~ " + data.getEndDts());
                if (startTime > 0 && endTime > 0) {

                    if (currentTime >= startTime && currentTime <= endTime) { // 방송 시간
                        isOnAir = true;
                        Logger.d(TAG, "Now  schedule Time");
                        break;
                    }
                }
            }
        }

        // This fallback covers live content whose times are not in the schedule list.
        if (!isOnAir && contentdata != null && !TextUtils.isEmpty(contentdata.getStrtDts()) && !TextUtils.isEmpty(contentdata.getEndDts())) {

            Logger.d(TAG, "sweepLiveContent   LiveTime : " + contentdata.getStrtDts() + " ~ " + contentdata.getEndDts());

            try {
                Date start = formatter.parse(contentdata.getStrtDts());
                Date end = formatter.parse(contentdata.getEndDts());

                startTime = start.getTime();
                endTime = end.getTime();
            } catch (ParseException pe) {
                pe.printStackTrace();
            }

            if (startTime > 0 && endTime > 0) {


                if (currentTime >= startTime && currentTime <= endTime) { // 방송 시간
                    isOnAir = true;
                }
            }

        }

        Logger.d(TAG, "isOnAirTime() isOnAir: " + isOnAir);

        return isOnAir;
    }

    /**
     * check 할필요가 있는지  main API call이 필요한지
     */
    @Override
    public boolean isNeedMainData(Date now) {
        Logger.d(TAG, "isNeedMainData()");

        // Reads the fields rather than taking parameters, so it always judges the presenter's
        // current state.
        ArrayList<TvSweepLiveTime> scheduleList = mSweepliveOrgaList;
        TvSweepLiveContent contentdata = mSweepLiveContent;

        String dataFormat = "yyyyMMddHHmmss";
        SimpleDateFormat formatter = new SimpleDateFormat(dataFormat, Locale.KOREA);

        boolean isNeedMainApi = false;
        long currentTime = now.getTime();
        long endTime = 0;


        // With neither a schedule nor a content end time, there is nothing to judge, so the main
        // data must be fetched.
        if ((scheduleList == null || scheduleList.size() == 0) && (contentdata == null || TextUtils.isEmpty(contentdata.getEndDts()))) {
            return true;
        }

        // Only the first entry's end is compared. Once now reaches it, for example an entry ending
        // at 12:00:00 with now at 12:00:00, the stored schedule is treated as stale.
        if (scheduleList != null && scheduleList.size() > 0) {

            //첫번째 방송 종료시간만 체크
            TvSweepLiveTime data = scheduleList.get(0);


            try {

                Date end = formatter.parse(data.getEndDts());
                endTime = end.getTime();

            } catch (ParseException pe) {
                pe.printStackTrace();
            }

            if (endTime > 0) {
                if (currentTime >= endTime) { // 방송 시간
                    isNeedMainApi = true;
                    Logger.d(TAG, "schedule endTime  : " + data.getEndDts());
                }
            } else {
                // An end time that cannot be parsed on the first entry also forces a reload.
                isNeedMainApi = true;
            }

        } else if (contentdata != null && !TextUtils.isEmpty(contentdata.getEndDts())) {

            try {

                Date end = formatter.parse(contentdata.getEndDts());
                endTime = end.getTime();

            } catch (ParseException pe) {
                pe.printStackTrace();
            }

            if (endTime > 0) {
                if (currentTime >= endTime) { // 방송 시간
                    isNeedMainApi = true;
                    Logger.d(TAG, "sweepLiveContent  Live endTime  : " + contentdata.getEndDts());
                    // This side effect clears the expired content before the caller makes any
                    // on-air check.
                    mSweepLiveContent = null;
                }
            }
        }


        return isNeedMainApi;
    }

    @Override
    public void loadMainData(boolean isRefresh) {
        //이전 작업이 있으면 return.
        if (!isRefresh && mLoadingMain) {
            Logger.w(TAG, "mLoadingMain => return");
            return;
        }

        // The flag is set before sending, so calls arriving while the request is pending hit the
        // guard above.
        mLoadingMain = true;
        setLoading(true);

        Logger.w(TAG, "loadMainData()");
        new ReqTVSweepMain().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), new DataRequest.ResultCallback<ReqTVSweepMain, GetCommonData<TvSweepMainResultData>>() {
            @Override
            public boolean onResultError(ReqTVSweepMain request, GetCommonData<TvSweepMainResultData> resultData) {
                // On a failed refresh, paging is closed and the view is updated with no rows, so
                // it leaves its loading state.
                if (isRefresh) {
                    setHasNext(false);
                    addDataANDUpdateView(null, hasNext());
                }
                setLoading(false);
                mLoadingMain = false;
                return super.onResultError(request, resultData);
            }

            @Override
            public void onResultSuccess(boolean isFromCache, ReqTVSweepMain request, GetCommonData<TvSweepMainResultData> resultData) {

                // An empty body only clears the flags and keeps the previous schedule and content.
                if (resultData == null || resultData.getData() == null) {
                    //ERROR
                    setLoading(false);
                    mLoadingMain = false;
                    return;
                }

                TvSweepMainResultData data = resultData.getData();
                ArrayList<TvSweepLiveTime> scheduleList = data.getSweepliveOrgaList();
                TvSweepLiveContent contentdata = data.getSweepLive();


                /**
                 * 로그 데이터 assign
                 */
                if (contentdata != null) {
                    // These strings are attached to the content and to its first product for
                    // logging. The first item is cast to ItemUnit to reach its setter.
                    contentdata.setReactingDepth1("오싹LIVE|동영상_코너|");

                    if (contentdata.getItemList() != null && contentdata.getItemList().size() > 0) {
                        ((ItemUnit) contentdata.getItemList().get(0)).setReactingDepth1("오싹LIVE|상품_목록|");
                    }
                }

                // Both fields are replaced even when the response holds null, which makes the
                // later live checks see no schedule or no content.
                mSweepliveOrgaList = scheduleList;
                mSweepLiveContent = contentdata;
                try {
                    String checkTime = data.getLiveCheckSecond();
                    if (!TextUtils.isEmpty(checkTime)) {
                        // Integer.parseInt throws on a non-numeric value, and the catch below then
                        // keeps the previous interval.
                        mLiveCheckInterval = Integer.parseInt(checkTime);
                    }
                } catch (NumberFormatException e) {
                }

                //최상단 타이틀 롤링배너, 하단 비디오 아이템
                ArrayList<ListItem> topList = new ArrayList<ListItem>();
                // Header rows (type 12 top banner, type 13 rolling banners with a type 16 spacer)
                // are built only on refresh, so a non-refresh load leaves topList empty.
                if (isRefresh && data.getTopBanr() != null) {
                    topList.add(new ListItem(12, data.getTopBanr()));

                }
                if (isRefresh && data.getBanrList() != null && data.getBanrList().size() > 0) {
                    ListItemBuilder.setBaseItem(topList, 13, data.getBanrList(), "오싹LIVE", "롤링_배너");
                    ListItemBuilder.setEmptyData(topList, 16);
                }

                if (isRefresh) {
                    // The live video item goes directly after the header rows. If topList holds 3
                    // items, the item is placed at index 3.
                    mLiveVideoPos = topList.size();
                }
                // On refresh the live item is appended to topList. Otherwise the existing model is
                // edited, which also schedules the next live check.
                setLiveVideoItem(topList, isRefresh);


                if (isRefresh) {
                    setHasNext(false);
                    // The header is added with paging closed. loadContentData reopens paging from
                    // the server's hasNext value.
                    addDataANDUpdateView(topList, hasNext());
                }

                setLoading(false);
                mLoadingMain = false;

                if (isRefresh) {
                    // loadData is called only after the header is in the model, so any rows it
                    // adds follow the header.
                    loadData("");
                }
            }

        });
    }

    /**
     * Requests one page of video-content groups and appends them as type 15 rows, with type 17
     * spacers between groups.
     */
    private void loadContentData(int currentPage) {
        Logger.d(TAG, "loadContentData()");

        setLoading(true);

        RequestParams param = RequestParams.create();
        param.put("page", String.valueOf(currentPage));

        new ReqTVSweepContent().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), param, new DataRequest.ResultCallback<ReqTVSweepContent, GetCommonData<TvSweepContentResultData>>() {
            @Override
            public boolean onResultError(ReqTVSweepContent request, GetCommonData<TvSweepContentResultData> resultData) {
                // A failed page closes paging and updates the view with no rows, so no further
                // pages are asked for.
                setHasNext(false);
                addDataANDUpdateView(null, hasNext());
                setLoading(false);
                return super.onResultError(request, resultData);
            }

            @Override
            public void onResultSuccess(boolean isFromCache, ReqTVSweepContent request, GetCommonData<TvSweepContentResultData> resultData) {
                if (resultData == null || resultData.getData() == null) {
                    //ERROR
                    setLoading(false);
                    return;
                }

                ArrayList<ListItem> list = new ArrayList<ListItem>();
                TvSweepContentResultData data = resultData.getData();
                ArrayList<TvSweepVideoContent> sweepContentList = data.getSweepContentsList();

                // The server's hasNext value decides whether another page is requested after this
                // one.
                setHasNext(data.getHasNext());

                //하위 리스트 카테고리 리스트들
                int pos = 0;
                // pos counts every entry, including ones skipped for having no items. If the first
                // entry is empty, the second still gets a spacer before it.
                for (TvSweepVideoContent temp : sweepContentList) {
                    if (pos != 0) {
                        ListItemBuilder.setEmptyData(list, 17);
                    }
                    pos++;

                    if (temp.getItemList() != null && temp.getItemList().size() > 0) {
                        // The product units are built before the row is created, so the row
                        // carries display-ready products.
                        temp.setProductUnit(ProductUnitHelper.getProductUnitDataList(temp.getItemList(), bridgeCallback));
                        list.add(ItemCreator.create(15, temp, "오싹LIVE", "상품_목록"));
                    }
                }

                addDataANDUpdateView(list, hasNext());
                setLoading(false);
            }

        });
    }

    @Override
    public void loadCheckLive(TvSweepLiveContent vo) {
        // Without content there is no banner id to check, so nothing is sent and no re-check is
        // scheduled.
        if (vo == null) {
            return;
        }

        setLoading(true);
        Logger.d(TAG, "loadCheckLive()");

        RequestParams param = RequestParams.create();
        // The banner id and sequence identify which live content the server should report on.
        param.put("bannerId", vo.getBannerId());
        param.put("bannerSeq", vo.getBannerSeq());

        new ReqTVSweepLiveCheck().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), param, new DataRequest.ResultCallback<ReqTVSweepLiveCheck, GetCommonData<TvSweepLiveCheckResultData>>() {
            @Override
            public boolean onResultError(ReqTVSweepLiveCheck request, GetCommonData<TvSweepLiveCheckResultData> resultData) {
                setLoading(false);
                return super.onResultError(request, resultData);
            }

            @Override
            public void onResultSuccess(boolean isFromCache, ReqTVSweepLiveCheck request, GetCommonData<TvSweepLiveCheckResultData> resultData) {
                if (resultData == null || resultData.getData() == null) {
                    //ERROR
                    setLoading(false);
                    return;
                }

                TvSweepLiveCheckResultData data = resultData.getData();
                // Only "Y", in either case, counts as live. An empty or other value leads to a
                // later re-check.
                boolean isLive = !TextUtils.isEmpty(data.getIsLive()) && "Y".equalsIgnoreCase(data.getIsLive());

                if (isLive) {
                    if (mSweepLiveContent == null) {
                        Logger.d(TAG, "loadCheckLive() => onResult()  mSweepLiveContent == null");
                        // The server reports live but no content is held, so the main data is
                        // fetched to get it.
                        loadMainData(false);
                    } else {
                        Logger.d(TAG, "loadCheckLive() => onResult()  => setLiveVideoItem()");
                        // Marking the content live lets setLiveVideoItem insert or update the
                        // video item and post message 102.
                        mSweepLiveContent.setIsLive("Y");
                        setLiveVideoItem(null, false);
                    }

                } else {

                    // The wait is 10 seconds by default, or the server interval in seconds times
                    // 1000; an interval of 15 gives 15000.
                    long remainTime = 10000;
                    if (mLiveCheckInterval > 0) {
                        remainTime = mLiveCheckInterval * 1000;
                    }

                    // Any pending message 100 is removed before posting, so only one check of this
                    // kind waits at a time.
                    getView().getLocalHandler().removeMessages(100);
                    getView().getLocalHandler().sendEmptyMessageDelayed(100, remainTime);

                    // The view is told to show the non-live video state while the next check is
                    // pending.
                    getView().setLiveVideoState(false);
                }

                setLoading(false);
            }

        });
    }

    @Override
    public void loadListData(int currentListPage, String... param) {
        Logger.d(TAG, "loadListData() currentPage: " + currentListPage);

        loadContentData(currentListPage);
    }

    /**
     * Live 상태에 따라 하단 데이터 변경
     */
    private void setLiveVideoItem(ArrayList<ListItem> list, boolean first) {
        // Uses a local copy of the field, so the reads in this method all see the same object.
        final TvSweepLiveContent sweepLiveContent = mSweepLiveContent;
        ListItem liveVideoItem = null;
        boolean isLive = (sweepLiveContent != null) && "Y".equalsIgnoreCase(sweepLiveContent.getIsLive());
        boolean needRefresh = false;
        Logger.d(TAG, "setLiveVideoItem() isLive: " + isLive);

        // Product units are rebuilt on every call, so the live item shows the current item list.
        if (sweepLiveContent != null && sweepLiveContent.getItemList() != null && sweepLiveContent.getItemList().size() > 0) {
            sweepLiveContent.setProductUnit(ProductUnitHelper.getProductUnitDataList(sweepLiveContent.getItemList(), bridgeCallback));
        }

        // On a first build, the item is only appended to the caller's list when live. The model is
        // not touched, because the list is added to the model afterwards.
        if (first) {
            if (isLive) {
                ListItemBuilder.setBaseItem(list, 14, sweepLiveContent, "오싹LIVE", "동영상_코너");
            }
        } else {
            // Otherwise the existing type 14 row is looked up in the model's data area, where -1
            // means it is absent.
            int liveVideoPos = getModel().getItemPositionAtDataArea(14);

            if (liveVideoPos > -1) {
                liveVideoItem = getModel().getItemAtDataArea(liveVideoPos);
            }

            Logger.e(TAG, "setLiveVideoItem()  liveVideoPos: " + liveVideoPos + " , liveItemPos: " + -1);
            if (isLive) {

                if (liveVideoItem == null) {
                    needRefresh = true;
                    liveVideoItem = ItemCreator.create(14, sweepLiveContent, "오싹LIVE", "동영상_코너");

                    // The new item is inserted only when a refreshing load has recorded its
                    // position. Otherwise it is created but not added to the model.
                    if (mLiveVideoPos >= 0) {
                        getModel().addItemAtDataArea(mLiveVideoPos, liveVideoItem);
                    }
                } else {
                    // An existing row is updated in place, and no list refresh is requested for
                    // this case.
                    liveVideoItem.setItem(sweepLiveContent);
                }

                if (needRefresh) {
                    updateListView();
                }
            } else { // 라이브화면 삭제

                // When not live, an existing row is removed, and the list is refreshed only if a
                // row was actually removed.
                if (liveVideoItem != null) {
                    if (liveVideoPos > -1) {
                        getModel().removeAtDataArea(liveVideoPos);
                        needRefresh = true;
                    }
                }

                if (needRefresh) {
                    updateListView();
                }
            }

        }

        // This runs for every path, so each placement of the live item also decides the next timed
        // check.
        checkLiveState(isLive);
    }

    /**
     * check live state
     */
    private void checkLiveState(final boolean isLive) {

        Date now = new Date(System.currentTimeMillis());

        // This branch covers content that is neither marked live nor inside any scheduled or
        // content time window, which is the case before a broadcast opens.
        if(!isLive && !isOnAirTime(now, mSweepliveOrgaList, mSweepLiveContent)){ // LIVE 아님 && 오픈 전

            // With no schedule, no next start can be known, so no message 101 is posted.
            if(mSweepliveOrgaList == null || mSweepliveOrgaList.size() <= 0){
                return;
            }

            long remainTime = getRemainForNextAirTime(now,mSweepliveOrgaList);

            getView().getLocalHandler().removeMessages(101);
            if(remainTime >  0){
                // The wait is capped at 30 seconds, so a start 300000 ms away is re-evaluated
                // after 30000 ms, while a start 12000 ms away is checked right at 12000 ms.
                if(remainTime > 30000){
                    remainTime = 30000;
                }
                getView().getLocalHandler().sendEmptyMessageDelayed(101, remainTime);

            }


        }else{// LIVE || 오픈후

            if (isLive) {
                // While live, message 102 is posted after 10 seconds.
                getView().getLocalHandler().sendEmptyMessageDelayed(102, DEF_IS_LIVE_CHECK_TIME);
            } else if (!isLive && mSweepLiveContent != null) {

                // On air but not yet marked live, message 100 is posted after the server interval
                // (or the 10-second default), so the live state is checked again.
                long remainTime = DEF_IS_LIVE_CHECK_TIME;

                if (mLiveCheckInterval > 0) {
                    remainTime = mLiveCheckInterval * 1000;
                }

                getView().getLocalHandler().removeMessages(100);
                getView().getLocalHandler().sendEmptyMessageDelayed(100, remainTime);

            }else{
                // On air according to the schedule, but no content is held, so no check is posted.
                Logger.e(getClass().getSimpleName(), "Error  mSweepLiveContent is NULL");
            }

        }
    }
}
