/*
 * Shows a pager of mini product units with a page indicator. New data replaces the adapter items,
 * jumps to page zero without animation and reattaches the indicator. Duplicate data only
 * reattaches the indicator.
 */
package unnamed

import android.view.ViewGroup

class DeliveryPagerViewHolder(parent: ViewGroup, property: ViewHolderProperty
) : BaseViewHolder8<DeliveryPagerBinding, TripleStackSwipeUiData>(
    binding = DeliveryPagerBinding.inflate(parent.inflater, parent, false),
    property = property
) {

    val pagerAdapter = ProdUnitMiniListAdapter(property)

    init {
        binding.vpContent.adapter = pagerAdapter
    }

    fun bindIndicator() {
        binding.vIndicator.setupViewPager(binding.vpContent)
    }

    override fun onDataChanged(data: TripleStackSwipeUiData, position: Int) {

        pagerAdapter.setData(data.pagerItemList)
        // Resets to the first page before the indicator is attached, so a rebound holder does not
        // keep an old page.
        binding.vpContent.setCurrentItem(0, false)
        bindIndicator()

    }

    override fun onDataDuplicated(data: TripleStackSwipeUiData, position: Int) {
        // 중복된 데이터는 인디케이터만 다시 설정합니다.
        bindIndicator()
    }

}
