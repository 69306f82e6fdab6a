/*
 * Callback for a tap on a talk category tab, given the tab state, index info, sticky-holder flag
 * and position.
 */
package unnamed

import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.TalkCategoryDiData

interface TalkCategoryTabListener {
    fun onClickCategoryTab(
        data: TabListState<TalkCategoryDiData>,
        indexInfo: HolderInfo.IndexInfo,
        isAttachedToStickyHolder: Boolean,
        position: Int
    )
}
