/*
 * Shows at most maxCount thumbnail images from the adapter's own list and reports clicks by
 * adapter position. setDataList copies the given items and redraws every row. Each holder gets its
 * click listener once, when it is created, and looks up its position only when it is clicked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.math.min

class ReviewThumbnailAdapter(
    val maxCount: Int
) : RecyclerView.Adapter<ReviewThumbnailAdapter.ThumbnailViewHolder>() {

    private var clickAction: ParamFunction<Int, Unit>? = null

    private val dataList = ArrayList<PUThumbnailInfo>()

    fun setClickAction(action: ParamFunction<Int, Unit>) {
        clickAction = action
    }

    /**
     * Copies the elements into the adapter's list, so later edits to the caller's list show only
     * after another call.
     */
    fun setDataList(dataList: ArrayList<PUThumbnailInfo>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Caps the row count: with 10 items and maxCount 4, only positions 0 to 3 are bound.
     */
    override fun getItemCount() = min(dataList.size, maxCount)

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) = holder.setData(dataList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ThumbnailViewHolder(parent).apply { itemView.setOnClickListener { onItemClicked(this, it) } }

    private fun onItemClicked(holder: ThumbnailViewHolder, view: View) {
        // With no action set nothing happens; an unbound holder reports NO_POSITION (-1), which is
        // passed on unchanged.
        clickAction?.apply { invoke(holder.bindingAdapterPosition) }
    }

    inner class ThumbnailViewHolder(parent: ViewGroup) : BaseViewHolder5(
        LayoutInflater.from(parent.context).inflate(R.layout.unit_view_product_review_new_thumbnail, parent, false)) {

        private val thumbnail: SimpleDraweeView = itemView.findViewById(R.id.sdThumbnail)

        init {
            itemView.contentDescription = parent.resources.getString(R.string.accessibility_product_review)
        }

        override fun tryChangeRecyclable(): Boolean {
            return super.tryChangeRecyclable()
        }

        fun setData(data: PUThumbnailInfo) {
            FrescoImageLoader.loadImage(700, thumbnail, data.url, null)
        }

    }

}
