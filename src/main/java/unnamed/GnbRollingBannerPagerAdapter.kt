package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.facebook.drawee.view.SimpleDraweeView

/**
 * One image page per rolling banner page. A tap sends the ad click log and opens the banner's
 * link. Pages are built per position and removed again in destroyItem.
 */
class GnbRollingBannerPagerAdapter(private val pages: GnbRollingBannerPages) : PagerAdapter() {

    override fun getCount(): Int = pages.count

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = pages.getCurrentItem(position)
        val banner = item.origin
        val view = SimpleDraweeView(container.context).apply {
            // A ratio of 0 leaves the page at the pager's own height.
            if (pages.imageRatio > 0f) aspectRatio = pages.imageRatio
            FrescoImageLoader.loadImage(200, this, banner.imgFileNm, null)
            AccessibilityUtils.setContentDescription(this, banner.banrRplcTextNm)
            setOnClickListener {
                AdvertiseManager.sendClick(banner, ClickType.VIEW, MallManager.getTopDisplayMall(), item.logData)
                UrlOpener.openUrl(banner.lnkdUrl)
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }
}
