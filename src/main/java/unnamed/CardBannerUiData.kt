package unnamed

/**
 * One card of the card banner, the same data as TCardBanner02ContentUiData.
 */
typealias CardBannerUiData = TCardBanner02ContentUiData
