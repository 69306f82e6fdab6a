package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class TDeptHistNCtgBestItemUiData(
    private val origin: ItemUnit,
) : Reactable<ItemUnit>, AdvertItem {
    /**
     * isSelected and logData sit outside the constructor, so data-class equals, hashCode and copy
     * use only origin. copy resets both.
     */
    override var isSelected: Boolean = false

    override fun getOrigin(): ItemUnit = origin

    override val itemUnit: ItemUnit
        get() = getOrigin()

    override var logData: ReactingLogData? = null
}
