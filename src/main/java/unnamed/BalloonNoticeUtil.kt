/*
 * Decides whether a balloon notice of a given type should be shown, and builds its UI model.
 * Per-type counters are kept as a JSON map of type to showCnt and typeEndDate in
 * BalloonNoticeStore. Each call reads that map, drops entries whose end date has passed, and
 * applies the maxCount rules together with the NoticePrefs visibility flag. It then writes the map
 * back and returns the colored UI data, or null.
 */
package unnamed

import com.google.gson.Gson
import com.minolio.feature.abcmm.data.entity.module.unit.balloonnotice.BalloonNoticeDiData
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.BalloonNoticeUiData as BalloonNoticeUi
import unnamed.ScModulePrefs as BalloonNoticeStore

/**
 * 풍선도움말
 */
fun getBalloonNoticeUiData(data: BalloonNoticeDiData) : BalloonNoticeUi? {
    // A parse failure or a null result gives an empty map, so a corrupt stored state resets the
    // counts instead of throwing.
    val state: LinkedHashMap<String, Map<String, String>> = try {
        Gson().fromJson<LinkedHashMap<String, Map<String, String>>>(BalloonNoticeStore.getBalloonNoticeState(), LinkedHashMap::class.java as Type) ?: linkedMapOf()
    } catch (e: Exception) {
        linkedMapOf()
    }

    deleteExpiredState(state)

    var showNotice = false
    if(!data.type.isNullOrEmpty()) {
        // A null or blank maxCount becomes -1, which selects the uncapped branch below.
        val maxCount = if(!data.maxCount.isNullOrBlank()) data.maxCount.toIntDef(0) else -1
        if(maxCount < 0) {// 최대노출 횟수 없음
            val showCnt = (state.get(data.type)?.get("showCnt")?.toIntOrNull() ?: 0)
            // Storing showCnt as "-1" marks the type as dismissed: a later call reads -1, equals
            // maxCount, and shows nothing. Because its typeEndDate is empty, pruning never removes
            // that mark.
            if(showCnt != maxCount) {
                if(!NoticePrefs.hasSavedNotice(data.type)) NoticePrefs.setSavedNoticeVisible(data.type, true)
                if(NoticePrefs.isSavedNoticeVisible(data.type)) {
                    showNotice = true
                } else {
                    state.put(data.type, mutableMapOf("showCnt" to maxCount.toString(), "typeEndDate" to ""))
                }
            }
        } else if(maxCount == 0) {// 최대노출 횟수 무한
            showNotice = true
        } else {// 최대노출 횟수 있음
            val showCnt = (state.get(data.type)?.get("showCnt")?.toIntOrNull() ?: 0)
            // Example with maxCount 3, stored showCnt 0 and no saved notice: if the end date has
            // not passed, showCnt becomes 1, the type is flagged visible, and the notice shows.
            if(showCnt < maxCount) {
                if (NoticePrefs.hasSavedNotice(data.type)) {
                    showNotice = NoticePrefs.isSavedNoticeVisible(data.type)
                } else {
                    if (!data.typeEndDate.isDateExpired()) {
                        state.put(data.type, mutableMapOf("showCnt" to (showCnt + 1).toString(), "typeEndDate" to (data.typeEndDate ?: "")))
                        NoticePrefs.setSavedNoticeVisible(data.type, true)
                        showNotice = true
                    }
                }
            } else if(showCnt == maxCount){
                showNotice = NoticePrefs.isSavedNoticeVisible(data.type)
            }
        }
    }

    // The state is saved on every call, so the pruning done above is persisted even when nothing
    // is shown.
    BalloonNoticeStore.setBalloonNoticeState(Gson().toJson(state, LinkedHashMap::class.java))

    return if(showNotice)
        BalloonNoticeUi(data.type, data.maiTitleNm1, data.arrowType).apply{
            // An unusable color value keeps the model's own default for that color.
            this.bgColor = data.bakgrndColrCdVal.toColorIntSafe(defaultColor = bgColor)
            this.txtColor = data.textColrCdVal.toColorIntSafe(defaultColor = txtColor)
            this.btnColor = data.btnColrCdVal.toColorIntSafe(defaultColor = btnColor)
        }
    else
        null
}

/**
 * Parses yyyy-MM-dd to midnight at the start of that day, so a notice counts as expired throughout
 * its end day. Null, empty or unparseable input returns false.
 */
fun String?.isDateExpired() : Boolean {
    return try {
        val currDate = Date(System.currentTimeMillis())
        val typeEndDate = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).parse((this ?: ""))

        currDate.after(typeEndDate)
    } catch (e: Exception) {
        false
    }
}

/**
 * Rebuilds the map in its original order, then refills the caller's map in place, so the caller
 * sees the pruned entries. Entries with an empty end date are always kept.
 */
fun deleteExpiredState(state: MutableMap<String, Map<String, String>>) {
    val validBalloonNotice = linkedMapOf<String, Map<String, String>>()
    state.forEach { (key, item) ->
        if(!item.get("typeEndDate").isNullOrEmpty() && item.get("typeEndDate").isDateExpired()) {
            // 종료일이 지난 항목은 제외
        } else {
            validBalloonNotice.put(key, item)
        }
    }
    state.clear()
    state.putAll(validBalloonNotice)
}
