package unnamed

import com.minolio.feature.template.data.entity.unit.countdown.TCountDownDiData
import unnamed.TCountDownUiData as CountDownUiData2

/**
 * A null receiver yields null; dispEndDts is read with pattern yyyyMMddHHmmss.
 */
fun TCountDownDiData?.getTCountDownUiData(): CountDownUiData2? {
    return if (this != null) {
        CountDownUiData2(
            endMillis = DateUtil.convertMillisecond(dispEndDts, "yyyyMMddHHmmss"),
        )
    } else {
        null
    }
}
