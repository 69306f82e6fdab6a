/*
 * Builds one JSON log record per call from the screen and area fields held here, optionally
 * overridden by a per-call ReactingInfoHolder, and wraps it in a BaseDisplayArea task. The task is
 * a ReactingLogTask when an area code is present and a TareaLogData otherwise. DtlInfo and its
 * same-shaped subclasses carry unit, advert, marketing, unit-text and filter data and serialize
 * themselves into the nested "tarea_dtl_info" object. Impression entries queue pending sends,
 * which getImpressionTasks turns into tasks. Both task paths call setDefaultLog before
 * toJsonArray, so the timestamp, member id and detail code in each record are current.
 */
package com.talmetec.reacting.dao

import androidx.annotation.Keep
import androidx.collection.ArrayMap
import com.talmetec.braze.BrazeLogData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import unnamed.AdvertInfo
import unnamed.AdvertisingIdHolder
import unnamed.AreaCode
import unnamed.BaseDisplayArea
import unnamed.CommType
import unnamed.FilterInfo
import unnamed.MainMenuRepository
import unnamed.ReactingLogTask
import unnamed.TareaLogData
import unnamed.isTrueY

/**
 * deepCopy round-trips this class through Gson by field name, so field names must survive code
 * shrinking.
 */
@Keep
/**
 * 로그 field에 데이터 정리
 *
 * # 파라미터, logData.copy(~~)로 복사 메소드에 추가해야 함.
 **/
data class ReactingLogData(
    var scrn_cd: String?,
    var inflo_site_no: String?,
    var tarea_cd: String?,
    var comm_type: CommType? = null,
    var comm_id: String? = ""
) {
    companion object {
        /**
         * Sent as "data_ver_info" in every record.
         */
        const val VERSION = "2021091701"
    }

    /**
     * Replaced with the current epoch milliseconds by setDefaultLog each time a task is built, so
     * a value set directly is overwritten.
     */
    var visit_dts_val: String = ""
    /**
     * Replaced by setDefaultLog with the marketing member id of the current user, or "" when there
     * is no user info.
     */
    var mbr_id_mktg_ency_val: String = ""
    /**
     * Replaced by setDefaultLog with the detail code given to getLogTask or taken from an
     * ImpressionData entry.
     */
    var tarea_dtl_cd: String = ""

    //Common fields
    var cart_mpng_dts: Long? = null //장바구니 매핑 일시
    var site_no: String? = null
    var salestr_no: String? = null
    /**
     * Serialized as "tarea_dtl_info" only when the per-call holder carries no dtlInfo of its own.
     */
    var tarea_dtl_info: DtlInfo? = null //영역 상세 정보

    //optional fields
    var abtest_info: String? = null
    var abtest_ver: String? = null
    var abtest_key: String? = null
    var srch_rsv_div_cd: String? = null
    var tarea_cd_old: AreaCode? = null //이전 방식 영역 코드

    /**
     * When null, the record gets an empty "trsc_info" object rather than a null.
     */
    var trsc_info: TrscInfo? = null

    /**
     * Mutable backing list, exposed read-only through impressionDataList. Its order is the order
     * of the tasks getImpressionTasks returns.
     */
    private val _impressionDataList = ArrayList<ImpressionData>()

    val impressionDataList: List<ImpressionData>
        get() = _impressionDataList

    /**
     * Each mutator returns this, so calls can be chained on a newly built instance.
     */
    open class DtlInfo @JvmOverloads constructor(
        var unit_type: String?,

        var unit_id: String? = null,

        var mdl_info: String? = null
    ) {
        /**
         * The advert fields are private and are filled only through setAdvertise. Until then,
         * toJsonObject writes each of them as a JSON null.
         */
        @Suppress("KDocUnresolvedReference")
        /**
         * 광고노출여부
         */
        private var advertYn: String? = null

        /**
         * 광고 입찰 obj 코드
         */
        private var advertBidId: String? = null

        /**
         * 광고 타겟 obj 코드
         */
        private var advertTgtId: String? = null

        /**
         * 광고 과금유형코드
         */
        private var advertBilngTypeCd: String? = null

        /**
         * 광고 종류코드
         */
        private var advertKindCd: String? = null

        /**
         * 광고 노출지면 구분
         */
        private var advertExtensTeryDivCd: String? = null

        /**
         * 선행 광고 계정 obj 아이디
         */
        private var priorAdvertAcctGrpId: String? = null

        /**
         * 광고 계정 obj 아이디
         */
        private var advertAcctClsId: String? = null

        /**
         * Serialized only when the BrazeLogData passed to toJsonObject has no non-empty property
         * map.
         */
        var mkt_info: ArrayMap<String, Any>? = null

        /**
         * unit_text
         */
        private val _unitText: ArrayList<UnitTextInfo> = ArrayList()

        val unitText: List<UnitTextInfo>
            get() = _unitText

        /**
         * fil_info
         */
        private var filInfos: ArrayList<FilterInfo> = ArrayList()

        /**
         * Decimal text of the last setUnitIndex value; it starts as "".
         */
        var unit_inx: String = ""

        /**
         * The add methods append to the existing filters, while setFilInfo replaces them.
         */
        fun addFilInfo(filInfo: FilterInfo): DtlInfo {
            filInfos.add(filInfo)
            return this
        }

        fun addFilInfos(filInfos: ArrayList<FilterInfo>): DtlInfo {
            this.filInfos.addAll(filInfos)
            return this
        }

        /**
         * unitText 추가
         */
        fun addUnitText(unitTextInfo: UnitTextInfo): DtlInfo {
            _unitText.add(unitTextInfo)
            return this
        }

        /**
         * unitText 추가 가변인자
         */
        fun addUnitTexts(vararg unitTextInfo: UnitTextInfo): DtlInfo {
            _unitText.addAll(unitTextInfo)
            return this
        }

        /**
         * advertYn 이 "Y"일 경우 : true
         */
        fun isAdvertYn(): Boolean = advertYn.isTrueY()

        /**
         * 광고 세팅  advertYn, advertBidId, advertTgtId, advertBilngTypeCd, advertKindCd, advertExtensTeryDivCd
         */
        fun setAdvertise(data: AdvertInfo?): DtlInfo {
            if (data != null) {
                // A null data argument leaves every advert field unchanged.
                advertYn = if (data.isAdvertise) "Y" else "N"
                advertBidId = data.advertBidId
                // The target id comes from the AdvertInfo item id.
                advertTgtId = data.itemId
                advertBilngTypeCd = data.advertBilngTypeCd
                advertKindCd = data.advertKindCd
                advertExtensTeryDivCd = data.advertExtensTeryDivCd
                priorAdvertAcctGrpId = data.priorAdvertAcctGrpId
                advertAcctClsId = data.advertAcctClsId
            }
            return this
        }

        /**
         * filInfo 를 기존에 가지고 있는 filInfos 들 지우고 새로 추가
         */
        fun setFilInfo(filInfo: FilterInfo): DtlInfo {
            // Clearing first leaves exactly one filter, whatever was added before.
            filInfos.clear()
            filInfos.add(filInfo)
            return this
        }

        /**
         * MktInfo setter
         */
        fun setMktInfo(propertyMap: ArrayMap<String, Any>?): DtlInfo {
            mkt_info = propertyMap
            return this
        }

        /**
         * unitInx setter
         */
        fun setUnitIndex(index: Int): DtlInfo {
            // For example, setUnitIndex(3) stores "3".
            unit_inx = index.toString()
            return this
        }

        /**
         * unitText 셋팅
         */
        fun setUnitText(vararg unitTextInfos: UnitTextInfo): DtlInfo {
            // Unlike addUnitTexts, this replaces every earlier unit text.
            _unitText.clear()
            _unitText.addAll(unitTextInfos)
            return this
        }

        /**
         * unitText 셋팅
         */
        fun setUnitTexts(unitTextInfos: ArrayList<UnitTextInfo>): DtlInfo {
            _unitText.clear()
            _unitText.addAll(unitTextInfos)
            return this
        }

        /**
         * json object 로 변환
         */
        fun toJsonObject(
            volatileInfo: ReactingInfoHolder?,
            brazeLogData: BrazeLogData?,
            vararg volatileUnitText: UnitTextInfo
        ): JsonObject {
            // When the holder has unitInfo, its fields win even if null: a null unitId writes ""
            // rather than falling back to unit_id. With no unitInfo, the stored unit_id (say "A1")
            // is written.
            return JsonObject().apply {
                addProperty("unit_id", volatileInfo?.unitInfo?.let { it.unitId ?: "" } ?: unit_id)
                addProperty("unit_type", volatileInfo?.unitInfo?.let { it.unitType ?: "" } ?: unit_type)
                addProperty("unit_inx", volatileInfo?.unitInfo?.let { it.unitIndex ?: "" } ?: unit_inx)
                addProperty("mdl_info", mdl_info)
                addProperty("advert_yn", advertYn)
                add("unit_text", toUnitTextJsonArray(_unitText, *volatileUnitText))
                addProperty("advert_bid_id", advertBidId)
                addProperty("advert_tgt_id", advertTgtId)
                addProperty("advert_bilng_type_cd", advertBilngTypeCd)
                addProperty("advert_kind_cd", advertKindCd)
                addProperty("advert_extens_tery_div_cd", advertExtensTeryDivCd)
                addProperty("prior_advert_acct_grp_id", priorAdvertAcctGrpId)
                addProperty("advert_acct_cls_id", advertAcctClsId)
                // ifEmpty turns an empty map into null. A non-empty Braze property map wins;
                // otherwise a non-empty mkt_info is used; if both are empty or null, the key is
                // left out. The let result is Unit, so the elvis branch runs only when the Braze
                // map is absent.
                brazeLogData?.propertyMap?.ifEmpty { null }?.let {
                    add("mkt_info", Gson().toJsonTree(it).asJsonObject)
                } ?: mkt_info?.ifEmpty { null }?.let {
                    add("mkt_info", Gson().toJsonTree(it).asJsonObject)
                }
                // Stored filters come first, followed by any filters from the holder.
                add("fil_info", toFilInfoJsonArray(filInfos, volatileInfo?.filInfos?.filInfos))
            }
        }

        /**
         * Stored unit texts come first, then the per-call ones. Entries whose toJsonObject returns
         * null are dropped.
         */
        private fun toUnitTextJsonArray(
            unitTexts: ArrayList<UnitTextInfo>,
            vararg volatileUnitText: UnitTextInfo
        ): JsonArray {
            val array = JsonArray()
            unitTexts.forEach {
                it.toJsonObject()?.let { r -> array.add(r) }
            }
            volatileUnitText.forEach { info ->
                info.toJsonObject()?.let { r -> array.add(r) }
            }
            return array
        }

        /**
         * Same ordering and null-dropping as toUnitTextJsonArray; a null volatile list adds
         * nothing.
         */
        private fun toFilInfoJsonArray(
            filInfos: ArrayList<FilterInfo>,
            volatileFilInfos: ArrayList<FilterInfo>?
        ): JsonArray {
            val array = JsonArray()
            filInfos.forEach { info ->
                info.toJsonObject()?.let { array.add(it) }
            }
            volatileFilInfos?.forEach { info ->
                info.toJsonObject()?.let { array.add(it) }
            }
            return array
        }

        /**
         * Only the three constructor fields are shown.
         */
        override fun toString(): String {
            return "DtlInfo(unit_type=$unit_type, unit_id=$unit_id, mdl_info=$mdl_info)"
        }
    }

    /**
     * [DtlInfo] under the names the screens build it with.
     */
    class Builder @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    /**
     * This and the following subclasses add no members, so each serializes exactly like DtlInfo.
     */
    class ReactingUnitBuilder @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    class UnitBuilder @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    class UnitData @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    class UnitInfo @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    class TareaDtlInfo @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    class DetailInfo @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    class Detail @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    class DataPair @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    class ActionInfo @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    class GroupInfo @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    class LogUnit @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    class Attribute @JvmOverloads constructor(unit_type: String?, unit_id: String? = null, mdl_info: String? = null) :
        DtlInfo(unit_type, unit_id, mdl_info)

    /**
     * Every field is text, and each is copied unchanged into an entry of
     * "trsc_info.sub_ordr_item_list".
     */
    data class SubOrdrItemListItem(
        val trsc_unit_price: String,

        /**
         * 상품아이디
         */
        val trsc_item_id: String,

        /**
         * 단품
         */
        val trsc_uitem_id: String,

        /**
         * 거래 수량
         */
        val trsc_qty: String
    ) {
        override fun toString(): String {
            return "SubOrdrItemListItem(" +
                    "trsc_unit_price=$trsc_unit_price, " +
                    "trsc_item_id=$trsc_item_id, " +
                    "trsc_uitem_id=$trsc_uitem_id, " +
                    "trsc_qty=$trsc_qty)"
        }
    }

    /**
     * Drops all pending impressions, including always-send ones.
     */
    fun clearImpressions() {
        _impressionDataList.clear()
    }

    @JvmOverloads
    fun addImpression(
        index: Int = -1,
        isAlwaysSend: Boolean = false,
        inInner: Boolean = false,
        volatileInfo: ReactingInfoHolder? = null
    ) {
        // An index from 0 up to the current size inserts at that position; any other value
        // appends. For example, with 2 entries, index 2 adds at the end, index 0 adds at the
        // front, and the default -1 or index 5 appends.
        if (index <= _impressionDataList.size && index >= 0) {
            _impressionDataList.add(
                index,
                ImpressionData(
                    isAlwaysSend,
                    inInner,
                    volatileInfo
                )
            )
        } else {
            _impressionDataList.add(ImpressionData(isAlwaysSend, inInner, volatileInfo))
        }
    }

    @JvmOverloads
    fun setImpression(
        isAlwaysSend: Boolean = false,
        inInner: Boolean = false,
        volatileInfo: ReactingInfoHolder? = null
    ) {
        // Leaves exactly one impression entry.
        _impressionDataList.clear()
        _impressionDataList.add(ImpressionData(isAlwaysSend, inInner, volatileInfo))
    }

    /**
     * 데이터 클래스 copy 메소드 [.copy]에서는 List까지 복사되지 않음.
     */
    fun deepCopy(
        scrn_cd: String? = null,
        inflo_site_no: String? = null,
        tarea_cd: String? = null,
        comm_type: CommType? = null,
        comm_id: String? = null
    ): ReactingLogData {
        // The JSON round trip copies nested objects and lists, including the impression entries
        // and their isSend flags, which the data-class copy would share. A non-null argument
        // replaces the copied value, while a null argument keeps it, so this method cannot set a
        // field to null.
        val copy: ReactingLogData = Gson().fromJson(Gson().toJson(this), ReactingLogData::class.java)
        scrn_cd?.let { copy.scrn_cd = it }
        inflo_site_no?.let { copy.inflo_site_no = it }
        tarea_cd?.let { copy.tarea_cd = it }
        comm_type?.let { copy.comm_type = it }
        comm_id?.let { copy.comm_id = it }
        return copy
    }

    /**
     * Returns null rather than an empty list when no entry is pending. Each pending entry sets the
     * detail code and timestamp, then builds a record; entries not marked always-send are flagged
     * as sent and skipped on later calls. No BrazeLogData is passed on this path.
     */
    fun getImpressionTasks(): ArrayList<BaseDisplayArea>? {
        var result: ArrayList<BaseDisplayArea>? = null
        impressionDataList.forEach {
            if (it.isSend) {
                // Always-send entries stay pending and yield a task on every call.
                if (!it.alwaysSend) it.isSend = false
                setDefaultLog(it.tAreaDtlCd)
                if (result == null) result = ArrayList()
                val jsonArray = toJsonArray(it.volatileInfo)
                val realTask: BaseDisplayArea =
                    if (isValid(it.volatileInfo)) ReactingLogTask(jsonArray) else TareaLogData(jsonArray)
                result!!.add(realTask)
            }
        }
        return result
    }

    /**
     * Forwards to the holder-taking overload with no holder. brazeLogData must be named because it
     * follows the vararg.
     */
    @JvmOverloads
    fun getLogTask(
        tareaDtlCd: String, vararg volatileUnitText: UnitTextInfo,
        brazeLogData: BrazeLogData? = null
    ): BaseDisplayArea =
        getLogTask(tareaDtlCd, null, *volatileUnitText, brazeLogData = brazeLogData)

    fun getLogTask(
        tareaDtlCd: String, volatileInfo: ReactingInfoHolder?,
        vararg volatileUnitText: UnitTextInfo, brazeLogData: BrazeLogData? = null,
    ): BaseDisplayArea {
        // Must run before toJsonArray so the record holds this call's detail code, time and member
        // id.
        setDefaultLog(tareaDtlCd)
        val jsonArray = toJsonArray(volatileInfo, *volatileUnitText, brazeLogData = brazeLogData)
        // Only the ReactingLogTask path receives the Braze event name.
        return (if (isValid(volatileInfo)) ReactingLogTask(jsonArray, brazeLogData?.eventNm)
        else TareaLogData(jsonArray))
    }

    private fun toJsonArray(
        volatileInfo: ReactingInfoHolder?,
        vararg volatileUnitText: UnitTextInfo,
        brazeLogData: BrazeLogData? = null
    ): JsonArray {
        // The result always holds exactly one record object.
        val array = JsonArray()
        array.add(JsonObject().apply {
            addProperty("data_ver_info", VERSION)
            addProperty("visit_dts_val", visit_dts_val)
            addProperty("cart_mpng_dts", cart_mpng_dts)
            addProperty("scrn_cd", scrn_cd)
            // The holder's area code, communication type and communication id override the stored
            // ones. The communication type is written as its value.
            addProperty("tarea_cd", volatileInfo?.tareaInfo?.tareaCd ?: tarea_cd)
            addProperty("comm_type", (volatileInfo?.commInfo?.commType ?: comm_type)?.value)
            addProperty("comm_id", volatileInfo?.commInfo?.commId ?: comm_id)
            addProperty("inflo_site_no", inflo_site_no)
            addProperty("site_no", site_no)
            addProperty("salestr_no", salestr_no)
            addProperty("tarea_dtl_cd", tarea_dtl_cd)
            // A holder dtlInfo is serialized with no holder, so holder unit and filter overrides
            // do not apply to it. Otherwise the stored tarea_dtl_info is serialized with the
            // holder's overrides. If the chosen detail is null, the key holds a JSON null.
            add(
                "tarea_dtl_info",
                if (volatileInfo?.dtlInfo != null) volatileInfo.dtlInfo?.dtlInfo?.toJsonObject(
                    null,
                    brazeLogData,
                    *volatileUnitText
                )
                else tarea_dtl_info?.toJsonObject(
                    volatileInfo,
                    brazeLogData,
                    *volatileUnitText
                )
            )
            addProperty("abtest_info", abtest_info)
            addProperty("abtest_ver", abtest_ver)
            addProperty("abtest_key", abtest_key)
            addProperty("srch_rsv_div_cd", srch_rsv_div_cd)
            addProperty("mbr_id_mktg_ency_val", mbr_id_mktg_ency_val)
            add("trsc_info", trsc_info?.let { trasInfo ->
                JsonObject().apply {
                    add("sub_ordr_item_list", JsonArray().apply {
                        trasInfo.sub_ordr_item_list.forEach {
                            add(JsonObject().apply {
                                addProperty("trsc_unit_price", it.trsc_unit_price)
                                addProperty("trsc_item_id", it.trsc_item_id)
                                addProperty("trsc_uitem_id", it.trsc_uitem_id)
                                addProperty("trsc_qty", it.trsc_qty)
                            })
                        }
                    })
                }
            } ?: JsonObject())
            // Read when the record is built, so it reflects the advertising id held at that
            // moment.
            addProperty("adid", AdvertisingIdHolder.realtimeAdid)
        })

        return array
    }

    private fun isValid(volatileInfo: ReactingInfoHolder?): Boolean {
        // For example, a holder with a null area code and a stored tarea_cd of "" gives false,
        // which selects TareaLogData.
        val tareaCd = volatileInfo?.tareaInfo?.tareaCd ?: tarea_cd
        return !tareaCd.isNullOrEmpty()
    }

    private fun setDefaultLog(tareaDtlCd: String) {
        this.tarea_dtl_cd = tareaDtlCd
        visit_dts_val = System.currentTimeMillis().toString()
        mbr_id_mktg_ency_val = MainMenuRepository.userInfo?.mktgSvcMbrId ?: ""
    }

    /**
     * A plain data holder for one queued impression; getImpressionTasks reads its flags and
     * holder.
     */
    data class ImpressionData @JvmOverloads constructor(
        var alwaysSend: Boolean = false,
        var inInner: Boolean,
        var volatileInfo: ReactingInfoHolder? = null
    ) {
        // inner 여부에 따라 영역 상세 코드 결정
        val tAreaDtlCd = if (!inInner) "t00000"
        else "t10000"
        /**
         * Starts pending. getImpressionTasks clears it after the first send unless alwaysSend is
         * set.
         */
        var isSend: Boolean = true
    }

    class TrscInfo {
        /**
         * Items are written in insertion order.
         */
        val sub_ordr_item_list = ArrayList<SubOrdrItemListItem>()

        fun addSubOrdrItemListItem(subOrdrItemListItem: SubOrdrItemListItem): TrscInfo {
            sub_ordr_item_list.add(subOrdrItemListItem)
            return this
        }

        fun addSubOrdrItemListItems(subOrdrItemListItems: ArrayList<SubOrdrItemListItem>): TrscInfo {
            sub_ordr_item_list.addAll(subOrdrItemListItems)
            return this
        }

        /**
         * Replaces all items with one. Because trsc_qty follows a defaulted parameter, Kotlin
         * callers must name it unless they pass all four arguments.
         */
        fun setSubOrdrItemListItem(
            trsc_unit_price: String,
            trsc_item_id: String,
            trsc_uitem_id: String = "",
            trsc_qty: String
        ): TrscInfo {
            sub_ordr_item_list.clear()
            sub_ordr_item_list.add(SubOrdrItemListItem(trsc_unit_price, trsc_item_id, trsc_uitem_id, trsc_qty))
            return this
        }
    }
}
