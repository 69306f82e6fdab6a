/*
 * When a page is selected, updates the holder's 1-based counter from the pager's real position and
 * prefetches the image two banners ahead. With 5 items, real position 2 prefetches index 4, while
 * position 3 prefetches nothing because 5 is not above 5.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.api.banner.data.entity.BannerList
import com.tool.viewpager2.GlobalRollingViewPager

class RollingPageChangeCallback(
    val pager: GlobalRollingViewPager,
    val holder: RollingBannerHolder
): ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val realPosition = pager.getRealPosition(position)
        holder.showCurrentPosition(realPosition + 1)
        if (holder.adapter.currentList.size > 2 && holder.adapter.currentList.size > realPosition + 2) {
            val item = holder.adapter.getCurrentItemData(realPosition + 2) as BannerList?
            item?.imgFileNm?.takeIf { StringUtils.isValid(it) }?.also {
                ProductImageBinder.prefetch(it, 200)
            }
        }
    }
}
