package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.banner.data.entity.BannerList
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.brand.TBrandBanrItemDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankItemDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankSwipeDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankSwipeDiItem
import com.minolio.feature.template.data.entity.unit.event.TEventItemDiData
import com.minolio.feature.template.data.entity.unit.item.TImgItemSwipeDiData
import com.minolio.feature.template.data.entity.unit.item.TripleStackSwipeDiData
import com.minolio.feature.template.data.entity.unit.item.together._02.TTogetherItem02DiData
import com.minolio.feature.template.data.entity.unit.item.together._03.TTogetherItem03DiData
import com.minolio.feature.template.data.entity.unit.item.together._04.TTogetherItem04DiData
import com.minolio.feature.template.data.entity.unit.ssglive.TSsgLiveDiData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeDiData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkImgSwipeDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkVoteSwipeDiData
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneContentDiData
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneDiData

/**
 * Holds the banner processor itself and hands every other dependency to AdvertUnitBuilder. The
 * companion functions reach the log provider and the advert registry through the mapper argument.
 */
class TemplateUnitMapper(procBanr: BannerTemplateProcessor,
                         advertInfo: AdvertiseItem,
                         sectionHelper: SectionHelper,
                         channelHelper: TemplateChannelHelper,
                         logProvider: LogProvider3,
                         bridgeCallback: ScreenContext): AdvertUnitBuilder(advertInfo, sectionHelper, channelHelper, logProvider, bridgeCallback) {

    /**
     * Exposed as a property so template units can reach the banner processor through the mapper.
     */
    val banrProc: BannerTemplateProcessor = procBanr

    // Log builders and bind callbacks used by the template units
    companion object {

        /**
         * Every builder in this companion returns null whenever the log provider gives no builder.
         * Callers must therefore treat a null log as "nothing to report", not as an error.
         */
        internal fun makeReviewSwipeLog(
            mapper: TemplateUnitMapper,
            swipeData: TripleStackSwipeDiData.TReviewSwipeUnitDiData,
            unitIndex: Int,
            itemUnit: ItemUnit
        ): ReactingLogData? {
            return mapper.logProvider.makeItemUnitReactBuilder(
                swipeData.tareaCd,
                itemUnit,
                unitIndex
            )?.setImpression(false, true)?.get()
        }

        /**
         * run { this?.get() } gives the same result as ?.get(). A null builder still yields null.
         * Unlike makeSsgLiveSwipeLog, itemId is passed as it stands, with no "" fallback.
         */
        internal fun makeSsgLiveScrollLog(
            mapper: TemplateUnitMapper,
            innerData: TSsgLiveDiData.NotiScroll,
            recentCountLabelUnit: BannerList,
            index: Int
        ): ReactingLogData? {
            return mapper.logProvider.makeDefaultReactBuilder(
                innerData.tareaCd,
                ReactingLogData.DtlInfo("ssg_live", recentCountLabelUnit.itemId)
                    .setUnitIndex(index)
            )
                ?.setImpression(slide = true).run { this?.get() }
        }

        /**
         * A null itemId is replaced with "" before it reaches DtlInfo, so the detail info always
         * receives a non-null id here.
         */
        internal fun makeSsgLiveSwipeLog(
            mapper: TemplateUnitMapper,
            headerData: TSsgLiveDiData.Swipe01,
            unitIndex: Int,
            bannerList: BannerList
        ) : ReactingLogData? {
            return mapper.logProvider.makeDefaultReactBuilder(
                headerData.tareaCd,
                ReactingLogData.DtlInfo("ssg_live", bannerList.itemId ?: "")
                    .setUnitIndex(unitIndex)
            )?.setImpression(slide = true)?.get()
        }

        /**
         * Only ProductUnit and ClickActionWrapper rows are logged. Any other holder data leaves
         * holderInfo.logData as it was before this bind.
         */
        internal fun onBrandBanrBind(
            mapper: TemplateUnitMapper,
            data: TBrandBanrItemDiData,
            holderInfo: HolderInfo,
            index: Int
        ){
            val unitInfo = holderInfo.data
            if(unitInfo is ProductUnit) {
                // The advert unit is registered before the log is built. The ClickActionWrapper
                // branch registers nothing, so the "더보기" link never counts as an advert.
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index
                )?.setImpression(slide = true)?.get()
            }else if(unitInfo is ClickActionWrapper){
                // This more-link log gets no impression flag. The same branch in
                // onBrandRankItemBind does set one.
                holderInfo.logData = mapper.logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("item")
                        .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
                        .setUnitIndex(index)
                )?.get()
            }
        }

        internal fun onBrandRankItemBind(
            mapper: TemplateUnitMapper,
            data: TBrandRankItemDiData,
            holderInfo: HolderInfo,
            index: Int
        ){
            val unitInfo = holderInfo.data
            if(unitInfo is ProductUnit) {
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index
                )?.setImpression(false, true)?.get()
            }else if(unitInfo is ClickActionWrapper){
                holderInfo.logData = mapper.logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("item")
                        .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
                        .setUnitIndex(index)
                )?.setImpression(false, true)?.get()
            }
        }

        /**
         * This has a side effect: each call registers swipeData as an advert unit. Binding the
         * same page twice registers it twice. The result matches makeSsgTvInnerLog.
         */
        internal fun makeSsgTvSwipeLog(
            mapper: TemplateUnitMapper,
            dispatchData: TSsgTvSwipeDiData,
            unitIndex: Int,
            swipeData: TSsgTvSwipeInnerDiData
        ): ReactingLogData? {
            mapper.addAdvertUnit(swipeData, dispatchData.tareaCd)
            return mapper.logProvider.makeDefaultReactBuilder(
                dispatchData.tareaCd,
                ReactingLogData.DtlInfo("disp_vodc", swipeData.dispVodcId, "")
                    .setAdvertise(swipeData)
                    .setUnitIndex(unitIndex)
            )?.setImpression(slide = true)?.get()
        }

        /**
         * itemData may be null. In that case a "brand" unit text with a null id is still attached.
         */
        internal fun onBrandRankSwipeBind(
            mapper: TemplateUnitMapper,
            data: TBrandRankSwipeDiData,
            itemData: TBrandRankSwipeDiItem?,
            holderInfo: HolderInfo,
            index: Int
        ){
            val unitInfo = holderInfo.data
            if(unitInfo is ProductUnit) {
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index
                )?.setImpression(slide = true)?.get()?.apply {
                    this.tarea_dtl_info?.addUnitText(UnitTextInfo("brand", itemData?.brandId))
                }
            }else if(unitInfo is ClickActionWrapper){
                // The more-link carries two unit texts, the fixed label and the brand id. It is
                // not registered as an advert.
                holderInfo.logData = mapper.logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("text")
                        .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"), UnitTextInfo("brand", itemData?.brandId))
                        .setUnitIndex(index)
                )?.get()
            }
        }

        /**
         * Same as makeSsgTvSwipeLog. The advert is registered on every call, before the log is
         * built.
         */
        internal fun makeSsgTvInnerLog(
            mapper: TemplateUnitMapper,
            data: TSsgTvSwipeDiData,
            unitIndex: Int,
            innerData: TSsgTvSwipeInnerDiData
        ): ReactingLogData? {
            mapper.addAdvertUnit(innerData, data.tareaCd)
            return mapper.logProvider.makeDefaultReactBuilder(
                data.tareaCd,
                ReactingLogData.DtlInfo("disp_vodc", innerData.dispVodcId, "")
                    .setAdvertise(innerData)
                    .setUnitIndex(unitIndex)
            )?.setImpression(slide = true)?.get()
        }

        /**
         * Carries no unit index and no impression flag. The output matches
         * makeBrandRankSwipeItemLog for the same inputs.
         */
        internal fun makeBrandRankSwipeTextLog(
            mapper: TemplateUnitMapper,
            data: TBrandRankSwipeDiData,
            itemData: TBrandRankSwipeDiItem?
        ): ReactingLogData? {
            return mapper.logProvider.makeDefaultReactBuilder(
                data.tareaCd,
                ReactingLogData.DtlInfo("text")
                    .setUnitText(UnitTextInfo("brand", itemData?.brandId))
            )?.get()
        }

        internal fun makeBrandRankSwipeItemLog(
            mapper: TemplateUnitMapper,
            data: TBrandRankSwipeDiData,
            itemData: TBrandRankSwipeDiItem?
        ): ReactingLogData? {
            return mapper.logProvider.makeDefaultReactBuilder(
                data.tareaCd,
                ReactingLogData.DtlInfo("text")
                    .setUnitText(UnitTextInfo("brand", itemData?.brandId))
            )?.get()
        }

        /**
         * The talk id goes into the detail info. makeTalkVoteSwipeLog builds the same shape for
         * vote talks.
         */
        internal fun makeTalkImgSwipeLog(
            mapper: TemplateUnitMapper,
            swipeData: TTalkImgSwipeDiData,
            unitIndex: Int,
            data: TalkDetailDiData
        ): ReactingLogData? {
            return mapper.logProvider.makeDefaultReactBuilder(
                swipeData.tareaCd,
                ReactingLogData.DtlInfo("dtalk", data.dispTalkId)
                    .setUnitIndex(unitIndex)
            )?.setImpression(slide = true)?.get()
        }

        internal fun makeTalkVoteSwipeLog(
            mapper: TemplateUnitMapper,
            swipeData: TTalkVoteSwipeDiData,
            unitIndex: Int,
            data: TalkDetailDiData
        ): ReactingLogData? {
            return mapper.logProvider.makeDefaultReactBuilder(
                swipeData.tareaCd,
                ReactingLogData.DtlInfo("dtalk", data.dispTalkId)
                    .setUnitIndex(unitIndex)
            )?.setImpression(slide = true)?.get()
        }

        /**
         * Produces the same log as makeTesterZoneContentLog. Both key on promId with a "banr"
         * type.
         */
        internal fun makeTesterZoneBannerLog(
            mapper: TemplateUnitMapper,
            swipeData: TTesterZoneDiData,
            unitIndex: Int,
            data: TTesterZoneContentDiData
        ): ReactingLogData? {
            return mapper.logProvider.makeDefaultReactBuilder(
                swipeData.tareaCd,
                ReactingLogData.DtlInfo("banr", data.promId)
                    .setUnitIndex(unitIndex)
            )?.setImpression(slide = true)?.get()
        }

        internal fun makeTesterZoneContentLog(
            mapper: TemplateUnitMapper,
            swipeData: TTesterZoneDiData,
            unitIndex: Int,
            data: TTesterZoneContentDiData
        ): ReactingLogData? {
            return mapper.logProvider.makeDefaultReactBuilder(
                swipeData.tareaCd,
                ReactingLogData.DtlInfo("banr", data.promId)
                    .setUnitIndex(unitIndex)
            )?.setImpression(slide = true)?.get()
        }

        /**
         * Only ProductUnit rows get an advert entry and a log. Other holder data leaves logData
         * untouched.
         */
        internal fun onEventItemScroll(
            mapper: TemplateUnitMapper,
            data: TEventItemDiData.Scroll,
            holderInfo: HolderInfo,
            index: Int
        ) {
            val unitInfo = holderInfo.data
            if (unitInfo is ProductUnit) {
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index
                )?.setImpression(false, true)?.get()
            }
        }

        /**
         * Same branching as onBrandRankItemBind. Both product and more-link logs carry
         * setImpression(false, true).
         */
        internal fun onTogetherItem02Bind(
            mapper: TemplateUnitMapper,
            data: TTogetherItem02DiData,
            holderInfo: HolderInfo,
            index: Int
        ){
            val unitInfo = holderInfo.data
            if(unitInfo is ProductUnit) {
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index
                )?.setImpression(false, true)?.get()
            }else if(unitInfo is ClickActionWrapper){
                holderInfo.logData = mapper.logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("item")
                        .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
                        .setUnitIndex(index)
                )?.setImpression(false, true)?.get()
            }
        }

        internal fun onImgItemSwipeBind(
            mapper: TemplateUnitMapper,
            data: TImgItemSwipeDiData,
            holderInfo: HolderInfo,
            index: Int
        ){
            val unitInfo = holderInfo.data
            if(unitInfo is ProductUnit) {
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                // Unlike the other binders, this one forwards the comm type and id. It also
                // attaches the item's benefit and query as two "text" unit texts, in that order.
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index,
                    data.commType,
                    data.commId,
                    UnitTextInfo("text", unitInfo.itemUnit.benefit),
                    UnitTextInfo("text", unitInfo.itemUnit.query))
                    ?.setImpression(slide = true)?.get()
            }else if(unitInfo is ClickActionWrapper){
                holderInfo.logData = mapper.logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("item")
                        .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
                        .setUnitIndex(index)
                )?.setImpression(slide = true)?.get()
            }
        }

        /**
         * Built from the whole banner list row through makeBannerListReactBuilder, not from a
         * hand-made DtlInfo.
         */
        internal fun makeTogetherBannerLog(
            mapper: TemplateUnitMapper,
            data: TTogetherItem03DiData,
            unitIndex: Int,
            bannerList: BannerList
        ): ReactingLogData? {
            return mapper.logProvider.makeBannerListReactBuilder(
                data.tareaCd,
                bannerList,
                unitIndex
            )?.setImpression(slide = true)?.get()
        }

        /**
         * ItemUnit is not added directly. It is converted with toIAdvertise() first. The body is
         * the same as trackTogetherItem03Advert.
         */
        internal fun sendTogetherItem03Advert(
            mapper: TemplateUnitMapper,
            data: TTogetherItem03DiData,
            itemUnit: ItemUnit
        ) {
            mapper.addAdvertUnit(itemUnit.toIAdvertise(), data.tareaCd)
        }

        /**
         * Carries no impression flag, unlike most swipe logs here. The output matches
         * makeTogetherItem03ItemLog.
         */
        internal fun makeTogetherItem03Log(
            mapper: TemplateUnitMapper,
            dispatchData: TTogetherItem03DiData,
            unitIndex: Int,
            itemUnit: ItemUnit
        ): ReactingLogData? {
            return mapper.logProvider.makeItemUnitReactBuilder(
                dispatchData.tareaCd,
                itemUnit,
                unitIndex
            )?.get()
        }

        internal fun trackTogetherItem03Advert(
            mapper: TemplateUnitMapper,
            data: TTogetherItem03DiData,
            itemUnit: ItemUnit
        ) {
            mapper.addAdvertUnit(itemUnit.toIAdvertise(), data.tareaCd)
        }

        internal fun makeTogetherItem03ItemLog(
            mapper: TemplateUnitMapper,
            dispatchData: TTogetherItem03DiData,
            unitIndex: Int,
            itemUnit: ItemUnit
        ): ReactingLogData? {
            return mapper.logProvider.makeItemUnitReactBuilder(
                dispatchData.tareaCd,
                itemUnit,
                unitIndex
            )?.get()
        }

        /**
         * Registers no advert unit. Only the log is built.
         */
        internal fun makeListItemSwipeLog(
            mapper: TemplateUnitMapper,
            swipeData: TripleStackSwipeDiData.TListItemSwipeDiData,
            unitIndex: Int,
            swipeItem: ItemUnit
        ) : ReactingLogData? {
            return mapper.logProvider.makeItemUnitReactBuilder(
                swipeData.tareaCd,
                swipeItem,
                unitIndex
            )?.setImpression(false, true)?.get()
        }

        /**
         * ProductUnit is passed as is, with no toIAdvertise() conversion, unlike the
         * TTogetherItem03 senders.
         */
        internal fun sendTogetherItem04Advert(
            mapper: TemplateUnitMapper,
            data: TTogetherItem04DiData,
            itemUnit: ProductUnit
        ) {
            mapper.addAdvertUnit(itemUnit, data.tareaCd)
        }

        /**
         * Logs the inner itemUnit, while the advert registration in sendTogetherItem04Advert uses
         * the ProductUnit wrapper.
         */
        internal fun makeTogetherItem04Log(
            mapper: TemplateUnitMapper,
            dispatchData: TTogetherItem04DiData,
            unitIndex: Int,
            productUnit: ProductUnit
        ): ReactingLogData? {
            return mapper.logProvider.makeItemUnitReactBuilder(
                dispatchData.tareaCd,
                productUnit.itemUnit,
                unitIndex
            )?.setImpression(slide = true)?.get()
        }

    }
}
