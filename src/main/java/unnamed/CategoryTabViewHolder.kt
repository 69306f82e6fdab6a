/*
 * Shows a horizontal strip of categories under a title, bound to FrequentlyCtgListUiData. Chip
 * taps go through onClickItem, which moves selectedPosition, asks the view model to load that
 * category and rewrites the title. The all-text and its icon publish a DataListEvent carrying the
 * list, with onClickItem as its callback. Both handlers read the current data back from
 * itemView.tag.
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

class CategoryTabViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<ItemFrequentlyCtgListGroceryBinding, FrequentlyCtgListUiData>(
        ItemFrequentlyCtgListGroceryBinding.inflate(parent.getInflater(), parent, false),
        property = property
    ) {
    private val categoryAdapter = CategoryListAdapter(property) { onClickItem(it) }

    init {
        binding.rvCtgList.apply {
            layoutManager = CenterScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(16, 4))
            // With no item animator, the two notifyItemChanged calls in onClickItem rebind without
            // a change animation; turning splitting off keeps two chips from taking touches at
            // once.
            itemAnimator = null
            setMotionEventSplittingEnabled(false)
            adapter = categoryAdapter
        }

        binding.tvAll.setOnClickListener { showAll(property, it) }
        binding.icAll.setOnClickListener { onIcAllClick(it) }
    }

    private fun showAll(property: ViewHolderProperty, v: View) {
        // Nothing is sent or published unless itemView.tag holds the bound
        // FrequentlyCtgListUiData.
        val updatedData = (itemView.tag as? FrequentlyCtgListUiData) ?: return
        sendReacting(
            "t00060",
            UnitTextInfo("tarea_addt_val", "전체보기")
        )
        (property.customProperty as? FrequentlyProperty)?.unitAction?.setValue(
            ListEvent.DataListEvent(
                updatedData.dataList,
                logData,
                this::onClickItem
            )
        )
    }

    private fun onIcAllClick(v: View) {
        // Routes the icon through tvAll's listener so both views send the same log and event.
        binding.tvAll.performClick()
    }

    fun onClickItem(position: Int) {
        (itemView.tag as? FrequentlyCtgListUiData)?.let { data ->
            val prePos = data.selectedPosition
            data.selectedPosition = position
            // Rebinding the old and new rows moves the highlight: going from 2 to 5 refreshes rows
            // 2 and 5.
            categoryAdapter.notifyItemChanged(prePos)
            categoryAdapter.notifyItemChanged(position)
            (property.customProperty as? FrequentlyProperty)?.let {
                // The scroll-to-top event goes out before the new category starts loading.
                it.unitAction.setValue(ListEvent.ScrollToTop)
                it.iVM.loadOnClickCategory(data.selectedItem?.origin, requireIndexInfo())
            }
            binding.rvCtgList.smoothScrollToPosition(position)
            updateTitle(data)
        }
    }

    private fun updateTitle(data: FrequentlyCtgListUiData) {
        // The name counts only when the selected origin has a non-empty dispCtgId.
        val categoryName = data.selectedItem?.origin?.takeIf { !it?.dispCtgId.isNullOrEmpty() }?.dispCtgNm

        val builder = SpannableStringBuilder()
        // A category name wins and is coloured primary between two fixed parts. Otherwise a
        // logged-in member with a valid name gets a personalised title, and everyone else gets the
        // not-logged-in one.
        when {
            categoryName.isNullOrEmpty().not() -> {
                builder.append(itemView.context.getString(R.string.frequently_title_part1_em))
                builder.append(
                    categoryName as CharSequence,
                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.primary)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(itemView.context.getString(R.string.frequently_title_part2_grocery))
            }

            isLogin() -> {
                val memberName = MainMenuRepository.userInfo?.mbrNm.orEmpty()
                if (memberName.isValid()) {
                    builder.append(itemView.context.getString(R.string.frequently_title_login_grocery, memberName))
                } else {
                    builder.append(itemView.context.getString(R.string.frequently_title_not_login))
                }
            }

            else -> {
                builder.append(itemView.context.getString(R.string.frequently_title_not_login))
            }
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
