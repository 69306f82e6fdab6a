package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem

/**
 * The store's categories in the "more" bottom sheet, one text row per category, the selected one
 * bold. A tap hands [onCategoryClick] the categories with the tapped position selected; the
 * tab strip's own data is left as it is until the strip takes the click.
 */
class StoreCategoryMoreAdapter(
    bridgeCallback: BridgeCallback?,
    private val onCategoryClick: (CmmTabUiData<CategoryTabItem>) -> Unit
) : RecyclerView.Adapter<StoreCategoryMoreAdapter.CategoryHolder>() {

    private var data: CmmTabUiData<CategoryTabItem>? = null

    fun setData(data: CmmTabUiData<CategoryTabItem>?) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data?.dataList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val padding = DensityUtils.dpToPx(parent.context, 20)
        val row = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(parent.context, 48))
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, 0, padding, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        }
        return CategoryHolder(row)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val categories = data ?: return
        val selected = position == categories.selectedPos
        holder.row.text = categories.dataList[position].dispCtgNm
        holder.row.isSelected = selected
        holder.row.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.row.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            onCategoryClick(categories.copy(selectedPos = clicked))
        }
    }

    class CategoryHolder(val row: TextView) : RecyclerView.ViewHolder(row)
}
