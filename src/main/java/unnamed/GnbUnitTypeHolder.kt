/*
 * Groups PmUnitType values under one holder; the visible-unit variant fixes two rolling-banner
 * types and adds a visibility flag and vertical GnbType.
 */
package unnamed

import com.melvetix.constants.GnbType

abstract class GnbUnitTypeHolder(vararg val unitType: PmUnitType) {

    //비주얼 유닛
    class GnbVisibleUnit(val isVisible: Boolean, val gnbType: GnbType.Vertical) : GnbUnitTypeHolder(
        PmUnitType.LAYER_ROLLING_BANNER,
        PmUnitType.PM_ROLLING_BANNER_BR,
    )
}
