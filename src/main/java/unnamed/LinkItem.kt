/*
 * Builds a MediaTile from either a link URL or a click callback.
 */
package unnamed

class LinkItem : MediaTile {

    constructor(lnkdUrl: String?, depth4: String = "") : super(lnkdUrl, depth4)

    constructor(onClick: () -> Unit, depth4: String = "") : super(onClick, depth4)
}
