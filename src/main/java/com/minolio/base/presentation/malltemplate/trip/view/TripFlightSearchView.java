/*
 * Builds a flight-search panel in which up to four tabs pick a search mode, journey rows hold
 * departure and arrival choices, and buttons handle seats, direct flights and the final search.
 * One FlightRecentlyStore, created at construction, holds the search state (selected tab type,
 * journeys, passenger counts, cabin class, URLs), and the view reads from and writes to it instead
 * of keeping copies. City, calendar and seat taps go through openWebPage, which shows a
 * TripWebDialog; the dialog's data comes back through refresh, which updates the store and then
 * redraws the journeys and seat line on the UI thread. Most taps send an analytics event and, when
 * a bridge callback is set, a reacting log whose area code comes from resolveTareaCd. bind logs
 * through updateTabSelection, so bridgeCallback, query and depth1 must be set before bind for that
 * first reacting log to be sent.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.minolio.base.data.entity.trip.JourneyInfo;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.data.entity.trip.TripSearchCondition;
import com.minolio.base.data.entity.trip.TripTab;

import java.util.ArrayList;

import unnamed.AlertDialogBuilder2;
import unnamed.AreaCode;
import unnamed.BridgeCallback;
import kr.co.minolio.R;
import unnamed.FlightRecentlyStore;
import unnamed.JourneyEventListener;
import unnamed.LayoutIds;
import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.ReactingBuilders;
import unnamed.MallManager;
import unnamed.ProductListType;
import unnamed.ReactingLogger;
import unnamed.SearchEventSection;
import unnamed.TripTabClickListener;
import unnamed.AnalyticsLogger;
import unnamed.TripWebDialog;
import unnamed.ViewIds;
import unnamed.WebViewManager;

public class TripFlightSearchView extends ConstraintLayout {

    /**
     * Four fixed tab slots, each with a clickable layout, a label and a bottom bar;
     * updateTabSelection recolours them, and bind hides the slots beyond the tab count.
     */
    public View firstTabLayout;
    public TextView firstTabText;
    public View firstTabBar;
    public View secondTabLayout;
    public TextView secondTabText;
    public View secondTabBar;
    public View thirdTabLayout;
    public TextView thirdTabText;
    public View thirdTabBar;
    public View fourthTabLayout;
    public TextView fourthTabText;
    public View fourthTabBar;
    /**
     * Made visible once in initViews and not changed anywhere else in this class.
     */
    public View circleView;

    /**
     * journeyAddLayout is shown only for the "MT" tab. journeyContainer holds journeys 2 to 4,
     * which are added at runtime. journeyAddButton hides once a fourth journey is added and shows
     * again after a delete or a pull refresh.
     */
    public View journeyAddLayout;
    public LinearLayout journeyContainer;
    public View journeyAddButton;

    /**
     * firstJourneyView comes from the inflated layout and always exists. The other three are
     * created on demand and stay null until then, which is why updateJourneyInfos null-checks
     * them.
     */
    public TripReservationJourneyView firstJourneyView;
    public TripReservationJourneyView secondJourneyView;
    public TripReservationJourneyView thirdJourneyView;
    public TripReservationJourneyView fourthJourneyView;

    /**
     * cabinClassText and seatDot are shown only when the store has a non-empty cabin class name.
     */
    public View seatInfoLayout;
    public TextView seatInfoText;
    public TextView cabinClassText;
    public View seatDot;

    /**
     * directTripLayout is hidden only for the "GR" tab, and thangDesc is shown only for it.
     */
    public View directTripLayout;
    public ImageView directTripCheck;
    public TextView thangDesc;

    /**
     * searchTicketLine is visible only for the "GR" tab.
     */
    public View searchTicketButton;
    public View searchTicketLine;

    /**
     * The single holder of search state for this view. It is created in initListeners, after
     * initViews has run, so nothing in initViews may use it.
     */
    public FlightRecentlyStore flightSearchManager;
    /**
     * Created once with the view and reused for every city, calendar and seat request.
     */
    public TripWebDialog tripWebView;
    public TripTabClickListener tabClickListener;

    public BridgeCallback bridgeCallback;

    /**
     * updateTabSelection skips its reacting log when query or depth1 is empty. query is also
     * passed into every reacting log and is the old area code for the search log.
     */
    public String query;
    public String depth1;
    /**
     * When non-null, this replaces every fallback area code in resolveTareaCd and enables the
     * search reacting log in onSearchClick; when null, the search log is skipped.
     */
    public String searchTareaCd = null;

    /**
     * Replaced on each bind by the item's list, which may be null. getTabName looks names up here.
     */
    public ArrayList<TripTab> tabList = new ArrayList<>();

    /**
     * Both are written by openWebPage: jsFunctionName is the script callJsFunction runs in the
     * dialog, and lastRequestType is what the first-load listener passes to refresh.
     */
    public String jsFunctionName;
    public String lastRequestType;

    public TripFlightSearchView(@NonNull Context context) {
        this(context, null);
    }

    public TripFlightSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so initView runs exactly once for every construction
     * path.
     */
    public TripFlightSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout must be inflated into this view before initViews looks up children, and the views
     * must exist before initListeners attaches click handlers.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_trip_search_view, this);
        initViews();
        initListeners();
    }

    /**
     * journeyEventListener is already non-null here because field initializers run before the rest
     * of the constructor body, which is where initView is called.
     */
    public final void initViews() {
        View tabLayout = findViewById(ViewIds.layout_reservation_category);
        firstTabLayout = tabLayout.findViewById(ViewIds.layout_tab_first);
        firstTabText = tabLayout.findViewById(ViewIds.tv_first);
        firstTabBar = tabLayout.findViewById(ViewIds.v_bottom_bar_first);

        secondTabLayout = tabLayout.findViewById(ViewIds.layout_tab_second);
        secondTabText = tabLayout.findViewById(ViewIds.tv_second);
        secondTabBar = tabLayout.findViewById(ViewIds.v_bottom_bar_second);

        thirdTabLayout = tabLayout.findViewById(ViewIds.layout_tab_third);
        thirdTabText = tabLayout.findViewById(ViewIds.tv_third);
        thirdTabBar = tabLayout.findViewById(ViewIds.v_bottom_bar_third);

        fourthTabLayout = tabLayout.findViewById(ViewIds.layout_tab_fourth);
        fourthTabText = tabLayout.findViewById(ViewIds.tv_fourth);
        fourthTabBar = tabLayout.findViewById(ViewIds.v_bottom_bar_fourth);

        circleView = tabLayout.findViewById(ViewIds.v_circle);
        circleView.setVisibility(VISIBLE);

        journeyAddLayout = findViewById(ViewIds.layout_journey_add);
        journeyContainer = findViewById(ViewIds.layout_journey_add_item);
        journeyAddButton = findViewById(ViewIds.btn_journey_add);

        firstJourneyView = findViewById(ViewIds.journey_first);
        // The first journey is always index 1. Its journey label stays hidden until the "MT" tab
        // turns it on.
        firstJourneyView.setJourneyIndex(1);
        firstJourneyView.setJourneyEventListener(journeyEventListener);
        firstJourneyView.setVisibilityLayoutTvJourney(false);

        seatInfoLayout = findViewById(ViewIds.layout_seat_info);
        seatInfoText = findViewById(ViewIds.tv_seat_info);
        cabinClassText = findViewById(ViewIds.tv_seat_info1);
        seatDot = findViewById(ViewIds.seat_dot);

        directTripLayout = findViewById(ViewIds.layout_direct_trip);
        directTripCheck = findViewById(ViewIds.iv_direct_trip);
        thangDesc = findViewById(ViewIds.tv_thang_desc);

        searchTicketButton = findViewById(ViewIds.btn_search_plane_ticket);
        searchTicketLine = findViewById(ViewIds.search_ticket_line);
    }

    /**
     * Creates the store and the web dialog, then wires the four button handlers to the methods
     * below.
     */
    public final void initListeners() {
        flightSearchManager = new FlightRecentlyStore(getContext());

        tripWebView = new TripWebDialog(getContext(), true);

        journeyAddButton.setOnClickListener(this::onAddJourneyClick);
        seatInfoLayout.setOnClickListener(this::onSeatClick);
        directTripLayout.setOnClickListener(this::onDirectTripClick);
        searchTicketButton.setOnClickListener(this::onSearchClick);
    }

    /**
     * Lays out tabs from the item's list, selects the flagged tab, applies that tab's layout and
     * records the type in the store. The departure condition is applied whether or not the list is
     * null.
     */
    public void bind(TripMainItem mainItem) {
        tabList = mainItem.getFlightTabList();
        if (tabList != null) {
            // Hides the unused trailing slots. A size of 4 or more hides nothing, and slots hidden
            // by an earlier bind are never shown again here.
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

            }

            // Defaults to index 0 with an empty type when no tab is flagged "Y". Index 0 is then
            // coloured, but setVisibleLayoutByTabType matches nothing for "", so the journey
            // layout is left as it was.
            int chkYn = 0;
            String selectedType = "";
            for (int i = 0; i < tabList.size(); ++i) {

                TripTab tab = tabList.get(i);

                // If several tabs are flagged "Y", the last one wins, because later iterations
                // overwrite both values.
                if ("Y".equals(tab.getChkYn())) {
                    chkYn = i;
                    selectedType = tab.getTabId();
                }
                bindTabItem(tab, i);
            }
            // Besides colouring, this sends the tab-click analytics event, so every bind also logs
            // a tab event.
            updateTabSelection(chkYn, tabList.get(chkYn).getTabNm());
            setVisibleLayoutByTabType(selectedType);
            flightSearchManager.setSelectedType(selectedType);
        }

        // Chooses between the stored first journey and the item's search condition, and sets seat
        // info and the search URL.
        setDparConditionData(mainItem.getFlightSearchCondition());
    }

    /**
     * Only indexes 0 to 3 have slots; a fifth or later tab is ignored.
     */
    public final void bindTabItem(TripTab tab, int index) {
        switch (index) {
            case 0:
                firstTabText.setText(tab.getTabNm());
                bindTabClick(firstTabLayout, tab.getTabId(), index, tab.getTabNm());
                break;
            case 1:
                secondTabText.setText(tab.getTabNm());
                bindTabClick(secondTabLayout, tab.getTabId(), index, tab.getTabNm());
                break;
            case 2:
                thirdTabText.setText(tab.getTabNm());
                bindTabClick(thirdTabLayout, tab.getTabId(), index, tab.getTabNm());
                break;
            case 3:
                fourthTabText.setText(tab.getTabNm());
                bindTabClick(fourthTabLayout, tab.getTabId(), index, tab.getTabNm());
                break;
        }
    }

    /**
     * The lambda captures the tab's id, index and name at bind time, so rebinding replaces the
     * listener with fresh values.
     */
    public final void bindTabClick(View tabLayout, final String tabId, final int index, final String tabNm) {
        tabLayout.setOnClickListener(v -> selectTab(tabId, index, tabNm, v));
    }

    /**
     * Redraws and applies the layout only when compareSelectedType reports a different type. The
     * listener is notified only when leaving the "GR"-driven thang state or entering "GR". For
     * example, going from "RT" to "OW" notifies nobody, while "RT" to "GR" sets thang to true and
     * notifies.
     */
    private void selectTab(String tabId, int index, String tabNm, View v) {
        if (!flightSearchManager.compareSelectedType(tabId)) {
            updateTabSelection(index, tabNm);
            setVisibleLayoutByTabType(tabId);
            if (flightSearchManager.isThangType()) {
                flightSearchManager.setThangType(false);
                notifyTabClick(tabId);

            } else {
                if ("GR".equals(tabId)) {
                    flightSearchManager.setThangType(true);
                    notifyTabClick(tabId);

                }
            }
        }
        // The selected type is stored even when it was unchanged, so the store always ends on the
        // tapped tab.
        flightSearchManager.setSelectedType(tabId);
    }

    public final void setTabColors(TextView textView, int textColorRes, View bottomBar, int bottomBarColorRes) {
        textView.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        bottomBar.setBackgroundColor(ContextCompat.getColor(getContext(), bottomBarColorRes));
    }

    /**
     * Sends an analytics event, sends a reacting log when the logging inputs are present, and then
     * colours the selected slot dark and greys the others.
     */
    public final void updateTabSelection(int index, String selectedTabName) {
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format(ProductListType.SearchLabels.TRIIP_MAIN_TAB_CLICK, selectedTabName));
        // All three are required; a missing bridgeCallback would otherwise break the
        // getDisplayMall call below.
        if (!TextUtils.isEmpty(depth1) && !TextUtils.isEmpty(query) && bridgeCallback != null) {
            // Uses searchTareaCd when set, otherwise this fixed code.
            String tareaCd = resolveTareaCd("00001_000000023");

            ReactingLogger.sendReacting("t00014",
                    ReactingBuilders.createBuilder(
                                    bridgeCallback,
                                    tareaCd,
                                    SearchEventSection.SRCHWD,
                                    query,
                                    new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", selectedTabName)))
                            .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                            .setTareaCdOld(new AreaCode(depth1, ProductListType.TabDetail.D2_TAB_MENU)).get(),
                    String.format(ProductListType.TabDetail.D3_TAB, selectedTabName));
        }

        // Each case sets all four slots, so no stale highlight remains. For index 2, the third
        // label and bar turn dark, and the other bars turn transparent with grey labels. An index
        // above 3 changes no colours.
        switch (index) {
            case 0:
                setTabColors(firstTabText, R.color.color_222222, firstTabBar, R.color.color_222222);
                setTabColors(secondTabText, R.color.color_909090, secondTabBar, android.R.color.transparent);
                setTabColors(thirdTabText, R.color.color_909090, thirdTabBar, android.R.color.transparent);
                setTabColors(fourthTabText, R.color.color_909090, fourthTabBar, android.R.color.transparent);
                break;
            case 1:
                setTabColors(firstTabText, R.color.color_909090, firstTabBar, android.R.color.transparent);
                setTabColors(secondTabText, R.color.color_222222, secondTabBar, R.color.color_222222);
                setTabColors(thirdTabText, R.color.color_909090, thirdTabBar, android.R.color.transparent);
                setTabColors(fourthTabText, R.color.color_909090, fourthTabBar, android.R.color.transparent);
                break;
            case 2:
                setTabColors(firstTabText, R.color.color_909090, firstTabBar, android.R.color.transparent);
                setTabColors(secondTabText, R.color.color_909090, secondTabBar, android.R.color.transparent);
                setTabColors(thirdTabText, R.color.color_222222, thirdTabBar, R.color.color_222222);
                setTabColors(fourthTabText, R.color.color_909090, fourthTabBar, android.R.color.transparent);
                break;
            case 3:
                setTabColors(firstTabText, R.color.color_909090, firstTabBar, android.R.color.transparent);
                setTabColors(secondTabText, R.color.color_909090, secondTabBar, android.R.color.transparent);
                setTabColors(thirdTabText, R.color.color_909090, thirdTabBar, android.R.color.transparent);
                setTabColors(fourthTabText, R.color.color_222222, fourthTabBar, R.color.color_222222);
                break;
        }

    }

    /**
     * Changes only the first journey row and the shared sections. Any type other than the four
     * handled here, including "", leaves the layout untouched.
     */
    private void setVisibleLayoutByTabType(String tabType) {
        if ("RT".equals(tabType)) {
            //왕복
            firstJourneyView.setImgPlaneReturnWay();
            firstJourneyView.setVisibilityLayoutTvJourney(false);
            firstJourneyView.setVisibilityLayoutArvlCalendar(true);

            journeyAddLayout.setVisibility(GONE);
            directTripLayout.setVisibility(VISIBLE);
            thangDesc.setVisibility(GONE);
            searchTicketLine.setVisibility(GONE);
        } else if ("OW".equals(tabType)) {
            //편도
            firstJourneyView.setImgPlaneReturnWay();
            firstJourneyView.setVisibilityLayoutTvJourney(false);
            firstJourneyView.setVisibilityLayoutArvlCalendar(false);

            journeyAddLayout.setVisibility(GONE);
            directTripLayout.setVisibility(VISIBLE);
            thangDesc.setVisibility(GONE);
            searchTicketLine.setVisibility(GONE);
        } else if ("MT".equals(tabType)) {
            //다구간
            firstJourneyView.setImgPlaneOneWay();
            firstJourneyView.setVisibilityLayoutTvJourney(true);
            firstJourneyView.setVisibilityLayoutArvlCalendar(false);

            journeyAddLayout.setVisibility(VISIBLE);
            directTripLayout.setVisibility(VISIBLE);
            thangDesc.setVisibility(GONE);
            searchTicketLine.setVisibility(GONE);
            // The second journey row is created only the first time "MT" is shown, so switching
            // tabs back and forth never adds duplicate rows.
            if (journeyContainer.getChildCount() == 0) {
                secondJourneyView = new TripReservationJourneyView(getContext());
                secondJourneyView.setJourneyIndex(2);
                secondJourneyView.setJourneyText(flightSearchManager.getJourneyTxtBalloon());
                secondJourneyView.setImgPlaneOneWay();
                secondJourneyView.setJourneyEventListener(journeyEventListener);
                secondJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(2));
                journeyContainer.addView(secondJourneyView);
            } else {
                // The child-count test is already true in this branch. Only a pending city change
                // in the store is pushed into the existing second row, and the flag is cleared
                // first.
                if (journeyContainer.getChildCount() != 0 && flightSearchManager.isChangeCity()) {
                    flightSearchManager.setChangeCity(false);
                    secondJourneyView.setCityNCode(flightSearchManager.getJourneyInfo(2));
                }
            }
        } else if ("GR".equals(tabType)) {
            //단체항공권
            firstJourneyView.setImgPlaneOneWay();
            firstJourneyView.setVisibilityLayoutTvJourney(false);
            firstJourneyView.setVisibilityLayoutArvlCalendar(false);

            journeyAddLayout.setVisibility(GONE);
            directTripLayout.setVisibility(GONE);
            thangDesc.setVisibility(VISIBLE);
            searchTicketLine.setVisibility(VISIBLE);
        }
    }

    /**
     * One listener is shared by every journey row. Each callback receives the row's journey index,
     * set through setJourneyIndex, so the store knows which journey is being edited.
     */
    public JourneyEventListener<TripReservationJourneyView> journeyEventListener = new JourneyEventListener<TripReservationJourneyView>() {
        @Override
        public void onClickDparCity(int idx) {
            // requestType selects which script openWebPage loads; isDparure tells the store
            // whether the departure or arrival side is being edited.
            boolean isDparure = true;
            String requestType = "CITY";

            String selectedTabName = getTabName(flightSearchManager.getSelectedType());

            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                    String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_DEPARTURE_CITY));
            if (bridgeCallback != null) {
                String tareaCd = resolveTareaCd("00001_000000027");

                ReactingLogger.sendReacting("t00040",
                        ReactingBuilders.createBuilder(
                                        bridgeCallback,
                                        tareaCd,
                                        SearchEventSection.SRCHWD,
                                        query,
                                        new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "출발지")))
                                .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                                .setTareaCdOld(new AreaCode(String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_DEPARTURE_CITY)))
                                .get());
            }


            // The dialog is opened only after both logs are sent.
            handleJourneyClick(idx, isDparure, requestType);
        }

        @Override
        public void onClickDparCalendar(int idx) {
            boolean isDparure = true;
            String requestType = "CALENDAR";

            String selectedTabName = getTabName(flightSearchManager.getSelectedType());

            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                    String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_DEPARTURE_CALENDAR));
            if (bridgeCallback != null) {
                String tareaCd = resolveTareaCd("00001_000000027");

                ReactingLogger.sendReacting("t00040",
                        ReactingBuilders.createBuilder(
                                        bridgeCallback,
                                        tareaCd,
                                        SearchEventSection.SRCHWD,
                                        query,
                                        new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "가는날")))
                                .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                                .setTareaCdOld(new AreaCode(String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_DEPARTURE_CALENDAR)))
                                .get());
            }

            handleJourneyClick(idx, isDparure, requestType);
        }

        @Override
        public void onClickArvlCity(int idx) {
            boolean isDparure = false;
            String requestType = "CITY";

            String selectedTabName = getTabName(flightSearchManager.getSelectedType());

            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                    String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_ARRIVAL_CITY));
            // Unlike the other three handlers, this one opens the dialog before the reacting log
            // is sent.
            handleJourneyClick(idx, isDparure, requestType);
            if (bridgeCallback != null) {
                String tareaCd = resolveTareaCd("00001_000000027");

                ReactingLogger.sendReacting("t00040",
                        ReactingBuilders.createBuilder(
                                        bridgeCallback,
                                        tareaCd,
                                        SearchEventSection.SRCHWD,
                                        query,
                                        new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "도착지")))
                                .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                                .setTareaCdOld(new AreaCode(String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_ARRIVAL_CITY)))
                                .get());
            }


        }

        @Override
        public void onClickArvlCalendar(int idx) {
            boolean isDparure = false;
            String requestType = "CALENDAR";

            String selectedTabName = getTabName(flightSearchManager.getSelectedType());

            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                    String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_ARRIVAL_CALENDAR));
            if (bridgeCallback != null) {
                String tareaCd = resolveTareaCd("00001_000000027");

                ReactingLogger.sendReacting("t00040",
                        ReactingBuilders.createBuilder(
                                        bridgeCallback,
                                        tareaCd,
                                        SearchEventSection.SRCHWD,
                                        query,
                                        new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "오늘날")))
                                .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                                .setTareaCdOld(new AreaCode(String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_ARRIVAL_CALENDAR)))
                                .get());
            }
            handleJourneyClick(idx, isDparure, requestType);
        }

        @Override
        public void onClickDel(int idx) {
            // Always removes the last row in the container, whatever idx is, so the store's
            // journeys are re-bound afterwards to match the rows that remain.
            journeyContainer.removeViewAt(journeyContainer.getChildCount() - 1);
            journeyAddButton.setVisibility(VISIBLE);

            // Remove, clear and decrement all run on the store before the redraw, so
            // updateJourneyInfos reads the reduced journey set.
            flightSearchManager.removeJourney(idx);
            flightSearchManager.clearJourney(idx);
            flightSearchManager.decreaseJourneyCount();
            updateJourneyInfos();
        }

        @Override
        public void onchangeCity(TripReservationJourneyView journeyView) {
            // Passes the row to the store, which decides what a city change means.
            flightSearchManager.changeCity(journeyView);
        }
    };

    /**
     * The container's child count picks the next row. With 1 child, the third journey is added;
     * with 2, the fourth. With 0 or 3 children, the tap does nothing.
     */
    private void onAddJourneyClick(View v) {
        if (journeyContainer.getChildCount() == 1) {
            thirdJourneyView = flightSearchManager.addJourneyView();
            thirdJourneyView.setJourneyIndex(3);
            thirdJourneyView.setJourneyEventListener(journeyEventListener);

            // Each new leg starts where the previous leg lands: its departure nation, code and
            // city are copied from the previous journey's arrival before the row is bound.
            JourneyInfo secondJourneyInfo = flightSearchManager.getJourneyInfo(2);

            JourneyInfo thirdJourneyInfo = flightSearchManager.getJourneyInfo(3);
            thirdJourneyInfo.setDparNation(secondJourneyInfo.getArvlNation());
            thirdJourneyInfo.setDparCode(secondJourneyInfo.getArvlCode());
            thirdJourneyInfo.setDparCity(secondJourneyInfo.getArvlCity());
            thirdJourneyView.setJourneyInfo(thirdJourneyInfo);

            journeyContainer.addView(thirdJourneyView);
        } else if (journeyContainer.getChildCount() == 2) {
            fourthJourneyView = flightSearchManager.addJourneyView();
            fourthJourneyView.setJourneyIndex(4);
            fourthJourneyView.setJourneyEventListener(journeyEventListener);

            // Despite the local name, this is journey 3, whose arrival becomes journey 4's
            // departure.
            JourneyInfo secondJourneyInfo = flightSearchManager.getJourneyInfo(3);

            JourneyInfo fourthJourneyInfo = flightSearchManager.getJourneyInfo(4);
            fourthJourneyInfo.setDparNation(secondJourneyInfo.getArvlNation());
            fourthJourneyInfo.setDparCode(secondJourneyInfo.getArvlCode());
            fourthJourneyInfo.setDparCity(secondJourneyInfo.getArvlCity());
            fourthJourneyView.setJourneyInfo(fourthJourneyInfo);

            // Four journeys is the limit this view supports, so the add button is hidden until a
            // row is deleted.
            journeyAddButton.setVisibility(GONE);

            journeyContainer.addView(fourthJourneyView);
        }
    }

    /**
     * Logs the tap and opens the passenger and seat page in the web dialog.
     */
    private void onSeatClick(View v) {
        String selectedTabName = getTabName(flightSearchManager.getSelectedType());

        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_SEAT));
        if (bridgeCallback != null) {
            String tareaCd = resolveTareaCd("00001_000000027");

            ReactingLogger.sendReacting("t00040",
                    ReactingBuilders.createBuilder(
                                    bridgeCallback,
                                    tareaCd,
                                    SearchEventSection.SRCHWD,
                                    query,
                                    new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "좌석")))
                            .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                            .setTareaCdOld(new AreaCode(String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_SEAT)))
                            .get());
        }

        openWebPage("PAXSEAT");
    }

    /**
     * Logs the tap and then toggles the direct-flight flag in the store.
     */
    private void onDirectTripClick(View v) {
        String selectedTabName = getTabName(flightSearchManager.getSelectedType());

        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_DIRECT));
        if (bridgeCallback != null) {
            String tareaCd = resolveTareaCd("00001_000000027");

            ReactingLogger.sendReacting("t00040",
                    ReactingBuilders.createBuilder(
                                    bridgeCallback,
                                    tareaCd,
                                    SearchEventSection.SRCHWD,
                                    query,
                                    new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("text", "직항")))
                            .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                            .setTareaCdOld(new AreaCode(String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION, selectedTabName, ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_CONDITION_DIRECT)))
                            .get());
        }


        // The icon reflects the value being stored. If viaYn was true, the checked icon is shown
        // and false is stored; if it was false, the unchecked icon is shown and true is stored.
        boolean viaYn = flightSearchManager.getViaYn();

        if (viaYn)
            directTripCheck.setImageResource(R.drawable.tr_ic_check_pd);
        else
            directTripCheck.setImageResource(R.drawable.tr_ic_check_off);

        flightSearchManager.setViaYn(!viaYn);
    }

    /**
     * Stops at a validation message when there is one. Otherwise it logs, loads the search URL and
     * saves a summary of the search as a recent search.
     */
    private void onSearchClick(View v) {
        String error = flightSearchManager.getValidationTxt();
        // A non-empty message only shows an OK dialog; nothing is loaded or saved.
        if (!TextUtils.isEmpty(error)) {
            new AlertDialogBuilder2(v.getContext())
                    .setMessage(error)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } else {
            String selectedTabName = getTabName(flightSearchManager.getSelectedType());

            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format(ProductListType.SearchLabels.TRIIP_MAIN_SEARCH_FLIGHT, selectedTabName));

            if (searchTareaCd != null) { // null 이면 tracking 하지 않음
                // This log uses searchTareaCd directly with no fallback code, and it dereferences
                // bridgeCallback.
                ReactingLogger.sendReacting("t00060",
                        ReactingBuilders.createBuilder(
                                        bridgeCallback,
                                        searchTareaCd,
                                        SearchEventSection.SRCHWD,
                                        query,
                                        new ReactingLogData.ReactingUnitBuilder("text", null, null).setUnitText(new UnitTextInfo("tarea_addt_val", "항공_검색")))
                                .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                                .setTareaCdOld(new AreaCode(query))
                                .get());
            }

            // The search URL is loaded before the recent-search record is built, and the same URL
            // is stored in that record.
            WebViewManager.get().loadUrl(flightSearchManager.getSearchUrl());

            // The record always takes its departure from journey 1.
            JourneyInfo journeyInfo = new JourneyInfo();
            journeyInfo.setSelectedType(flightSearchManager.getSelectedType());

            JourneyInfo firstJourneyInfo = flightSearchManager.getJourneyInfo(1);

            journeyInfo.setDparCode(firstJourneyInfo.getDparCode());
            journeyInfo.setDparCity(firstJourneyInfo.getDparCity());
            journeyInfo.setDepDate(firstJourneyInfo.getDepDate());
            journeyInfo.setDepDt(firstJourneyInfo.getDepDt());

            // For "MT", the arrival fields are taken from the departure fields of the last
            // journey. With three journeys, getAddJourneyCount returns 3 and journey 3's departure
            // city and date become the record's arrival. Every other type uses journey 1's own
            // arrival.
            if ("MT".equals(flightSearchManager.getSelectedType())) {
                JourneyInfo lastJourneyInfo = flightSearchManager.getJourneyInfo(flightSearchManager.getAddJourneyCount());
                journeyInfo.setArvlCode(lastJourneyInfo.getDparCode());
                journeyInfo.setArvlCity(lastJourneyInfo.getDparCity());
                journeyInfo.setArrDate(lastJourneyInfo.getDepDate());
                journeyInfo.setArrDt(lastJourneyInfo.getDepDt());
            } else {
                journeyInfo.setArvlCode(firstJourneyInfo.getArvlCode());
                journeyInfo.setArvlCity(firstJourneyInfo.getArvlCity());
                journeyInfo.setArrDate(firstJourneyInfo.getArrDate());
                journeyInfo.setArrDt(firstJourneyInfo.getArrDt());
            }

            journeyInfo.setAdtcount(flightSearchManager.getAdtCount());
            journeyInfo.setChdcount(flightSearchManager.getChdCount());
            journeyInfo.setInfcount(flightSearchManager.getInfCount());

            journeyInfo.setCabinclassName(flightSearchManager.getCabinClassName());
            journeyInfo.setSearchUrl(flightSearchManager.getSearchUrl());

            // Saved through a static call, so the record does not depend on this view's instance.
            FlightRecentlyStore.saveFlightRecentlySearch(journeyInfo);
        }
    }

    /**
     * The rows and seat line are redrawn from the store before the dialog closes, so the panel
     * already shows the new choice.
     */
    private void dismissWebView() {
        updateAllInfo();
        if (tripWebView != null && tripWebView.isShowing()) {
            tripWebView.dismiss();
        }

    }

    /**
     * Runs whichever script openWebPage last selected.
     */
    public void callJsFunction() {
        tripWebView.callScriptFunction(jsFunctionName);
    }

    /**
     * Returns the display name of the tab whose id equals tabType, or "" when the list is null,
     * empty or has no match.
     */
    public String getTabName(String tabType) {
        if (tabList != null && tabList.size() > 0) {
            for (int i = 0; i < tabList.size(); i++) {
                if (tabType.equals(tabList.get(i).getTabId())) {
                    return tabList.get(i).getTabNm();
                }
            }
        }
        return "";
    }

    /**
     * An unknown requestType leaves jsFunctionName unchanged.
     */
    public final void openWebPage(String requestType) {
        // This is saved in a field because the first-load listener reads it when the data arrives,
        // not when the listener was created.
        lastRequestType = requestType;

        switch (requestType) {
            case "PAXSEAT":
                jsFunctionName = flightSearchManager.getPaxSeatJsFunc();
                break;
            case "CITY":
                jsFunctionName = flightSearchManager.getCityJsFunc();
                break;
            case "CALENDAR":
                jsFunctionName = flightSearchManager.getCalendarJsFunc();
                break;
        }

        // Before the dialog's first URL load, only a data listener is registered and nothing is
        // shown here. After it, each request shows the dialog and calls the chosen script.
        if (!tripWebView.isFirstUrlLoad()) {
            tripWebView.setFirstUrlLoad(new TripWebDialog.TripDataSetListener() {
                @Override
                public void OnTripDataSet(String tripWebData) {
                    refresh(tripWebData, lastRequestType);
                }
            });
        } else {
            tripWebView.show();
            callJsFunction();
        }

    }

    /**
     * The store must know which journey and side are being edited before the dialog opens, because
     * the returned data is applied through it.
     */
    public final void handleJourneyClick(int index, boolean isDepature, String requestType) {
        flightSearchManager.onClickDparArvl(index, isDepature);
        openWebPage(requestType);
    }

    /**
     * The view's context must be a FragmentActivity. The redraw and dismiss are posted to the UI
     * thread, so this method can be called from any thread.
     */
    public void refresh(String tripData, String requestType) {
        flightSearchManager.updateSearchInfo(tripData, requestType);
        ((FragmentActivity) getContext()).runOnUiThread(this::dismissWebView);
    }

    /**
     * Redraws every journey row and the seat line from the store.
     */
    public final void updateAllInfo() {
        updateJourneyInfos();
        updateSeatInfo();
    }

    /**
     * Only rows that have been created are rebound; journey 1 always is.
     */
    public final void updateJourneyInfos() {
        firstJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(1));

        if (secondJourneyView != null) {
            secondJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(2));
        }

        if (thirdJourneyView != null) {
            thirdJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(3));
        }

        if (fourthJourneyView != null) {
            fourthJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(4));
        }

    }

    /**
     * The seat text is always set, while the dot and cabin-class label appear only when a cabin
     * class name exists.
     */
    public final void updateSeatInfo() {
        seatInfoText.setText(flightSearchManager.getSeatInfoCabinclassString());

        if (!TextUtils.isEmpty(flightSearchManager.getCabinClassName())) {
            seatDot.setVisibility(VISIBLE);
            cabinClassText.setVisibility(VISIBLE);
            cabinClassText.setText(flightSearchManager.getCabinClassName());

        } else {
            seatDot.setVisibility(GONE);
            cabinClassText.setVisibility(GONE);
        }

    }

    /**
     * Drops journeys 2 to 4 and nulls their references so updateJourneyInfos skips them. It also
     * resets the store and shows the add button. The next "MT" layout creates a fresh second row
     * because the container is empty again.
     */
    public void refreshToPull() {
        journeyContainer.removeAllViews();
        secondJourneyView = null;
        thirdJourneyView = null;
        fourthJourneyView = null;

        flightSearchManager.init();

        journeyAddButton.setVisibility(VISIBLE);
    }

    /**
     * Keeps a stored first journey if it has an arrival code. Otherwise it builds one from the
     * item's condition.
     */
    private void setDparConditionData(TripSearchCondition tripCondition) {
        if (TextUtils.isEmpty(flightSearchManager.getJourneyInfo(1).getArvlCode())) {
            firstJourneyView.setJourneyInfo(flightSearchManager.convertToJourney(tripCondition));
        } else {
            firstJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(1));
        }
        // The store must take the condition's seat info before the seat strings are read below.
        flightSearchManager.setSeatInfoNSearchUrl(tripCondition);

        seatInfoText.setText(flightSearchManager.getSeatInfoCabinclassString());
        if (!TextUtils.isEmpty(flightSearchManager.getCabinClassName())) {
            seatDot.setVisibility(VISIBLE);
            cabinClassText.setVisibility(VISIBLE);
            cabinClassText.setText(flightSearchManager.getCabinClassName());
        } else {
            seatDot.setVisibility(GONE);
            cabinClassText.setVisibility(GONE);
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    public final void notifyTabClick(String currentTabType) {
        if (tabClickListener != null) {
            tabClickListener.onTabClick(currentTabType);
        }
    }

    /**
     * For example, with searchTareaCd null this returns the fallback code, and once
     * setSearchTareaCd has stored a value, every caller gets that value instead.
     */
    public final String resolveTareaCd(String fallback) {
        return searchTareaCd != null ? searchTareaCd : fallback;
    }

    /**
     * The setters below feed the logging inputs and the tab listener; call them before bind so the
     * first tab log can use them.
     */
    public void setBridgeCallback(BridgeCallback bridgeCallback) {
        this.bridgeCallback = bridgeCallback;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setDepth1(String depth1) {
        this.depth1 = depth1;
    }

    public void setSearchTareaCd(String tareaCd) {
        this.searchTareaCd = tareaCd;
    }

    public void setTripTabClickListener(TripTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

}
