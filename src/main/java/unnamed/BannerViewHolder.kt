/*
 * Binds a title unit: the main and sub titles with their colours, then a list of decorations that
 * centre the text, show an ad icon, or show an "all" button carrying a link. Each bind first puts
 * the views back to their defaults and then applies the options. A recycled holder therefore never
 * keeps the decorations of its previous item. Tapping the button logs a reaction and opens the
 * link kept in the button's tag.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import unnamed.TEmTitleUnitUiData.TitleDecoration
import unnamed.TEmTitleUnitUiData.TitleDecoration.CenterAlign as TitleCenterAlign
import unnamed.TEmTitleUnitUiData.TitleDecoration.ShowAdIcon as TitleShowAdIcon
import unnamed.TEmTitleUnitUiData.TitleDecoration.ShowAllButton as TitleShowAllButton

class BannerViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseViewHolder7<ItemTitleUnitEmBinding, TEmTitleUnitUiData>(ItemTitleUnitEmBinding.inflate(parent.inflater, parent, false), property) {

    init {
        // The link comes from the tag set in applyOption; a null or non-String tag makes the click
        // do nothing.
        binding.btnAll.setOnClickListener {
            (it.tag as? String)?.let { linkUrl ->
                sendReacting("t00026")
                UrlOpener.openUrl(linkUrl)
            }
        }
    }

    fun resetViews() {
        binding.tvMainTitle.gravity = Gravity.LEFT
        binding.tvSubTitle.gravity = Gravity.LEFT
        binding.btnAll.visibility = View.GONE
        binding.ivAd.visibility = View.GONE
        // The 20 dp end guideline is the default; the ad icon and the all button each replace it
        // with the edge dimension.
        binding.glEnd.setGuidelineEnd(binding.glEnd.context.dpToPx(20))
    }

    fun applyOptions(optionList: ArrayList<TitleDecoration>?) {
        // A null list leaves every view in the default state set here.
        resetViews()
        optionList?.forEach {
            applyOption(it)
        }
    }

    fun applyOption(uiOption: TitleDecoration) {
        // CenterAlign and ShowAdIcon are matched as single values, while ShowAllButton is matched
        // by type because it carries a link. The ad icon and the button set the same guideline, so
        // their order in the list does not change the result.
        when (uiOption) {
            TitleCenterAlign -> {
                binding.tvMainTitle.gravity = Gravity.CENTER
                binding.tvSubTitle.gravity = Gravity.CENTER
            }
            TitleShowAdIcon -> {
                binding.ivAd.visibility = View.VISIBLE
                binding.glEnd.setGuidelineEnd(binding.glEnd.resources.getDimensionPixelOffset(DimensionIds.edge))
            }
            is TitleShowAllButton -> {
                binding.btnAll.visibility = View.VISIBLE
                binding.btnAll.tag = uiOption.linkUrl
                binding.glEnd.setGuidelineEnd(binding.glEnd.resources.getDimensionPixelOffset(DimensionIds.edge))
            }
        }
    }

    override fun onDataChanged(data: TEmTitleUnitUiData, position: Int) {
        binding.tvMainTitle.setTextWithVisibility(data.getMainTitle())
        binding.tvSubTitle.setTextWithVisibility(data.subTitle)
        binding.tvMainTitle.setTextColor(data.mainTxtColor)
        binding.tvSubTitle.setTextColor(data.subTxtColor)
        applyOptions(data.uiOptionList)
    }
}
