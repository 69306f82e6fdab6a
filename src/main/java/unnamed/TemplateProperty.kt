/*
 * Bundles the dependencies that template unit view holders receive as a custom property: the event
 * handler, the scroll-command LiveData, the above-view factory and the tooltip helper. It exposes
 * the event handler as the talk view model and passes triple-image swipes to it unchanged.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.feature.template.presentation.vm.TemplateEventHandler
import com.tool.aboveview.AboveViewFactory
import unnamed.HolderInfo as TripleImgSwipe
import unnamed.PagerTabHolder as TripleImgItemData

data class TemplateProperty(
    val iVM: TemplateEventHandler,
    val actionExecutor: MutableLiveData<ScrollCommand>,
    val aboveViewHelper: AboveViewFactory,
    override val toolTipHelper: ToolTipHelper
) : BaseUnitViewHolder.CustomProperty(), TalkViewModelProvider, AboveViewAware, ToolTipCustomProperty {

    /**
     * This compiles only because TemplateEventHandler is a TalkVoteSwipeListener.
     */
    override fun getITalkViewModel(): TalkVoteSwipeListener? = iVM

    override fun onSwipeTripleImgItem(data: TripleImgItemData, isNext: Boolean, indexInfo: TripleImgSwipe.IndexInfo) {
        iVM.onSwipeTripleImgItem(data, isNext, indexInfo)
    }
}
