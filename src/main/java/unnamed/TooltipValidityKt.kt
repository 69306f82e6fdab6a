package unnamed

import unnamed.SsgPrefs as AppPrefs
import androidx.collection.ArrayMap
import com.api.launch.abcmm.TooltipInfoDiData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Empty stored time means the tab tooltip has never been checked, so it may show.
 */
fun isValidTabTootip(): Boolean {
    return if (AppPrefs.groceryTabTooltipCheckedTime.isNotEmpty()) {
        try {
            val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
            // Shows at most once per calendar day. This is true only when today is strictly after
            // the stored yyyyMMdd date, so a date saved today gives false until tomorrow.
            LocalDate.now().isAfter(LocalDate.parse(AppPrefs.groceryTabTooltipCheckedTime, formatter))
        } catch (e: Exception) {
            // A stored date that cannot be parsed hides the tooltip instead of showing it.
            return false
        }
    } else {
        return true
    }
}

/**
 * Floating Banner 노출전에 호출하여 해당 배너의
 * 노출가능범위(유효성) 를 확인하는 메서드
 * @return
 * 유효 : true
 * 반열 : false
 * ## 조건
 * 1. 동일한 배너가 노출 가능 시간내 미 노출 된 경우
 * 2. 기 노출됐으나 해당 배너의 노출 종료 기간 이후 재 등록 됐을경우
 */
fun isValidTooltip(): Boolean {

    // 최신 Floating 배너 데이터 조회
    val tooltipInfoLiveData =
        MainMenuRepository.tooltipInfoLiveData.value
    tooltipInfoLiveData?.run {
        // 배너 ID 가 없을 경우
        if (banrId.isNullOrEmpty()) {
            return false
        }

        // 비어있을 경우 tooltipCheckedTime 이 초기 생성된 상태.
        if (AppPrefs.tooltipCheckedTime.isEmpty()) {
            return true
        }

        // Pref 에 string 으로 쌓인 데이터는 gson을 통해 Object Map 자료구조로 변환.
        val gson =
            GsonBuilder().setLenient()
                .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()).create()
        val json = AppPrefs.tooltipCheckedTime.toString()
        val type = object :
            TypeToken<ArrayMap<String, TooltipController.ExpireDate>>() {}.type
        val checkedTooltipArrayMap =
            gson.fromJson<ArrayMap<String, TooltipController.ExpireDate>>(json, type)
        // Entries are keyed by banner ID, so a banner never recorded counts as unread.
        val isTooltipChecked = checkedTooltipArrayMap.keys.contains(banrId)

        // Pref 에 쌓인 최신 Floating 배너 데이터가 처음 등록될경우 ( 미 읽음 )
        if (!isTooltipChecked) return true

        val expireDate = checkedTooltipArrayMap[banrId]
        // A key that is present with a null value falls through to the final false.
        expireDate?.let {
            val strDts = DateUtil.convertMillisecond(floatingStrtDts, "yyyy/MM/dd HH:mm:ss").toLong()
            val endDts = DateUtil.convertMillisecond(floatingEndDts, "yyyy/MM/dd HH:mm:ss").toLong()
            // The same start and end means this exact period was already shown. Otherwise it
            // counts as read only if sawTime lies strictly inside the new period. With bounds 1000
            // and 2000, sawTime 1500 gives false, while 2000 or 500 gives true.
            if (it.strdDts == strDts && it.endDts == endDts) {
                // 기 노출된 배너와 시작,종료 기간이 동일할 경우 읽음 처리
                return false
            } else {
                // 기 쌓인 Floating 배너의 sawTime (floating 배너 노출된 시간및 날짜 데이터)이 시작/종료시간 범위에 있을경우 => 읽음 (false)
                // 범위 밖에 있을경우 => 미읽음 (true)
                return ((strDts < it.sawTime) && (it.sawTime < endDts)).not()
            }
        }
    }

    // No banner data at all means the banner is not shown.
    return false
}

/**
 * 만료된 배너 데이터를 Remove 한다.
 */
fun removeValidTooltip() {
    // Pref 에 string 으로 쌓인 데이터는 gson을 통해 Object Map 자료구조로 변환.
    AppPrefs.tooltipCheckedTime?.let {
        if (it.isEmpty()) return
        val gson =
            GsonBuilder().setLenient()
                .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()).create()
        val json = it.toString()
        val type = object :
            TypeToken<ArrayMap<String, TooltipController.ExpireDate>>() {}.type
        val checkedTooltipArrayMap =
            gson.fromJson<ArrayMap<String, TooltipController.ExpireDate>>(json, type)
        // Captured once so every entry is compared against the same instant.
        val currentTimeMillis = System.currentTimeMillis()
        if (checkedTooltipArrayMap.isEmpty()) {
            return
        }
        // Keys are collected first and removed after the loop, so the map is not changed while its
        // entries are being iterated.
        val removeList = ArrayList<String>()
        checkedTooltipArrayMap.entries.forEach { map ->
            map?.let { entry ->
                if (currentTimeMillis > entry.value.endDts) {
                    removeList.add(entry.key)
                }
            }
        }
        // An entry is kept while now is at or before its endDts. The pref is rewritten only when
        // at least one entry expired.
        if (removeList.isNullOrEmpty().not()) {
            removeList.forEach { key ->
                checkedTooltipArrayMap.remove(key)
            }
            // 만료 데이터가 제거된 Map 을 Pref 에 다시 저장
            AppPrefs.tooltipCheckedTime = Gson().toJson(checkedTooltipArrayMap, type)
        }
    }
}

/**
 * 해당 배너의 노출 시간 및 노출 기간을 Pref 에 기록한다.
 */
fun setValidTooltip() {
    // 최신 Floating 배너 데이터 조회
    val tooltipInfoLiveData =
        MainMenuRepository.tooltipInfoLiveData.value
    tooltipInfoLiveData?.run {
        // 배너 ID 가 없을 경우
        if (banrId.isNullOrEmpty()) {
            return
        }
        // 사용자에게 현재시간을 조회 처리함.
        val currentTimeMillis = System.currentTimeMillis()

        // Both bounds are stored as epoch milliseconds so isValidTooltip can compare them directly
        // with sawTime.
        val strDts = DateUtil.convertMillisecond(floatingStrtDts, "yyyy/MM/dd HH:mm:ss").toLong()
        val endDts = DateUtil.convertMillisecond(floatingEndDts, "yyyy/MM/dd HH:mm:ss").toLong()

        // 비어있을 경우 tooltipCheckedTime 이 초기 생성된 상태.
        if (AppPrefs.tooltipCheckedTime.isNullOrEmpty()) {
            // The first record creates the map with this banner as its only entry.
            val expireDate = TooltipController.ExpireDate(
                sawTime = currentTimeMillis,
                strdDts = strDts,
                endDts = endDts
            )
            val checkedTooltipArrayMap = ArrayMap<String, TooltipController.ExpireDate>()
            checkedTooltipArrayMap.put(banrId, expireDate)
            val gson = Gson()
            val type = object : TypeToken<ArrayMap<String, TooltipController.ExpireDate>>() {}.type
            val json = gson.toJson(checkedTooltipArrayMap, type)
            AppPrefs.tooltipCheckedTime = json
        }
        // Pref 에 string 으로 쌓인 데이터는 gson을 통해 Object Map 자료구조로 변환.
        else {
            val gson =
                GsonBuilder().setLenient()
                    .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()).create()
            val json = AppPrefs.tooltipCheckedTime.toString()
            val type = object :
                TypeToken<ArrayMap<String, TooltipController.ExpireDate>>() {}.type
            val checkedTooltipArrayMap =
                gson.fromJson<ArrayMap<String, TooltipController.ExpireDate>>(json, type)
            val isTooltipChecked = checkedTooltipArrayMap.keys.contains(banrId)

            // The existing entry is overwritten with the current period and view time, so a
            // re-registered banner keeps its new bounds.
            if (isTooltipChecked) {
                val expireDate = checkedTooltipArrayMap[banrId]
                expireDate?.let {
                    // 기 쌓인 최신 Floating 배너 데이터에 대한 ExpireData 수정.
                    it.strdDts = strDts
                    it.endDts = endDts
                    it.sawTime = currentTimeMillis
                    val json = Gson().toJson(
                        checkedTooltipArrayMap,
                        object : TypeToken<ArrayMap<String, TooltipController.ExpireDate>>() {}.type
                    )
                    AppPrefs.tooltipCheckedTime = json
                }
            } else {
                // Pref 에 해당 배너 키값이 없을 경우에만 추가.
                if (banrId != null) {
                    val expireDate = TooltipController.ExpireDate(
                        sawTime = currentTimeMillis,
                        strdDts = strDts,
                        endDts = endDts
                    )
                    // Entries for other banners are kept, and only this ID is added.
                    checkedTooltipArrayMap.put(banrId, expireDate)
                    val json = Gson().toJson(
                        checkedTooltipArrayMap,
                        object : TypeToken<ArrayMap<String, TooltipController.ExpireDate>>() {}.type
                    )
                    AppPrefs.tooltipCheckedTime = json
                }
            }
        }
    }
}
