/*
 * Maps nullable countdown data to UI data by parsing dispEndDts as yyyyMMddHHmmss into endMillis;
 * null input gives null.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.countdown.TCountDownDiData

fun TCountDownDiData?.getTCountDownUiData(): TCountDownUiData? {
    return if (this != null) {
        TCountDownUiData(
            endMillis = DateUtil.convertMillisecond(dispEndDts, "yyyyMMddHHmmss"),
        )
    } else {
        null
    }
}
