/*
 * Binds text-swipe items through the shared sibling-category rows; a tap on a row that is not
 * selected reports its dispCtgId.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.base.presentation.BaseFragment

/** Rows of the sibling-category text swipe sheet. */
class SiblingsCtgTextSwipeAdapter(
    dataList: List<SiblingsCtgTextSwipeItemUiData>,
    fragment: BaseFragment,
    unitAction: MutableLiveData<UnitAction>?
) : SiblingsCtgAdapter<SiblingsCtgTextSwipeItemUiData>(dataList, fragment, unitAction) {

    /**
     * The id may be null and is passed on as it is.
     */
    override fun ctgIdOf(data: SiblingsCtgTextSwipeItemUiData): String? = data.dispCtgId
}
