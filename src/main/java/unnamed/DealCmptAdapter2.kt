/*
 * Adapts a list of deal items for a RecyclerView, appending one trailing "more" cell and capping
 * the total cell count at dealCmptMaxCount. getItemCount decides how many cells exist, and
 * getItemViewType marks the last of them as the more cell. onCreateViewHolder and onBindViewHolder
 * then build and fill each cell according to that type. Replacing the list through setDataList
 * redraws every cell.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.abcmm.data.entity.DealCmptItem
import com.tool.component.IconComponent
import com.tool.component.constants.icon.IconType

class DealCmptAdapter2(val bridgeCallback: ScreenContext, val dealCmptMaxCount: Int) : RecyclerView.Adapter<BaseViewHolder5>() {

    private var dataList = ArrayList<DealCmptItem>()

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            getItemCount() - 1 -> VIEW_TYPE_MORE
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Adds one for the more cell only when items exist, then caps the total; e.g. 5 items with a
     * cap of 4 give 4 cells, where positions 0 to 2 show items and position 3 is the more cell,
     * while an empty list gives 0 cells.
     */
    override fun getItemCount(): Int {
        val realSize = if (dataList.size > 0) {
            dataList.size + 1
        } else {
            dataList.size
        }
        return minOf(realSize, dealCmptMaxCount)
    }

    fun setDataList(dataList: ArrayList<DealCmptItem>) {
        this.dataList  = dataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder5, position: Int) {
        // Only item cells are filled; item positions stay below the count minus one, so they
        // always index inside dataList.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            (holder as DealCmptViewHolder).setData(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder5 {
        return if (viewType == VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.unit_view_special_deal_cmpt,
                parent, false
            )
            DealCmptViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.unit_view_special_deal_cmpt_more,
                parent, false
            )
            // In this case the more cell's plus icon is tinted gray and enlarged.
            if (isEmallFit(bridgeCallback)) {
                view.findViewById<IconComponent>(R.id.icPlus).apply {
                    setIconTintColor(ContextCompat.getColor(context, R.color.gray900))
                    iconType = IconType.XL
                }
            }
            return object : BaseViewHolder5(view) {}
        }
    }

    class DealCmptViewHolder(rootView: View) : BaseViewHolder5(rootView) {
        private val imageView = rootView.findViewById<SimpleDraweeView>(R.id.sdImage)

        /**
         * Loads the item's image, then lays an overlay drawable chosen from the same item on top
         * of it.
         */
        fun setData(data: DealCmptItem) {
            FrescoImageLoader.loadImage(100 + 1, imageView, data.imgPath, null)
            val drawable = getCmptAdultDrawableType(data)
            FrescoImageLoader.loadOverlayImage(imageView, getAdultDrawable(imageView.context, drawable))
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_MORE = 1
    }
}
