/*
 * Lists a gift pack's packaging items with two row types. getItemViewType picks the image row when
 * the item has a full image file name and the text row otherwise, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder hands the item to that holder. setDataList replaces the
 * list and notifies, and getItemCount caps how many rows RecyclerView asks for.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.data.entity.GiftPackItemDataList

/**
 * Packaging items of a gift pack product unit (ProductPackagingView): an item with an image URL
 * shows the image, one without shows its replacement text. At most [maxCount] items are shown.
 */
class PackagingAdapter(
    var maxCount: Int,
) : RecyclerView.Adapter<BaseViewHolder5>() {

    private val dataList = ArrayList<GiftPackItemDataList>()

    /**
     * With 5 items and maxCount 3 the list shows 3 rows, so positions stay below both the cap and
     * the list size.
     */
    override fun getItemCount(): Int = minOf(dataList.size, maxCount)

    override fun getItemViewType(position: Int): Int =
        if (dataList[position].fullImgFileNm.isNullOrEmpty()) TYPE_TEXT else TYPE_IMAGE

    /** A null list clears the adapter; null entries are dropped. */
    fun setDataList(dataList: ArrayList<GiftPackItemDataList>?) {
        this.dataList.clear()
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // don't reach the adapter.
        dataList?.let { this.dataList.addAll(it.filterNotNull()) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder5 {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_IMAGE) {
            ImageViewHolder(inflater.inflate(LayoutIds.unit_view_gift_package_packaging_item, parent, false))
        } else {
            TextViewHolder(inflater.inflate(LayoutIds.unit_view_gift_package_packaging_replace, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder5, position: Int) {
        val item = dataList[position]
        when (holder) {
            is ImageViewHolder -> holder.setData(item)
            is TextViewHolder -> holder.setData(item)
        }
    }

    class ImageViewHolder(rootView: View) : BaseViewHolder5(rootView) {
        private val image = rootView.findViewById<SimpleDraweeView>(ViewIds.sdImage)

        fun setData(data: GiftPackItemDataList) {
            val imgUrl = data.fullImgFileNm ?: return
            // The content description comes from the same replacement text the text row shows.
            image.contentDescription = data.rplcTextNm
            FrescoImageLoader.loadImage(101, image, imgUrl, null)
        }
    }

    class TextViewHolder(rootView: View) : BaseViewHolder5(rootView) {
        private val textView = rootView.findViewById<AppCompatTextView>(ViewIds.tvRepText)

        fun setData(data: GiftPackItemDataList) {
            textView.text = data.rplcTextNm
        }
    }

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_TEXT = 1
    }
}
