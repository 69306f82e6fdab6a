package unnamed

/**
 * The ratio a product's representative media is shown at: [BannerImageType] (SQUARE, RECTANGLE).
 */
typealias MediaRatio = BannerImageType
