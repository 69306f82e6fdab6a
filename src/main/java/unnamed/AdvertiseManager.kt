/*
 * Sends ad PV and click logs. sendClick builds an AdvertiseItem from an AdvertInfo with
 * getUnitInfo, and sendPV marks a prepared item as PV; both then call send. send changes the item
 * it is given: it removes units that lack an account or bid id, stamps ts and sets the PV or click
 * sent flag. When the "AdpayLog" admin toggle is on, send also queues a copy to ReactingLogQueue
 * on the main thread. It sends the JSON to the tracking URL unless SEVER_MODE is 3.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.talmetec.advert.data.datastore.ReqAdvertiseLog
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.advert.data.entity.UnitInfoList
import com.talmetec.reacting.dao.ReactingLogData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melvetix.data.DisplayMall
import unnamed.AdType as AdLogType
import unnamed.StringUtils.isValid
import com.minolio.base.data.datastore.BaseRequest

object AdvertiseManager {
    private fun logAdPaySend(logItem: AdvertiseItem, origin: AdvertiseItem) {
        val postQueue = ReactingLogQueue.getInstance()
        // The JSON round trip gives the queued entry its own object, built from logItem's
        // serialized fields.
        val logDataRemote = Gson().fromJson(Gson().toJson(logItem), AdvertiseItem::class.java)
        AdvertiseLogData(logDataRemote).let {
            // The sent flags are taken from origin when this runs and become false if they are
            // unset.
            it.logData.adPaySendPV.setOrPostValue(origin.adPaySendPV.value ?: false)
            it.logData.adPaySendClick.setOrPostValue(origin.adPaySendClick.value ?: false)
            postQueue.offer(it)
        }
    }

    /** 광고파트너ID, 입찰ID 모두 값이 있는 유효아이템만 남기고 pruning **/
    private fun pruneInvalidUnits(data: AdvertiseItem): Boolean {
        val validateItems = mutableListOf<UnitInfoList?>()
        data.unitinfolist.forEach { uitem ->
            if (isValid(uitem?.advertacctid) && isValid(uitem?.advertbidid))
                validateItems.add(uitem)
        }
        // For example, units [A(acct, bid), B(acct, null)] leave the list as [A] and return true.
        // If no unit is left, the method returns false and the list is not changed.
        return if(validateItems.isEmpty()) false
        else {
            data.unitinfolist.run {
                this.clear()
                this.addAll(validateItems)
            }
            true
        }
    }

    /** API Call에 사용될 AdvertiseItem.UnitInfoList 생성**/
    fun getUnitInfo(data: AdvertInfo, logData: ReactingLogData?=null) =
        UnitInfoList(
            unittype= data.adUnitType?: AdUnitType.ITEM,
            advertacctid= data.advertAcctId,
            advertbidid= data.advertBidId,
            adtgtid= data.itemId,
            advertbilngtypecd = data.advertBilngTypeCd,
            advertkindcd= data.advertKindCd,
            advertExtensTeryDivCd= data.advertExtensTeryDivCd,
            priorAdvertAcctGrpId= data.priorAdvertAcctGrpId,
            advertAcctClsId= data.advertAcctClsId,
            adidx= data.adIdx,
            commid= logData?.comm_id,
            unittext = logData?.tarea_dtl_info?.unitText
        )

    fun send(data: AdvertiseItem?) {
        if(data==null) return
        // Pruning changes data's own unit list before anything is logged or sent.
        if (!pruneInvalidUnits(data)) return

        data.ts = System.currentTimeMillis().toString()

        if (AppConfig.DEBUG) {
            LogUtil.d("AdvertiseManager", "\n ------ ${if (AdLogType.PV == data.type) "PV" else "CLICK"} 호출 ------")
            LogUtil.d("AdvertiseManager", GsonBuilder().setPrettyPrinting().create().toJson(data))
        }
        // Any type other than PV is flagged as a click.
        if(AdLogType.PV == data.type) data.adPaySendPV.setOrPostValue(true)
        else data.adPaySendClick.setOrPostValue(true)

        if (AdminMenuPrefs.getToggleState("AdpayLog")) {
            // The copy is taken now, but on other threads the log entry is built later on the main
            // thread, so origin's flags are read at that later time.
            val logItem = data.deepCopy()
            if(Thread.currentThread() != Looper.getMainLooper().thread)
                Handler(Looper.getMainLooper()).post { logAdPaySend(logItem, data) }
            else
                logAdPaySend(logItem, data)
        }

        // The tracking send is skipped when the static data or its URL is null or empty.
        if (AppConfig.SEVER_MODE != 3) {
            StaticDataHolder.staticData?.adTrackingUrl
                ?.run {
                    if (isNotEmpty()) {
                        ReqAdvertiseLog(this, Gson().toJson(data))
                            .send(BaseRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo), false)
                    }
                }
        }
    }

    /** ClickLog **/
    fun sendClick(
        data: AdvertInfo?, adPosition: ClickType, displayMall: DisplayMall, logData: ReactingLogData?
    ) {
        if(data==null) return

        // Only entries where isAdvertise is true produce a click log.
        if (data.isAdvertise) {
            send(AdvertiseItem().apply {
                unitinfolist = arrayListOf(getUnitInfo(data, logData))
                type = AdLogType.CLICK // 클릭 로그
                siteno = displayMall.siteNo // 몰번호
                position = adPosition // 클릭타입
                areaid = logData?.tarea_cd
            })
        }
    }

    /** PVLog **/
    fun sendPV(data: AdvertiseItem?) {
        if(data == null) return

        // Items that fail isAllowToSendPV are dropped, and the caller's item gets type PV.
        if (data.isAllowToSendPV()) {
            data.type = AdLogType.PV
            send(data)
        }
    }
}
