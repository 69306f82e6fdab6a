package unnamed

import com.minolio.feature.template.data.entity.unit.countdown.TCountDownDiData

/**
 * Maps countdown data to UI data by parsing the end time in yyyyMMddHHmmss form and falling back
 * to the default background color; null input gives null.
 */
fun getTEmCountDownUiData(data: TCountDownDiData?): CountDownUiData? {
    return data?.let {
        CountDownUiData(
            dispEndTime = DateUtil.convertMillisecond(it.dispEndDts, "yyyyMMddHHmmss"),
            bgColor = StringUtils2.toColorIntSafe(it.bakgrndColrCdVal, CountDownUiData.defaultBgColor)
        )

    }
}
