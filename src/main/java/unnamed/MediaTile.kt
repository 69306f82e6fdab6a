/*
 * Base for a media tile that acts either through a link URL or through a click callback; each
 * constructor sets one and leaves the other null or a no-op.
 */
package unnamed

import kotlin.Function0

abstract class MediaTile {
    var hasTopMargin: Boolean = true
    var ratio: BannerImageType = BannerImageType.SQUARE
    var markType: String = "DEFAULT"

    val lnkdUrl: String?
    val onClick: Function0<Unit>
    val depth4: String

    constructor(lnkdUrl: String?, depth4: String = "") {
        this.lnkdUrl = lnkdUrl
        this.onClick = { /** no-op */ }
        this.depth4 = depth4
    }

    constructor(onClick: Function0<Unit>, depth4: String = "") {
        this.lnkdUrl = null
        this.onClick = onClick
        this.depth4 = depth4
    }
}
