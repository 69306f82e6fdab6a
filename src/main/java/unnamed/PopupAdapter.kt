package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.data.entity.MainPopupItem

/**
 * The banner pages of the promotion popup, one image per [MainPopupItem]. A tap on a page goes to
 * the item click listener, a long tap to the click listener; the ad page view of an item is sent
 * the first time its page is built.
 */
class PopupAdapter(
    private val activity: FragmentActivity?,
    private val items: ArrayList<MainPopupItem>
) : PagerAdapter() {

    /** What the popup does on its buttons and on its pages. */
    interface ClickListener {
        fun onNeverOpen()
        fun onNotOpenADay()
        fun onPopClose()
        fun onItemLinkClick(view: View, position: Int)
        fun onItemLongClick(view: View)
        fun onPushAgreeClick(item: MainPopupItem)
        fun onResultLogin()
    }

    private var iReacting: OptionReacting? = null
    private var clickListener: ClickListener? = null
    private var onItemClickListener: ClickListener? = null
    private val sentPageViews = HashSet<MainPopupItem>()

    fun setIReacting(iReacting: OptionReacting?) {
        this.iReacting = iReacting
    }

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    fun setOnItemClickListener(listener: ClickListener?) {
        onItemClickListener = listener
    }

    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = SimpleDraweeView(activity ?: container.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        ListUtils.safeGet(items, position)?.let { item ->
            FrescoImageLoader.loadImage(200, imageView, item.imgFileNm, null)
            AccessibilityUtils.setContentDescription(imageView, item.banrRplcTextNm)
            imageView.setOnClickListener { view ->
                ReactingLogger.sendReacting(iReacting, item.banrRplcTextNm)
                onItemClickListener?.onItemLinkClick(view, position)
            }
            imageView.setOnLongClickListener { view ->
                clickListener?.onItemLongClick(view)
                true
            }
            if (sentPageViews.add(item)) {
                AdvertiseManager.sendPV(item.adItem)
            }
        }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
