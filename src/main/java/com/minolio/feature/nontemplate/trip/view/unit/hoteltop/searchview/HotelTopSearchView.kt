/*
 * Drives a hotel search form with a tab row, a city field, check-in and check-out dates, and room,
 * adult and child counts. All search state lives in one FilterDetailTabs model: setData loads the
 * tabs and the starting condition, and bindSearchInfo redraws every field from the model's
 * hotelSearchInfo. Each field tap logs a reacting event and opens a web layer. That layer's
 * WebCallback later hands a JSON result and picker type to handleJsResult, which updates the model
 * and redraws. The search button first shows any validation message from the model in a dialog.
 * Otherwise it logs the tap, opens the model's search URL and, for target type "4", saves the
 * search as a recent one.
 */
package com.minolio.feature.nontemplate.trip.view.unit.hoteltop.searchview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.base.presentation.BaseFragment
import unnamed.AlertDialogBuilder
import unnamed.AppUrls as AuthResultUrls
import kr.co.minolio.R
import unnamed.DividerItemDecoration2
import unnamed.HotelTopSearchBinding
import unnamed.HotelTopTabAdapter
import unnamed.HotelTopUiData
import unnamed.DialogCallbacks as LayerOption
import unnamed.LayerWebViewFragmentManager
import unnamed.MallManager
import unnamed.ReactingLogger
import unnamed.StringResources
import unnamed.UrlOpener
import unnamed.contains
import unnamed.dpToPx
import unnamed.getInflater
import unnamed.StringUtils2.isValid

class HotelTopSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: HotelTopSearchBinding = HotelTopSearchBinding.inflate(getInflater(this), this)

    /**
     * Each tab click reports a tab id, and onTabChanged turns that id into the model's isDepType
     * flag.
     */
    private val tabAdapter = HotelTopTabAdapter { onTabChanged(it) }

    /**
     * Attached to every reacting log this view sends. It stays null until setData stores one.
     */
    private var reactingLogData: ReactingLogData? = null
    /**
     * The one model shared by the search button, the web pickers and bindSearchInfo.
     */
    private val searchModel = FilterDetailTabs(context)

    init {
        with(binding.layoutReservationCategory) {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(DividerItemDecoration2(this.context.dpToPx(25), false, false))
            adapter = tabAdapter
        }

        binding.btnSearchHotel.setOnClickListener {
            val validationTxt = searchModel.validationTxt
            // Any non-empty validation text stops the search here: only the dialog is shown, and
            // no log is sent and no URL is opened.
            if (!TextUtils.isEmpty(validationTxt)) {
                AlertDialogBuilder(context).setMessage(validationTxt).setPositiveButton(StringResources.ok, null).show()
                return@setOnClickListener
            }

            sendReactingLog("t00060", "tarea_addt_val", "검색")
            //검색
            UrlOpener.openUrl(searchModel.searchUrl)

            // A recent search is saved only after the URL has been opened, and only for target
            // type "4". Other target types are searched without being stored.
            if (searchModel.targetType == "4") {
                FilterDetailTabs.saveHotelRecentlySearch(searchModel.generateHotelSearchInfo())
            }
        }

        binding.hotelSearchCityLayout.setOnClickListener {
            val mainTxt = binding.hotelSearchMainText.hint
            val subTxt = binding.hotelSearchSubText.hint
            // The log value joins the two hints with no separator. Because it reads hints rather
            // than text, it reflects whatever hints bindSearchInfo last left; the main hint is
            // empty once a target or a nearby search is set.
            sendReactingLog("t00060", "text", mainTxt.toString() + subTxt.toString())
            //도시 선택
            openWebPicker("CITY")
        }

        binding.hotelCheckInLayout.setOnClickListener {
            sendReactingLog("t00060", "tarea_addt_val", "일정")
            // 일정
            openWebPicker("CALENDAR")
        }

        // Check-in and check-out open the same calendar picker and send the same log value.
        binding.hotelCheckOutLayout.setOnClickListener {
            sendReactingLog("t00060", "tarea_addt_val", "일정")
            // 일정
            openWebPicker("CALENDAR")
        }


        binding.hotelRoomLayout.setOnClickListener {
            // 객실 인원
            sendReactingLog("t00060", "tarea_addt_val", "객실/인원")
            openWebPicker("PERSON")
        }
    }

    /**
     * Given as the callback to checkLocationPermissions, and it only redraws the form from the
     * model.
     */
    private fun refreshAfterLocation() {
        bindSearchInfo()
    }

    private fun onTabChanged(tabId: String) {
        // Only tab id "I" sets isDepType; any other id clears it. The form is redrawn right away,
        // so the fields match the new tab.
        searchModel.isDepType = tabId == "I"
        bindSearchInfo()
    }

    private fun setChildGroupVisible(visible: Boolean) {
        binding.paxDot1.visibility = if (visible) View.VISIBLE else View.GONE
        binding.hotelChildCountText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun openWebPicker(type: String) {
        // Each picker type selects its own JS function name from the model, and an unknown type
        // gets an empty name.
        val jsFunc = when (type) {
            "PERSON" -> searchModel.personJsFunc
            "CITY" -> searchModel.cityJsFunc
            "CALENDAR" -> searchModel.calendarJsFunc
            else -> ""
        }
        // The callback holds the function name, this view and the picker type. This lets the JS
        // result come back into handleJsResult tagged with the type that opened it.
        val layerOption = LayerOption.Builder()
            .setActionCallback(WebCallback(jsFunc, this, type))
            .build()
        // Every picker opens the same URL with a bundle built for the current top display mall;
        // only the callback differs between them.
        LayerWebViewFragmentManager.addWebViewFragment(AuthResultUrls.tripHotelSearchFirstInit, BaseFragment.createBundle(MallManager.topDisplayMall), layerOption)
    }

    fun handleJsResult(json: String, jsFuncType: String) {
        // A city result that the model reads as a nearby search takes the location path. Every
        // other result is applied and redrawn directly.
        if ("CITY" == jsFuncType && searchModel.isNearSearch(json)) {
            // 주변 검색
            searchModel.updateSearchInfo(json, jsFuncType)
            // When checkLocationPermissions returns false, the current location is applied and the
            // form is redrawn at once. When it returns true, the redraw is left to
            // refreshAfterLocation.
            if (!searchModel.checkLocationPermissions { refreshAfterLocation() }) {
                searchModel.onCurrentLocation()
                bindSearchInfo()
            }

        } else {
            searchModel.updateSearchInfo(json, jsFuncType)
            bindSearchInfo()
        }
    }

    private fun sendReactingLog(tareDtlCd: String, unitTextType: String, unitTextValue: String) {
        // Sent with whatever log data setData last stored, which may be null.
        ReactingLogger.sendReacting(tareDtlCd, reactingLogData, UnitTextInfo(unitTextType, unitTextValue))
    }


    private fun bindSearchInfo() {
        val searchInfo = searchModel.hotelSearchInfo

        val cityTxt = binding.hotelSearchMainText
        // The city field uses this order: a valid target name is shown as text; failing that,
        // target type "0" shows the nearby label; otherwise the text is cleared and the city hint
        // appears.
        if (isValid(searchInfo.targetNm)) {
            cityTxt.hint = ""
            cityTxt.text = searchInfo.targetNm
        } else if (isValid(searchInfo.targetType) && searchInfo.targetType == "0") {
            cityTxt.hint = ""
            cityTxt.setText(StringResources.trip_hotel_near_text)
        } else {
            cityTxt.setHint(StringResources.trip_hotel_city_text)
            cityTxt.text = ""
        }

        val countryTxt = binding.hotelSearchSubText
        // The sub text is visible under the same two conditions that fill the main text, and
        // hidden when the city hint is showing.
        countryTxt.visibility = if (isValid(searchInfo.targetNm) || isValid(searchInfo.targetType) && searchInfo.targetType == "0") VISIBLE else GONE

        val checkInTxt = binding.hotelCheckInDate
        // A set date uses the darker text color, while a missing date shows a select-date prompt
        // in the lighter color.
        if (isValid(searchInfo.checkInDateStr)) {
            checkInTxt.text = searchInfo.checkInDateStr
            checkInTxt.setTextColor(ContextCompat.getColor(checkInTxt.context, R.color.gray900))
        } else {
            checkInTxt.setText(StringResources.trip_hotel_select_date)
            checkInTxt.setTextColor(ContextCompat.getColor(checkInTxt.context, R.color.color_909090))
        }

        val checkOutTxt = binding.hotelCheckOutDate
        if (isValid(searchInfo.checkOutDateStr)) {
            checkOutTxt.text = searchInfo.checkOutDateStr
            checkOutTxt.setTextColor(ContextCompat.getColor(checkOutTxt.context, R.color.gray900))
        } else {
            checkOutTxt.setText(StringResources.trip_hotel_select_date)
            checkOutTxt.setTextColor(ContextCompat.getColor(checkOutTxt.context, R.color.color_909090))
        }


        // When a night-count text is present, it replaces the night icon; otherwise the icon
        // returns and the text is hidden.
        if (isValid(searchInfo.dataDiffStr)) {
            binding.ivNight.visibility = GONE
            binding.tvNight.visibility = VISIBLE
            binding.tvNight.text = searchInfo.dataDiffStr
        } else {
            binding.ivNight.visibility = VISIBLE
            binding.tvNight.visibility = GONE
        }

        val roomCountTxt = binding.hotelRoomCountText
        val roomCnt = searchInfo.roomCnt
        // A comma-separated value counts its entries, so "2,1" means 2 rooms. A plain value is
        // parsed, so "3" means 3, while "x" falls to 0 and shows the room hint.
        if (isValid(roomCnt)) {
            // 쉼표로 구분된 값이면 객실 수는 항목 개수
            val targetRoomCnt = if (roomCnt?.contains(",") == true) {
                roomCnt?.split(",")?.size ?: 0
            } else {
                roomCnt?.toIntOrNull() ?: 0
            }
            if (targetRoomCnt == 0) {
                roomCountTxt.setHint(StringResources.trip_hotel_room)
                roomCountTxt.text = ""
            } else {
                roomCountTxt.hint = ""
                val formatStr = roomCountTxt.context.resources.getString(StringResources.trip_hotel_room_count)
                val roomCountStr = java.lang.String.format(formatStr, targetRoomCnt)
                roomCountTxt.text = HtmlCompat.fromHtml(roomCountStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } else {
            roomCountTxt.setHint(StringResources.trip_hotel_room)
            roomCountTxt.text = ""
        }

        val adultCountTxt = binding.hotelAdultCountText
        val adultCnt = searchInfo.adultQuantity
        // For comma-separated adults, the room text is overwritten with the number of entries, one
        // per room, and the adults are summed. For example, "2,1" gives 2 rooms and 3 adults. This
        // runs after the room block, so it overrides the count taken from roomCnt.
        if (isValid(adultCnt)) {
            var targetAdult = 0
            if (adultCnt != null && adultCnt.contains(",")) {
                val adultList = adultCnt.split(",")
                if (adultList.isNotEmpty()) {
                    binding.hotelRoomCountText.hint = ""
                    val formatStr = binding.hotelRoomCountText.context.resources.getString(StringResources.trip_hotel_room_count)
                    val targetRoomCnt = java.lang.String.format(formatStr, adultList.size)
                    binding.hotelRoomCountText.text = HtmlCompat.fromHtml(targetRoomCnt, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                targetAdult = adultList.sumOf { it.toIntOrNull() ?: 0 }
            } else if (adultCnt != null) {
                targetAdult = adultCnt.toIntOrNull() ?: 0
            }
            // A zero total clears the adult field entirely, with no hint shown.
            if (targetAdult == 0) {
                adultCountTxt.hint = ""
                adultCountTxt.text = ""
            } else {
                adultCountTxt.hint = ""
                val formatStr = adultCountTxt.context.resources.getString(StringResources.trip_hotel_adult_count)
                val targetAdultCnt = java.lang.String.format(formatStr, targetAdult)
                adultCountTxt.text = HtmlCompat.fromHtml(targetAdultCnt, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } else {
            // With no adult data, the room field is also reset to its hint, overriding whatever
            // the room block set just above.
            binding.hotelRoomCountText.setHint(StringResources.trip_hotel_room)
            binding.hotelRoomCountText.text = ""
            adultCountTxt.hint = ""
            adultCountTxt.text = ""
        }

        val childCountTxt = binding.hotelChildCountText
        val childCnt = searchInfo.childQuantity
        if (isValid(childCnt)) {
            var targetChild = 0
            // Children are summed the same way, so "1,2" gives 3, but unlike adults they never
            // touch the room text.
            if (childCnt != null && childCnt.contains(",")) {
                val childList = childCnt.split(",")
                targetChild = childList.sumOf { it.toIntOrNull() ?: 0 }
            } else if (childCnt != null) {
                targetChild = childCnt.toIntOrNull() ?: 0

            }
            // The child dot and child text are shown only for a positive total, and hidden for
            // zero, unparsable or missing values.
            if (targetChild > 0) {
                setChildGroupVisible(true)
                val formatStr = context.resources.getString(StringResources.trip_hotel_child_count)
                val formatChildCountStr = java.lang.String.format(formatStr, targetChild.toString().toInt())
                childCountTxt.text = HtmlCompat.fromHtml(formatChildCountStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                setChildGroupVisible(false)
            }
        } else {
            setChildGroupVisible(false)
        }
    }

    fun refreshView(pull: Boolean) {
    }

    fun setData(data: HotelTopUiData, logData: ReactingLogData?) {
        this.reactingLogData = logData
        // The whole UI data object is kept as this view's tag.
        tag = data

        tabAdapter.setData(data.tabList)

        // 검색 조건 초기화
        val condition = data.hotelSearchCondition
        // Without a condition, the tabs still update, but the model keeps its previous state and
        // the form is not redrawn.
        if (condition != null) {
            searchModel.setConditionData(condition)
            bindSearchInfo()
        }

    }


}
