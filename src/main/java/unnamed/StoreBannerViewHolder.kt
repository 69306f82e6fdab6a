package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Together-link unit: a background and logo image over a pager of link cards, with a tab strip
 * naming the cards. Selecting a tab moves the pager, and moving the pager selects the tab.
 */
class StoreBannerViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<ItemTPmTogetherLinkBinding, TPMTogetherLinkUiData>(
    ItemTPmTogetherLinkBinding.inflate(parent.getInflater(), parent, false),
    property
) {

    private val cardAdapter = CardListAdapter(property)

    private val tabAdapter = CategoryTabAdapter5(property) { position ->
        // The tab index is the card's index in the list, so the pager goes straight there.
        binding.rvpBanner.setCurrentItem(position, true)
    }

    init {
        with(binding.rvpBanner) {
            setOffscreenPageLimit(1)
            setAdapter(cardAdapter, property.bridgeCallback)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    selectPage(binding.rvpBanner.getRealPosition(position))
                }
            })
        }
        with(binding.rvTab) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = tabAdapter
        }
    }

    /**
     * Marks [index] as the current card: the tabs, the page counter and the bound data follow it.
     */
    private fun selectPage(index: Int) {
        val data = boundData ?: return
        data.updateCurrentIndex(index) {
            data.tabLists.forEach { it.isSelected = it.index == index }
            tabAdapter.notifyDataSetChanged()
            binding.rvTab.smoothScrollToPosition(index.coerceIn(0, (data.tabLists.size - 1).coerceAtLeast(0)))
            binding.tvCurrentPage.text = (index + 1).toString()
        }
    }

    override fun onDataChanged(data: TPMTogetherLinkUiData, position: Int) {
        ProductImageBinder.setStoreImageData(binding.sdvBackground, data.backgroundImageData, 200)
        ProductImageBinder.setStoreImageData(binding.sdvLogo, data.logoImageData, 200)

        tabAdapter.setData(data.tabLists)
        cardAdapter.setData(data.bannerLists, logData)

        val current = data.currentIndex.get()
        binding.tvCurrentPage.text = (current + 1).toString()
        binding.tvAllPage.text = data.bannerLists.size.toString()
        // setData puts the pager back on the first card, so the kept index is restored after it.
        if (current > 0) binding.rvpBanner.setCurrentItem(current, false)
    }
}
