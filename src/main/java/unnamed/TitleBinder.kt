package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * Trip banner title: up to two main titles with a half-height highlight under each, two lines of
 * description, an optional show-all link and, on the hotel tab, two country tabs.
 */
class TitleBinder(parent: ViewGroup, property: ViewHolderProperty) :
    ItemViewHolder3<TripBannerTitleBinding, TripBannerTitleUiData>(
        TripBannerTitleBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    /**
     * Where the title is shown; each place has its own highlight colour.
     */
    enum class BannerPlace(@ColorRes val highlightColorRes: Int) {
        POPULAR(R.color.color_ffd000),
        HOTEL_TAB(R.color.color_65b2ff)
    }

    init {
        binding.tvShowAll.setOnClickListener {
            val data = getItemData() ?: return@setOnClickListener
            if (data.linkUrl.isValid()) {
                sendReacting("t00001", UnitTextInfo("text", joinTitle(data)))
                UrlOpener.openUrl(data.linkUrl)
            }
        }
    }

    override fun onDataChanged(data: TripBannerTitleUiData, position: Int) {
        itemView.tag = data

        bindTitle(binding.tvTitle01, binding.tvTitle01Layout, data.mainTitle1, true, data.type)
        bindTitle(binding.tvTitle02, binding.tvTitle02Layout, data.mainTitle2, false, data.type)
        // The dot belongs to the second title and is shown only with it.
        binding.imgDot.visibility = if (data.mainTitle2.isNotEmpty()) View.VISIBLE else View.GONE

        bindText(binding.tvDescTop, data.subTitle1)
        bindText(binding.tvDescBottom, data.subTitle2)

        binding.tvShowAll.visibility = if (data.linkUrl.isValid()) View.VISIBLE else View.GONE

        bindHotelTabs(data.hotelTabList)
    }

    @ColorInt
    fun resolveBackgroundColor(place: BannerPlace): Int =
        ContextCompat.getColor(itemView.context, place.highlightColorRes)

    private fun bindTitle(
        titleView: android.widget.TextView,
        titleLayout: View,
        title: String,
        isFirstTitle: Boolean,
        place: BannerPlace
    ) {
        if (title.isEmpty()) {
            titleLayout.visibility = View.GONE
            return
        }
        titleLayout.visibility = View.VISIBLE
        titleView.text = title
        // The highlight is sized from the laid-out text, so it is set once the title has a size.
        titleView.addOnLayoutChangeListener(TitleBgLayoutChangeListener(titleView, this, isFirstTitle, place))
        titleView.requestLayout()
    }

    private fun bindText(textView: android.widget.TextView, text: String) {
        textView.text = text
        textView.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Shows the country tabs only when there are two or more; the checked tab follows isSelected
     * and a check marks the chosen tab selected in the data.
     */
    private fun bindHotelTabs(tabList: ArrayList<TopTabInfo>) {
        val group = binding.tripHotelCountryGroup
        group.setOnCheckedChangeListener(null)
        if (tabList.size < 2) {
            group.visibility = View.GONE
            binding.spaceTopCategory.visibility = View.GONE
            return
        }
        group.visibility = View.VISIBLE
        binding.spaceTopCategory.visibility = View.VISIBLE

        val tabViews = listOf(binding.tripHotelTab1, binding.tripHotelTab2)
        tabViews.forEachIndexed { index, tabView ->
            val tab = tabList[index]
            tabView.text = tab.tabName
            tabView.isChecked = tab.isSelected
        }
        group.setOnCheckedChangeListener { _, checkedId ->
            tabViews.forEachIndexed { index, tabView ->
                tabList[index].isSelected = tabView.id == checkedId
            }
            tabList.firstOrNull { it.isSelected }?.let {
                sendReacting("t00001", UnitTextInfo("text", it.tabName))
            }
        }
    }

    private fun joinTitle(data: TripBannerTitleUiData): String =
        listOf(data.mainTitle1, data.mainTitle2).filter { it.isNotEmpty() }.joinToString(" ")
}
