package unnamed

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import unnamed.StringUtils.concatString

class TareaLogData(val logData: JsonArray) :
    BaseDisplayArea() {
    /**
     * This is never assigned, so isAdvertise always returns false.
     */
    private var advertise = false

    /**
     * 영역 정보에 포함된 tarea_cd값을 반환한다.
     * @return tarea_cd값
     */
    override val tareaCd: String get() {
        // Only the first entry of logData is read, so an empty array throws.
        val element = logData[0].asJsonObject["tarea_cd"]
        // Objects, arrays and JSON null count as absent.
        val text: JsonElement? = if (element != null && element.isJsonPrimitive) element else null

        return concatString(
            "TareaCd 값이 비워져 있습니다. 해당 로그는 무시됩니다.",
            text?.asString
        )
    }

    /**
     * 영역 정보에 포함된 tarea_dtl_cd 값을 반환한다.
     * @return tarea_dtl_cd값
     */
    override val tareaDtlCd: String get() {
        val element = logData[0].asJsonObject["tarea_dtl_cd"]
        val text: JsonElement? = if (element != null && element.isJsonPrimitive) element else null
        // Unlike getTareaCd, a missing value simply becomes an empty string.
        return text?.asString ?: ""
    }

    /**
     * 광고 영역 여부를 반환한다.
     * @return 광고 영역 여부
     */
    override val isAdvertise: Boolean get() {
        return advertise
    }

    override fun run() {
    }

    /**
     * 영역 정보를 문자열로 반환한다.
     * @return 영역 정보의 문자열 값
     */
    override fun toString(): String {
        return GsonBuilder().setPrettyPrinting().create().toJson(logData)
    }
}
