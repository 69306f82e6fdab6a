/*
 * A row in the sibling category list. It binds the name, arrow, background and selection style. A
 * tap closes the current screen and, unless the row is the category already shown, logs the tap
 * and opens the row's link.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingInfoHolder

class SiblingCategoryViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder7<SiblingCategoryBinding, CategorySelectionSiblingUiData>(SiblingCategoryBinding.inflate(getInflater(parent), parent, false), property) {

    private val selectedCtgId: String?

    init {
        // This is null when customProperty is not a CategorySelectionProperty.
        selectedCtgId = (property.customProperty as? CategorySelectionProperty)?.let { data ->
            data.currentDispCtgId
        }
        itemView.setOnClickListener {
            itemView.tag?.let { tag ->
                if(tag is CategorySelectionSiblingUiData) {
                    // Back is pressed before the check, so tapping the category already shown
                    // still closes the screen but sends no event and opens no link.
                    property.bridgeCallback.screen.onBackPressed()
                    if (tag.dispCtgId == selectedCtgId) {
                        return@setOnClickListener
                    }
                    sendReacting("t00149", ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("disp_ctg", tag.dispCtgId, null)))
                    UrlOpener.openUrl(tag.linkUrl)
                }
            }
        }
    }

    override fun onDataChanged(data: CategorySelectionSiblingUiData, position: Int) {
        binding.tvSiblingNm.text = data.dispCtgNm
        binding.ivArrow.isVisible = data.isShowArrow
        itemView.setBackgroundColor(data.bgColor)
        bindSelection(data.isSelected)
    }

    /**
     * On a duplicate bind the name, arrow and background stay as they are; only the selection
     * style is refreshed.
     */
    override fun onDataDuplicated(data: CategorySelectionSiblingUiData, position: Int) {
        bindSelection(data.isSelected)
    }

    private fun bindSelection(isSelected : Boolean){
        itemView.isSelected = isSelected
        binding.tvSiblingNm.setBold(isSelected)
    }
}
