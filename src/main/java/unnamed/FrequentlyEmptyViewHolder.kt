/*
 * Shows the empty state of the frequently bought list. The layout is chosen once, in init, by
 * passing the display mall and three binders to DisplayMallInvoker.invokeMethod. Each binder sets
 * equal top and bottom padding, then sets the text and color of two text views, and one also sets
 * their weight. Bound data is ignored, so the cell keeps whatever init applied.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import unnamed.StoreCommonUtil as DisplayMallInvoker

/**
 * 자주 사요 비어 있음 뷰 홀더
 */
class FrequentlyEmptyViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BindingViewHolder2<FrequentlyEmptyBinding, Any?>(
        FrequentlyEmptyBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

    init {
        // Picks the empty layout that fits the current display mall
        DisplayMallInvoker.invokeMethod(
            bridgeCallback.displayMall,
            ::bindDefaultEmpty,
            ::bindGroceryEmpty,
            ::bindBoldEmpty
        )
    }

    /**
     * Left empty because nothing here depends on the item; all styling happens once in init.
     */
    override fun onDataChanged(data: Any?, position: Int) {}

    private fun bindDefaultEmpty() {
        // toPx yields a Float, and it is rounded because setPadding takes whole pixels.
        val padding = 60.toPx().roundToInt()
        applyVerticalPadding(padding)

        binding.tvEmpty1.apply {
            text = resources.getText(R.string.frequently_empty_frequent_buy1)
            setTextColor(ContextCompat.getColor(itemView.context, R.color.gray900))
        }

        binding.tvEmpty2.apply {
            text = resources.getText(R.string.frequently_empty_frequent_buy2)
            setTextColor(ContextCompat.getColor(itemView.context, R.color.primary))
            setNormal()
        }
    }

    private fun bindGroceryEmpty() {
        val padding = 48.toPx().roundToInt()
        applyVerticalPadding(padding)

        binding.tvEmpty1.apply {
            text = resources.getText(R.string.frequently_empty_frequent_buy1_grocery)
            setTextColor(ContextCompat.getColor(itemView.context, R.color.gray500))
        }

        binding.tvEmpty2.apply {
            val gray500 = ContextCompat.getColor(itemView.context, R.color.gray500)
            val gray800 = ContextCompat.getColor(itemView.context, R.color.gray800)
            // The first applyColor colors the whole string gray500, then the call with 8 and 16
            // recolors that character range gray800 on top of it.
            val empty2 =
                resources.getString(R.string.frequently_empty_frequent_buy2_grocery).toSpannable()
                    .applyColor(gray500).applyColor(gray800, 8, 16)
            text = empty2
            setNormal()
        }
    }

    /**
     * Same strings and padding as the default layout, but the second line is gray900 and bold
     * instead of primary and normal.
     */
    private fun bindBoldEmpty() {
        val padding = 60.toPx().roundToInt()
        applyVerticalPadding(padding)

        binding.tvEmpty1.apply {
            text = resources.getText(R.string.frequently_empty_frequent_buy1)
            setTextColor(ContextCompat.getColor(itemView.context, R.color.gray900))
        }

        binding.tvEmpty2.apply {
            text = resources.getText(R.string.frequently_empty_frequent_buy2)
            setTextColor(ContextCompat.getColor(itemView.context, R.color.gray900))
            setBold()
        }
    }

    private fun applyVerticalPadding(padding: Int) {
        // Left and right are forced to 0, which replaces any horizontal padding the inflated
        // layout had.
        itemView.setPadding(0, padding, 0, padding)
    }

}
