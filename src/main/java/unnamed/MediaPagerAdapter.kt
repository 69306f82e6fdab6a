/*
 * Turns a replaceable list of image items into full-size pager pages, each a Fresco drawee that
 * loads one image URL scaled to fit. Setting data swaps the whole list and rebinds every page. A
 * tap reads the holder's current position, the current list and parentLogData at that moment,
 * sends a log and pushes the full-screen media screen at that position.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.detail.presentation.common.media.PDMediaFullScreenFragment
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * The pages of the product detail's representative media pager (MediaViewHolder): one image per
 * item of [data]'s dataList. A tap on a page logs with the row's log ([parentLogData]) and opens
 * the media full screen at that page, handing [fullScreenCallback] the transitions.
 */
class MediaPagerAdapter(
    private val property: BaseUnitViewHolder.ViewHolderProperty,
    private val fullScreenCallback: PDMediaFullScreenFragment.FullScreenCallback
) : RecyclerView.Adapter<MediaPagerAdapter.PageViewHolder>() {

    /**
     * Read only when a page is tapped, so a new value applies to the next tap without a rebind.
     */
    var parentLogData: ReactingLogData? = null

    var data: RMListUiData? = null
        set(value) {
            field = value
            // The whole list may have changed, so every page is rebound rather than diffed.
            notifyDataSetChanged()
        }

    /**
     * Null when data or its list is null or the position is outside the list, so a stale position
     * never throws.
     */
    fun getItem(position: Int): AccessibleImageItem? = data?.dataList?.getOrNull(position)

    override fun getItemCount(): Int = data?.dataList?.size ?: 0

    /**
     * Mixes the URL hash with the position. Example: a URL hashing to 5 at position 1 gives 31 × 5
     * + 1 = 156, so the same URL at two positions gets two ids. The Long multiply keeps an Int
     * hash from overflowing. Positions with no item get NO_ID.
     */
    override fun getItemId(position: Int): Long =
        getItem(position)?.let { 31L * it.imgUrl.hashCode() + position } ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // ViewPager2 pages must fill the pager.
        val image = SimpleDraweeView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_CENTER shows the whole image inside the page without cropping.
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
        }
        return PageViewHolder(image)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // A position with no item returns here, so the holder keeps whatever it showed and the
        // click listener it had before.
        val item = getItem(position) ?: return
        holder.image.contentDescription = item.accessibility
        FrescoImageLoader.loadImage(700, holder.image, item.imgUrl, null)
        holder.image.setOnClickListener {
            // Taken at tap time, because the page may have moved since it was bound.
            val pos = holder.bindingAdapterPosition
            val list = data?.dataList
            // The tap does nothing if the holder is no longer in the adapter or the list has gone
            // empty.
            if (pos == RecyclerView.NO_POSITION || list.isNullOrEmpty()) return@setOnClickListener
            sendReacting("t00060", parentLogData, arrayOf(UnitTextInfo("tarea_addt_val", item.accessibility)))
            // The full screen gets the whole current list, the drawable this page shows now and
            // pos, so it opens on the tapped page.
            SsgApplication.sActivityContext.addScreen(
                PDMediaFullScreenFragment.newInstance(
                    property.bridgeCallback.displayMall, list, holder.image.drawable, pos, false, fullScreenCallback
                )
            )
        }
    }

    class PageViewHolder(val image: SimpleDraweeView) : RecyclerView.ViewHolder(image)
}
