/*
 * Shows a blank spacer row whose height comes from the bound data's spaceDp value. The height is
 * applied on both the data-changed and data-duplicated callbacks, so each binding path sets it.
 */
package unnamed

import android.view.ViewGroup
import com.environs.SsgApplication

class BannerSpacingViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BindingViewHolder2<MemoBlankBinding, BlankUiData>(
        MemoBlankBinding.inflate(parent.getInflater(), parent, false), property
    ) {
    fun applySpaceHeight(data: BlankUiData) {
        binding.llRoot.layoutParams.height =
            SsgApplication.sActivityContext.dpToPx(data.spaceDp)
        // Changing layoutParams alone does not trigger a new measure pass, so a layout is
        // requested explicitly.
        binding.llRoot.requestLayout()
    }

    override fun onDataChanged(data: BlankUiData, position: Int) {
        applySpaceHeight(data)
    }

    override fun onDataDuplicated(data: BlankUiData, position: Int) {
        applySpaceHeight(data)
    }
}
