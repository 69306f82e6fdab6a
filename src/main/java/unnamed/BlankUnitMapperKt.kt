/*
 * Maps blank-unit data to UI data with width and height from StringUtils2.toIntDef, defaulting to
 * 0, and returns null when the input is null.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.blank.TBlankUnitDiData

fun getTBlankUnitUiData(unitData: TBlankUnitDiData?): BlankUnitUiData? {
    var unitData: TBlankUnitDiData? = unitData ?: return null
    // A height that converts to 0 or less also gives null, so no zero-height unit is built.
    if (StringUtils2.toIntDef(unitData?.height, 0) <= 0) {
        unitData = null
    }
    if (unitData == null) {
        return null
    }
    val data: BlankUnitUiData = BlankUnitUiData(
        StringUtils2.toIntDef(unitData.width, 0),
        StringUtils2.toIntDef(unitData.height, 0)
    )
    data.bgColor =
        StringUtils2.toColorIntSafe(unitData.bakgrndColrCdVal, data.bgColor)
    return data
}
