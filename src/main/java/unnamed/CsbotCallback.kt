package unnamed

/**
 * What the CS bot's VAS bar asks its screen to open: the ordered products, the photo gallery, the
 * camera, or a product list picked by key ("CART" or "HISTORY").
 */
interface CsbotCallback {
    fun onLoadOrder()

    fun onLoadGallery()

    fun onLoadCamera()

    fun onLoadProductList(type: String)
}
