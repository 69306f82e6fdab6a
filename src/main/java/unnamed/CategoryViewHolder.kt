/*
 * Binds one menu category row and styles it by whether the bound category is a parent or a child.
 * Parent rows show the category image, a darker arrow tint and bold text, while child rows hide
 * the image and use a lighter tint and regular text. The click listener set in init reads whatever
 * data is currently bound, sends a log event with a code chosen by the parent flag, then opens the
 * row's link.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.talmetec.braze.BrazeLogData
import kotlin.reflect.KClass

class CategoryViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder3<MenuChildCategoryBinding, MenuCategoryUiData>(
        MenuChildCategoryBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    override fun getRowCount(): Int = 1

    override fun getDataClass(): KClass<MenuCategoryUiData> =
        MenuCategoryUiData::class

    override fun onDataChanged(data: MenuCategoryUiData, position: Int) {
        super.onDataChanged(data, position)
        binding.tvCategory.text = data.categoryName

        // Both branches set the image visibility, tint and weight, so a recycled row never keeps
        // the previous category's style.
        if (data.isParentCategory) {
            ProductImageBinder.setStoreImageData(binding.sdvCategory, data.imageData, 700)
            binding.sdvCategory.isVisible = true
            binding.bcArrow.setIconTintColor(ContextCompat.getColor(itemView.context, R.color.gray900))
            binding.tvCategory.setBold(true)
        } else {
            binding.sdvCategory.isVisible = false
            binding.bcArrow.setIconTintColor(ContextCompat.getColor(itemView.context, R.color.gray600))
            binding.tvCategory.setBold(false)
        }

        binding.vUnderBar.isVisible = data.isLastChild
    }

    init {
        itemView.setOnClickListener {
            // If no data is bound yet, the click does nothing; otherwise logging runs before the
            // URL is opened.
            currentData()?.let { data ->
                unnamed.sendReacting(
                    if (data.isParentCategory) "t00081" else "t00144",
                    data.logData,
                    emptyArray(),
                    brazeLogData = BrazeLogData(data.categoryName),
                )
                UrlOpener.openUrl(data.linkUrl)
            }
        }
    }
}
