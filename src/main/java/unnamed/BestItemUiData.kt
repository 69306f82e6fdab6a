package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class TDeptHistNCtgBestItemUiData(
    private val origin: ItemUnit,
) : Reactable<ItemUnit>, AdvertItem {
    /**
     * selected and logData sit outside the constructor, so data-class equals, hashCode and copy
     * use only origin. copy resets both.
     */
    private var selected: Boolean = false

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun isSelected(): Boolean = selected

    override fun getOrigin(): ItemUnit = origin

    override fun getItemUnit(): ItemUnit = getOrigin()

    private var logData: ReactingLogData? = null
    override fun setLogData(logData: ReactingLogData?) {
        this.logData = logData
    }

    override fun getLogData(): ReactingLogData? = logData
}
