/*
 * Binds a title row with main and sub titles and their colors, and shows ivGo only when viewAllUrl
 * is valid; tapping ivGo sends reacting code t00004 and opens that URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.BaseUnitViewHolder as ReactingHolder

class ViewAllHolder(
    parent: ViewGroup,
    property: ReactingHolder.ViewHolderProperty
) : BaseViewHolder7<ViewAllTitleBinding, TitleUnitUiData4>(ViewAllTitleBinding.inflate(getInflater(parent), parent, false), property) {

    init {
        binding.ivGo.setOnClickListener(::onViewAllClicked)
    }

    private fun onViewAllClicked(view: View) {
        // Taps before any data is bound do nothing.
        boundData?.also {
            sendReacting("t00004")
            UrlOpener.openUrl(it.viewAllUrl)
        }
    }

    override fun onDataChanged(data: TitleUnitUiData4, position: Int) {
        binding.tvMainTitle.setTextWithVisibility(data.mainTitle)
        binding.tvSubTitle.setTextWithVisibility(data.subTitleConcat)
        binding.tvMainTitle.setTextColor(data.mainTxtColor)
        binding.tvSubTitle.setTextColor(data.subTxtColor)
        binding.ivGo.visibility = if (data.viewAllUrl.isValid()) View.VISIBLE else View.GONE
    }
}
