/*
 * Keeps its own list of category tabs, with one tab marked isSelected. A tap on a row goes through
 * the holder's listener into selectTab, which moves the flag, redraws the old and new rows and
 * reports the index through onClickTab. Holders color the tab name and underline from that flag.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.CategoryContainer.DisplayCategoryItemUiData

/**
 * 카테고리 목록 어댑터
 */
class CategoryTabAdapter4(
    property: ViewHolderProperty,
    private val onClickTab: (Int) -> Unit
) : BaseAdvertAdapter<CategoryTabAdapter4.CategoryTabViewHolder, DisplayCategoryItemUiData>(
    property
) {

    /**
     * Holds references to the caller's item objects, so selectTab changes their isSelected flag in
     * place.
     */
    private val items = ArrayList<DisplayCategoryItemUiData>()

    override fun onBindHolder(holder: CategoryTabViewHolder, position: Int) {}

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryTabViewHolder {
        // Each holder's click goes back to this adapter's selectTab rather than straight to
        // onClickTab.
        return CategoryTabViewHolder(parent, property) { position ->  selectTab(position) }
    }

    override fun getCurrentList(): List<DisplayCategoryItemUiData> = items

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list and redraws every row; the new items' isSelected flags decide which
     * tab shows as selected.
     */
    fun setData(dataList: List<DisplayCategoryItemUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    private fun selectTab(position: Int) {
        // indexOfFirst gives -1 when no tab is selected, so getOrNull clears nothing and the
        // old-row redraw is skipped. Example: with 2 selected, tapping 5 clears 2, sets 5, redraws
        // both and calls onClickTab(5); tapping 5 again does nothing.
        val oldSelectedPos = items.indexOfFirst { it.isSelected }

        if (oldSelectedPos != position) {
            items.getOrNull(oldSelectedPos)?.isSelected = false
            items[position].isSelected = true
            if (oldSelectedPos >= 0) notifyItemChanged(oldSelectedPos)
            notifyItemChanged(position)

            onClickTab.invoke(position)
        }
    }

    class CategoryTabViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        onClick: (Int) -> Unit
    ) : BaseViewHolder7<DeptCategoryTabInnerBinding, DisplayCategoryItemUiData>(
        binding = DeptCategoryTabInnerBinding.inflate(parent.getInflater(), parent, false),
        property = property
    ) {

        private val grayColor = ContextCompat.getColor(itemView.context, R.color.gray400)

        init {
            itemView.setOnClickListener {
                // Taps are ignored while nothing is bound; otherwise the reacting log is sent
                // before the adapter position is reported.
                boundData?.let {
                    sendReacting("t00054")
                    onClick.invoke(bindingAdapterPosition)
                }
            }
        }

        override fun onDataChanged(data: DisplayCategoryItemUiData, position: Int) {
            binding.tvCategoryName.text = data.tabNm ?: ""
            binding.vUnderLine.backgroundTintList = ColorStateList.valueOf(data.selectedTxtColor)
            updateSelection(data)
        }

        /**
         * Refreshes only the selection styling; the name and the underline tint stay as
         * onDataChanged set them.
         */
        override fun onDataDuplicated(data: DisplayCategoryItemUiData, position: Int) {
            updateSelection(data)
        }

        private fun updateSelection(data: DisplayCategoryItemUiData) {
            if(data.isSelected) {
                binding.tvCategoryName.setTextColor(data.selectedTxtColor)
                binding.vUnderLine.visibility = View.VISIBLE
            } else {
                binding.tvCategoryName.setTextColor(grayColor)
                // INVISIBLE rather than GONE keeps the underline's layout space whether or not the
                // tab is selected.
                binding.vUnderLine.visibility = View.INVISIBLE
            }

            binding.vUnderLine.alpha = 1.0f
        }

    }

}
