/*
 * Binds one menu category row and reacts to taps on it. A tap reads the row's data back from
 * itemView.tag, ignores repeated taps, logs the category name, then does one of two things: a
 * category with no children opens its link, while one with children flips childrenOpen and reports
 * the position and new state through clickCallback, which setCallback sets. onDataChanged draws
 * the whole row, while onDataDuplicated redraws only what depends on childrenOpen.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.braze.BrazeLogData

/*카테고리 ViewHolder*/
class CategoryViewHolder8(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<MenuCategoryItemBinding, MenuCategoryInnerUiData>(
        MenuCategoryItemBinding.inflate(
            parent.getInflater(),
            parent,
            false
        ), property
    ) {

    var clickCallback: ((_position: Int, _data: MenuCategoryInnerUiData, _isExpand: Boolean) -> Unit)? =
        null

    init {
        itemView.setOnClickListener {
            // A tag that is missing or holds another type makes the tap do nothing.
            itemView.tag?.let { tag ->
                val data = tag as? MenuCategoryInnerUiData ?: return@setOnClickListener
                if (checkDoubleClick()) return@setOnClickListener
                sendReactingInfo("t00054", brazeLogData = BrazeLogData(data.categoryName))
                if (data.childrenList.isEmpty()) {
                    // 카테고리 클릭
                    UrlOpener.openUrl(data.linkUrl)
                } else {
                    // 서브 카테고리 펼치기
                    data.childrenOpen = !data.childrenOpen
                    // childrenOpen is flipped on the shared data object before the callback runs,
                    // so the callback receives the new state, for example true right after
                    // expanding.
                    clickCallback?.invoke(bindingAdapterPosition, data, data.childrenOpen)
                }
            }
        }
    }

    fun setCallback(callback: (_position: Int, _data: MenuCategoryInnerUiData, _isExpand: Boolean) -> Unit) {
        clickCallback = callback
    }

    override fun onDataChanged(data: MenuCategoryInnerUiData, position: Int) {
        binding.tvCategory.text = data.categoryName
        binding.vOverlay.isVisible = data.childrenOpen
        binding.tvCategory.setBold(data.childrenOpen)
        ProductImageBinder.setStoreImageData(binding.sdvCategory, data.imageData, 700)
        setContentDescription(
            binding.tvCategory,
            "${if (data.childrenOpen) "펼쳐짐_" else "접힘_"}${data.categoryName}"
        )
        // A color string that does not parse leaves the text color as it was.
        data.textColor.toColorIntOrNull()?.let {
            binding.tvCategory.setTextColor(it)
        }
    }

    override fun onDataDuplicated(data: MenuCategoryInnerUiData, position: Int) {
        binding.vOverlay.isVisible = data.childrenOpen
        binding.tvCategory.setBold(data.childrenOpen)
        setContentDescription(
            binding.tvCategory,
            "${if (data.childrenOpen) "펼쳐짐_" else "접힘_"}${data.categoryName}"
        )
    }
}
