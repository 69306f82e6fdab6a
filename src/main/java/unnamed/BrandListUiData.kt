package unnamed

import android.os.Parcelable

data class BrandListUiData(
    val title: String?,
    val linkUrl: String?,
    val dataList: ArrayList<BrandListItemUiData>,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var scrollState: Parcelable? = null
}
