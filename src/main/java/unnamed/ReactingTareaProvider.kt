/*
 * Supplies tracking-area codes for reacting logs and builds ReactingLogData for the current screen
 * context. Mall-dependent codes are chosen by MallSelector.invokeMethod from
 * bridgeCallback.displayMall, while the category and review codes are fixed strings.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.ReactingBuilders as ReactingBuilder
import unnamed.StoreCommonUtil as MallSelector

class ReactingTareaProvider(private val bridgeCallback: ScreenContext) {

    fun itemTareaCd() : String {
        // The first two lambdas give the same code and the third uses a different prefix;
        // invokeMethod decides from displayMall which lambda runs.
        return MallSelector.invokeMethod(
            bridgeCallback.displayMall,
            { "00103_000000399" },
            { "00103_000000399" },
            { "00130_000000399" }
        )
    }

    fun categoryTareaCd() : String {
        return "00130_000000399"
    }

    fun categoryTareaCdEm() : String {
        return "00103_000000399"
    }

    fun bestTareaCd() : String {
        return MallSelector.invokeMethod(
            bridgeCallback.displayMall,
            { "00103_000000400" },
            { "00103_000000400" },
            { "00130_000000400" }
        )
    }

    fun reviewBestTareaCdEm() : String {
        return "00103_000000651"
    }

    /**
     * 리액팅 로그 빌더 생성
     */
    fun getReactingBuilderData(tareaCd: String, dtlInfo: ReactingLogData.DtlInfo? = null) : ReactingLogData {
        // A missing dtlInfo is replaced with a DtlInfo built from an empty string before the log
        // data is built.
        return ReactingBuilder.createBuilder(bridgeCallback, tareaCd, dtlInfo = dtlInfo ?: ReactingLogData.DtlInfo("")).get()
    }

    fun getProductReactingBuilderData(tareaCd: String,
                                      itemUnit: ItemUnit?,
                                      index: Int) : ReactingLogData {
        // Passes index as the unit index and sets the impression to send regardless before
        // building the log data.
        return ReactingBuilder.ItemUnitReactHelper.getReactBuilder(
            bridgeCallback = bridgeCallback,
            tareaCd = tareaCd,
            itemUnit = itemUnit,
            unitIndex = index
        ).setImpression(isAlwaysSend = true).get()
    }
}
