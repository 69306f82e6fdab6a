/*
 * Holds hotel search conditions for two tabs, international and domestic, and turns the active tab
 * into a search URL, a validation message and Base64-encoded script-call strings. isDepType picks
 * the tab: every getter and apply method reads or writes internationalInfo when it is true and
 * domesticInfo when it is false. Data comes in through setConditionData, which resets both tabs,
 * and through updateSearchInfo, which parses JSON and routes it to one apply method. Location work
 * runs on its own path: it fills latitude and longitude, which searchUrl adds only for near
 * search. The companion keeps a recent-search list as JSON strings in SsgPrefs.
 */
package com.minolio.feature.nontemplate.trip.view.unit.hoteltop.searchview

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.text.TextUtils
import android.util.Base64
import androidx.core.content.ContextCompat
import com.environs.SsgApplication
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSearchCondition
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSearchInfo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.EventBus
import unnamed.PermissionHelper
import unnamed.PermissionRegistry
import unnamed.Producer
import unnamed.SsgPrefs
import unnamed.StringResourceIds

class FilterDetailTabs(val context: Context) {

    /**
     * Base URL used when targetType is 4; searchUrl appends targetId directly to it, so any needed
     * trailing separator must already be part of this value.
     */
    var hotelUrl: String? = null
    /**
     * Base URL for every other target type; searchUrl adds the query string after it.
     */
    var searchHotelUrl: String? = null

    private var locationManager: LocationManager? = null

    /**
     * True selects internationalInfo ("I") and false selects domesticInfo ("D"). Switching it
     * changes what every getter below returns without copying any data between tabs.
     */
    var isDepType = true

    private val internationalInfo = HotelSearchInfo()
    private val domesticInfo = HotelSearchInfo()

    /**
     * -1.0 means "no fix yet"; searchUrl leaves out the coordinates unless both values differ from
     * it.
     */
    private var latitude = -1.0
    private var longitude = -1.0

    /**
     * Returns quietly when neither location permission is held, and the catch swallows any
     * failure, so the coordinates keep their old values, or -1.0 if they were never set.
     */
    fun onCurrentLocation() {
        try {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) return

            var isGPSEnabled: Boolean? = null
            var isNetworkEnabled: Boolean? = null

            // getting GPS status
            isGPSEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // getting network status
            isNetworkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // Network updates are asked for after either permission check passes, with a 1000 ms
            // minimum interval and a 0 m minimum distance. The listener stops after its first fix,
            // so this yields at most one update.
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                1000,
                0f,
                locationListener
            )

            // GPS updates need fine permission, so this request is made only when that permission
            // is held. Coarse permission alone gets network updates only.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000,
                    0f,
                    locationListener
                )
            }

            // Seeds the coordinates from a cached fix right away, because the listener may fire
            // later or never. The network fix wins, and the GPS fix is read only when the network
            // gave no fix, whether because it was disabled or had nothing cached.
            var location: Location? = null
            if (isNetworkEnabled == true) {
                location = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if (location != null) {
                    longitude = location.longitude
                    latitude = location.latitude
                }
            }
            if (isGPSEnabled == true) {
                if (location == null) {
                    location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    if (location != null) {
                        longitude = location.longitude
                        latitude = location.latitude
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true when permissions were missing and a request was started, and false when they
     * were already held. On a false result the caller must read the location itself. After the
     * user grants, the callback re-checks, reads the location and invokes setUi. The request runs
     * against SsgApplication.sActivityContext, not the context held here, with request code 1020.
     */
    fun checkLocationPermissions(setUi: Producer<Unit>): Boolean {
        if (!PermissionHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionHelper.requestPermissions(
                object : PermissionRegistry.DefaultPermissionCallbacks() {
                    override fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>) {
                        if (PermissionHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            onCurrentLocation()
                            setUi.invoke()
                        }
                    }
                },
                SsgApplication.sActivityContext,
                1020,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )

            return true
        }

        return false
    }

    /**
     * One listener is shared by both providers. On the first fix from either one it stores the
     * coordinates and removes itself from all of them, so later fixes are ignored until
     * onCurrentLocation registers it again.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            longitude = location.longitude
            latitude = location.latitude
            locationManager?.removeUpdates(this)
        }
    }

    /**
     * Copies only the five date fields into the active tab and leaves city and party fields alone.
     * For example, with isDepType false, a calendar pick changes domesticInfo and leaves
     * internationalInfo's dates as they were.
     */
    fun applyCalendarInfo(retDataInfo: HotelSearchInfo) {
        val checkInDate = retDataInfo.checkInDate
        val checkInDateStr = retDataInfo.checkInDateStr
        val checkOutDate = retDataInfo.checkOutDate
        val checkOutDateStr = retDataInfo.checkOutDateStr
        val dataDiffStr = retDataInfo.dataDiffStr
        if (isDepType) {
            internationalInfo.checkInDate = checkInDate
            internationalInfo.checkInDateStr = checkInDateStr
            internationalInfo.checkOutDate = checkOutDate
            internationalInfo.checkOutDateStr = checkOutDateStr
            internationalInfo.dataDiffStr = dataDiffStr
        } else {
            domesticInfo.checkInDate = checkInDate
            domesticInfo.checkInDateStr = checkInDateStr
            domesticInfo.checkOutDate = checkOutDate
            domesticInfo.checkOutDateStr = checkOutDateStr
            domesticInfo.dataDiffStr = dataDiffStr
        }
    }

    /**
     * Copies the destination fields (city, target name, type and id, lrnkCityId) into the active
     * tab only.
     */
    fun applyCityInfo(retDataInfo: HotelSearchInfo) {
        val cityId = retDataInfo.cityId
        val targetNm = retDataInfo.targetNm
        val targetType = retDataInfo.targetType
        val targetId = retDataInfo.targetId
        val lrnkCityId = retDataInfo.lrnkCityId
        if (isDepType) {
            internationalInfo.cityId = cityId
            internationalInfo.targetNm = targetNm
            internationalInfo.targetType = targetType
            internationalInfo.targetId = targetId
            internationalInfo.lrnkCityId = lrnkCityId
        } else {
            domesticInfo.cityId = cityId
            domesticInfo.targetNm = targetNm
            domesticInfo.targetType = targetType
            domesticInfo.targetId = targetId
            domesticInfo.lrnkCityId = lrnkCityId
        }
    }

    /**
     * Copies the party fields into the active tab only; roomCnt is not touched here.
     */
    fun applyPersonInfo(retDataInfo: HotelSearchInfo) {
        val adultQuantity = retDataInfo.adultQuantity
        val childQuantity = retDataInfo.childQuantity
        val childAge = retDataInfo.childAge

        if (isDepType) {
            internationalInfo.adultQuantity = adultQuantity
            internationalInfo.childQuantity = childQuantity
            internationalInfo.childAge = childAge
        } else {
            domesticInfo.adultQuantity = adultQuantity
            domesticInfo.childQuantity = childQuantity
            domesticInfo.childAge = childAge
        }
    }

    fun onHotelSearchInfoClear() {
        internationalInfo.clear()
        domesticInfo.clear()
    }

    /**
     * Resets both tabs before loading, so no values from an earlier condition survive. For "I",
     * international gets the full condition and domestic gets only adultQuantity and roomCnt, so
     * switching tabs keeps the party size. Any other non-empty value, and an empty depType,
     * selects domestic. Only the non-empty, non-"I" branch copies adultQuantity and roomCnt into
     * the other tab.
     */
    fun setConditionData(conditionData: HotelSearchCondition) {
        onHotelSearchInfoClear()
        if (!TextUtils.isEmpty(conditionData.depType)) {
            if ("I" == conditionData.depType) {
                isDepType = true
                internationalInfo.setConditionData(conditionData)
                domesticInfo.adultQuantity = conditionData.adultQuantity
                domesticInfo.roomCnt = conditionData.roomCnt
            } else {
                isDepType = false
                domesticInfo.setConditionData(conditionData)
                internationalInfo.adultQuantity = conditionData.adultQuantity
                internationalInfo.roomCnt = conditionData.roomCnt
            }
        } else {
            isDepType = false
            domesticInfo.setConditionData(conditionData)
        }

        hotelUrl = conditionData.hotelUrl
        searchHotelUrl = conditionData.searchHotelUrl
        // Also stored in the companion, where it is shared by all instances and read by
        // getSearchUrl.
        currentHotelUrl = conditionData.hotelUrl
    }

    /**
     * If parsing fails or yields null (the !! throws inside the try), a fresh HotelSearchInfo is
     * applied in its place, so the chosen group of fields on the active tab is overwritten with
     * its default values. An unrecognised jsFuncType changes nothing.
     */
    fun updateSearchInfo(retJson: String?, jsFuncType: String?) {
        var retDataInfo: HotelSearchInfo
        try {
            retDataInfo = Gson().fromJson(retJson, HotelSearchInfo::class.java)!!
        } catch (e: java.lang.Exception) {
            retDataInfo = HotelSearchInfo()
        }

        when(jsFuncType) {
            "CALENDAR" -> {
                applyCalendarInfo(retDataInfo)
            }
            "CITY" -> {
                applyCityInfo(retDataInfo)
            }
            "PERSON" -> {
                applyPersonInfo(retDataInfo)
            }
        }
    }

    /**
     * targetType must parse as an integer, because toInt() throws on an empty or non-numeric
     * value; this also applies to generateHotelSearchInfo, which reads this property. With type 4
     * the result is hotelUrl + targetId + "?checkInDate=…" followed by the common params.
     * Otherwise it is searchHotelUrl + "?targetType=2&targetId=7&checkInDate=…", the common params
     * and "&hcityId=…". For near search ("0") it also gets "&latVal=…&lntVal=…" once a fix exists.
     */
    val searchUrl: String
        get() {
            val strBuilder = StringBuilder()
            if (targetType.toInt() == 4) {
                strBuilder.append(hotelUrl).append(targetId).append("?")
                appendParam(strBuilder, "checkInDate", checkInDate, false)
                appendCommonParams(strBuilder)
            } else {
                strBuilder.append(searchHotelUrl).append("?")
                appendParam(strBuilder, "targetType", targetType, false)
                appendParam(strBuilder, "targetId", targetId, true)
                appendParam(strBuilder, "checkInDate", checkInDate, true)
                appendCommonParams(strBuilder)
                appendParam(strBuilder,"hcityId", cityId, true)
                if (targetType == NEAR_SEARCH) {
                    if (latitude != -1.0 && longitude != -1.0) {
                        appendParam(strBuilder,"latVal", latitude.toString(), true)
                        appendParam(strBuilder,"lntVal", longitude.toString(), true)
                    }
                }
            }
            return strBuilder.toString()
        }

    /**
     * Only the first parameter after "?" passes false, so it gets no leading "&". A null value
     * becomes empty; for example, key "childAge" with value null and true gives "&childAge=".
     * Values are appended as given.
     */
    private fun appendParam(strBuilder: StringBuilder, key: String, value: Any?, isAmpersand: Boolean) {
        if (isAmpersand) {
            strBuilder.append("&")
        }
        strBuilder.append(key).append("=").append(value ?: "")
    }

    /**
     * Always adds five "&"-prefixed parameters, so it must follow a parameter written without "&".
     */
    private fun appendCommonParams(strBuilder: StringBuilder) {
        appendParam(strBuilder, "lrnkCityId", lrnkCityId, true)
        appendParam(strBuilder, "checkOutDate", checkOutDate, true)
        appendParam(strBuilder, "adultQuantity", adultQuantity, true)
        appendParam(strBuilder, "childQuantity", childQuantity, true)
        appendParam(strBuilder, "childAge", childAge, true)
    }

    /**
     * Returns the first failing rule's message, or "" when all pass. A city is required unless
     * targetType is exactly "0", so near search passes without a cityId. A missing check-in date
     * and a missing check-out date share the same message.
     */
    val validationTxt: String
        get() {
            if (TextUtils.isEmpty(cityId) &&
                (TextUtils.isEmpty(targetType) || !TextUtils.isEmpty(targetType) && targetType != "0")) {
                return context.resources.getString(StringResourceIds.trip_hotel_validation_text1)
            } else if (TextUtils.isEmpty(checkInDate)) {
                return context.resources.getString(StringResourceIds.trip_hotel_validation_text2)
            } else if (TextUtils.isEmpty(checkOutDate)) {
                return context.resources.getString(StringResourceIds.trip_hotel_validation_text2)
            } else if (TextUtils.isEmpty(adultQuantity)) {
                return context.resources.getString(StringResourceIds.trip_hotel_validation_text3)
            }

            return ""
        }

    /**
     * Builds a JSON object, Base64-encodes it and formats it with "fnCalendar" into the
     * trip_js_func_search string resource, so the page receives one script call with a single
     * encoded argument.
     */
    val calendarJsFunc: String
        get() {
            val data = JsonObject()
            data.addProperty("checkInDate", checkInDate)
            data.addProperty("checkOutDate", checkOutDate)
            return context.resources.getString(StringResourceIds.trip_js_func_search, "fnCalendar", data.toString().base64Encode())
        }

    /**
     * Same encoding as calendarJsFunc, with the destination fields, the tab code and both dates,
     * for "fnCity".
     */
    val cityJsFunc: String
        get() {
            val data = JsonObject()
            data.addProperty("cityId", cityId)
            data.addProperty("targetNm", targetNm)
            data.addProperty("targetType", targetType)
            data.addProperty("targetId", targetId)
            data.addProperty("depType", depType)
            data.addProperty("checkInDate", checkInDate)
            data.addProperty("checkOutDate", checkOutDate)
            return context.resources.getString(StringResourceIds.trip_js_func_search, "fnCity", data.toString().base64Encode())
        }

    val depType: String
        get() = if (isDepType) "I" else "D"

    /**
     * Returns the live active object, not a copy, so changes made through it go straight into the
     * tab's state.
     */
    val hotelSearchInfo: HotelSearchInfo
        get() {
            return  if (isDepType) internationalInfo else domesticInfo
        }

    /**
     * Each getter below reads the active tab and turns null into "", so callers and the URL
     * builder never see null.
     */
    val checkInDate: String
        get() = if (isDepType) internationalInfo.checkInDate ?: "" else domesticInfo.checkInDate ?: ""

    val checkInDateStr: String
        get() = if (isDepType) internationalInfo.checkInDateStr ?: "" else domesticInfo.checkInDateStr ?: ""

    val checkOutDate: String
        get() = if (isDepType) internationalInfo.checkOutDate ?: "" else domesticInfo.checkOutDate ?: ""

    val checkOutDateStr: String
        get() = if (isDepType) internationalInfo.checkOutDateStr ?: "" else domesticInfo.checkOutDateStr ?: ""

    val dataDiffStr: String
        get() = if (isDepType) internationalInfo.dataDiffStr ?: "" else domesticInfo.dataDiffStr ?: ""

    val cityId: String
        get() = if (isDepType) internationalInfo.cityId ?: "" else domesticInfo.cityId ?: ""

    val targetNm: String
        get() = if (isDepType) internationalInfo.targetNm ?: "" else domesticInfo.targetNm ?: ""

    val targetType: String
        get() =  if (isDepType) internationalInfo.targetType ?: "" else domesticInfo.targetType ?: ""

    val targetId: String
        get() = if (isDepType) internationalInfo.targetId ?: "" else domesticInfo.targetId ?: ""

    val lrnkCityId: String
        get() = if (isDepType) internationalInfo.lrnkCityId ?: "" else domesticInfo.lrnkCityId ?: ""

    val adultQuantity: String
        get() = if (isDepType) internationalInfo.adultQuantity ?: "" else domesticInfo.adultQuantity ?: ""

    val childQuantity: String
        get() = if (isDepType) internationalInfo.childQuantity ?: "" else domesticInfo.childQuantity ?: ""

    val childAge: String
        get() = if (isDepType) internationalInfo.childAge ?: "" else domesticInfo.childAge ?: ""

    val personJsFunc: String
        get() {
            val data = JsonObject()
            data.addProperty("adultQuantity", adultQuantity)
            data.addProperty("childQuantity", childQuantity)
            data.addProperty("childAge", childAge)
            return context.resources.getString(StringResourceIds.trip_js_func_search, "fnPerson", data.toString().base64Encode())
        }

    /**
     * Takes a snapshot of the active tab's values with searchUrl computed now. Later edits to this
     * instance do not reach the returned object. roomCnt and lrnkCityId are not passed in.
     */
    fun generateHotelSearchInfo(): HotelSearchInfo {
        val info = HotelSearchInfo(
            depType, cityId, targetNm, targetType, targetId,
            checkInDate, checkInDateStr, checkOutDate, checkOutDateStr,
            adultQuantity = adultQuantity, childQuantity = childQuantity, childAge = childAge)
        info.searchUrl = searchUrl
        info.dataDiffStr = dataDiffStr

        return info
    }

    /**
     * NO_WRAP keeps the output on one line with no line breaks, so it can be embedded in a single
     * script call. The text is encoded as UTF-8 before encoding.
     */
    fun String.base64Encode(): String {
        return String(Base64.encode(toByteArray(charset = Charsets.UTF_8), Base64.NO_WRAP))
    }

    /**
     * True only when the parsed targetType equals "0". Malformed or null JSON ends in the catch
     * and gives false.
     */
    fun isNearSearch(retJson: String?) : Boolean {
        return try {
            NEAR_SEARCH == Gson().fromJson(retJson, HotelSearchInfo::class.java).targetType
        } catch (e: Exception) {
            false
        }
    }


    companion object {

        /**
         * Cap on entries kept from a full list before the new entry is put in front, giving at
         * most 10 entries after a save.
         */
        private const val RECENTLY_MAX_COUNT = 9

        const val NEAR_SEARCH = "0"

        /**
         * Shared by all instances; it holds the hotelUrl from the most recent setConditionData.
         * Until then it is null, and getSearchUrl's string template would begin with "null".
         */
        var currentHotelUrl: String? = null

        // 체크인 날짜가 오늘 이후인 항목만 남기고, 걸러진 항목이 있으면 저장된 목록을 갱신
        fun filterRecentlySearchList(arrRecentlysearch : ArrayList<String>) : ArrayList<String> {

            // Dates are compared by calendar day only. The current time is formatted and parsed
            // back to midnight, so an entry whose check-in is today is kept (compareTo gives 0)
            // and one from yesterday is dropped.
            val arrfilterRecentlySearch: ArrayList<String> =  ArrayList()

            try {

                val elapsedDateformat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val currTime = Date(System.currentTimeMillis())
                val currFormattedDate = elapsedDateformat.format(currTime)
                val currDate = elapsedDateformat.parse(currFormattedDate)

                // An entry whose check-in date cannot be parsed is skipped and the loop goes on.
                // The size check below then writes the list without it back to prefs.
                arrRecentlysearch.forEach {
                    try {
                        val dataInfo = Gson().fromJson(it, HotelSearchInfo::class.java)
                        val elapsedDate = elapsedDateformat.parse(dataInfo.checkInDate)
                        if (currDate.compareTo(elapsedDate) <= 0) {
                            arrfilterRecentlySearch.add(it)
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Prefs are written only when something was dropped, so a read with nothing stale has
            // no write side effect.
            if (arrRecentlysearch.size != arrfilterRecentlySearch.size) {
                SsgPrefs.hotelRecentlySearchList = arrfilterRecentlySearch
            }

            return arrfilterRecentlySearch
        }

        // HotelSearchInfo to JsonString
        fun toJsonString(arrData: HotelSearchInfo) : String {
            // Output of this method is what saveHotelRecentlySearch stores and what the
            // list-reading methods parse back.
            return Gson().toJson(arrData)
        }

        // JsonString to HOTELSearchInfo
        fun convertHotelRecentlyObject(arrData: List<String>) : ArrayList<HotelSearchInfo> {
            // There is no try here, so any entry that fails to parse makes the whole call throw.
            val arrRecentData = ArrayList<HotelSearchInfo>()
            for (jsonString in arrData) {
                arrRecentData.add(Gson().fromJson(jsonString, HotelSearchInfo::class.java))
            }

            return arrRecentData
        }

        /**
         * Loading first drops past check-in dates, then any entry with the same targetId is
         * removed, so the new entry moves to the front instead of appearing twice. For example, 10
         * stored entries with one duplicate keep 9 others plus the new one, which makes 10. 4
         * stored entries with no duplicate become 5.
         */
        fun saveHotelRecentlySearch(arrData: HotelSearchInfo) {

            val updateRecentlySearchData = toJsonString(arrData)
            val oldRecentlySearchList = loadHotelRecentlySearchList()
            val newRecentlySearchList = ArrayList<String>()

            if (oldRecentlySearchList.size >= 10) {
                // Iterates over a copy because the original list is changed inside the loop.
                // Non-duplicates past the first nine are dropped.
                ArrayList(oldRecentlySearchList).forEach {
                    val oldData = Gson().fromJson(it, HotelSearchInfo::class.java)
                    if (arrData.targetId == oldData.targetId) {
                        oldRecentlySearchList.remove(it)
                    } else {
                        if (newRecentlySearchList.size < RECENTLY_MAX_COUNT) newRecentlySearchList.add(it)
                    }
                }
            } else {
                if (oldRecentlySearchList.size > 0) {
                    ArrayList(oldRecentlySearchList).forEach {
                        val oldData = Gson().fromJson(it, HotelSearchInfo::class.java)
                        if (arrData.targetId == oldData.targetId) {
                            oldRecentlySearchList.remove(it)
                        }
                    }

                    newRecentlySearchList.addAll(oldRecentlySearchList)
                } else {
                    newRecentlySearchList.addAll(oldRecentlySearchList)
                }
            }

            newRecentlySearchList.add(0, updateRecentlySearchData)
            SsgPrefs.hotelRecentlySearchList = newRecentlySearchList

            // Notifies listeners that the list changed; the value 0 is the position where the new
            // entry now sits.
            EventBus.get().send("TRIP_RECENTLY_SEARCH_UPDATE", 0)
        }

        /**
         * Reading has a side effect: stale entries are pruned and may be written back to prefs.
         */
        fun loadHotelRecentlySearchList() : ArrayList<String> {
            val filterRecentlySearch: java.util.ArrayList<String> = filterRecentlySearchList(SsgPrefs.hotelRecentlySearchList)
            return filterRecentlySearch
        }

        /**
         * index refers to the filtered list that loadHotelRecentlySearchList returns, so it must
         * be counted after pruning; an index out of range makes removeAt throw. The event carries
         * index - 1, which is -1 when the first entry is removed.
         */
        fun deleteFlightRecentlySearch(index: Int) {
            val recentlySearchList = loadHotelRecentlySearchList()
            recentlySearchList.removeAt(index)
            SsgPrefs.hotelRecentlySearchList = recentlySearchList
            EventBus.get().send("TRIP_RECENTLY_SEARCH_UPDATE", index - 1 )
        }

        /**
         * Builds a detail URL from a stored entry using the shared currentHotelUrl, not this
         * instance's hotelUrl. Its parameters are fixed, with no lrnkCityId and no coordinates.
         */
        fun getSearchUrl(info: HotelSearchInfo) : String {
            return "$currentHotelUrl${info.targetId}?" +
                    "checkInDate=${info.checkInDate}&checkOutDate=${info.checkOutDate}&" +
                    "adultQuantity=${info.adultQuantity}&childQuantity=${info.childQuantity}&" +
                    "childAge=${info.childAge}"
        }
    }
}
