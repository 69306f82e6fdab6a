package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talmetec.airbridge.data.AirbridgeProductData
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class OrderCancelTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val json = data as JsonObject?
        val orderNo: String? = json.getString("orderNo")
        val orderCancelPrice: String? = json.getString("orderCancelPrice")
        // The cancelled items come as a JSON array; a missing or malformed list gives null, and
        // the Airbridge event is then left out while the counts are still refreshed.
        val ordItemList: ArrayList<AirbridgeProductData>? = try {
            json?.get("ordItemList")?.takeIf { it.isJsonArray }?.let {
                Gson().fromJson<ArrayList<AirbridgeProductData?>?>(it, AirbridgeProductListToken().type)
                    ?.filterNotNullTo(ArrayList())
            }
        } catch (e: Exception) {
            null
        }
        WebAppBridge.orderCancel(orderNo, orderCancelPrice, ordItemList)
    }
}
