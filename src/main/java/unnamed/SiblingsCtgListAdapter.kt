/*
 * Binds list-drawer items through the shared sibling-category rows; a tap on a row that is not
 * selected reports its dispCtgId.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.base.presentation.BaseFragment

/** Rows of the sibling-category list drawer sheet. */
class SiblingsCtgListAdapter(
    dataList: List<SiblingsCtgListDrawerItemUiData>,
    fragment: BaseFragment,
    unitAction: MutableLiveData<UnitAction>?
) : SiblingsCtgAdapter<SiblingsCtgListDrawerItemUiData>(dataList, fragment, unitAction) {

    /**
     * The id may be null and is passed on as it is.
     */
    override fun ctgIdOf(data: SiblingsCtgListDrawerItemUiData): String? = data.dispCtgId
}
