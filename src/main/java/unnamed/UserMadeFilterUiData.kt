/*
 * Tracks a user-made filter with typed min and max bounds; onChangeStatusData syncs isSelected
 * with the shared filter state, clears the name and bounds once unselected, and returns whether
 * selection changed.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView

data class UserMadeFilterUiData(
    val hintMinPrc:String,
    val hintMaxPrc:String,
    val unitData: FilterDetailUnitView.FilterDetailUnitData,
    var origin: FilterUnitItemDiData
) : BaseStatusHandler() {

    var isSelected: Boolean = false

    var inputMinPrc:Int? = null
    var inputMaxPrc:Int? = null

    val isFulFilled:Boolean
        get() = !origin.name.isNullOrEmpty()

    override fun onChangeStatusData(status: FilterStateBridge): Boolean {
        val oldState = isSelected
        if(isFulFilled){
            isSelected = status.isSelectedFilter(origin)
        }else{
            // Without a name, the state can only deselect: a selected UNIQUE filter drops out when
            // any filter of its type is selected, with a null type checked as an empty string.
            if(isSelected && origin.attribute == FilterUnitItemDiData.FilterAttribute.UNIQUE){
                if(status.isSelectedFilterType(origin.filterType ?: "")){
                    isSelected = false
                }
            }
        }
        if(!isSelected) {
            origin.name = ""
            inputMinPrc = null
            inputMaxPrc = null
        }
        return oldState != isSelected
    }

}
