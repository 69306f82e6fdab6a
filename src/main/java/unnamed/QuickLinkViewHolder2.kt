/*
 * Shows quick banner links in an outer list row, cut to a set number of lines with a more/fold
 * toggle. Binding hands the banners to a nested adapter and stores the line limit. It then either
 * shows every line with the toggle hidden, or applies the current limit and decides after layout
 * whether the toggle is needed. A click flips isExpanded on the result of p() and reapplies the
 * limit and label.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo

class QuickLinkViewHolder2(parent: ViewGroup, property: ViewHolderProperty) : 
    BaseViewHolder7<QuickLinkBinding, QuickHorizontalBannerUiData>(
        binding = QuickLinkBinding.inflate(getInflater(parent), parent, false),
        property = property
    ) {
    private val quickLinkAdapter = NestedRecyclerAdapter<ImageTitleBinding, QuickBannerItem>(
        property = property,
        innerViewHolderClass = BannerItemViewHolder::class.java
    )

    override fun getControlInnerRecycler(): RecyclerView = binding.rvQuickLink

    /**
     * This is the collapsed line limit; each bind replaces it with data.lineCount.
     */
    private var maxLines = 3

    init {
        binding.rvQuickLink.adapter = quickLinkAdapter
        binding.flMore.setOnClickListener { onExpandClick(it) }
    }

    override fun onDataChanged(data: QuickHorizontalBannerUiData, position: Int) {
        quickLinkAdapter.setInnerData(data.bannerList)
        maxLines = data.lineCount
        if (data.isInitiallyExpanded) {
            binding.rvQuickLink.setMaxLine(Int.MAX_VALUE)
            binding.flMore.visibility = View.GONE
        } else {
            // Collapsed with lineCount 3, this gives 3; expanded, it gives Int.MAX_VALUE.
            val initialMaxLine = lineCountFor(data.isExpanded)
            binding.rvQuickLink.setMaxLine(initialMaxLine)
            // Posted so the check runs after layout, once isLayoutLimitedByMax reflects the limit
            // just set.
            binding.rvQuickLink.post { updateMoreVisibility(data, this, initialMaxLine) }
        }
    }

    /**
     * Int.MAX_VALUE means no limit, and updateMoreLabel tests for that exact value.
     */
    private fun lineCountFor(isExpanded: Boolean): Int = if (isExpanded) Int.MAX_VALUE else maxLines

    private fun updateMoreLabel(lineCount: Int) {
        if (lineCount == Int.MAX_VALUE) {
            binding.tvMore.text = binding.tvMore.context.getString(R.string.template_quick_link_fold)
            binding.tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_chevron_up_small,0)
        } else {
            binding.tvMore.text = binding.tvMore.context.getString(R.string.template_quick_link_expand)
            binding.tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_chevron_down_small,0)
        }
    }

    fun onExpandClick(view: View) {
        // Does nothing, not even sending the event, when p() returns null.
        p()?.let {
            sendReacting(
                "t00060",
                arrayOf(UnitTextInfo("tarea_addt_val","더보기"))
            )
            it.isExpanded = !it.isExpanded
            val lineCount = lineCountFor(it.isExpanded)
            binding.rvQuickLink.setMaxLine(lineCount)
            updateMoreLabel(lineCount)
        }
    }

    fun updateMoreVisibility(quickLinkData: QuickHorizontalBannerUiData, holder: QuickLinkViewHolder2, maxLine: Int) {
        // The toggle shows if the list is expanded, so it can fold back, or if the limit cut rows
        // off. Otherwise every link already fits, so it is hidden.
        if (quickLinkData.isExpanded || holder.binding.rvQuickLink.isLayoutLimitedByMax) {
            holder.updateMoreLabel(maxLine)
            holder.binding.flMore.visibility = View.VISIBLE
        } else {
            holder.binding.flMore.visibility = View.GONE
        }
    }
}
