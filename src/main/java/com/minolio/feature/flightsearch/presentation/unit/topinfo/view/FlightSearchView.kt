/*
 * A ConstraintLayout that renders the flight-search top panel: trip-type tabs ("RT" round trip,
 * "OW" one way, "MT" multi-city), up to four journey rows, passenger and seat info, a
 * direct-flight toggle and a search button. All journey, passenger and trip-type state lives in a
 * FlightJourneyManager (searchState), and the views are repainted from it rather than the reverse.
 * bind() first builds the tabs and then seeds searchState from the search condition. A journey
 * click goes through journeyListener to openSearchLayerForJourney, which marks the journey and
 * side in searchState and opens a web view layer. The layer's callback writes its result into
 * searchState, and refreshLater re-reads it into the rows on a later frame.
 */
package com.minolio.feature.flightsearch.presentation.unit.topinfo.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.flight.data.entity.FlightJourneyInfo
import com.minolio.feature.flightsearch.presentation.unit.topinfo.util.FlightJourneyView
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTab
import com.minolio.feature.nontemplate.trip.flight.data.entity.FlightWebResp
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.FlightSearchCondition
import unnamed.AdminHost
import unnamed.AlertDialogBuilder
import kr.co.minolio.R
import unnamed.DrawableRes2
import unnamed.EventBus
import unnamed.FlightJourneyManager
import unnamed.FlightSearchBinding
import unnamed.FlightTopInfoSearchUiData
import unnamed.FlightJourneyEventListener as JourneyEventListener
import unnamed.LayerConfig
import unnamed.LayerWebViewFragmentManager
import unnamed.LogUtil
import unnamed.StringResourceIds
import unnamed.TripWebViewListener
import unnamed.UrlOpener
import unnamed.getInflater
import unnamed.safeGet
import unnamed.sendReacting

class FlightSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AdminHost {
    /**
     * Inflated with attachToParent true, so the layout's children are added to this view during
     * construction. It must stay declared before tabLayouts, whose initializer reads it.
     */
    internal var binding: FlightSearchBinding = FlightSearchBinding.inflate(getInflater(), this, true)
    private var displayMall: DisplayMall? = null
    internal var reactingLogData: ReactingLogData? = null
    /**
     * searchState is the single state holder: journey infos indexed from 1, passenger counts, seat
     * class, viaYn and selectedType. Search URLs and validation text are derived from it.
     */
    private val searchState: FlightJourneyManager = FlightJourneyManager(context)
    /**
     * The extra rows exist only in multi-city mode. The second row is created in
     * setVisibleLayoutByTabType and the third and fourth by the add button. They are kept in
     * fields so refreshJourneyInfos can push fresh data to them.
     */
    private var secondJourneyView: FlightJourneyView? = null
    private var thirdJourneyView: FlightJourneyView? = null
    private var fourthJourneyView: FlightJourneyView? = null

    /**
     * Positions 0 to 2 match tab positions in the tab data list. Each layout holds its label
     * TextView as child 0 and a divider as child 1.
     */
    private var tabLayouts: ArrayList<LinearLayout> = arrayListOf(
        binding.layoutReservationCategory.layoutTabFirst,
        binding.layoutReservationCategory.layoutTabSecond,
        binding.layoutReservationCategory.layoutTabThird
    )

    /**
     * -1 matches no tab, so the first setTab call always applies a selection, because its computed
     * index is at least 0.
     */
    private var selectedTabIndex: Int = -1

    /**
     * One listener is shared by every journey row. Each row passes its own journey index, which is
     * 1 to 4 as set through setJourneyIndex.
     */
    private val journeyListener = object : JourneyEventListener {
        override fun onClickDparCity(journeyIdx: Int) {
            // A missing journey or empty name becomes "" and is then replaced by the placeholder
            // label, so the log always carries text.
            val depNm = searchState.getJourneyInfo(journeyIdx)?.depNm ?: ""
            // 클릭 reacting
            sendReacting(
                "t00060",
                reactingLogData,
                arrayOf(
                    // 출발지 도착지에 따라 미리 가져온 값 사용
                    UnitTextInfo(
                        "text",
                        depNm.ifEmpty { "출발지" }
                    )
                )
            )

            // dparArvlType true means the departure side of the journey, and false means the
            // arrival side.
            openSearchLayerForJourney(journeyIdx, dparArvlType = true, SearchLayerType.CityType)
        }

        override fun onClickArvlCity(journeyIdx: Int) {
            val arvlNm = searchState.getJourneyInfo(journeyIdx)?.arvlNm ?: ""

            // 클릭 reacting
            sendReacting(
                "t00060",
                reactingLogData,
                arrayOf(
                    // 출발지 도착지에 따라 미리 가져온 값 사용
                    UnitTextInfo(
                        "text",
                        arvlNm.ifEmpty { "도착지" }
                    )
                )
            )
            openSearchLayerForJourney(journeyIdx, dparArvlType = false, SearchLayerType.CityType)
        }

        override fun onClickDparCalendar(journeyIdx: Int) {
            // 클릭 reacting
            sendReacting(
                "t00060",
                reactingLogData,
                arrayOf(
                    UnitTextInfo(
                        "tarea_addt_val",
                        "일정"
                    )
                )
            )

            openSearchLayerForJourney(
                journeyIdx,
                dparArvlType = true,
                SearchLayerType.CalendarType
            )
        }

        override fun onClickArvlCalendar(journeyIdx: Int) {
            // 클릭 reacting
            sendReacting(
                "t00060",
                reactingLogData,
                arrayOf(
                    UnitTextInfo(
                        "tarea_addt_val",
                        "일정"
                    )
                )
            )

            openSearchLayerForJourney(journeyIdx, dparArvlType = false, SearchLayerType.CalendarType)
        }

        // The view removed is always the last child of layoutJourneyAddItem. The add button
        // reappears because the row count is now below the cap. State is then removed, cleared and
        // decremented for journeyIdx, and every row is repainted from state.
        override fun onClickDel(journeyIdx: Int) {
            binding.layoutJourneyAddItem.apply {
                removeViewAt(childCount - 1)
            }
            binding.btnJourneyAdd.visibility = VISIBLE
            searchState.removeJourney(journeyIdx)
            searchState.clearJourney(journeyIdx)
            searchState.decreaseJourneyCount()
            refreshJourneyInfos()
        }

        // Only forwards to searchState. The parameter is a FlightJourneyView despite its name.
        override fun onchangeCity(jIdx: FlightJourneyView) {
            searchState.changeCity(jIdx)
        }
    }

    init {
        // The built-in row is always journey 1. Its journey label stays hidden until multi-city
        // mode shows it.
        binding.firstJourney.apply {
            setJourneyIndex(1)
            setJourneyEventListener(journeyListener)
            setVisibilityLayoutTvJourney(false)
        }

        // The next row is chosen from the number of extra rows already present. With 1 (only the
        // second) it adds the third, and with 2 it adds the fourth and hides the button, which
        // caps the panel at four journeys. Any other count does nothing.
        binding.btnJourneyAdd.setOnClickListener {
            when (binding.layoutJourneyAddItem.childCount) {
                1 -> {
                    // 세번째 여정
                    thirdJourneyView = searchState.addJourneyView().apply {
                        this?.setJourneyIndex(3)
                        this?.setJourneyEventListener(journeyListener)
                        this?.setVisibilityLayoutArvlCalendar(false)
                        this?.setJourneyInfo(copyArrivalToDeparture(2, 3))
                    }
                    binding.layoutJourneyAddItem.addView(thirdJourneyView)
                }

                2 -> {
                    // 네번째 여정
                    fourthJourneyView = searchState.addJourneyView().apply {
                        this?.setJourneyIndex(4)
                        this?.setJourneyEventListener(journeyListener)
                        this?.setVisibilityLayoutArvlCalendar(false)
                        this?.setJourneyInfo(copyArrivalToDeparture(3, 4))
                    }
                    binding.layoutJourneyAddItem.addView(fourthJourneyView)
                    binding.btnJourneyAdd.visibility = GONE
                }
            }
        }

        // The passenger/seat layer is not tied to a journey, so it skips onClickDparArvl and opens
        // the layer directly.
        binding.layoutSeatInfo.setOnClickListener {
            openSearchLayer(SearchLayerType.PaxSeatType)
        }

        binding.layoutDirectTrip.setOnClickListener {
            // 클릭 reacting
            sendReacting(
                "t00040",
                reactingLogData,
                arrayOf(
                    UnitTextInfo("text", "직항_선택")
                )
            )
            // Toggles viaYn between "Y" and "N". "N" shows the checked icon, so a checked
            // direct-flight box means viaYn "N". Any value other than "Y", including an unset one,
            // becomes "Y".
            if ("Y" == searchState.viaYn) {
                searchState.viaYn = "N"
                binding.ivDirectTrip.setImageResource(DrawableRes2.tr_ic_check_pd)
            } else {
                searchState.viaYn = "Y"
                binding.ivDirectTrip.setImageResource(DrawableRes2.tr_ic_check_off)
            }
        }

        binding.btnSearchPlaneTicket.setOnClickListener {
            // Non-empty validation text shows a dialog and aborts the search. A null or empty
            // result lets the search proceed.
            searchState.getValidationTxt()?.let { warningTxt ->
                if (!TextUtils.isEmpty(warningTxt)) {
                    AlertDialogBuilder(context)
                        .setMessage(warningTxt)
                        .setPositiveButton(StringResourceIds.ok, null)
                        .show()
                    return@setOnClickListener
                }
            }

            // 클릭 reacting
            sendReacting(
                "t00060",
                reactingLogData,
                arrayOf(
                    UnitTextInfo(
                        "tarea_addt_val",
                        "항공권검색"
                    )
                )
            )

            LogUtil.e("JJANG", "url :" + searchState.getSearchUrl())
            val searchUrl = searchState.getSearchUrl()
            // The URL is opened first. The recent-search record built below stores the same URL.
            UrlOpener.openUrl(searchUrl)
            // Builds the recent-search record. The departure fields always come from journey 1.
            val on = FlightJourneyInfo()
            on.selectedType = searchState.selectedType
            val onj = searchState.getJourneyInfo(1)
            on.depId = onj?.depId ?: ""
            on.depNm = onj?.depNm ?: ""
            on.depDate = onj?.depDate ?: ""
            on.depDateDisp = onj?.depDateDisp ?: ""

            // In multi-city mode the arrival comes from the last journey, index addJourneyCount.
            // Its arrival date is that journey's departure date, because multi-city rows hide the
            // arrival calendar. With three journeys, the arrival is taken from journey 3. Round
            // trip and one way take both ends from journey 1.
            if ("MT" == searchState.selectedType) {
                val onj = searchState.getJourneyInfo(searchState.addJourneyCount)
                on.arvlId = onj?.arvlId ?: ""
                on.arvlNm = onj?.arvlNm ?: ""
                on.arrDate = onj?.depDate ?: ""
                on.arrDateDisp = onj?.depDateDisp ?: ""
            } else {
                on.arvlId = onj?.arvlId ?: ""
                on.arvlNm = onj?.arvlNm ?: ""
                on.arrDate = onj?.arrDate ?: ""
                on.arrDateDisp = onj?.arrDateDisp ?: ""
            }

            on.adtcount = searchState.adtCnt
            on.chdcount = searchState.chdCnt
            on.infcount = searchState.infCnt
            on.cabinclassName = searchState.seatClassNm
            on.searchUrl = searchUrl
            searchState.saveFlightRecentlySearch(on)
        }
    }

    /**
     * post defers the repaint to a later message on the UI thread, so it runs after the current
     * callback or bind has finished updating searchState.
     */
    private fun refreshLater() {
        post {
            refreshJourneyInfos()
            updateSeatInfo()
        }
    }

    /**
     * Only row 1 is painted here. Other rows pick up the seeded data through refreshJourneyInfos.
     */
    private fun setSearchCondition(searchCondition: FlightSearchCondition) {
        searchState.initData(searchCondition)
        binding.firstJourney.setJourneyInfo(searchState.getJourneyInfo(1))
        updateSeatInfo()
    }

    private fun setTab(tabDataList: ArrayList<TripTab>) {
        val size = tabDataList.size
        // Fewer than three tabs hides the unused layouts. For example, size 2 hides the layout at
        // index 2.
        if (size < 3) {
            for (i in size until tabLayouts.size) {
                tabLayouts[i].visibility = GONE
            }
        }

        // Defaults apply when no tab has chkYn "Y". If several do, the last one wins.
        var selectedIndex = 0
        var selTabType = "RT"
        for ((idx, i) in tabDataList.withIndex()) {
            // 탭 안에 textView 찾기
            var childView = tabLayouts[idx].getChildAt(0)
            (childView as TextView).text = i.tabNm

            if ("Y" == i.chkYn) {
                selectedIndex = idx
                selTabType = i.tabId.orEmpty()
            }
            this.setTabClickListener(idx, i.tabId.orEmpty(), i.tabNm.orEmpty())
        }

        // Selection, layout, type and journey reset are applied only when the checked tab differs
        // from the current one, so re-binding with the same data keeps the user's journeys.
        if (selectedIndex != selectedTabIndex) {
            updateTabSelection(selectedIndex, selectedTabIndex)
            setVisibleLayoutByTabType(selTabType)
            searchState.selectedType = selTabType

            val addJourneyCount = searchState.addJourneyCount
            // Clears each journey from 1 to addJourneyCount, e.g. 1, 2 and 3 when the count is 3,
            // before the posted repaint shows the emptied rows.
            for (idx in 1..addJourneyCount) {
                searchState.clearJourney(idx)
            }
            refreshLater()
            selectedTabIndex = selectedIndex
        }
    }

    private fun setTabClickListener(position: Int, tabType: String, tabNm: String) {
        // The listener captures the position, id and name at bind time.
        tabLayouts[position].setOnClickListener {
            onTabClick(position, tabNm, tabType)
        }
    }

    private fun updateTabSelection(selected: Int, prev: Int) {
        // Both lookups go through safeGet. prev is -1 on the first selection.
        tabLayouts.safeGet(selected)?.let { layout ->
            val textView = layout.getChildAt(0) as? TextView
            val divider = layout.getChildAt(1)
            updateTabStyle(textView, divider, true)
        }

        tabLayouts.safeGet(prev)?.let { layout ->
            val textView = layout.getChildAt(0) as? TextView
            val divider = layout.getChildAt(1)
            updateTabStyle(textView, divider, false)
        }
    }

    /**
     * Selected tabs get gray900 text and a gray900 divider. Unselected tabs get color_909090 text
     * and a transparent divider.
     */
    private fun updateTabStyle(textView: TextView?, divider: View?, isSelected: Boolean) {
        textView?.setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.gray900 else R.color.color_909090
            )
        )

        divider?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.gray900 else android.R.color.transparent
            )
        )
    }

    /**
     * Unlike setTab, a user click does not clear journeys or schedule a repaint. It only logs,
     * restyles, switches the layout and sets selectedType. Clicking the current tab is ignored.
     */
    private fun onTabClick(
        selectedIndex: Int,
        tabNm: String,
        tabType: String
    ) {
        if (selectedTabIndex != selectedIndex) {

            // 클릭 reacting
            sendReacting(
                "t00014",
                reactingLogData,
                arrayOf(
                    UnitTextInfo("text", tabNm)
                )
            )

            updateTabSelection(selectedIndex, selectedTabIndex)
            setVisibleLayoutByTabType(tabType)
            searchState.selectedType = tabType
            selectedTabIndex = selectedIndex
        }
    }

    /**
     * An unknown tab type changes nothing. "RT" shows the arrival calendar on row 1, "OW" hides
     * it, and "MT" also shows the journey labels and the add area.
     */
    private fun setVisibleLayoutByTabType(tabType: String) {
        when (tabType) {
            "RT" -> {
                // 왕복
                binding.firstJourney.setImgPlaneReturnWay()
                binding.firstJourney.setVisibilityLayoutTvJourney(false)
                binding.firstJourney.setVisibilityLayoutArvlCalendar(true)
                binding.layoutJourneyAdd.visibility = GONE
                binding.layoutDirectTrip.visibility = VISIBLE
            }

            "OW" -> {
                // 편도
                binding.firstJourney.setImgPlaneReturnWay()
                binding.firstJourney.setVisibilityLayoutTvJourney(false)
                binding.firstJourney.setVisibilityLayoutArvlCalendar(false)
                binding.layoutJourneyAdd.visibility = GONE
                binding.layoutDirectTrip.visibility = VISIBLE
            }

            "MT" -> {
                // 다구간
                binding.firstJourney.setImgPlaneOneWay()
                binding.firstJourney.setVisibilityLayoutTvJourney(true)
                binding.firstJourney.setVisibilityLayoutArvlCalendar(false)

                binding.layoutJourneyAdd.visibility = View.VISIBLE
                binding.layoutDirectTrip.visibility = VISIBLE
                // The second row is created only the first time multi-city is shown. Switching to
                // "RT" or "OW" hides the add area but keeps its rows, so returning to "MT" reuses
                // them.
                if (binding.layoutJourneyAddItem.childCount == 0) {
                    // 두번째 여정
                    secondJourneyView = FlightJourneyView(context).apply {
                        setJourneyIndex(2)
                        setJourneyText(searchState.getJourneyTxtBalloon())
                        setImgPlaneOneWay()
                        setJourneyEventListener(journeyListener)
                        setVisibilityLayoutArvlCalendar(false)
                        // The second row's departure date is seeded from journey 1's arrival date.
                        setJourneyInfo(copyArrDateToDepDate(1, 2))
                    }
                    binding.layoutJourneyAddItem.addView(secondJourneyView)
                } else if (binding.layoutJourneyAddItem.childCount != 0) {
                    //도착지수정되었을때
                    if (searchState.isChangeCity) {
                        // The flag is reset before the second row's city is refreshed from state,
                        // so the update happens once per change.
                        searchState.isChangeCity = false
                        secondJourneyView?.setCityNCode(searchState.getJourneyInfo(2))
                    }
                }
            }
        }
    }

    fun bind(
        data: FlightTopInfoSearchUiData,
        displayMall: DisplayMall,
        reactingLogData: ReactingLogData?
    ) {
        // Both values must be set before setTab, because tab and layer handlers read them later.
        this.displayMall = displayMall
        this.reactingLogData = reactingLogData

        // Tabs are applied before the search condition. The repaint that setTab may post therefore
        // runs after initData and shows the seeded state.
        data.tabDataList?.run { setTab(this) }
        data.flightSearchCondition?.run { setSearchCondition(this) }
    }

    private fun openSearchLayer(type: SearchLayerType) {
        // The layer URL is read from searchState after any onClickDparArvl call has recorded the
        // clicked journey and side.
        val url = when (type) {
            SearchLayerType.CityType -> searchState.getCitySearchLayerUrl()
            SearchLayerType.CalendarType -> searchState.getCalendarSearchLayerUrl()
            SearchLayerType.PaxSeatType -> searchState.getPaxSeatSearchLayerUrl()
        }

        LayerWebViewFragmentManager.addLayerWebViewFragment(
            url,
            BaseFragment.createBundle(displayMall),
            LayerConfig.Builder()
                .setActionCallback(object : TripWebViewListener() {
                    // The callback's type parameter shadows the outer one, so the update is
                    // dispatched on the type the web response reports.
                    override fun onTripFlightWebResp(
                        webResp: FlightWebResp,
                        type: SearchLayerType
                    ) {
                        when (type) {
                            SearchLayerType.CityType -> {
                                searchState.updateSelectedCityInfo(webResp)
                            }

                            SearchLayerType.CalendarType -> {
                                searchState.updateSelectedCalendarInfo(webResp)
                            }

                            SearchLayerType.PaxSeatType -> {
                                searchState.updateSelectedPaxSeatInfo(webResp)
                            }
                        }
                        //초기화면처럼 statusinfo
                        refreshLater()
                    }
                })
                .build()
        )
    }

    companion object {
        /**
         * toString gives each layer type a fixed upper-case name, "CITY", "CALENDAR" or "PAXSEAT".
         */
        sealed class SearchLayerType {
            data object CityType : SearchLayerType() {//도착지 출발지관련
                override fun toString(): String = "CITY"
            }

            data object CalendarType : SearchLayerType() {//달력타입관련
                override fun toString(): String = "CALENDAR"
            }

            data object PaxSeatType : SearchLayerType() {
                //인원 좌석
                override fun toString(): String = "PAXSEAT"
            }
        }
    }

    private fun openSearchLayerForJourney(
        journeyIdx: Int,
        dparArvlType: Boolean,
        type: SearchLayerType
    ) {
        // The journey and side are recorded in searchState first, and only then is the layer
        // opened.
        searchState.onClickDparArvl(journeyIdx, dparArvlType)
        openSearchLayer(type)
    }

    /**
     * Mutates the new journey's info object in place and returns it. The result is null if either
     * journey is missing. With indices 3 and 4, journey 3's arrival nation, id and name become
     * journey 4's departure.
     */
    private fun copyArrivalToDeparture(prevJIdx: Int, newJIdx: Int): FlightJourneyInfo? {
        val prevJourneyInfo = searchState.getJourneyInfo(prevJIdx)
        prevJourneyInfo?.let { prevInfo ->
            searchState.getJourneyInfo(newJIdx)?.let { newInfo ->
                newInfo.depNation = prevInfo.arvlNation
                newInfo.depId = prevInfo.arvlId
                newInfo.depNm = prevInfo.arvlNm

                return newInfo
            }
        }
        return null
    }

    /**
     * Same in-place pattern for dates. Journey 1's arrDate and arrDateDisp become journey 2's
     * departure date fields.
     */
    private fun copyArrDateToDepDate(prevJIdx: Int, newJIdx: Int): FlightJourneyInfo? {
        val prevJourneyInfo = searchState.getJourneyInfo(prevJIdx)
        prevJourneyInfo?.let { prevInfo ->
            searchState.getJourneyInfo(newJIdx)?.let { newInfo ->
                newInfo.depDate = prevInfo.arrDate
                newInfo.depDateDisp = prevInfo.arrDateDisp

                return newInfo
            }
        }
        return null
    }

    /**
     * The seat class text and its separator dot are shown only when seatClassNm is non-empty.
     * Otherwise only the passenger summary remains.
     */
    private fun updateSeatInfo() {
        binding.run {
            tvSeatInfo.text = searchState.getSeatInfo()
            if (!TextUtils.isEmpty(searchState.seatClassNm)) {
                seatDot.visibility = VISIBLE
                tvSeatInfo1.visibility = VISIBLE
                tvSeatInfo1.text = searchState.seatClassNm
            } else {
                seatDot.visibility = GONE
                tvSeatInfo1.visibility = GONE
            }
        }
    }

    /**
     * Rows not yet created are null and skipped through the safe calls. Row 1 always exists.
     */
    private fun refreshJourneyInfos() {
        binding.firstJourney.setJourneyInfo(searchState.getJourneyInfo(1))
        secondJourneyView?.setJourneyInfo(searchState.getJourneyInfo(2))
        thirdJourneyView?.setJourneyInfo(searchState.getJourneyInfo(3))
        fourthJourneyView?.setJourneyInfo(searchState.getJourneyInfo(4))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lasts only while attached. The matching unRegister in onDetachedFromWindow
        // releases the view.
        EventBus.get().register(this)
    }

    override fun onDetachedFromWindow() {
        // 해제(물리해제, 붙었다 떨어질때 메모리해제앨콜)
        super.onDetachedFromWindow()
        EventBus.get().unRegister(this)
    }

    override fun getObject(): Any = this
    /**
     * System.identityHashCode ignores any overridden hashCode, so each view instance keeps a
     * distinct identity key.
     */
    override fun getHashCode(): Int = System.identityHashCode(getObject())


}
