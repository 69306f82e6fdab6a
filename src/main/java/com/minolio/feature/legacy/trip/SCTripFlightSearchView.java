/*
 * Renders a flight-search form: up to four trip-type tabs, up to four journey rows, a passenger
 * and seat summary, a direct-flight toggle and a search button. bind() fills the tabs and the
 * first journey from a FlightSearchResponse. All form state lives in one FlightSearchController
 * (tripData), which every handler reads and updates. Taps on a city, date or the seat area choose
 * a JS function and open a TripWebViewDialog; when the page returns data, refresh() passes it to
 * tripData, redraws on the UI thread and closes the dialog. Search validates the form, loads the
 * search URL and saves a recent-search record.
 */
package com.minolio.feature.legacy.trip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.minolio.feature.legacy.trip.entity.SCJourneyInfo;
import com.minolio.feature.legacy.trip.entity.SCTripSearchCondition;
import com.minolio.feature.legacy.trip.entity.SCTripTab;

import java.util.ArrayList;

import unnamed.AlertDialogBuilder2;
import unnamed.AnalyticsLogger;
import unnamed.AreaCode;
import unnamed.BridgeCallback;
import kr.co.minolio.R;
import unnamed.FlightSearchController;
import unnamed.FlightSearchResponse;
import unnamed.ReactingBuilders;
import unnamed.JourneyEventListener;
import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.ProductListType;
import unnamed.TripTabClickListener;
import unnamed.TripWebViewDialog;
import unnamed.ReactingLogger;
import unnamed.SearchEventSection;
import unnamed.TripWebBridge;
import unnamed.MallManager;
import unnamed.WebViewManager;

/**
 * Views are looked up once, in the constructor. Set depth1, query, bridgeCallback and the tab
 * listener before the user interacts, because each reacting log and tab notification is skipped
 * while they are null.
 */
public class SCTripFlightSearchView extends ConstraintLayout {
    private View firstTabLayout;
    /**
     * Tab slots by position: index 0 of tabList goes to the first slot, index 3 to the fourth, in
     * both bindTab and selectTabMenu.
     */
    private TextView firstTabText, secondTabText, thirdTabText, fourthTabText;
    private View firstTabBar, secondTabBar, thirdTabBar, fourthTabBar;
    private View circleView;
    private View journeyAddLayout;
    private LinearLayout journeyContainer;
    private View journeyAddButton;
    private View secondTabLayout, thirdTabLayout, fourthTabLayout;
    /**
     * The first row comes from the layout. The second is built the first time the MT tab is shown.
     * The third and fourth come from tripData.addJourneyView(). refreshToPull() sets the last
     * three back to null.
     */
    private SCTripReservationJourneyView firstJourneyView, secondJourneyView, thirdJourneyView, fourthJourneyView;
    private View seatInfoLayout;
    private TextView seatInfoText;
    private View directTripLayout;
    private ImageView directTripIcon;
    private TextView thangDescText;
    private View searchButton;
    private View searchTicketLine;
    private View seatDot;
    private TextView cabinClassText;

    /**
     * The form's single source of truth: selected tab, journeys, seat info and search URL. Created
     * in initControllers(), so it is non-null once the constructor returns.
     */
    private FlightSearchController tripData;
    private TripTabClickListener tripTabClickListener;

    //bridge controller
    private TripWebViewDialog webView;
    /**
     * Set by showScreen() and passed to the dialog by callJsFunction(). It is null until
     * showScreen() has run with a known target.
     */
    private String jsFunctionName;
    /**
     * Kept as a field so the pending data-set listener reads the latest target when it fires, not
     * the target that was current when it was registered.
     */
    private String searchTarget;

    /**
     * Replaced on every bind(); it may become null if the response has no tab list. getTabName()
     * then returns an empty name.
     */
    private ArrayList<SCTripTab> tabList = new ArrayList<>();
    /**
     * Used only in reacting logs. The tab reacting log in selectTabMenu() is sent only when both
     * are non-empty.
     */
    private String depth1, query;
    private BridgeCallback bridgeCallback;
    private String searchTareaCd = null;

    public SCTripFlightSearchView(Context context) {
        this(context, null);
    }

    public SCTripFlightSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so every instance inflates the layout and wires
     * its handlers.
     */
    public SCTripFlightSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * findViews() must run before initControllers(), which sets click listeners on the views it
     * finds. journeyListener is a field initializer, so it already exists when findViews() hands
     * it to the first row.
     */
    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_trip_search_view2, this);
        findViews();
        initControllers();
    }

    /**
     * 항공 huell response 정보로 뷰 바인딩
     */
    public void bind(FlightSearchResponse flightData) {
        // When the list is null the tab section is skipped and only the search condition is bound.
        tabList = flightData.getFlightTabList();
        String selectedTripType = "";
        // Despite its name, this holds the index of the selected tab. It stays 0 when no tab has
        // chkYn "Y". When several do, the last one wins. Example: tabs RT(N), OW(Y), MT(N) give
        // index 1 and type "OW".
        int addJourneyCount = 0;

        if (tabList != null) {
            // Tabs are shown first, then the unused ones are hidden, so a tab hidden by an
            // earlier bind can appear again. Four or more tabs leave all four visible.
            secondTabLayout.setVisibility(VISIBLE);
            thirdTabLayout.setVisibility(VISIBLE);
            fourthTabLayout.setVisibility(VISIBLE);
            switch (tabList.size()) {
                case 1:
                    secondTabLayout.setVisibility(GONE);
                    thirdTabLayout.setVisibility(GONE);
                    fourthTabLayout.setVisibility(GONE);
                    break;
                case 2:
                    thirdTabLayout.setVisibility(GONE);
                    fourthTabLayout.setVisibility(GONE);
                    break;
                case 3:
                    fourthTabLayout.setVisibility(GONE);
                    break;
                default:
                    break;
            }

            // Every tab takes part in the selection, but bindTab() only fills slots for indexes 0
            // to 3.
            for (int i = 0; i < tabList.size(); i++) {
                SCTripTab schTripTab = tabList.get(i);
                if ("Y".equals(schTripTab.getChkYn())) {
                    selectedTripType = schTripTab.getTabId();
                    addJourneyCount = i;
                }
                bindTab(schTripTab, i);
            }

            // selectTabMenu() always sends a tab-click analytics event, so each bind logs one for
            // the preselected tab.
            selectTabMenu(addJourneyCount, tabList.get(addJourneyCount).getTabNm());
            setVisibleLayoutByTabType(selectedTripType);
            // With no "Y" tab the type is "", no branch in setVisibleLayoutByTabType() matches,
            // and the visibility left from the layout or an earlier bind remains.
            tripData.setSelectedType(selectedTripType);
        }

        // Runs even when the tab list is null.
        setDparConditionData(flightData.getFlightSearchCondition());
    }

    /**
     * depart condition 바인딩
     */
    private void setDparConditionData(SCTripSearchCondition schDparConditionMapper) {
        // The server condition fills journey 1 only while it has no arrival code. Once a city has
        // been chosen, a rebind keeps the values already in tripData.
        if (TextUtils.isEmpty(tripData.getJourneyInfo(1).getArvlCode())) {
            firstJourneyView.setJourneyInfo(tripData.convertToJourney(schDparConditionMapper));
        } else {
            firstJourneyView.setJourneyInfo(tripData.getJourneyInfo(1));
        }

        //좌석정보 영역 바인딩
        tripData.setSeatInfoNSearchUrl(schDparConditionMapper);
        seatInfoText.setText(tripData.getSeatInfoCabinclassString());

        // The dot and the cabin text are shown or hidden together; updateSeatInfo() applies the
        // same rule after a web update.
        if (!TextUtils.isEmpty(tripData.getCabinClassName())) {
            seatDot.setVisibility(View.VISIBLE);
            cabinClassText.setVisibility(View.VISIBLE);
            cabinClassText.setText(tripData.getCabinClassName());
        } else {
            seatDot.setVisibility(View.GONE);
            cabinClassText.setVisibility(View.GONE);
        }
    }

    /**
     * 선택한 항공 tab에 따른 visible 변화 적용
     *
     * @param selectedTabId 선택한 탭 ID
     */
    private void setVisibleLayoutByTabType(String selectedTabId) {

        // RT and OW differ only in the return-date calendar. Both hide the add-journey area and
        // show the direct-flight option.
        if ("RT".equals(selectedTabId)) {
            firstJourneyView.setImgPlaneReturnWay();
            firstJourneyView.setVisibilityLayoutTvJourney(false);
            firstJourneyView.setVisibilityLayoutArvlCalendar(true);
            journeyAddLayout.setVisibility(GONE);
            directTripLayout.setVisibility(VISIBLE);
            thangDescText.setVisibility(GONE);
            searchTicketLine.setVisibility(GONE);
        } else if ("OW".equals(selectedTabId)) {
            firstJourneyView.setImgPlaneReturnWay();
            firstJourneyView.setVisibilityLayoutTvJourney(false);
            //means not round trip
            firstJourneyView.setVisibilityLayoutArvlCalendar(false);
            journeyAddLayout.setVisibility(GONE);
            directTripLayout.setVisibility(VISIBLE);
            searchTicketLine.setVisibility(GONE);
            thangDescText.setVisibility(GONE);
        } else if ("MT".equals(selectedTabId)) {
            // MT shows a journey label on each row and the add-journey area, so up to four legs
            // can be entered.
            firstJourneyView.setImgPlaneOneWay();
            firstJourneyView.setVisibilityLayoutTvJourney(true);
            firstJourneyView.setVisibilityLayoutArvlCalendar(false);
            journeyAddLayout.setVisibility(VISIBLE);
            directTripLayout.setVisibility(VISIBLE);
            thangDescText.setVisibility(GONE);
            searchTicketLine.setVisibility(GONE);

            // The second row is created only while the container is empty. Switching away from MT
            // keeps the rows, so coming back reuses them; refreshToPull() empties the container so
            // the row is built again.
            if (journeyContainer.getChildCount() == 0) {
                secondJourneyView = new SCTripReservationJourneyView(getContext());
                secondJourneyView.setJourneyIndex(2);
                secondJourneyView.setJourneyText(tripData.getJourneyTxtBalloon());
                secondJourneyView.setImgPlaneOneWay();
                secondJourneyView.setJourneyEventListener(journeyListener);
                secondJourneyView.setJourneyInfo(tripData.getJourneyInfo(2));

                journeyContainer.addView(secondJourneyView);
            } else if (journeyContainer.getChildCount() != 0) { //modify in case of changing city
                // The flag is cleared before the new city is applied, so a change is copied into
                // the second row only once.
                if (tripData.isChangeCity()) {
                    tripData.setChangeCity(false);
                    secondJourneyView.setCityNCode(tripData.getJourneyInfo(2));
                }
            }
        } else if ("GR".equals(selectedTabId)) {
            // GR hides the direct-flight option and the add-journey area and shows the description
            // text and the ticket line instead.
            firstJourneyView.setImgPlaneOneWay();
            firstJourneyView.setVisibilityLayoutTvJourney(false);
            //means not round trip
            firstJourneyView.setVisibilityLayoutArvlCalendar(false);
            journeyAddLayout.setVisibility(GONE);
            directTripLayout.setVisibility(GONE);
            searchTicketLine.setVisibility(VISIBLE);

            thangDescText.setVisibility(VISIBLE);
        }
    }

    /**
     * 여정추가 처리
     *
     * @param view 클릭된 추가 버튼
     */
    private void addJourneyView(View view) {
        // The container already holds the second row. One child means the third row is added; two
        // children mean the fourth. With three children nothing happens, so the form stops at four
        // legs.
        if (journeyContainer.getChildCount() == 1) {
            thirdJourneyView = tripData.addJourneyView();
            thirdJourneyView.setJourneyIndex(3);
            thirdJourneyView.setJourneyEventListener(journeyListener);

            //두번째 도착정보로 세팅
            SCJourneyInfo secJourney = tripData.getJourneyInfo(2);
            SCJourneyInfo thirdJourney = tripData.getJourneyInfo(3);
            // Each new leg starts where the previous leg ends: if leg 2 is A to B, leg 3 starts at
            // B. Only nation, code and city are copied, not dates.
            thirdJourney.setDparNation(secJourney.getArvlNation());
            thirdJourney.setDparCode(secJourney.getArvlCode());
            thirdJourney.setDparCity(secJourney.getArvlCity());

            thirdJourneyView.setJourneyInfo(thirdJourney);

            //뷰 add
            journeyContainer.addView(thirdJourneyView);
        } else if (journeyContainer.getChildCount() == 2) {
            fourthJourneyView = tripData.addJourneyView();
            fourthJourneyView.setJourneyIndex(4);
            fourthJourneyView.setJourneyEventListener(journeyListener);

            //세번째 도착정보로 세팅
            SCJourneyInfo thirdJourney = tripData.getJourneyInfo(3);
            SCJourneyInfo fourthJourney = tripData.getJourneyInfo(4);
            fourthJourney.setDparNation(thirdJourney.getArvlNation());
            fourthJourney.setDparCode(thirdJourney.getArvlCode());
            fourthJourney.setDparCity(thirdJourney.getArvlCity());

            fourthJourneyView.setJourneyInfo(fourthJourney);

            // At four legs the add button is hidden. onClickDel() and refreshToPull() show it
            // again.
            journeyAddButton.setVisibility(GONE);

            journeyContainer.addView(fourthJourneyView);
        }
    }

    /**
     * 좌석정보 영역 클릭 처리
     *
     * @param view 클릭된 좌석정보 영역
     */
    private void onSeatClick(View view) {

        //analytics log
        String tabName = getTabName(tripData.getSelectedType());
        // The same label goes into the analytics string and the AreaCode. With tab name X the
        // string is "항공_메인|X탭|검색조건|탑승객_좌석_적용".
        String closeEvar18 = "탑승객_좌석_적용";
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format("항공_메인|%s탭|검색조건|%s", tabName, closeEvar18));

        if (bridgeCallback != null) {
            ReactingLogger.sendReacting("t00040",
                    ReactingBuilders.createBuilder(bridgeCallback, "00001_000000027", SearchEventSection.SRCHWD, query,
                            new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "좌석")))
                            .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                            .setTareaCdOld(new AreaCode(String.format("항공_메인|%s탭|검색조건|%s", tabName, closeEvar18)))
                            .get());
        }

        // Opens the passenger and seat page in the web dialog.
        showScreen("PAXSEAT");
    }

    /**
     * 직항 옵션 처리
     */
    private void onDirectTripClick(View view) {

        //analytics log
        String tabName = getTabName(tripData.getSelectedType());
        String closeEvar18 = "직항_선택";
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format("항공_메인|%s탭|검색조건|%s", tabName, closeEvar18));

        if (bridgeCallback != null) {
            ReactingLogger.sendReacting("t00040",
                    ReactingBuilders.createBuilder(bridgeCallback, "00001_000000027", SearchEventSection.SRCHWD, query,
                            new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "직항")))
                            .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                            .setTareaCdOld(new AreaCode(String.format("항공_메인|%s탭|검색조건|%s", tabName, closeEvar18)))
                            .get());
        }

        // The icon is chosen from the value before the toggle on the next line, so it shows the
        // new state: a true flag becomes false and the checked icon appears.
        if (tripData.getViaYn()) {
            directTripIcon.setImageResource(R.drawable.tr_ic_check_pd);
        } else {
            directTripIcon.setImageResource(R.drawable.tr_ic_check_off);
        }

        tripData.setViaYn(!tripData.getViaYn());

    }

    /**
     * 항공권 검색 클릭
     *
     * @param view 클릭된 검색 버튼
     */
    private void onSearchClick(View view) {

        // A non-empty message means the form is incomplete. The dialog is shown and nothing is
        // logged, loaded or saved.
        String validateText = tripData.getValidationTxt();

        if (!TextUtils.isEmpty(validateText)) {
            new AlertDialogBuilder2(view.getContext())
              .setMessage(validateText)
              .setPositiveButton(R.string.ok, null)
              .show();
            return;
        }

        String tabName = getTabName(tripData.getSelectedType());
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format("항공_메인|%s탭|항공권_검색", tabName));

        // The result page opens in the shared WebViewManager, not in this view's dialog.
        WebViewManager.get().loadUrl(tripData.getSearchUrl());

        // 최근검색
        SCJourneyInfo mapper = new SCJourneyInfo();
        // Builds the recent-search record from the first leg's departure and either the round
        // trip's arrival or, for MT, a later leg.
        mapper.setSelectedType(tripData.getSelectedType());

        SCJourneyInfo firstJourneyInfo = tripData.getJourneyInfo(1);

        mapper.setDparCode(firstJourneyInfo.getDparCode());
        mapper.setDparCity(firstJourneyInfo.getDparCity());
        mapper.setDepDate(firstJourneyInfo.getDepDate());
        mapper.setDepDt(firstJourneyInfo.getDepDt());

        // For MT, the "arrival" fields come from the departure city and date of the leg at
        // getAddJourneyCount(). If that returns 3, the record ends at leg 3's departure city and
        // date.
        if ("MT".equals(tripData.getSelectedType())) {
            SCJourneyInfo targetJourneyInfo = tripData.getJourneyInfo(tripData.getAddJourneyCount());

            mapper.setArvlCode(targetJourneyInfo.getDparCode());
            mapper.setArvlCity(targetJourneyInfo.getDparCity());
            mapper.setArrDate(targetJourneyInfo.getDepDate());
            mapper.setArrDt(targetJourneyInfo.getDepDt());
        } else {
            mapper.setArvlCode(firstJourneyInfo.getArvlCode());
            mapper.setArvlCity(firstJourneyInfo.getArvlCity());
            mapper.setArrDate(firstJourneyInfo.getArrDate());
            mapper.setArrDt(firstJourneyInfo.getArrDt());
        }

        // Passenger counts, cabin and URL are copied, so the saved record can repeat the same
        // search.
        mapper.setAdtcount(tripData.getAdtCount());
        mapper.setChdcount(tripData.getChdCount());
        mapper.setInfcount(tripData.getInfCount());
        mapper.setCabinclassName(tripData.getCabinclassName());
        mapper.setSearchUrl(tripData.getSearchUrl());

        // A static call, so saving does not depend on this view's tripData instance.
        FlightSearchController.saveFlightRecentlySearch(mapper);
    }

    /**
     * webview > data set 완료 이벤트에 따른 리프레쉬 처리
     */
    private void refreshAfterUpdate() {
        // The form is redrawn before the dialog closes, so the user sees the new values as soon as
        // it is dismissed.
        refreshAll();

        if (webView != null && webView.isShowing()) {
            webView.dismiss();
        }
    }

    /**
     * Tab 메뉴 클릭 처리 함수
     *
     * @param selectedType tab id
     * @param index        tab index
     * @param tabName      tab name
     * @param view         tab view
     */
    private void onTabSelected(String selectedType, int index, String tabName, View view) {
        // UI updates and tab notifications happen only when compareSelectedType() returns false
        // for the tapped tab.
        if (!tripData.compareSelectedType(selectedType)) {
            selectTabMenu(index, tabName);
            setVisibleLayoutByTabType(selectedType);
            // thang 타입으로 들어가거나 벗어날 때만 탭 클릭 전달
            if (tripData.isThangType()) {
                tripData.setThangType(false);
                notifyTabClick(selectedType);
            } else {
                if ("GR".equals(selectedType)) {
                    tripData.setThangType(true);
                    notifyTabClick(selectedType);
                }
            }
        }

        // Stored even when the tab did not change, so tripData always holds the last tapped type.
        tripData.setSelectedType(selectedType);
    }

    /**
     * data > UI refresh
     */
    private void refreshAll() {
        // Journeys first, then seat info; the two read separate parts of tripData.
        updateJourneyInfos();
        updateSeatInfo();
    }

    /**
     * 날짜, 도시 정보 reflesh
     */
    private void updateJourneyInfos() {
        firstJourneyView.setJourneyInfo(tripData.getJourneyInfo(1));
        // Rows that were never created are null and skipped. Journey 1 is always redrawn.
        if (secondJourneyView != null) {
            secondJourneyView.setJourneyInfo(tripData.getJourneyInfo(2));
        }

        if (thirdJourneyView != null) {
            thirdJourneyView.setJourneyInfo(tripData.getJourneyInfo(3));
        }

        if (fourthJourneyView != null) {
            fourthJourneyView.setJourneyInfo(tripData.getJourneyInfo(4));
        }
    }

    /**
     * 탑승객 정보 reflesh
     */
    private void updateSeatInfo() {
        seatInfoText.setText(tripData.getSeatInfoCabinclassString());

        if (!TextUtils.isEmpty(tripData.getCabinClassName())) {
            seatDot.setVisibility(View.VISIBLE);
            cabinClassText.setVisibility(View.VISIBLE);
            cabinClassText.setText(tripData.getCabinClassName());
        } else {
            seatDot.setVisibility(View.GONE);
            cabinClassText.setVisibility(View.GONE);
        }
    }

    /**
     * 선택한 Tab 메뉴에 따른 글꼴 & 라인 컬러 적용
     *
     * @param index   탭 순서
     * @param tabName 탭 명
     */
    private void selectTabMenu(int index, String tabName) {
        // Sent on every call, including the one from bind(), not only on user taps.
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format("항공_메인|탭메뉴|%s탭_클릭", tabName));
        // The reacting log needs depth1, query and bridgeCallback all set; otherwise only the
        // analytics event goes out.
        if (!TextUtils.isEmpty(depth1) && !TextUtils.isEmpty(query)) {
            if (bridgeCallback != null) {
                ReactingLogger.sendReacting("t00014",
                        ReactingBuilders.createBuilder(bridgeCallback, "00001_000000023", SearchEventSection.SRCHWD, query,
                                new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", tabName)))
                                .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                                .setTareaCdOld(new AreaCode(depth1, ProductListType.TareaCode.D2_TAB_MENU))
                                .get(),
                        String.format(ProductListType.TareaCode.D3_TAB, tabName));
            }
        }

        // The selected tab gets dark text and a dark bar; the others get grey text and a
        // transparent bar. Indexes outside 0 to 3 change no colors.
        switch (index) {
            case 0:
                setTabColors(firstTabText, R.color.color_222222, firstTabBar, R.color.color_222222);
                setTabColors(secondTabText, R.color.color_909090, secondTabBar, android.R.color.transparent);
                setTabColors(thirdTabText, R.color.color_909090, thirdTabBar, android.R.color.transparent);
                setTabColors(fourthTabText, R.color.color_909090, fourthTabBar, android.R.color.transparent);
                break;
            case 1:
                setTabColors(secondTabText, R.color.color_222222, secondTabBar, R.color.color_222222);
                setTabColors(firstTabText, R.color.color_909090, firstTabBar, android.R.color.transparent);
                setTabColors(thirdTabText, R.color.color_909090, thirdTabBar, android.R.color.transparent);
                setTabColors(fourthTabText, R.color.color_909090, fourthTabBar, android.R.color.transparent);
                break;
            case 2:
                setTabColors(thirdTabText, R.color.color_222222, thirdTabBar, R.color.color_222222);
                setTabColors(firstTabText, R.color.color_909090, firstTabBar, android.R.color.transparent);
                setTabColors(secondTabText, R.color.color_909090, secondTabBar, android.R.color.transparent);
                setTabColors(fourthTabText, R.color.color_909090, fourthTabBar, android.R.color.transparent);
                break;
            case 3:
                setTabColors(fourthTabText, R.color.color_222222, fourthTabBar, R.color.color_222222);
                setTabColors(firstTabText, R.color.color_909090, firstTabBar, android.R.color.transparent);
                setTabColors(secondTabText, R.color.color_909090, secondTabBar, android.R.color.transparent);
                setTabColors(thirdTabText, R.color.color_909090, thirdTabBar, android.R.color.transparent);
                break;
        }
    }

    /**
     * 탭에 클릭 이벤트 바인딩
     *
     * @param tabLayout 탭 뷰
     * @param tabId     탭 ID
     * @param index     탭 순서
     * @param tabName   탭 명
     */
    private void bindTabClick(View tabLayout, String tabId, int index, String tabName) {
        // The lambda captures the tab's id, index and name, so each bind() replaces the slot's
        // previous listener.
        tabLayout.setOnClickListener(view -> onTabSelected(tabId, index, tabName, view));
    }

    /**
     * 탭 메뉴에 item 바인딩 (명칭, 이벤트 지정)
     *
     * @param schTripTab 데이터 아이템
     * @param index      탭 순서
     */
    private void bindTab(SCTripTab schTripTab, int index) {

        // Indexes above 3 are ignored, so a fifth tab has no slot.
        switch (index) {
            case 0:
                firstTabText.setText(schTripTab.getTabNm());
                bindTabClick(firstTabLayout, schTripTab.getTabId(), index, schTripTab.getTabNm());
                break;
            case 1:
                secondTabText.setText(schTripTab.getTabNm());
                bindTabClick(secondTabLayout, schTripTab.getTabId(), index, schTripTab.getTabNm());
                break;
            case 2:
                thirdTabText.setText(schTripTab.getTabNm());
                bindTabClick(thirdTabLayout, schTripTab.getTabId(), index, schTripTab.getTabNm());
                break;
            case 3:
                fourthTabText.setText(schTripTab.getTabNm());
                bindTabClick(fourthTabLayout, schTripTab.getTabId(), index, schTripTab.getTabNm());
                break;
        }
    }

    /**
     * 탭 선택에 따른 텍스트, 라인(선택된 영역에 색상) 색상 변화 처리
     *
     * @param tabNameText  탭 명
     * @param tabTextColor 텍스트 색상
     * @param tabBarView   하단 선 view
     * @param tabBarColor  선 색상
     */
    private void setTabColors(TextView tabNameText, int tabTextColor, View tabBarView, int tabBarColor) {
        // Arguments are color resource ids, resolved against this view's context.
        tabNameText.setTextColor(ContextCompat.getColor(getContext(), tabTextColor));
        tabBarView.setBackgroundColor(ContextCompat.getColor(getContext(), tabBarColor));
    }

    public void callJsFunction() {
        // Uses the name chosen by the last showScreen(), so it needs showScreen() to have run
        // first.
        webView.callScriptFunction(jsFunctionName);
    }

    /**
     * 선택한 tabId에 해당되는 탭 명
     *
     * @param tabId 탭 ID
     * @return 탭 명, 없으면 빈 문자열
     */
    public String getTabName(String tabId) {

        // Returns "" when tabId is not in the list or the list is null or empty, so analytics
        // strings then carry just "탭" with no name.
        String tabNm = "";

        if (tabList != null && tabList.size() > 0) {
            for (int i = 0; i < tabList.size(); i++) {
                if (tabId.equals(tabList.get(i).getTabId())) {
                    tabNm = tabList.get(i).getTabNm();
                    break;
                }
            }
        }

        return tabNm;
    }

    /**
     * 검색 대상에 맞는 JS 함수를 정하고 웹뷰 다이얼로그 노출
     * (첫 로드 전이면 데이터 세팅 완료 후 refresh)
     */
    private void showScreen(String searchTarget) {
        // Stored before the dialog opens so the later data-set callback can read it.
        this.searchTarget = searchTarget;

        // Any other target leaves the previous function name unchanged.
        switch (searchTarget) {
            case "CALENDAR":
                jsFunctionName = tripData.getCalendarJsFunc();
                break;
            case "CITY":
                jsFunctionName = tripData.getCityJsFunc();
                break;
            case "PAXSEAT":
                jsFunctionName = tripData.getPaxSeatJsFunc();
                break;
        }

        // Once the dialog's first page load is done, the dialog is shown and the JS function runs
        // at once. Before that, the dialog is not shown here; a listener is registered that calls
        // refresh() with the current target when the page reports data.
        if (webView.isFirstUrlLoad()) {
            webView.show();
            callJsFunction();
        } else {
            TripWebBridge.OnTripDataSetListener listener = new TripWebBridge.OnTripDataSetListener() {
                @Override
                public void OnTripDataSet(String msg) {
                    refresh(msg, SCTripFlightSearchView.this.searchTarget);
                }
            };
            webView.setFirstUrlLoad(listener);
        }
    }

    /**
     * 웹뷰에서 전달된 데이터로 view refresh
     *
     * @param result 전달된 데이터
     */
    public void refresh(String result, String searchTarget) {
        // Can be called from the web bridge's thread. tripData is updated on the calling thread
        // and the views on the main thread. The view's context must be a FragmentActivity, or the
        // cast throws ClassCastException.
        tripData.updateSearchInfo(result, searchTarget);
        ((FragmentActivity) getContext()).runOnUiThread(() -> refreshAfterUpdate());
    }

    /**
     * pull to refresh 시 초기 상태 적용
     */
    public void refreshToPull() {
        // Removes every added row and clears the row fields, so the next MT selection builds the
        // second row again. Tabs and the first row are not redrawn here.
        journeyContainer.removeAllViews();
        secondJourneyView = null;
        thirdJourneyView = null;
        fourthJourneyView = null;
        // Resets tripData's state; the first row keeps its text until the next refresh or bind.
        tripData.init();
        journeyAddButton.setVisibility(VISIBLE);
    }

    private void notifyTabClick(String selectedType) {
        // Without a listener, entering or leaving GR changes only this view.
        if (tripTabClickListener != null) {
            tripTabClickListener.onTabClick(selectedType);
        }
    }

    private void applyDparArvl(int journeyIndex, boolean isDparCity, String screenTarget) {
        // tripData is told which leg and which end was tapped before the dialog opens, so the
        // returned data can be applied to that leg.
        tripData.onClickDparArvl(journeyIndex, isDparCity);
        showScreen(screenTarget);
    }

    /**
     * One listener is shared by all journey rows; each call carries the row's index, which is 1 to
     * 4.
     */
    private JourneyEventListener<SCTripReservationJourneyView> journeyListener = new JourneyEventListener<SCTripReservationJourneyView>() {

        @Override
        public void onClickArvlCalendar(int journeyIndex) {
            // analytics log
            String tabName = getTabName(tripData.getSelectedType());
            String closeEvar18 = "오는날";
            // Same analytics pattern as the other handlers: the tab name plus a fixed label for
            // the tapped area.
            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format("항공_메인|%s탭|검색조건|%s", tabName, closeEvar18));

            // 로그
            if (bridgeCallback != null) {
                ReactingLogger.sendReacting("t00040",
                        ReactingBuilders.createBuilder(bridgeCallback, "00001_000000027", SearchEventSection.SRCHWD, query,
                                new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "오늘날")))
                                .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                                .setTareaCdOld(new AreaCode(String.format("항공_메인|%s탭|검색조건|%s", tabName, closeEvar18)))
                                .get());
            }
            // Opens the calendar page for the tapped leg.
            applyDparArvl(journeyIndex, true, "CALENDAR");
        }

        @Override
        public void onClickDparCalendar(int journeyIndex) {

            //analytics log
            String tabName = getTabName(tripData.getSelectedType());
            String closeEvar18 = "가는날";
            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format("항공_메인|%s탭|검색조건|%s", tabName, closeEvar18));
            // 로그
            if (bridgeCallback != null) {
                ReactingLogger.sendReacting("t00040",
                        ReactingBuilders.createBuilder(bridgeCallback, "00001_000000027", SearchEventSection.SRCHWD, query,
                                new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "가는날")))
                                .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                                .setTareaCdOld(new AreaCode(String.format("항공_메인|%s탭|검색조건|%s", tabName, closeEvar18)))
                                .get());
            }

            applyDparArvl(journeyIndex, true, "CALENDAR");
        }

        @Override
        public void onClickArvlCity(int journeyIndex) {
            String tabName = getTabName(tripData.getSelectedType());
            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format("항공_메인|%s탭|검색조건|%s", tabName, "도착지"));

            // False marks the arrival city, unlike the departure-city handler. Here the reacting
            // log is sent after the dialog has been opened.
            applyDparArvl(journeyIndex, false, "CITY");

            // 로그
            if (bridgeCallback != null) {
                ReactingLogger.sendReacting("t00040",
                        ReactingBuilders.createBuilder(bridgeCallback, "00001_000000027", SearchEventSection.SRCHWD, query,
                                new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "도착지")))
                                .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                                .setTareaCdOld(new AreaCode(String.format("항공_메인|%s탭|검색조건|%s", tabName, "도착지")))
                                .get());
            }
        }

        @Override
        public void onClickDparCity(int journeyIndex) {

            //analytics log
            String tabName = getTabName(tripData.getSelectedType());
            String closeEvar18 = "출발지";
            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format("항공_메인|%s탭|검색조건|%s", tabName, closeEvar18));

            if (bridgeCallback != null) {
                ReactingLogger.sendReacting("t00040",
                        ReactingBuilders.createBuilder(bridgeCallback, "00001_000000027", SearchEventSection.SRCHWD, query,
                                new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "출발지")))
                                .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                                .setTareaCdOld(new AreaCode(String.format("항공_메인|%s탭|검색조건|%s", tabName, closeEvar18)))
                                .get());
            }

            applyDparArvl(journeyIndex, true, "CITY");
        }

        @Override
        public void onchangeCity(SCTripReservationJourneyView journeyView) {
            // The row passes itself; tripData records the change, which
            // setVisibleLayoutByTabType() applies to the second row on the next MT selection.
            tripData.changeCity(journeyView);
        }

        @Override
        public void onClickDel(int journeyIndex) {
            int count = journeyContainer.getChildCount();
            // The removed view is always the last child, whatever journeyIndex is; the data below
            // is removed by journeyIndex.
            journeyContainer.removeViewAt(count - 1); //마지막 노선 1개 삭제
            // Fewer than four rows now exist, so adding is allowed again.
            journeyAddButton.setVisibility(VISIBLE); //삭제 후 addButton 노출
            tripData.removeJourney(journeyIndex); //배열에서 삭제
            tripData.clearJourney(journeyIndex); //선택데이터 삭제
            // Called after the journey is removed and cleared.
            tripData.decreaseJourneyCount();
            // The remaining rows are redrawn from tripData so they match its data after the
            // removal.
            updateJourneyInfos(); //ui update
        }
    };

    public void setDepth1(String depth1) {
        // Part of the tab reacting log's area code.
        this.depth1 = depth1;
    }

    public void setQuery(String query) {
        // Passed as the search word in every reacting log.
        this.query = query;
    }

    public void setBridgeCallback(BridgeCallback bridgeCallback) {
        // Gates every reacting log and supplies its site number.
        this.bridgeCallback = bridgeCallback;
    }

    public void setTripTabClickListener(TripTabClickListener tripTabClickListener) {
        // Receives the tab id only when GR is entered or left.
        this.tripTabClickListener = tripTabClickListener;
    }

    public void setSearchTareaCd(String searchTareaCd) {
        this.searchTareaCd = searchTareaCd;
    }

    /**
     * 인스턴스 요소의 바인딩
     */
    private void findViews() {
        // Tab views are looked up inside the category container, not in the whole layout.
        View tabLayout = findViewById(R.id.layout_reservation_category);
        firstTabLayout = tabLayout.findViewById(R.id.layout_tab_first);
        firstTabText = tabLayout.findViewById(R.id.tv_first);
        firstTabBar = tabLayout.findViewById(R.id.v_bottom_bar_first);
        secondTabLayout = tabLayout.findViewById(R.id.layout_tab_second);
        secondTabText = tabLayout.findViewById(R.id.tv_second);
        secondTabBar = tabLayout.findViewById(R.id.v_bottom_bar_second);
        thirdTabLayout = tabLayout.findViewById(R.id.layout_tab_third);
        thirdTabText = tabLayout.findViewById(R.id.tv_third);
        thirdTabBar = tabLayout.findViewById(R.id.v_bottom_bar_third);
        fourthTabLayout = tabLayout.findViewById(R.id.layout_tab_fourth);
        fourthTabText = tabLayout.findViewById(R.id.tv_fourth);
        fourthTabBar = tabLayout.findViewById(R.id.v_bottom_bar_fourth);
        circleView = tabLayout.findViewById(R.id.v_circle);
        // Always shown; nothing in this view hides it again.
        circleView.setVisibility(View.VISIBLE);

        journeyAddLayout = findViewById(R.id.layout_journey_add);
        journeyContainer = findViewById(R.id.layout_journey_add_item);
        journeyAddButton = findViewById(R.id.btn_journey_add);

        firstJourneyView = findViewById(R.id.journey_first);
        // The first row is always index 1; its journey label stays hidden until the MT tab is
        // selected.
        firstJourneyView.setJourneyIndex(1);
        firstJourneyView.setJourneyEventListener(journeyListener);
        firstJourneyView.setVisibilityLayoutTvJourney(false);

        seatInfoLayout = findViewById(R.id.layout_seat_info);
        seatInfoText = findViewById(R.id.tv_seat_info);
        cabinClassText = findViewById(R.id.tv_seat_info1);
        seatDot = findViewById(R.id.seat_dot);
        directTripLayout = findViewById(R.id.layout_direct_trip);
        directTripIcon = findViewById(R.id.iv_direct_trip);
        thangDescText = findViewById(R.id.tv_thang_desc);
        searchButton = findViewById(R.id.btn_search_plane_ticket);
        searchTicketLine = findViewById(R.id.search_ticket_line);
    }

    private void initControllers() {
        // Each view gets its own controller and dialog, so state is not shared between instances.
        tripData = new FlightSearchController(getContext());
        webView = new TripWebViewDialog(getContext(), true);

        // Method references route clicks to the private handlers above.
        journeyAddButton.setOnClickListener(this::addJourneyView);
        seatInfoLayout.setOnClickListener(this::onSeatClick);
        directTripLayout.setOnClickListener(this::onDirectTripClick);
        searchButton.setOnClickListener(this::onSearchClick);
    }
}
