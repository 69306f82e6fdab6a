package unnamed

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotEventUnitUIData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotOrderProductListData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotCommerceEventData
import java.text.DecimalFormat

/**
 * Gives each event what the event unit view shows: description, image, tags and the period
 * ("start ~ end", only when both dates are given).
 */
fun setEventUIData(events: List<CSBotCommerceEventData>?) {
    events?.forEach { event ->
        event.uiData = CSBotEventUnitUIData(event.eventDesc, event.imgUrl).apply {
            tagList = event.tagList?.let { ArrayList(it) }
            imgRplcTxt = event.imgRplcTxt
            duration = if (!event.strtDt.isNullOrEmpty() && !event.endDt.isNullOrEmpty()) {
                "${event.strtDt} ~ ${event.endDt}"
            } else {
                null
            }
        }
    }
}

/** Gives each ordered product its amount with thousands separators; a missing amount shows none. */
fun setOrderProductUIData(products: List<CSBotOrderProductListData>?) {
    val format = DecimalFormat("#,###")
    products?.forEach { product ->
        product.amountText = product.ordAmt?.toLongOrNull()?.let { format.format(it) }
    }
}
