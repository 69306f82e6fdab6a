/*
 * Shows sibling categories in a RecyclerView. Each row has a name in its own text color and a hot
 * badge, and a tap lands on that category. setData replaces the adapter's own list and refreshes
 * every row. getItemCount, getCurrentList and getLogDataAt read that same list; the last returns
 * null for an out-of-range position through safeGet. Row content is written in the holder's
 * onDataChanged.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class ReactingAdapter3(
    property: ViewHolderProperty
) : BaseAdvertAdapter<ReactingAdapter3.ReactingViewHolder, SiblingsCtgListGridItemUiData>(property) {

    /**
     * Owned by the adapter. setData copies the elements in, so later changes to the caller's list
     * do not show until setData runs again.
     */
    private val items = arrayListOf<SiblingsCtgListGridItemUiData>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    override fun getCurrentList(): List<SiblingsCtgListGridItemUiData> {
        return items
    }

    fun setData(dataList: ArrayList<SiblingsCtgListGridItemUiData>) {
        items.clear()
        items.addAll(dataList)
        // The whole list is redrawn, since the replacement may differ in length and order.
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ReactingViewHolder {
        return ReactingViewHolder(parent, property)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindHolder(holder: ReactingViewHolder, position: Int) {

    }

    class ReactingViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BindingViewHolder2<SiblingsCategoryItemBinding, SiblingsCtgListGridItemUiData>(
        SiblingsCategoryItemBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false),
        property
    ) {
        init {
            // The ripple and click listener are set once per holder in init, not on every bind.
            setRippleBackground(itemView, Color.WHITE)
            itemView.setOnClickListener {
                onItemClick(this@ReactingViewHolder, property, it)
            }
        }

        override fun onDataChanged(data: SiblingsCtgListGridItemUiData, position: Int) {
            binding2.tvSiblingNm.text = data.dispCtgNm

            binding2.tvSiblingNm.setTextColor(data.txtColor)

            // GONE rather than INVISIBLE, so a row without the hot badge takes no space for it.
            binding2.ivHot.visibility = if (data.isHot) View.VISIBLE else View.GONE
        }

        companion object {

            private fun onItemClick(
                holder: ReactingViewHolder,
                property: ViewHolderProperty,
                view: View
            ) {
                // The item is read from the clicked view's tag. If the tag is not a
                // SiblingsCtgListGridItemUiData, the click does nothing.
                val grUi = view.tag as? SiblingsCtgListGridItemUiData ?: return

                // The reacting log is sent before navigation starts.
                holder.sendReacting("t00147")

                // The holder property's custom property is passed only when it is a
                // CategoryModuleDelegate; otherwise landToCategory gets null.
                CategoryLanding.landToCategory(grUi.dispCtgId, grUi.linkUrl, property.customProperty as? CategoryModuleDelegate)
            }
        }
    }
}
