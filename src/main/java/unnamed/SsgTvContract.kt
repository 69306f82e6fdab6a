package unnamed

import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData

/** What the SSG TV rows ask of the screen's view model. */
interface SsgTvContract {

    /** Loads the channel's content below the sub tab row at position. */
    fun onSubTabSelected(position: Int, data: SsgTvSubTabItemDiData)

    /** Chooses the channel with this broadcast id, when the list has it. */
    fun onSubTabSelected(dispVodcBrocId: String)

    fun onSubTabSelectedOuter(dispVodcBrocId: String)

    /** Swaps the live row's content for another category's. */
    fun onOtherContents(ssgTvLiveUiData: SsgTvLiveUiData)

    /** Lists the category's broadcasts below the row at subTabItemPos. */
    fun getOnCategoryClicked(): ((categoryData: CategoryData, subTabItemPos: Int) -> Unit)
}
