package unnamed

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.minolio.feature.search.result.data.entity.unit.deliveryguide.DeliveryGuideTitleQuickSrchDiData

/**
 * The delivery guide of a quick search result. The bold part of the shipping time is drawn bold
 * where it occurs in the description, or after it when the description does not contain it. The
 * outskirts shipping fee and the minimum order share one line, and missing strings become "".
 */
fun getDeliveryGuideTitleQuickSrchUiData(data: DeliveryGuideTitleQuickSrchDiData): DeliveryGuideTitleQuickSrchUiData {
    val desc = data.shppTimeDesc.orEmpty()
    val bold = data.shppTimeDescBold.orEmpty()
    val boldStart = if (bold.isEmpty()) -1 else desc.indexOf(bold)
    val shppTimeDesc = buildAnnotatedString {
        if (boldStart >= 0) {
            append(desc.substring(0, boldStart))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(bold) }
            append(desc.substring(boldStart + bold.length))
        } else {
            append(desc)
            if (bold.isNotEmpty()) {
                if (desc.isNotEmpty()) append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(bold) }
            }
        }
    }
    return DeliveryGuideTitleQuickSrchUiData(
        salestrNm = data.salestrNm.orEmpty(),
        shppTitle = data.shppTitle.orEmpty(),
        shppTimeDesc = shppTimeDesc,
        outShippingMinOrder = listOf(data.outShppcst, data.minOrderAmount).filterNot { it.isNullOrEmpty() }.joinToString(" "),
        moreUrl = data.moreUrl.orEmpty(),
    )
}
