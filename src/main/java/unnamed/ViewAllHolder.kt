package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.BaseUnitViewHolder as ReactingHolder

class ViewAllHolder(
    parent: ViewGroup,
    property: ReactingHolder.ViewHolderProperty
) : BaseViewHolder7<ViewAllTitleBinding, TitleUnitUiData4>(ViewAllTitleBinding.inflate(getInflater(parent), parent, false), property) {

    init {
        getBinding().ivGo.setOnClickListener(::onViewAllClicked)
    }

    /**
     * Does nothing until data is bound. The reaction is sent before the URL opens.
     */
    private fun onViewAllClicked(view: View) {
        getBoundData()?.also {
            sendReacting("t00004")
            UrlOpener.openUrl(it.viewAllUrl)
        }
    }

    override fun onDataChanged(data: TitleUnitUiData4, position: Int) {
        getBinding().tvMainTitle.setTextWithVisibility(data.mainTitle)
        getBinding().tvSubTitle.setTextWithVisibility(data.subTitleConcat)
        getBinding().tvMainTitle.setTextColor(data.mainTxtColor)
        getBinding().tvSubTitle.setTextColor(data.subTxtColor)
        // The arrow shows only when the URL passes isValid.
        getBinding().ivGo.visibility = if (data.viewAllUrl.isValid()) View.VISIBLE else View.GONE
    }
}
