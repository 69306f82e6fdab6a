/*
 * Builds ReactingLogData records for reacting logs. ReactBuilder wraps one record, which a
 * constructor fills from screen code, site number, area code, detail info and optional comm type
 * and id. Chained setters then change it, each returning the same builder. ReactBuilderHelper and
 * ItemUnitReactHelper derive the detail info from tab, category or item data before building, and
 * the companion offers static factories that default the detail info to a "text" type. get()
 * returns the builder's own record, so setters called afterwards still change what the caller
 * holds.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.data.DisplayMall
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.ReactableTabItem as TabItem
import unnamed.StringUtils.isValid

class ReactingBuilders {
    class ReactBuilder {
        /**
         * The copying constructor starts from logData.deepCopy() and the others from a new record;
         * get() hands out this same object.
         */
        private val logData: ReactingLogData

        constructor(
            scrnCd: String?,
            siteNo: String?,
            tareaCd: String?,
            dtlInfo: DtlInfo,
            commType: CommType? = null,
            commId: String? = null
        ) {
            // Detail info is assigned separately after the record is built from the other five
            // values.
            logData = ReactingLogData(scrnCd, siteNo, tareaCd, commType, commId)
            logData.tarea_dtl_info = dtlInfo
        }

        /**
         * Takes the screen code from the screen's string form and the site number from the
         * context's display mall.
         */
        constructor(
            bridgeCallback: ScreenContext,
            tareaCd: String?,
            dtlInfo: DtlInfo,
            commType: CommType? = null,
            commId: String? = null
        ) : this(
            bridgeCallback.screen.toString(),
            bridgeCallback.displayMall.siteNo,
            tareaCd,
            dtlInfo,
            commType,
            commId
        )

        /**
         * Works on logData.deepCopy() rather than the passed record, then replaces the copy's
         * detail info.
         */
        constructor(logData: ReactingLogData, dtlInfo: DtlInfo) {
            this.logData = logData.deepCopy()
            this.logData.tarea_dtl_info = dtlInfo
        }

        fun setScreenCd(scrnCd: String?): ReactBuilder {
            logData.scrn_cd = scrnCd
            return this
        }

        fun setSiteNo(siteNo: String?): ReactBuilder {
            logData.site_no = siteNo
            return this
        }

        fun setInfloSiteNo(infloSiteNo: String?): ReactBuilder {
            logData.inflo_site_no = infloSiteNo
            return this
        }

        fun setSaleStrNo(saleStrNo: String?): ReactBuilder {
            logData.salestr_no = saleStrNo
            return this
        }

        fun setSrchRsvDivCd(srchRsvDivCd: String?): ReactBuilder {
            logData.srch_rsv_div_cd = srchRsvDivCd
            return this
        }

        fun setABTestKey(key: String?): ReactBuilder {
            logData.abtest_key = key
            return this
        }

        fun setABTestInfo(info: String?): ReactBuilder {
            logData.abtest_info = info
            return this
        }

        fun setABTestVersion(ver: String?): ReactBuilder {
            logData.abtest_ver = ver
            return this
        }

        fun setCommType(commType: CommType?): ReactBuilder {
            logData.comm_type = commType
            return this
        }

        fun setCommId(commId: String?): ReactBuilder {
            logData.comm_id = commId
            return this
        }

        /**
         * Unlike the constructors, this accepts null and so can clear the detail info.
         */
        fun setDtlInfo(dtlInfo: DtlInfo?): ReactBuilder {
            logData.tarea_dtl_info = dtlInfo
            return this
        }

        fun setTareaCdOld(areaCode: AreaCode?): ReactBuilder {
            logData.tarea_cd_old = areaCode
            return this
        }

        /**
         * The default arguments give Java callers overloads with zero to three parameters; the
         * call is forwarded to the record's setImpression.
         */
        @JvmOverloads
        fun setImpression(
            isAlwaysSend: Boolean = false,
            inInner: Boolean = false,
            volatileInfo: ReactingInfoHolder? = null
        ): ReactBuilder {
            logData.setImpression(isAlwaysSend, inInner, volatileInfo)
            return this
        }

        /**
         * Uses the same defaults as setImpression but forwards to the record's addImpression with
         * named arguments.
         */
        @JvmOverloads
        fun addImpression(
            isAlwaysSend: Boolean = false,
            inInner: Boolean = false,
            volatileInfo: ReactingInfoHolder? = null
        ): ReactBuilder {
            logData.addImpression(isAlwaysSend = isAlwaysSend, inInner = inInner, volatileInfo = volatileInfo)
            return this
        }

        fun get(): ReactingLogData {
            return logData
        }
    }

    object ReactBuilderHelper {
        fun getReactBuilder(
            bridgeCallback: ScreenContext,
            tareaCd: String?,
            tabItem: TabItem2,
            commType: CommType? = null,
            commId: String? = null
        ): ReactBuilder {
            // Detail info comes from the TabItem2 extension below.
            val dtlInfo = tabItem.getDtlInfo()
            return ReactBuilder(bridgeCallback, tareaCd, dtlInfo, commType, commId)
        }

        /**
         * The tab id becomes the "disp_ctg" detail id, and when isValid rejects it, the tab name
         * is attached as a "text" unit text.
         */
        fun TabItem2.getDtlInfo(): DtlInfo {
            val dtlInfo = DtlInfo("disp_ctg", tabItemId)
            if (!isValid(tabItemId)) {
                dtlInfo.setUnitText(UnitTextInfo("text", tabItemNm))
            }
            return dtlInfo
        }

        /**
         * Applies the same rule to the aliased ReactableTabItem, using tabId and tabNm.
         */
        fun TabItem<*>.getDtlInfo(): DtlInfo {
            val dtlInfo = DtlInfo("disp_ctg", tabId)
            if (!isValid(tabId)) {
                dtlInfo.setUnitText(UnitTextInfo("text", tabNm))
            }
            return dtlInfo
        }

        /**
         * Applies the same rule to a display category, using dispCtgId and dispCtgNm.
         */
        fun DisplayCategoryItemDiData.getDtlInfo(): DtlInfo {
            return DtlInfo("disp_ctg", dispCtgId).apply {
                if (!isValid(dispCtgId)) {
                    setUnitText(UnitTextInfo("text", dispCtgNm))
                }
            }
        }
    }

    object ItemUnitReactHelper {
        fun getReactBuilder(
            bridgeCallback: ScreenContext,
            tareaCd: String?,
            itemUnit: ItemUnit?,
            commType: CommType? = null,
            commId: String? = null,
            unitIndex: Int? = null
        ): ReactBuilder {
            // A null item gives DtlInfo("") and empty strings, not null, for the site and store
            // numbers.
            val dtlInfo = itemUnit.getDtlInfo(unitIndex)
            return ReactBuilder(bridgeCallback, tareaCd, dtlInfo, commType, commId)
                .setSiteNo(itemUnit?.siteNo ?: "")
                .setSaleStrNo(itemUnit?.salestrNo ?: "")
        }

        /**
         * Applies the item's site and store numbers to an existing builder, falling back to empty
         * strings.
         */
        fun setReactBuilder(reactBuilder: ReactBuilder, itemUnit: ItemUnit?): ReactBuilder {
            return reactBuilder.setSiteNo(itemUnit?.siteNo ?: "")
                .setSaleStrNo(itemUnit?.salestrNo ?: "")
        }

        /**
         * The item detail carries the id, model info, advertise data and marketing info, and the
         * unit index and tracker texts are added only when present. For example, an item with only
         * click trackers gets a single "click_trackers" unit text. A null item yields DtlInfo with
         * an empty type.
         */
        @JvmOverloads
        fun ItemUnit?.getDtlInfo(unitIndex: Int? = null): DtlInfo {
            return this?.let {
                DtlInfo("item", it.itemId, it.modelInfo)
                    .setAdvertise(it.toIAdvertise())
                    .setMktInfo(it.brazeLogDataProperty)
                    .apply {
                        unitIndex?.let { setUnitIndex(it) }
                        if (!it.molocoImpTrackers.isNullOrEmpty()) {
                            addUnitText(UnitTextInfo("imp_trackers", it.molocoImpTrackers))
                        }
                        if (!it.molocoClickTrackers.isNullOrEmpty()) {
                            addUnitText(UnitTextInfo("click_trackers", it.molocoClickTrackers))
                        }
                    }
            } ?: DtlInfo("")
        }

        /**
         * Rewrites the given record in place and returns it; a null logData returns null. Unlike
         * the builder helpers, a null item sets the site and store numbers to null rather than to
         * empty strings.
         */
        @JvmOverloads
        fun getLogData(
            logData: ReactingLogData?,
            itemUnit: ItemUnit?,
            unitIndex: Int? = null
        ): ReactingLogData? {
            logData?.apply {
                tarea_dtl_info = itemUnit.getDtlInfo(unitIndex)
                site_no = itemUnit?.siteNo
                salestr_no = itemUnit?.salestrNo
            }
            return logData
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createBuilder(
            bridgeCallback: ScreenContext,
            tareaCd: String?,
            commType: CommType? = null,
            commId: String? = null
        ): ReactBuilder {
            // Delegates with DtlInfo("text") as the default detail info.
            return createBuilder(
                bridgeCallback, tareaCd, commType, commId, DtlInfo("text")
            )
        }

        /**
         * dtlInfo comes last and is required, so Kotlin callers that skip commType or commId must
         * pass it by name.
         */
        @JvmStatic
        fun createBuilder(
            bridgeCallback: ScreenContext,
            tareaCd: String?,
            commType: CommType? = null,
            commId: String? = null,
            dtlInfo: DtlInfo
        ): ReactBuilder {
            return ReactBuilder(bridgeCallback, tareaCd, dtlInfo, commType, commId)
        }

        @JvmStatic
        fun createBuilder(logData: ReactingLogData, dtlInfo: DtlInfo): ReactBuilder {
            return ReactBuilder(logData, dtlInfo)
        }

        /**
         * Takes the screen code and mall directly instead of a ScreenContext; the site number
         * still comes from displayMall.siteNo.
         */
        @JvmStatic
        @JvmOverloads
        fun createBuilder(
            scrnCd: String?,
            displayMall: DisplayMall,
            tareaCd: String?,
            commType: CommType? = null,
            commId: String? = null,
            dtlInfo: DtlInfo = DtlInfo("text")
        ): ReactBuilder {
            return ReactBuilder(
                scrnCd,
                displayMall.siteNo,
                tareaCd,
                dtlInfo,
                commType,
                commId
            )
        }
    }
}
