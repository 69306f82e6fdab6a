/*
 * Builds the flight search panel: trip-type tabs, one to four journey rows, a passenger and seat
 * summary, a direct-flight toggle and a search button, all drawn from a FlightSearchViewModel that
 * holds the journey data. bind stores the log data and mall, lays out the tabs and loads the
 * search condition into the view model. A tap on a city, date or seat records in the view model
 * which journey and side is being edited, then opens a layer web view. The selection comes back as
 * an EventDispatcher event, is written into the view model and is redrawn on a later UI pass. The
 * view is registered with the dispatcher only while attached to a window, and the search button
 * validates, opens the search URL and saves a recent-search entry.
 */
package com.minolio.feature.flight.presentation.unit.topinfo.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.trip.flight.FlightSearchCondition
import com.minolio.feature.nontemplate.trip.flight.data.entity.FlightWebResp
import com.minolio.base.data.entity.trip.flight.TripTab
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.flight.data.entity.FlightJourneyInfo
import com.minolio.feature.flight.presentation.unit.topinfo.util.FlightJourneyView

import unnamed.AlertBuilder
import unnamed.BridgeCallbackUtil
import kr.co.minolio.R
import unnamed.EventDispatcher
import unnamed.EventSubscriber as EventReceiver
import unnamed.EventTag as EventSubscribe
import unnamed.FlightSearchBinding
import unnamed.FlightSearchData
import unnamed.FlightSearchViewModel
import unnamed.LayerWebViewLauncher
import unnamed.LayoutInflaterUtil
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.OnJourneyEventListener
import unnamed.ReactingLogger
import unnamed.ResultPair
import unnamed.UrlOpener

/**
 * 항공 탑인포영역
 */
class FlightSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    EventReceiver {


    /**
     * Holds the journey, passenger, seat and trip-type state that every row and summary in this
     * view is redrawn from.
     */
    private val viewModel = FlightSearchViewModel(context)
    /**
     * Inflated and attached to this layout during construction, so the fields below that read from
     * it already see the inflated children.
     */
    private var binding: FlightSearchBinding = FlightSearchBinding
        .inflate(
            LayoutInflaterUtil.getInflater(this),
            this,
            true
        )
    /**
     * Three fixed tab containers; a tab's position in this list is the index used by setTab,
     * setTabClickListener and selectedTabIndex. Each container is expected to hold its title
     * TextView at child 0 and its underline bar at child 1.
     */
    private var tabLayouts: ArrayList<LinearLayout> = arrayListOf(
        binding.layoutReservationCategory.layoutTabFirst,
        binding.layoutReservationCategory.layoutTabSecond,
        binding.layoutReservationCategory.layoutTabThird
    )

    /**
     * Index into tabLayouts of the tab currently styled as selected; it starts at 0, the first
     * tab.
     */
    private var selectedTabIndex = 0

    /**
     * Rows for journeys 2 to 4 of a multi-trip search, created only when needed; row 1 is the
     * firstJourney view in the binding and exists from the start.
     */
    private var journeyView2: FlightJourneyView? = null
    private var journeyView3: FlightJourneyView? = null
    private var journeyView4: FlightJourneyView? = null

    /**
     * One listener is shared by every journey row; each callback receives the row's journey index,
     * so the listener keeps no per-row state.
     */
    private val journeyListener = JourneyEventListener()

    /**
     * Both are set in bind; before that, log calls get null log data and layer launches get a
     * bundle built from a null mall.
     */
    private var displayMall: DisplayMall? = null
    private var reactingLogData : ReactingLogData? = null

    /**
     * Row 1 starts with its journey label hidden; setVisibleLayoutByTabType shows the label only
     * for the "MT" tab.
     */
    init {
        binding.firstJourney.setJourneyIndex(1)
        binding.firstJourney.setJourneyEventListener(journeyListener)
        binding.firstJourney.setVisibilityLayoutTvJourney(false)
        setEventListener()
    }

    /**
     * Wires the add button, seat layout, direct-flight toggle and search button; it runs once,
     * from init.
     */
    private fun setEventListener() {
        // 여정 추가 + 버튼
        binding.btnJourneyAdd.setOnClickListener {
            // The container's child count shows which extra rows exist: one child means only
            // journey 2, so journey 3 is added next; two children means journeys 2 and 3, so
            // journey 4 is added and the button is hidden. Any other count does nothing.
            if (binding.layoutJourneyAddItem.childCount == 1) {
                //3번 여정 추가
                journeyView3 = viewModel.addJourneyView()
                journeyView3?.setJourneyIndex(3)
                journeyView3?.setJourneyEventListener(journeyListener)
                journeyView3?.setVisibilityLayoutArvlCalendar(false)
                // Prefills journey 3's departure city from journey 2's arrival city; if either
                // journey info is missing, the row receives null.
                journeyView3?.setJourneyInfo(copyArrivalToDeparture(2, 3))

                binding.layoutJourneyAddItem.addView(journeyView3)
            } else if (binding.layoutJourneyAddItem.childCount == 2) {
                //4번 여정 추가
                journeyView4 = viewModel.addJourneyView()
                journeyView4?.setJourneyIndex(4)
                journeyView4?.setJourneyEventListener(journeyListener)
                journeyView4?.setVisibilityLayoutArvlCalendar(false)
                // Same chaining for journey 4, which takes its departure city from journey 3's
                // arrival.
                journeyView4?.setJourneyInfo(copyArrivalToDeparture(3, 4))

                binding.layoutJourneyAddItem.addView(journeyView4)
                // 마지막 여정까지 추가되면 플러스 버튼 gone
                binding.btnJourneyAdd.visibility = GONE
            }
        }

        /**
         * 인원,좌석 선택 클릭시
         */
        binding.layoutSeatInfo.setOnClickListener {
            // The passenger and seat result comes back through selectedPaxSeatRespData.
            openLayerWebView(FlightSearchViewModel.LayerType.PAXSEAT)
        }

        /**
         * 직항 선택
         */
        binding.layoutDirectTrip.setOnClickListener {
            ReactingLogger.sendReacting("t00040", reactingLogData,  arrayOf(LogParam("text", "직항_선택")))

            // viaYn "Y" pairs with the unchecked icon and "N" with the checked one. Each tap flips
            // the flag and the icon together; for example, "Y" becomes "N" and the checked icon is
            // shown.
            if ("Y" == viewModel.viaYn) {
                viewModel.viaYn = "N"
                binding.ivDirectTrip.setImageResource(R.drawable.tr_ic_check_pd)
            } else {
                viewModel.viaYn = "Y"
                binding.ivDirectTrip.setImageResource(R.drawable.tr_ic_check_off)
            }
        }

        /*
             (검색)항공권 검색
         */
        binding.btnSearchPlaneTicket.setOnClickListener {
            // 검증 실패
            viewModel.getValidationTxt().let { validationTxt->
               if (!TextUtils.isEmpty(validationTxt)) {
                   // A non-empty validation message blocks the search and is shown in an alert
                   // with one OK button; in that case nothing is logged, opened or saved.
                   AlertBuilder(context)
                       .setMessage(validationTxt)
                       .setPositiveButton(
                           R.string.ok,
                           null
                       )
                       .show()

               }else {
                   // logging
                   ReactingLogger.sendReacting("t00060", reactingLogData,  arrayOf(LogParam("tarea_addt_val", "항공권검색")))
                   // This is the same URL string that is stored as searchUrl in the recent-search
                   // entry below.
                   val searchUrl = viewModel.getSearchUrl()
                   UrlOpener.openUrl(searchUrl)

                   // 최근검색기록 추가
                   var flightJourneyInfo = FlightJourneyInfo()
                   flightJourneyInfo.selectedType = viewModel.getSelectedType()
                   // Departure fields always come from journey 1; a missing journey info gives
                   // empty strings rather than nulls.
                   val firstJourneyInfo = viewModel.getJourneyInfo(1)
                   flightJourneyInfo.depId = firstJourneyInfo?.depId ?: ""
                   flightJourneyInfo.depNm = firstJourneyInfo?.depNm ?: ""//출발지명
                   flightJourneyInfo.depDate = firstJourneyInfo?.depDate ?: "" //가는날
                   flightJourneyInfo.depDateDisp = firstJourneyInfo?.depDateDisp ?: ""//가는 날 display

                   // For "MT", the arrival side is read from the journey whose index
                   // getAddJourneyCount returns, and that journey's departure date fills arrDate
                   // because multi-trip rows show no arrival calendar. Other types use journey 1's
                   // own arrival city and return date.
                   if ("MT" == viewModel.getSelectedType()) {
                       val journeyInfo = viewModel.getJourneyInfo(viewModel.getAddJourneyCount())
                       flightJourneyInfo.arvlId = journeyInfo?.arvlId ?: ""
                       flightJourneyInfo.arvlNm = journeyInfo?.arvlNm ?: ""
                       flightJourneyInfo.arrDate = journeyInfo?.depDate ?: ""
                       flightJourneyInfo.arrDateDisp = journeyInfo?.depDateDisp ?: ""

                   } else {
                       flightJourneyInfo.arvlId = firstJourneyInfo?.arvlId ?: ""
                       flightJourneyInfo.arvlNm = firstJourneyInfo?.arvlNm ?: ""
                       flightJourneyInfo.arrDate = firstJourneyInfo?.arrDate ?: ""//오는 날
                       flightJourneyInfo.arrDateDisp = firstJourneyInfo?.arrDateDisp ?: ""//오는 날 display

                   }

                   // Passenger counts and cabin class come from the view model's current
                   // selection, not from the rows.
                   flightJourneyInfo.adtcount = viewModel.getAdtCnt()
                   flightJourneyInfo.chdcount = viewModel.getChdCnt()
                   flightJourneyInfo.infcount = viewModel.getInfCnt()
                   flightJourneyInfo.cabinclassName = viewModel.getSeatClassNm()
                   flightJourneyInfo.searchUrl = searchUrl
                   viewModel.saveFlightRecentlySearch(flightJourneyInfo)
               }
            }
        }
    }

    /**
     * Routes row callbacks to the view model and the layer launcher. Each city tap logs the
     * current city name, or a fixed label when no name is set yet.
     */
    private inner class JourneyEventListener : OnJourneyEventListener {
        override fun onClickDparCity(journeyIndex: Int) {
            val journeyInfo = viewModel.getJourneyInfo(journeyIndex)
            val text = journeyInfo?.depNm ?: ""
            // ifEmpty covers both a missing journey and a blank name, so the log entry always
            // carries some text.
            ReactingLogger.sendReacting("t00060", reactingLogData,  arrayOf(LogParam("text", text.ifEmpty { "출발지" })))
            onClickDparArvl(journeyIndex, true, FlightSearchViewModel.LayerType.CITY)

        }

        override fun onClickDparCalendar(journeyIndex: Int) {
            ReactingLogger.sendReacting("t00060", reactingLogData,  arrayOf(LogParam("tarea_addt_val", "일정")))
            onClickDparArvl(journeyIndex, true, FlightSearchViewModel.LayerType.CALENDAR)
        }

        override fun onClickArvlCity(journeyIndex: Int) {
            val journeyInfo = viewModel.getJourneyInfo(journeyIndex)
            val text = journeyInfo?.arvlNm ?: ""
            ReactingLogger.sendReacting("t00060", reactingLogData,  arrayOf(LogParam("text", text.ifEmpty { "도착지" })))
            onClickDparArvl(journeyIndex, false, FlightSearchViewModel.LayerType.CITY)
        }

        override fun onClickArvlCalendar(journeyIndex: Int) {
            ReactingLogger.sendReacting("t00060", reactingLogData,  arrayOf(LogParam("tarea_addt_val", "일정")))
            onClickDparArvl(journeyIndex, false, FlightSearchViewModel.LayerType.CALENDAR)
        }

        /**
         * Removes the container's last child and shows the add button again. The view model then
         * removes and clears the data for journeyIndex and lowers its journey count, and every row
         * is redrawn from what remains.
         */
        override fun onClickDel(journeyIndex: Int) {

            binding.apply {
                layoutJourneyAddItem.let { linearLayout ->
                    linearLayout.removeViewAt(linearLayout.childCount - 1)
                }
                btnJourneyAdd.visibility = VISIBLE//+ 버튼 보여줌
            }
            viewModel.removeJourney(journeyIndex)
            viewModel.clearJourney(journeyIndex)
            viewModel.decreaseJourneyCount()
            updateJourneyInfos()

        }

        override fun onchangeCity(journeyView: TripReservationJourneyView?) {
        }

        override fun onchangeCity(journeyView: FlightJourneyView) {
            viewModel.changeCity(journeyView)
        }

    }

    /**
     * Stores the mall and log data that later layer launches and log calls read, then applies the
     * tabs and the search condition. Either step is skipped when data returns null for it.
     */
    fun bind(data: FlightSearchData, displayMall: DisplayMall, reactingLogData : ReactingLogData?) {
        this.displayMall = displayMall
        this.reactingLogData = reactingLogData
        data.getTabDataList()?.let { tabLists ->
            setTab(tabLists)
        }
        data.getFlightSearchCondition()?.let { flightSearchCondition ->
            setSearchCondition(flightSearchCondition)
        }
    }

    /**
     * WebView 띄우기
     * 도착지 출발지 변경
     * @param type, url 타입
     */
    fun openLayerWebView(type: String?) {
        // Maps a layer type to its URL from the view model; an unknown or null type yields an
        // empty string, which is still passed to the launcher.
        val url = when (type) {
            FlightSearchViewModel.LayerType.CITY -> {
                viewModel.getCitySearchLayerUrl()
            }

            FlightSearchViewModel.LayerType.CALENDAR -> {
                viewModel.getCalendarSearchLayerUrl()
            }

            FlightSearchViewModel.LayerType.PAXSEAT -> {
                viewModel.getPaxSeatSearchLayerUrl()
            }

            else -> {
                ""
            }
        }

        // The bundle carries the display mall that was set in bind.
        LayerWebViewLauncher.addLayerWebViewFragment(url, BaseFragment.createBundle(displayMall))
    }

    /**
     * Returns the identity hash, so the value depends on this instance rather than on any equals
     * or hashCode override.
     */
    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    /**
     * 출발/도착 항목 클릭 처리(도시,날짜)
     * @param vmJourneyIndex 해당 여정
     * @param isDpar 출발지 도착지 체크
     * @param type 항목 타입(날짜,도시)
     */
    private fun onClickDparArvl(vmJourneyIndex: Int, isDpar: Boolean, type: String?) {
        // The view model records which journey and side is being edited before the layer opens,
        // because the event handlers that later receive the result pass no journey index to it.
        viewModel.onClickDparArvl(vmJourneyIndex, isDpar)
        openLayerWebView(type)
    }

    /**
     * 도착지를 출발지로 set
     *
     * @param prevCount 도착지 정보가 있는 이전 여정
     * @param nextCount 출발지로 설정할 다음 여정
     */
    private fun copyArrivalToDeparture(prevCount: Int, nextCount: Int): FlightJourneyInfo? {
        // 도착지 정보가 있는 이전 journeyInfo 가져오기
        val prevJourInfo = viewModel.getJourneyInfo(prevCount)

        // Returns null when either journey info is missing. Otherwise it copies the previous
        // journey's arrival nation, id and name into the departure fields of the object
        // getJourneyInfo returned, and returns that object. For example, a journey 2 arrival city
        // becomes journey 3's departure city.
        return prevJourInfo?.let { prev ->
            viewModel.getJourneyInfo(nextCount)?.apply {
                depNation = prev.arvlNation
                depId = prev.arvlId
                depNm = prev.arvlNm
            }
        }
    }

    /**
     * 도착 날짜를 출발 날짜로 set
     *
     * @param prevCount 도착 날짜 정보가 있는 이전 여정
     * @param nextCount 출발로 설정할 다음 여정
     */
    private fun copyArrivalDateToDeparture(prevCount: Int, nextCount: Int): FlightJourneyInfo? {
        // 도착 날짜 정보가 있는 이전 journeyInfo 가져오기
        val prevJourInfo = viewModel.getJourneyInfo(prevCount)

        // 도착 날짜를 출발 날짜로 set
        return prevJourInfo?.let { prev ->
            viewModel.getJourneyInfo(nextCount)?.apply {
                // Same pattern for dates: the previous journey's arrival date and its display text
                // become the next journey's departure date and display text.
                depDate = prev.arrDate
                depDateDisp = prev.arrDateDisp
            }
        }
    }

    private fun scheduleRefresh() {
        // Deferred with post, so the redraw runs on the view's UI thread after the event handler
        // has returned.
        post { refreshViews() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach limits event delivery to the time the
        // view is attached.
        EventDispatcher.get().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventDispatcher.get().unRegister(this)
    }

    private fun updateTabStyle(tv: TextView, bottomBarView: View, isSelected: Boolean) {
        // A selected tab gets gray900 text and a gray900 underline; an unselected tab gets
        // color_909090 text and a transparent underline.
        tv.setTextColor(ContextCompat.getColor(context, if(isSelected) R.color.gray900 else R.color.color_909090))
        bottomBarView.setBackgroundColor(ContextCompat.getColor(context, if(isSelected) R.color.gray900 else android.R.color.transparent))
    }

    private fun updateTabSelection(selIdx: Int, prevIdx: Int) {
        // UI 업데이트
        val selTabTv: TextView = tabLayouts[selIdx].getChildAt(0) as TextView
        // Styles the new tab first and the previous tab second. If both indexes were equal, the
        // second call would leave that tab unselected, so callers first check that the index
        // changed.
        val selTabBottomBarView: View = tabLayouts[selIdx].getChildAt(1)
        updateTabStyle(selTabTv, selTabBottomBarView, true)

        val unselTabTv: TextView = tabLayouts[prevIdx].getChildAt(0) as TextView
        val unSelTabBottomBarView: View = tabLayouts[prevIdx].getChildAt(1)
        updateTabStyle(unselTabTv, unSelTabBottomBarView, false)
    }

    /**
     * 탑인포 각 항목 갱신
     */
    private fun updateJourneyInfos() {
        // Each row is reset from the view model; rows 2 to 4 are skipped while their views are
        // null.
        binding.firstJourney.setJourneyInfo(viewModel.getJourneyInfo(1))
        journeyView2?.setJourneyInfo(viewModel.getJourneyInfo(2))
        journeyView3?.setJourneyInfo(viewModel.getJourneyInfo(3))
        journeyView4?.setJourneyInfo(viewModel.getJourneyInfo(4))
    }

    /**
     * 캘린더 선택 리스너
     */
    @EventSubscribe(eventTag = "FLIGHT_SEND_SELECT_CALENDAR_DATA")
    fun selectedCalendarRespData(response: ResultPair<FlightWebResp, String>) {
        // The payload's second value is a tag. The result is applied only when that tag matches
        // this view's screen tag or the screen's parent fragment tag, and the event is ignored
        // when no bridge is found.
        val bridge = BridgeCallbackUtil.findViewTreeBridgeCallback(this)
        bridge?.let { iBridge ->
            if (iBridge.screen.tag == response.second || iBridge.screen.parentFragment?.tag == response.second) {
                // Data goes into the view model first; the rows are redrawn from it on the posted
                // refresh.
                viewModel.updateSelectedCalendarInfo(response.first)
                scheduleRefresh()
            }
        }
    }

    /**
     * 도시 선택 리스너
     */
    @EventSubscribe(eventTag = "FLIGHT_SEND_SELECT_CITY_DATA")
    fun selectedCityRespData(response: ResultPair<FlightWebResp, String>) {
        val bridge = BridgeCallbackUtil.findViewTreeBridgeCallback(this)
        bridge?.let { iBridge ->
            if (iBridge.screen.tag == response.second || iBridge.screen.parentFragment?.tag == response.second) {
                viewModel.updateSelectedCityInfo(response.first)
                scheduleRefresh()
            }
        }
    }

    /**
     * 인원,좌석 선택 리스너
     */
    @EventSubscribe(eventTag = "FLIGHT_SEND_SELECT_PAXSEAT_DATA")
    fun selectedPaxSeatRespData(response: ResultPair<FlightWebResp, String>) {
        val bridge = BridgeCallbackUtil.findViewTreeBridgeCallback(this)
        bridge?.let { iBridge ->
            if (iBridge.screen.tag == response.second || iBridge.screen.parentFragment?.tag == response.second) {
                // A passenger or seat change alters only the summary, but refreshViews redraws the
                // journey rows as well.
                viewModel.updateSelectedPaxSeatInfo(response.first)
                scheduleRefresh()
            }
        }
    }

    /**
     * Redraws the journey rows first, then the passenger and seat summary.
     */
    private fun refreshViews() {
        updateJourneyInfos()
        updateSeatInfo()
    }

    private fun updateSeatInfo() {
        // The class name gets its own text view after a separating dot; both are hidden when the
        // name is empty.
        binding.tvSeatInfo.text = viewModel.getSeatInfo()
        // class
        if (!TextUtils.isEmpty(viewModel.getSeatClassNm())) {
            binding.apply {
                seatDot.visibility = VISIBLE
                tvSeatInfo1.visibility = VISIBLE
                tvSeatInfo1.text = viewModel.getSeatClassNm()
            }
        } else {
            binding.apply {
                seatDot.visibility = GONE
                tvSeatInfo1.visibility = GONE
            }
        }
    }

    /*탭클릭 시 세팅
    index: 세팅할 tabIndex
    tabType:세팅할 tabType ex) RT,OW
    tabNm: 탭 타이틀명
    */
    private fun setTabClickListener(index: Int, tabType: String, tabNm: String) {
        //클릭시 UI 선택 표시
        tabLayouts[index].setOnClickListener {
            // Tapping the tab that is already selected does nothing, not even logging. Otherwise
            // the handler restyles both tabs, switches the layout and sets the view model's type.
            // It stores the new index last, because updateTabSelection needs the old one.
            if (selectedTabIndex != index) {
                ReactingLogger.sendReacting("t00014", reactingLogData,  arrayOf(LogParam("text", tabNm)))
                updateTabSelection(index, selectedTabIndex)
                setVisibleLayoutByTabType(tabType)
                viewModel.setSelectedType(tabType)
                selectedTabIndex = index//tab 선택 항목 갱신
            }
        }
    }

    /*
    검색조건 Data 세팅
     */
    private fun setSearchCondition(searchCondition: FlightSearchCondition) {
        binding.apply {
            viewModel.initData(searchCondition)
            firstJourney.setJourneyInfo(viewModel.getJourneyInfo(1))
            updateSeatInfo()
        }
    }

    /*
   tab 항목 세팅(tabNm text 변경)
   chkYn(Y)인 항목으로 tab 선택 표시
     */
    private fun setTab(tabDataList: ArrayList<TripTab>) {
        // 내려온 탭 개수를 넘는 나머지 레이아웃 숨김
        for (index in tabDataList.size until tabLayouts.size) {
            // Hides the tab containers beyond the number of tabs supplied; for example, two tabs
            // hide the third container.
            tabLayouts[index].visibility = GONE
        }

        // TabList -> 탭 이름 세팅
        var selectedTabType = "RT"//선택된 tab type
        // Defaults to "RT" at index 0; if several tabs have chkYn "Y", the last one wins.
        var selectedTabIdx: Int? = 0// UI 표시 할 tab idx
        tabDataList?.forEachIndexed { index, tripTab ->
            tabLayouts[index].getChildAt(0).let { 
                val tvNm: TextView = it as TextView
                tvNm.text = tripTab.tabNm
            }
            if ("Y" == tripTab.chkYn) {//선택된 항목 표시
                selectedTabIdx = index
                selectedTabType = tripTab.tabId
            }
            // Listeners are attached only to the tabs supplied, so hidden tabs get none.
            setTabClickListener(index, tripTab.tabId, tripTab.tabNm)
        }

        // 선택된 index에 따라 탭 및 레이아웃 변경
        if (selectedTabIdx != selectedTabIndex) {
            //UI 탭 변경(채크된 item 표시)
            selectedTabIdx?.let { updateTabSelection(it, selectedTabIndex) }

            //선택된  tab에 따른 Layout 변경
            setVisibleLayoutByTabType(selectedTabType)

            // 선택된 탭으로 검색조건 변경
            viewModel.setSelectedType(selectedTabType)
            // The layout and the view model's type change only when the chosen index differs from
            // the current one. When index 0 stays selected, neither setVisibleLayoutByTabType nor
            // setSelectedType is called from here.
            selectedTabIndex = selectedTabIdx ?: 0
        }
    }

    /**
     * tab 타입에 따른 Layout visible 변경
     *
     * @param type "RT","OW" or "MT"
     */
    private fun setVisibleLayoutByTabType(type: String) {
        binding.apply {
            // "RT" shows the return-date calendar on row 1 and hides the journey-add area. "OW" is
            // the same except that the return calendar is also hidden.
            if ("RT" == type) {
                //RT Layout 변경
                firstJourney.setImgPlaneReturnWay()
                firstJourney.setVisibilityLayoutTvJourney(false)
                firstJourney.setVisibilityLayoutArvlCalendar(true)
                layoutJourneyAdd.visibility = GONE
                layoutDirectTrip.visibility = VISIBLE
            } else if ("OW" == type) {
                //OW Layout 변경
                firstJourney.setImgPlaneReturnWay()
                firstJourney.setVisibilityLayoutTvJourney(false)
                firstJourney.setVisibilityLayoutArvlCalendar(false)
                layoutJourneyAdd.visibility = GONE
                layoutDirectTrip.visibility = VISIBLE
            } else if ("MT" == type) {
                //MT(다구간) Layout 변경
                firstJourney.setImgPlaneOneWay()
                firstJourney.setVisibilityLayoutTvJourney(true)
                firstJourney.setVisibilityLayoutArvlCalendar(false)
                layoutJourneyAdd.visibility = VISIBLE //+ 버튼 보여줌
                layoutDirectTrip.visibility = VISIBLE // 직항 선택 항목 보여줌
                // The first switch to "MT" creates row 2, labels it with journeyTxtBalloon and
                // prefills its departure date from row 1's arrival date. Later switches keep the
                // rows that already exist.
                if (layoutJourneyAddItem.childCount == 0) {
                    //2번 여정 추가
                    journeyView2 = FlightJourneyView(context)
                    journeyView2?.setJourneyIndex(2)
                    journeyView2?.setJourneyText(viewModel.journeyTxtBalloon)
                    journeyView2?.setImgPlaneOneWay()
                    journeyView2?.setJourneyEventListener(journeyListener)
                    journeyView2?.setVisibilityLayoutArvlCalendar(false)
                    journeyView2?.setJourneyInfo(copyArrivalDateToDeparture(1, 2))
                    layoutJourneyAddItem.addView(journeyView2)
                } else if (layoutJourneyAddItem.childCount != 0 && viewModel.isChangeCity) {
                    /**
                     * 1번 여정에서 출 . 도착지 변경 시 다구간2번 출발지 변경해 줌*/
                    viewModel.isChangeCity = false
                    // On later switches, row 2's city is refreshed only when the view model's
                    // isChangeCity flag is set; the flag is cleared first, so the refresh happens
                    // once per change.
                    journeyView2?.setCityNCode(viewModel.getJourneyInfo(2))
                }
            }
        }
    }
}
