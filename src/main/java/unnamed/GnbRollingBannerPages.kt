package unnamed

/**
 * The pages the GNB rolling banner view rolls, shared by the view and its pager adapter.
 */
class GnbRollingBannerPages {
    var dataList: ArrayList<RollingBannerItem> = arrayListOf()
    var imageRatio: Float = 0f

    val count: Int
        get() = dataList.size

    /** The page at a pager position; positions past the end wrap around. */
    fun getCurrentItem(position: Int): RollingBannerItem = dataList[position % count]
}
