/*
 * Pairs a source object, display text and link with the PositionedItem coordinates and gravity,
 * plus optional log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class GlobalMapperItemUiData(
    val origin:Any?,
    val dispTxt: String?,
    val linkUrl: String?,
    override val coorX:Float?,
    override val coorY:Float?,
    override val gravity: BannerGravityMapper
) : PositionedItem{
    var logData: ReactingLogData? = null
}
