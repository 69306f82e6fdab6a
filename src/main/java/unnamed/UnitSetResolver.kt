package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.unit.data.entity.GlobalSet
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.GridInfo

/**
 * UnitSet 결정
 */
internal object UnitSetResolver {
    /** globalSet 데이터 */
    private val globalSets: HashMap<String, GlobalSet> = globalSetData

    /**
     * GlobalSet 결정
     * @param bridgeCallback 콜백
     * @return 아이템 GlobalSet
     */
    fun getGlobalSet(bridgeCallback: ScreenContext?): GlobalSet {
        // Emart and grocery malls always use the "7018" set, whatever their siteNo.
        val globalSet = if (bridgeCallback?.displayMall?.isEmartMallOrGrocery() == true) {
            globalSets["7018"]
        } else if (bridgeCallback?.displayMall?.isUsingSet == true) {
            // Other set-using malls are looked up by siteNo and fall back to "default" when
            // absent.
            globalSets.getOrDefaultSafe(
                bridgeCallback.displayMall.siteNo,
                globalSets["default"]
            )
        } else {
            globalSets["default"]
        }
        // Throws IllegalArgumentException if the chosen key, including "default", is missing from
        // globalSets; getGridInfo and getUnitSet do not catch it.
        return requireNotNull(globalSet)
    }

    /**
     * 컬럼 GridInfo 결정
     * @param bridgeCallback 콜백
     * @return 컬럼 GridInfo
     */
    fun getGridInfo(bridgeCallback: ScreenContext?): GridInfo {
        return getGlobalSet(bridgeCallback).gridInfo
    }

    /**
     * 유닛 가로 픽셀 지정
     * @param bridgeCallback 콜백
     * @return Dimension, 0 (예외 발생)
     */
    fun getUnitDimension(bridgeCallback: ScreenContext?): Float {
        // Uses the screen context first, then the application context; any exception from either
        // yields 0f, so callers must handle zero.
        return try {
            val context = bridgeCallback?.screen?.context
            when {
                context == null -> {
                    SsgApplication.sActivityContext.resources.getDimension(R.dimen.unit_edge)
                }
                else -> {
                    context.resources.getDimension(R.dimen.unit_edge)
                }
            }
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * 유닛 가로 픽셀 지정
     * @param bridgeCallback 콜백
     * @return Dimension, 0 (예외 발생)
     */
    fun getUnitRawDimension(bridgeCallback: ScreenContext?): Float {
        // Same context order and 0f fallback as getUnitDimension, but reads through
        // getRawDimension.
        return try {
            val context = bridgeCallback?.screen?.context
            when {
                context == null -> {
                    SsgApplication.sActivityContext.resources.getRawDimension(R.dimen.unit_edge)
                }
                else -> {
                    context.resources.getRawDimension(R.dimen.unit_edge)
                }
            }
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * 유닛 UnitSet 결정
     * @param bridgeCallback 콜백
     * @return UnitSet
     */
    fun getUnitSet(bridgeCallback: ScreenContext?): GlobalUnitSet {
        // Compares unitSet case-insensitively against each entry's type; no match yields BASIC.
        return GlobalUnitSet.entries.find { type ->
            type.type.equals(getGlobalSet(bridgeCallback).unitSet, true)
        } ?: GlobalUnitSet.BASIC
    }
}
