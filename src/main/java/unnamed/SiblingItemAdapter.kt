/*
 * RecyclerView adapter showing sibling categories as image tiles from its own item list, which
 * setData replaces in full before a redraw. getCurrentList and getLogDataAt give the base adapter
 * the list and the log data for each position. The view holder fills each tile: onDataChanged
 * loads the image and name, while onDataDuplicated only refreshes the selection look. Tapping an
 * unselected tile sends a reacting log and lands on that category.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

class SiblingItemAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<SiblingItemAdapter.ViewHolder, SiblingsCtgImageSwipeItemUiData>(property) {
    private val items: ArrayList<SiblingsCtgImageSwipeItemUiData>


    init {
        items = ArrayList<SiblingsCtgImageSwipeItemUiData>()
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // A null item from safeGet gives no log data.
        val item: SiblingsCtgImageSwipeItemUiData? = safeGet(items, position)
        return if (item != null) item.logData else null
    }

    override fun getCurrentList(): List<SiblingsCtgImageSwipeItemUiData> {
        return items
    }

    public override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent, property)
    }

    override fun onBindHolder(holder: ViewHolder, position: Int) {
    }

    /**
     * Copies into the adapter's own list, so later changes to dataList don't affect it, then
     * redraws all rows.
     */
    fun setData(dataList: ArrayList<SiblingsCtgImageSwipeItemUiData>) {
        items.clear()
        items.addAll(dataList)

        notifyDataSetChanged()
    }

    class ViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<ItemSiblingsCtgImageSwipeBinding, SiblingsCtgImageSwipeItemUiData>(
            ItemSiblingsCtgImageSwipeBinding.inflate(
                getInflater(
                    parent
                ), parent, false
            ), property
        ) {

        init {
            binding2.sdSibling.setHierarchy(FrescoImageLoader.getHierarchy(binding2.sdSibling))
            itemView.setOnClickListener(View.OnClickListener { v ->
                val data = v.getTag() as? SiblingsCtgImageSwipeItemUiData ?: return@OnClickListener

                // Tapping the category that is already selected sends no log and starts no
                // navigation.
                if (data.isSelected) {
                    return@OnClickListener
                }

                sendReacting(
                    "t00144",
                    emptyArray<UnitTextInfo>()
                )
                CategoryLanding.landToCategory(
                    data.dispCtgId,
                    data.linkUrl,
                    property.customProperty as? CategoryCustomProperty
                )
            })
        }

        override fun onDataDuplicated(data: SiblingsCtgImageSwipeItemUiData, position: Int) {
            bindSelection(data)
        }

        override fun onDataChanged(data: SiblingsCtgImageSwipeItemUiData, position: Int) {
            // A null image URL is passed as an empty string.
            FrescoImageLoader.loadImage(
                700,
                binding2.sdSibling,
                data.imgUrl ?: "",
                null
            )
            binding2.tvSiblingNm.setText(data.dispCtgNm)
            bindSelection(data)
        }

        /**
         * Both the bold name and the root view's selected state follow isSelected.
         */
        fun bindSelection(data: SiblingsCtgImageSwipeItemUiData) {
            TextViewUtils.setBold(binding2.tvSiblingNm, data.isSelected)
            binding2.getRoot().setSelected(data.isSelected)
        }
    }
}
