package unnamed

/**
 * A video card of the SSG TV swipe unit is the template's TSsgTvSwipeInnerUiData.
 */
typealias SsgTvSwipeInnerUiData = TSsgTvSwipeInnerUiData
