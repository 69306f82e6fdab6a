/*
 * View holder that binds FrequentlyCtgListUiData to a horizontal category list, an all button and
 * a title. showAll and onClickItem read the row data back from itemView.tag, so both do nothing
 * until the tag holds a FrequentlyCtgListUiData. A selection, made directly or through the
 * callback in the event showAll posts, moves the flag in the data and rebinds the old and new
 * chips. It then posts ScrollToTop, asks the view model to load that category, scrolls to it and
 * redraws the title. onDataChanged rebinds the list and title from the data after each bind.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.layoutmanager.center.CenterScrollLayoutManager

/**
 * Category row of the frequently-bought screens in the E-mall and quick-delivery flows: a
 * horizontal category list, an "all" button that opens the full list, and a title naming the
 * selected category.
 */
class FrequentlyCtgEmptySpec(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<ItemFrequentlyCtgListBinding, FrequentlyCtgListUiData>(
        ItemFrequentlyCtgListBinding.inflate(parent.getInflater(), parent, false),
        property = property
    ) {
    /**
     * The adapter's click callback passes the tapped position to onClickItem, the same path the
     * full-list event uses.
     */
    private val categoryAdapter = CategoryListAdapter(property) { onClickItem(it) }

    init {
        binding.rvCtgList.apply {
            // Horizontal and not reversed, so position 0 is the leftmost chip.
            layoutManager = CenterScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(16, 4))
            // No animator, so the two notifyItemChanged calls on selection rebind without animating.
            itemAnimator = null
            // With splitting off, only one chip receives a multi-touch gesture at a time.
            setMotionEventSplittingEnabled(false)
            adapter = categoryAdapter
        }

        binding.tvAll.setOnClickListener { showAll(property, it) }
        // The icon forwards to tvAll so both run the same showAll.
        binding.icAll.setOnClickListener { binding.tvAll.performClick() }
    }

    private fun showAll(property: ViewHolderProperty, v: View) {
        // Returns silently when the tag is not the row data, so no log is sent and no event is
        // posted.
        val data = (itemView.tag as? FrequentlyCtgListUiData) ?: return
        // Logs the click first; the event below carries onClickItem as its callback and is posted
        // only when customProperty is a FrequentlyProperty.
        sendReacting("t00060", UnitTextInfo("tarea_addt_val", "전체보기"))
        (property.customProperty as? FrequentlyProperty)?.unitAction?.setValue(
            ListEvent.DataListEvent(data.dataList, logData, this::onClickItem)
        )
    }

    fun onClickItem(position: Int) {
        (itemView.tag as? FrequentlyCtgListUiData)?.let { data ->
            val prePos = data.selectedPosition
            // prePos is read before the set, because the getter would afterwards return the new
            // index; if nothing was selected prePos is -1.
            data.selectedPosition = position
            categoryAdapter.notifyItemChanged(prePos)
            categoryAdapter.notifyItemChanged(position)
            (property.customProperty as? FrequentlyProperty)?.let {
                // ScrollToTop is posted before the load, and neither happens unless customProperty
                // is a FrequentlyProperty.
                it.unitAction.setValue(ListEvent.ScrollToTop)
                it.iVM.loadOnClickCategory(data.selectedItem?.origin, requireIndexInfo())
            }
            // Smooth scroll here, while onDataChanged jumps without animation.
            binding.rvCtgList.smoothScrollToPosition(position)
            updateTitle(data)
        }
    }

    /**
     * The selected category's name, in the primary colour, when its dispCtgId is non-empty;
     * otherwise the logged-in or guest title.
     */
    private fun updateTitle(data: FrequentlyCtgListUiData) {
        // takeIf drops an origin whose dispCtgId is null or empty, so such a category falls
        // through to the login or guest title even when it has a name.
        val categoryName = data.selectedItem?.origin?.takeIf { !it.dispCtgId.isNullOrEmpty() }?.dispCtgNm
        val context = itemView.context
        val builder = SpannableStringBuilder()
        when {
            !categoryName.isNullOrEmpty() -> {
                // Example: a category named Fruit gives part1, then Fruit in the primary colour,
                // then part2.
                builder.append(context.getString(R.string.frequently_title_part1_em))
                builder.append(
                    categoryName,
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(context.getString(R.string.frequently_title_part2_em))
            }

            // Checked only when there is no category name; the guest string is the last fallback.
            LoginChecker.isLogin() -> builder.append(context.getString(R.string.frequently_title_login))

            else -> builder.append(context.getString(R.string.frequently_title_not_login))
        }
        binding.tvTitle.text = builder
    }

    override fun onDataChanged(data: FrequentlyCtgListUiData, position: Int) {
        // Scrolls to the stored selection before the adapter receives the list.
        binding.rvCtgList.scrollToPosition(data.selectedPosition)
        categoryAdapter.setData(data.dataList)
        updateTitle(data)
    }
}
