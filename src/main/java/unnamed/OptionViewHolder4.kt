/*
 * Binds one ProductItemInfo to a dropdown option row: name, price, product image or colour chip,
 * deal labels, alarm button and a dim overlay for disabled items. setData redraws the content only
 * when TagChangeChecker reports a change for the row, but it refreshes the selection background on
 * every call. The click listeners set in the constructor read the item from itemView.tag, so they
 * do nothing unless a ProductItemInfo is stored there.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

class OptionViewHolder4(
    val binding: ListItemDropdownOptionBinding,
    onItemClicked: BinaryFunction<in Int, in ProductItemInfo, Unit>,
    onApplyAlarm: (ProductItemInfo) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on first use and reused for every colour chip; the renamed getter avoids a JVM clash
     * with getItemBackground().
     */
    @get:JvmName("lazyItemBackground")
    private val itemBackground : ColorDrawable by lazy { ColorDrawable() }

    init {
        // The position is read at click time; RecyclerView gives NO_POSITION when the holder has
        // no adapter position.
        itemView.setOnClickListener { (itemView.tag as? ProductItemInfo)?.let { onItemClicked.invoke(bindingAdapterPosition, it) }}
        binding.bcAlert.setOnClickListener { (itemView.tag as? ProductItemInfo)?.let { onApplyAlarm.invoke(it) }}
    }

    private fun updateView(isSelected: Boolean) {
        // Selected rows get gray100, and every other state gets white.
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, if (isSelected) R.color.gray100 else R.color.white))
    }

    fun getItemBackground(): ColorDrawable = itemBackground

    fun getNameTextView(): AppCompatTextView = binding.tvOptionName

    fun bindLabels(data: ProductItemInfo) {
        when(data) {
            is DealItemBase -> {
                // Only a DealSelectBoxOption supplies the purchase-profit text; other deals always
                // hide that label.
                var usePurchProfitInfo = false
                val purchProfitInfoPreTxt = (data as? DealSelectBoxOption)?.getPurchProfitInfoPreTxt()
                if (!purchProfitInfoPreTxt.isNullOrEmpty()) {
                    usePurchProfitInfo = true
                    binding.lcPurchProfitInfo.setText(purchProfitInfoPreTxt)
                    binding.lcPurchProfitInfo.setVisibility(View.VISIBLE)
                } else {
                    binding.lcPurchProfitInfo.setVisibility(View.GONE)
                }
                binding.lcFreebie.visibility = if (data.frebieInclYn) View.VISIBLE else View.GONE
                // The label row shows if either label does. For example, an empty profit text with
                // a freebie gives a visible row holding only the freebie label.
                binding.llLabel.visibility = if (usePurchProfitInfo || data.frebieInclYn) View.VISIBLE else View.GONE
            }
            else -> {
                binding.llLabel.visibility = View.GONE
            }
        }
    }

    fun bindImage(data: Pair<String?, String?>?) {
        // A missing pair, or an empty type or URL, hides the image, the chip and the spacer alike.
        if (data?.first.isNullOrEmpty() || data?.second.isNullOrEmpty()) {
            binding.sdvImage.visibility = View.GONE
            binding.sdvColorChip.visibility = View.GONE
            binding.space.visibility = View.GONE

        } else {
            // 40: 상품 이미지, 30: 컬러칩
            when(data?.first) {
                "40" -> {
                    binding.sdvImage.visibility = View.VISIBLE
                    binding.sdvColorChip.visibility = View.GONE
                    FrescoImageLoader.loadImage(700, binding.sdvImage, data?.second ?: "", null)
                    // The spacer is shown exactly when an image or a chip is.
                    binding.space.visibility = View.VISIBLE
                }
                "30" -> {
                    binding.sdvImage.visibility = View.GONE
                    binding.sdvColorChip.visibility = View.VISIBLE
                    binding.sdvColorChip.setColorChip(data.second, getItemBackground())
                    binding.space.visibility = View.VISIBLE
                }
                else -> {
                    binding.sdvImage.visibility = View.GONE
                    binding.sdvColorChip.visibility = View.GONE
                    binding.space.visibility = View.GONE
                }
            }
        }
    }

    fun setData(data: ProductItemInfo) {
        if (TagChangeChecker.isChanged(itemView, data)) {
            binding.tvOptionName.text = data.itemTitle
            binding.tvPrice.setTextWithVisibility(data.price)
            bindImage(data.image)
            bindLabels(data)
            // The alarm button appears only on disabled items that allow alarms. The dim uses
            // INVISIBLE rather than GONE, so it keeps its layout space when hidden.
            binding.bcAlert.visibility = if (data.state == ColorState.DISABLED && data.showAlarm) View.VISIBLE else View.GONE
            binding.vDim.visibility = if (data.state == ColorState.DISABLED) View.VISIBLE else View.INVISIBLE
        }
        // Runs outside the change check, so a selection change alone still updates the background.
        updateView(data.state == ColorState.SELECTED)
    }
}
