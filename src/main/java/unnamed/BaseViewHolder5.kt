package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * Plain view holder for the small adapters (banners, tabs, chips) that carries the row's log
 * data and advertisement. The adapter that creates it hands over the screen ([bridgeCallback]);
 * impressions are queued on that screen, or sent at once when the holder has none.
 */
abstract class BaseViewHolder5(view: View) : RecyclerView.ViewHolder(view) {

    /** 유닛 별로 생성되는 로그 정보 */
    @set:JvmName("assignLogData")
    var logData: ReactingLogData? = null

    /** 유닛에서 광고를 처리해야 할 경우 이 광고 객체로 처리한다 */
    var advertiseItem: AdvertiseItem? = null

    @set:JvmName("assignBridgeCallback")
    var bridgeCallback: ScreenContext? = null

    fun setLogData(logData: ReactingLogData?) {
        this.logData = logData
    }

    fun setBridgeCallback(bridgeCallback: ScreenContext?) {
        this.bridgeCallback = bridgeCallback
    }

    /**
     * Lets a holder that was kept out of recycling (e.g. while it is shown in a sticky header) be
     * recycled again. Returns true when the state changed.
     */
    open fun tryChangeRecyclable(): Boolean {
        if (isRecyclable) return false
        setIsRecyclable(true)
        return true
    }

    /** 화면에 보일 때. Holders that play or animate something resume it here. */
    open fun onResumeView() = Unit

    /** 화면에서 사라질 때 */
    open fun onPauseView() = Unit

    /** 로깅 전송 */
    fun sendReacting(actId: String, vararg unitTextInfos: UnitTextInfo) {
        sendReacting(actId, logData, unitTextInfos)
    }

    /** 노출 로깅 큐에 추가 */
    fun enqueueImpression() {
        enqueueImpression(bridgeCallback, logData)
    }
}
