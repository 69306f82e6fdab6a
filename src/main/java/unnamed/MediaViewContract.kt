package unnamed

/**
 * Marks the product unit's media views (the representative image or video block of a product
 * card). The views implement it without overriding anything.
 */
interface MediaViewContract
