package unnamed

import com.minolio.feature.template.data.entity.unit.countdown.TCountDownDiData

/**
 * A null receiver yields null; dispEndDts is read with pattern yyyyMMddHHmmss.
 */
fun TCountDownDiData?.getTCountDownUiData(): CountDownUiData2? {
    return if (this != null) {
        CountDownUiData2(
            dispEndDts = DateUtil.convertMillisecond(dispEndDts, "yyyyMMddHHmmss"),
        )
    } else {
        null
    }
}
