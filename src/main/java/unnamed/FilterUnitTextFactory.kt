package unnamed

import com.talmetec.reacting.dao.UnitTextInfo

/**
 * Unit texts of a filter pick log, in key, value, name order followed by whether the filter is
 * now on ("Y") or off ("N").
 */
class FilterUnitTextFactory {
    companion object {
        @JvmStatic
        fun createFilterUnitText(key: String?, value: String?, name: String?, isSelected: Boolean): ArrayList<UnitTextInfo> {
            return arrayListOf(
                UnitTextInfo("filter_key", key),
                UnitTextInfo("filter_value", value),
                UnitTextInfo("filter_name", name),
                UnitTextInfo("filter_yn", if (isSelected) "Y" else "N")
            )
        }
    }
}
