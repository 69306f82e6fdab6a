package unnamed

import com.melvetix.data.DisplayMall
import kr.co.minolio.R

/**
 * Search GNB resources by mall.
 */
object SearchResources {

    /**
     * Icons of the search GNB: [0] the search icon, [1] the back button. The ad mall tab has its
     * own back icon, picked by the GNB view itself.
     */
    fun getGnbIconResId(displayMall: DisplayMall): IntArray =
        intArrayOf(R.drawable.svg_search, R.drawable.gnb_back)

    /**
     * Bitmap tiled behind the search tool icons of the department store (6009), whose area is a
     * pattern rather than a plain mall color.
     */
    fun getSearchHomeBackgroundRes(displayMall: DisplayMall): Int = R.drawable.search_tool_bg_pattern
}
