/*
 * Lists the calls a product detail screen's view must handle. These cover loading indicators,
 * header and live-message data, option bar updates, alerts and confirm dialogs, error reporting,
 * and building log and tracking events. Implementations receive the data already prepared and only
 * present it.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction

/**
 * View contract for the product detail screen. Many members restate ProductDetailView5's with override, so
 * one implementation serves both types.
 */
interface ProductDetailView3: ProductDetailView5<CmptViewTypes.Section> {
    fun onLoadingLiveMsg()
    override fun notifyItemRangeChanged(type: CmptViewTypes.Section)
    override fun notifyDataSetChanged()
    /**
     * The description URL is nullable, so implementations must tolerate a missing URL alongside
     * maxHeight.
     */
    fun onPreLoadUrl(itemDescInfoUrl: String?, maxHeight: Int)
    /**
     * The whole deal item list is passed with a position into it, and the log data may be null.
     */
    fun setHeaderData(list: ArrayList<DealItemData>, position: Int, logData: ReactingLogData?)
    fun setLiveMsgMid(liveInfoList: ArrayList<LiveMsgUiData>)
    fun updateOptionBar(itemIndex: Int)
    override fun onError(errorString: String?, errorAction: PDAction?)
    override fun showAlertMessage(msg: String?, finish: Boolean)
    override fun showConfirmDialog(msg: String?, listener: DialogInterface.OnClickListener?, finish: Boolean)
    override fun onSuccess()
    override fun showLoadingView()
    override fun hideLoadingView()
    override fun isEmptyChild(): Boolean
    /**
     * The result is nullable, so callers have to check it before using a Context.
     */
    override fun getContext(): Context?
    override fun createPDLogBuilder(screenContext: ScreenContext, name: String?): ReactingBuilders.ReactBuilder?
    override fun createPDLogBuilder(screenContext: ScreenContext, name: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder?
    override fun createPDLogBuilder(screenContext: ScreenContext, name: String?, commType: CommType?): ReactingBuilders.ReactBuilder?
    override fun createPDLogBuilder(screenContext: ScreenContext, name: String?, commType: CommType?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder?
    override fun sendTracking(trackingParam: TrackingParam)
    fun preloadSizeUrl(url: String?)
    /**
     * Unlike setHeaderData, this takes only the merged deal item list, with no position or log
     * data.
     */
    fun updateDealMergeItemList(list: ArrayList<DealItemData>)
}
