/*
 * Converts a stored web data item into display data. The key becomes a SpannableString, and the
 * value is pretty-printed when it parses as a JSON object. The expiry date is reformatted and
 * prefixed with a tilde to form a range label.
 */
package unnamed

import android.text.SpannableString
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

/**
 * [ItemMapHolder.Item] 객체를 [WebDataItemUiData]로 매핑
 * - Item의 value에 대해서는 json 문자열 형식일 경우 json형식에 맞도록 처리 필요
 */
fun getWebDataItemUiData(data: ItemMapHolder.Item): WebDataItemUiData {
    val webDataStorageType = data.storageType
    val webKey = data.key
    val webItemMeta = SpannableString(webKey)
    // If parsing or casting to a JsonObject throws, the catch block keeps the raw value unchanged.
    val webItemValue = try {
        val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()
        val jsonStringValue = gson.fromJson(data.value, JsonObject::class.java)
        gson.toJson(jsonStringValue)
    } catch (e: Exception) {
        data.value
    }
    val webExpireDate = DateUtil.getFormattedDate(
        data.expireDate, "yyyyMMddHHmmss", "yy/MM/dd HH:mm:ss"
    )
    // When the date cannot be formatted and null comes back, the label stays null as well.
    val webExpireDateLabel = webExpireDate?.let { "~ $webExpireDate" }

    // A value that is still null is shown as the literal text null.
    val uiData = WebDataItemUiData(
        type = webDataStorageType,
        key = webItemMeta,
        value = webItemValue ?: "null",
        expireDate = webExpireDateLabel
    )

    return uiData
}
