@file:JvmName("NotOpenPopupKeys")

package unnamed

import unnamed.SsgPrefs as AppPrefs
import com.api.launch.option.data.PopupItemDiData
import com.milelia.bottom.ui.BottomPopupFragment
import com.milelia.bottom.ui.BottomPopupFragment.PopupType
import com.milelia.bottom.ui.BottomPopupFragment.PopupType.TEMPLATE

/*
 * 오늘 하루 보지 않기를 눌렀을 때, uniKey 저장 및 오픈 팝업 내, uniKey필터링 처리
 */

/**
 * 저장된 키에 해당하는 팝업을 제외한 목록 반환. 팝업 데이터가 없으면 null.
 * @param popupItems 팝업 데이터
 * @param popupType 팝업 타입
 */
fun checkShowPopupKey(
    popupItems: ArrayList<PopupItemDiData>?,
    popupType: BottomPopupFragment.PopupType
): ArrayList<PopupItemDiData>? {
    // Null for a null or empty list. The input list itself when nothing is stored, otherwise a new
    // filtered list.
    return popupItems?.run {

        // 팝업 데이터가 존재 한 가 ?
        if (isNotEmpty()) {

            // 팝업저장 key명이 존재 하는 가 ?
            if (getPopupKeyName(popupType).isNotEmpty()) {

                // 지난 날짜 데이터 삭제.
                removeExpiredKeys(popupType)

                // 저장된 키 값
                val keyMap = loadSavedKeys(popupType).keys

                // Expired keys were removed and saved just before, so only unexpired keys filter
                // here.
                if (keyMap.isNotEmpty()) {
                    ArrayList(this@run.filter { !keyMap.contains(it.getUniqkey()) })
                } else {
                    popupItems
                }
            } else {
                popupItems
            }
        } else {
            null
        }
    }
}

/**
 * 존재하는 키 업데이트
 */
fun mergeKeys(
    newKeys: HashMap<String, Long>,
    existingKeys: HashMap<String, Long>
): String? {
    // Null makes saveKeys write nothing.
    if (newKeys.isEmpty() && existingKeys.isEmpty()) return null
    // Existing keys go in first, so a new expiry replaces the stored one for the same uniKey.
    val mergedMap = HashMap<String, Long>().apply { putAll(existingKeys); putAll(newKeys) }
    return serializeKeys(mergedMap)
}

/**
 * 팝업 uniKey와 만료일시 맵 생성. (<uniKey, 만료일시>)
 * @param popupItems 팝업 데이터
 * @param inputExpireDate 기입된 만료일. (0이면 오늘 만료일)
 */
fun createExpiryMap(
    popupItems: ArrayList<PopupItemUiData>?,
    inputExpireDate: Long,
): HashMap<String, Long> =
    if (popupItems.isNullOrEmpty()) {
        HashMap()
    } else {
        HashMap<String, Long>().apply {
            val expireDate =
                if (inputExpireDate != 0L) {
                    inputExpireDate
                } else getTodayExpireDate()

            // Every item shares one expiry. A duplicate uniqkey keeps a single entry.
            popupItems.forEach { put(it.origin.getUniqkey(), expireDate) }
        }
    }

/**
 * AppPrefs에서 키 로드
 * @param popupType 팝업 타입
 */
private fun loadSavedKeys(popupType: PopupType): HashMap<String, Long> = getPopupKeyName(popupType).let {
    if (it.isEmpty()) HashMap() else parseKeyMap(it)
}

/**
 * 팝업 키 키값 가져옴.
 * @param popupType 팝업 타입
 */
private fun getPopupKeyName(popupType: PopupType) =
    if (popupType == TEMPLATE) {
        AppPrefs.newTemplatePopupKey
    } else {
        AppPrefs.newServiceNoticePopupKey
    }

/**
 * 저장된 키값을 파싱.
 * uniKey와 만료일로 구성 - "uniKey|만료일"
 * uniKey는 문자열이고 만료일은 Long 타입으로, uniKey 목록을 ':'로 구분해서 저장.
 * @param keyString 만료일과 만료일의 유니키 키값. "키|날짜:키|날짜:..."
 * @return Map<String, Long> 형태로 파싱됨.
 */
private fun parseKeyMap(keyString: String): HashMap<String, Long> =
    HashMap<String, Long>().apply {
        // "a|100:b|200" parses to {a=100, b=200}, so a uniKey must not contain ':' or '|'. Entries
        // without exactly one '|' are logged and skipped, and a non-numeric expiry becomes 0.
        keyString.split(":").forEach {
            val parts = it.split("|")
            if (parts.size == 2) {
                put(parts[0], parts[1].toLongOrNull() ?: 0L)
            } else {
                LogUtil.e("JDOE_CHECK", "parseToMap >> parts.size != 2")
            }
        }
    }

/**
 * 만료일이 초과한 키값 만료 처리
 */
private fun removeExpiredKeys(popupType: PopupType) {
    val keyName = getPopupKeyName(popupType)
    if (keyName.isEmpty()) return

    val keyMap = parseKeyMap(keyName)
    val currentDate = getTodayExpireDate()

    // The strict comparison keeps keys whose expiry equals today's expiry value.
    val isModified = keyMap.entries.removeIf { (_, expireDate) ->
        expireDate < currentDate
    }

    // 변경사항이 있을 때만 저장
    if (isModified) {
        saveKeys(popupType, serializeKeys(keyMap))
    }
}

private fun saveKeys(popupType: PopupType, key: String?) {
    // Null means nothing to store, so the saved value is left as it is.
    if (key == null) return
    if (popupType == TEMPLATE) {
        AppPrefs.newTemplatePopupKey = key
    } else {
        AppPrefs.newServiceNoticePopupKey = key
    }
}

// Map to String 형태의 직렬화
private fun serializeKeys(map: HashMap<String, Long>): String =
    map.entries.joinToString(":") { "${it.key}|${it.value}" }

/**
 * 오늘 하루 그만 보기 키 저장
 * @param popupItems 팝업 데이터
 * @param popupType 팝업타입 (템플릿 or 서비스 공지)
 * @param inputExpireDate 만료일 시간. 0이면 오늘 만료일.
 */
fun saveNotOpenPopupKeys(
    popupItems: ArrayList<PopupItemUiData>?,
    popupType: PopupType,
    inputExpireDate: Long = 0L,
) {
    // saveKey에 기존 키값 업데이트
    saveKeys(popupType, mergeKeys(createExpiryMap(popupItems, inputExpireDate), loadSavedKeys(popupType)))
}
