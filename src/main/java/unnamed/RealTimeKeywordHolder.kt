package unnamed

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.minolio.feature.nontemplate.realtime.view.RealTimeKeywordView
import unnamed.BaseUnitViewHolder.ViewHolderProperty

/**
 * A keyword row of the real-time keyword layer: rank, keyword and ranking change. A tap asks the
 * view model to show the keyword's products under it.
 */
class RealTimeKeywordHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseUnitViewHolder(
    RealTimeKeywordView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    },
    property
) {
    private val keywordView = itemView as RealTimeKeywordView

    private val contract: RealTimeKeywordContract?
        get() = (property.customProperty as? ViewModelCustomProperty)?.viewModel as? RealTimeKeywordContract

    override fun setData(holderInfo: HolderInfo, position: Int) {
        val data = holderInfo.data as? RealTimeKeywordItemData ?: return
        keywordView.setData(data.origin, data.isSelect, data.origin.rankingDao)
        keywordView.setOnClickListener {
            contract?.onKeywordClicked(holderInfo.indexInfo.sectionKey, data.ctgId, position)
        }
    }
}
