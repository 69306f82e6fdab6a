package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.data.entity.CornrCmptTgtList

/**
 * The banners of an image banner list and the page view of each: a tap logs the banner under
 * [reactingDepth1] and opens its link.
 */
class BannerDataSource(private val context: Context) {

    private val items = ArrayList<CornrCmptTgtList>()
    private var reactingDepth1: String? = null

    val count: Int
        get() = items.size

    /** Shows [list] in place of the banners shown so far; null shows none. */
    fun addItems(list: ArrayList<CornrCmptTgtList>?) {
        items.clear()
        list?.let { items.addAll(it) }
    }

    fun setReactingDepth1(reactingDepth1: String?) {
        this.reactingDepth1 = reactingDepth1
    }

    /** The page of the banner at [position], not yet added to a pager. */
    fun createView(position: Int): View {
        val imageView = SimpleDraweeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        ListUtils.safeGet(items, position)?.let { banner ->
            FrescoImageLoader.loadImage(200, imageView, banner.imgFileNm, null)
            AccessibilityUtils.setContentDescription(imageView, banner.banrRplcTextNm)
            imageView.setOnClickListener {
                ReactingLogger.sendReacting(reactingDepth1, banner.banrRplcTextNm, "")
                UrlOpener.openUrl(banner.lnkdUrl)
            }
        }
        return imageView
    }
}
