package unnamed

/**
 * The item image width that list requests send as itemImgSize.
 */
object ItemImageSize {

    @get:JvmName("itemImageWidth")
    val itemImageWidth: String = 500.toString()

    @JvmStatic
    fun getItemImageWidth(): String = itemImageWidth
}
