/*
 * Wraps a media item built from a possibly null image URL, coerced with orEmpty, adding
 * accessibility text, shop and style flags and mapper data.
 */
package unnamed

import unnamed.RecipeStepItem as MediaItem

class AccessibleImageItem(imgUrl: String?, type: Int, accessibility: String) : MediaItem(imgUrl.orEmpty(), type) {
    val accessibility: String
    var isShopAt: Boolean
    var mapperDataWrapper: MapperDataWrapper? = null

    init {
        isShopAt = false
        this.accessibility = accessibility
    }

    var dataSeq: String? = null
    var isStyle: Boolean = false
}
