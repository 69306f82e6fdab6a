/*
 * Sends a batch of reacting-log JSON entries to the server and, when an event name is given, also
 * logs the batch's first entry as a Braze event. run only calls sendLog. The tarea code and
 * advertising accessors read fields from the first array element, and toString pretty-prints the
 * whole batch.
 */
package unnamed

import com.api.analytics.ReqReactingLog
import com.braze.models.outgoing.BrazeProperties
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import org.json.JSONObject
import com.minolio.base.data.datastore.ApiRequest
import unnamed.ConfigManager2 as ConfigManager

/**
 * @param eventNm 역사용자 분석 추가를 위한 이벤트 이름
 */
class ReactingLogTask(val logData: JsonArray, private val eventNm: String? = null): BaseDisplayArea() {

    override fun run() {
        sendLog(logData)
    }

    private fun sendLog(logJson: JsonArray) {
        // Logging happens only when SEVER_MODE is 0 or 2; in any other mode run does nothing.
        if (AppConfig.SEVER_MODE == 0 || AppConfig.SEVER_MODE == 2) {
            // An inactive react-log config or an empty batch returns before any request or Braze
            // event.
            if (!ConfigManager.logConfig.reactActive || logJson.size() <= 0) {
                return
            }

            val reqParams = RequestParams.create()
            reqParams.put("data", logJson)
            val apiRequest = ReqReactingLog()
            apiRequest.autoRetry = false
            apiRequest.send(
                ApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
                reqParams,
                false,
                null,
                null,
            )
            eventNm?.let {
                // Only the first entry goes to Braze, re-parsed into an org.json object because
                // BrazeProperties takes a JSONObject.
                val jsonObj = JSONObject(logData.get(0).toString())
                // mkt_info 항목을 꺼내 최상위 속성으로 합친다
                ((jsonObj.opt("tarea_dtl_info") as? JSONObject)
                    ?.remove("mkt_info") as? JSONObject)
                    ?.let { jsonObj2 ->
                        for (key in jsonObj2.keys()) {
                            // mkt_info keys overwrite top-level keys of the same name. Example:
                            // {"a":1,"tarea_dtl_info":{"mkt_info":{"a":2,"b":3}}} becomes a=2,
                            // b=3, with mkt_info removed from tarea_dtl_info.
                            jsonObj.put(key, jsonObj2.get(key))
                        }
                    }
                BrazeManager.logEvent(eventNm, BrazeProperties(jsonObj))
            }
        }
    }

    override fun toString(): String {
        return GsonBuilder().setPrettyPrinting().create().toJson(logData)
    }

    override val tareaCd: String get() {
        // Any failure, such as an empty array or a first element that is not an object, yields an
        // empty string.
        try {
            return logData.get(0).asJsonObject.get("tarea_cd")
                .takeIf { it.isJsonPrimitive }?.asString ?: ""
        } catch (e: Exception) {
        }

        return ""
    }

    override val tareaDtlCd: String get() {
        // Returns an empty string when the value is present but not a JSON primitive.
        return logData.get(0).asJsonObject.get("tarea_dtl_cd")
            .takeIf { it.isJsonPrimitive }?.asString ?: ""
    }

    override val isAdvertise: Boolean get() {
        try {
            // Follows tarea_dtl_info to advert_yn; a missing or non-object step throws and falls
            // through to false.
            return logData.get(0).asJsonObject.get("tarea_dtl_info").asJsonObject.get("advert_yn")
                .takeIf { it.isJsonPrimitive }?.asString.isTrueY()
        } catch (e: Exception) {
        }

        return false
    }
}
