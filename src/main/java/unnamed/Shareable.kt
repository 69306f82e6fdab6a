package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.ItemUnit

/**
 * Something that can be shared: its name, link, image and summary, plus the site and link type
 * the share is made under.
 */
interface Shareable : ShareInfo {
    override fun getShareImageUrl(): String?
    fun getShareItemId(): String?
    override fun getShareItemNm(): String?
    override fun getShareItemUrl(): String?
    fun getShareLinkType(): String?
    fun getShareSiteNo(): String?
    fun getShareType(): Int
    fun getShareUnit(displayMall: DisplayMall?): ItemUnit?
    override fun getSummary(): String?
}
