/*
 * Lists category sub-grid items on top of BaseAdvertAdapter, keeping them in its own list, which
 * also supplies per-position log data. Rows bind themselves in onDataChanged, and onBindHolder
 * adds nothing. A tap sends a reacting event with the item's tarea code, or a default code, and
 * then notifies a CategorySubListener when one is set as the property's customProperty.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class ReactingCategoryAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<ReactingCategoryAdapter.CategoryViewHolder, CategorySubGridItem>(property) {

    private val items = ArrayList<CategorySubGridItem>()
    override fun getCurrentList(): List<CategorySubGridItem> = items
    override fun getItemCount(): Int = items.size

    fun setData(dataList: ArrayList<CategorySubGridItem>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(parent, property)

    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {
    }

    class CategoryViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BindingViewHolder2<CategorySubItemBinding, CategorySubGridItem>(
        CategorySubItemBinding.inflate(getInflater(parent), parent, false),
        property
    ) {
        init {
            setRippleBackground(itemView, Color.WHITE)

            itemView.setOnClickListener { onItemClick(this, property, it) }
        }

        companion object {
            fun getDefaultTareaCode(): String = "t00060"
            fun onItemClick(holder: CategoryViewHolder, property: ViewHolderProperty, view: View) {
                (holder.itemView.tag as? CategorySubGridItem)?.let {
                    // The reacting event is always sent before the listener is notified.
                    holder.sendReacting(
                        it.tareaDtlCd.ifNullOrEmpty { getDefaultTareaCode() },
                        UnitTextInfo("tarea_addt_val", "카테고리")
                    )
                    (property.customProperty as? CategorySubListener)?.onClickCategorySub(it)
                }
            }
        }

        override fun onDataChanged(data: CategorySubGridItem, position: Int) {
            binding.apply {
                tvMenuNm.text = data.dispCtgNm
                // Rows with a null or empty name are not clickable, so a user tap never reaches
                // onItemClick for them.
                itemView.isClickable = data.dispCtgNm.isNullOrEmpty().not()
                tvMenuNm.setTextColor(data.txtColor)
                vHot.visibility = if (data.isShowHotBadge) View.VISIBLE else View.GONE
            }
        }
    }
}
