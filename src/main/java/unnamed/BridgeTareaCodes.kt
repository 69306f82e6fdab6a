/*
 * Maps each screen area to a fixed code string and turns a chosen code into ReactingLogData. Most
 * area getters return the shared M_00110_000000008 when displayMall.isEmartMallOrGrocery() is
 * true, and an area-specific 00073 code otherwise. getReactBuilder passes the code and the
 * optional detail info to ReactingBuilders. It then sets the site number from
 * bridgeCallback.displayMall and, if given, an impression flag. The companion getters need no
 * instance, and the instance getters read no instance state.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.data.DisplayMall
import unnamed.StoreCommonUtil as DisplayMallInvoker

class BridgeTareaCodes(private val bridgeCallback: ScreenContext) {

    /**
     * Fixed code strings. Each constant's name is M_ followed by its own value.
     */
    class TareaCodeConstants {
        companion object {
            const val M_00110_000000006 = "00110_000000006"
            const val M_00110_000000008 = "00110_000000008"
            const val M_00110_000000210 = "00110_000000210"
            const val M_00073_000000283 = "00073_000000283"
            const val M_00285_000001173 = "00285_000001173"
            const val M_00073_000000942 = "00073_000000942"
            const val M_00073_000000944 = "00073_000000944"
            const val M_00073_000000445 = "00073_000000445"
            const val M_00073_000000945 = "00073_000000945"
            const val M_00073_000000946 = "00073_000000946"
            const val M_00073_000000947 = "00073_000000947"
            const val M_00073_000001078 = "00073_000001078"
            const val M_00073_000000584 = "00073_000000584"
            const val M_00073_000001079 = "00073_000001079"
            const val M_00073_000000585 = "00073_000000585"
            const val M_00073_000000586 = "00073_000000586"
            const val M_00073_000000587 = "00073_000000587"
        }
    }

    companion object {
        /**
         * Passes both constant properties by reference to invokeMethod, with the 00073 one labeled
         * ifOtherMall. The result is cast to String, so a non-String result throws
         * ClassCastException.
         */
        fun getTabTareaCd(displayMall: DisplayMall): String = with(DisplayMallInvoker) { displayMall.invokeMethod(TareaCodeConstants.Companion::M_00110_000000210, ifOtherMall = TareaCodeConstants.Companion::M_00073_000001079) } as String
        fun getEmSubTabTareaCd() = TareaCodeConstants.M_00285_000001173
        /**
         * Uses the same mall rule as the instance getters below, but lives in the companion so it
         * can be called without a BridgeTareaCodes instance.
         */
        fun getAdBannerExpandTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000944
    }

    /**
     * For Emart or grocery malls, every getter in this group returns the same M_00110_000000008,
     * so these areas share one code there.
     */
    fun getCategorySubTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000585
    fun getCategoryTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000584
    fun getCategoryBannerTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000283
    fun getAdBannerTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000942
    fun getShopBannerTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000587
    fun getFooterTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000445
    fun getRecommBannerTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000946
    fun getAllServiceBannerTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000947
    fun getTextBannerTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000001078
    fun getThemeRecommTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000586
    fun getServiceBannerTareaCd(displayMall: DisplayMall): String = if (displayMall.isEmartMallOrGrocery()) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000945
    /**
     * These Em getters ignore the mall. The grid banner and delivery widget both return
     * M_00110_000000008, the same value as the Emart branch above.
     */
    fun getEmCategoryTareaCd() = TareaCodeConstants.M_00110_000000006
    fun getEmGridBannerTareaCd() = TareaCodeConstants.M_00110_000000008
    fun getEmDeliveryWidgetTareaCd() = TareaCodeConstants.M_00110_000000008

    fun getReactBuilder(
        tareaCd: String,
        dtlInfo: ReactingLogData.DtlInfo? = null,
        inInner: Boolean? = null
    ):ReactingLogData {

        // The two-argument call is used when dtlInfo is null, so createBuilder is never handed a
        // null detail explicitly.
        val reactBuilder: ReactingBuilders.ReactBuilder = if(dtlInfo == null){
            ReactingBuilders.createBuilder(bridgeCallback,tareaCd)
        }else{
            ReactingBuilders.createBuilder(bridgeCallback,tareaCd,dtlInfo = dtlInfo)
        }

        // The site number is read from bridgeCallback on every call, so it follows the mall the
        // callback currently reports.
        reactBuilder.setSiteNo(bridgeCallback.displayMall.siteNo)
        // A null inInner skips setImpression entirely, which is not the same as passing false.
        if (inInner != null) {
            reactBuilder.setImpression(inInner = inInner)
        }
        return reactBuilder.get()
    }
}
