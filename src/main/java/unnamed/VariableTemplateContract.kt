package unnamed

import androidx.lifecycle.LiveData
import com.minolio.base.data.entity.varialbletemplate.FilterListData
import com.minolio.base.data.entity.varialbletemplate.GiftSvcThemeList
import com.minolio.base.data.entity.varialbletemplate.ITCategoryTab
import com.minolio.base.data.entity.varialbletemplate.ITKeywordUnitData
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData

/**
 * The presenter of a variable template list as its screen drives it: the list presenter calls,
 * the store data the hosting store screen hands over, and the clicks of the template units.
 */
interface VariableTemplateContract<V> : ListPresenter<V> {
    val menuDispNm: String

    /** The shop the template belongs to; it goes with the screen's area logs. */
    var spcshopId: String

    /** The sibling categories of the brand store sub screen that hosts the template. */
    var brandStoreCategorySiblingData: SpecialCategoryHeaderData?

    /** The header of the blossom store that hosts the template. */
    var blossomViewHeaderUiData: BlossomViewHeaderUiData?

    /** Popup requests of the units (gift service popups and the like) for the screen to show. */
    val popUpLiveData: LiveData<Any>

    /** The sub tab unit of the loaded page, kept so the screen can select a sub tab by page id. */
    val savedSubTab01Data: SubTab01Data?

    /** Loads the list again for the filters picked in [data]. */
    fun loadFilter(data: FilterListData)

    fun onCategoryTabClicked(tab: ITCategoryTab?)

    fun onClickGiftSvc(giftSvcThemeList: GiftSvcThemeList?)

    fun onKidSelect(unit: ITKeywordUnitData)

    /** Loads the page of [subTabItem2], picked in the sub tab unit [any]. */
    fun onSubTabSelected(any: Any, subTabItem2: SubTabItem2)

    /** Reloads the list when it shows units that depend on the kid setting. */
    fun refreshKidSetting()

    /** Loads the template of [landUrl] in place of the current one. */
    fun refreshLandingUrl(landUrl: String)

    fun sendAdvertiseTracking()
}
