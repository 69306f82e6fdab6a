/*
 * Base RecyclerView view holder that gives subclasses log helpers, video forwarding, index info
 * and adapter tags. Admin toggles turn on debug overlays for the holder name, its unit data and a
 * log preview. These toggles are read at construction, and the name toggle is read again in
 * setShowSectionViewName. The enqueue and send helpers all pass the holder's current logData, and
 * the enqueue ones also pass the bridge callback from property, so logData should be set before
 * they run. The video calls go to getVideoView, which returns null here. Unless a subclass returns
 * a view implementing VideoPlaybackListener, playing returns false and the other calls do nothing.
 */
package unnamed

import android.util.SparseArray
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.braze.BrazeLogData
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.data.DisplayMall
import unnamed.PDIndexInfo as IndexInfo

/**
 * 기본 리사이클러뷰 뷰홀더
 *
 * 생성시에 [property]가 필요하다.
 */
abstract class ReactingViewHolder(
    view: View,
    val property: BaseUnitViewHolder.ViewHolderProperty
) : RecyclerView.ViewHolder(view), VideoPlaybackListener {

    companion object {
        const val NO_KEY = -1
    }

    /**
     * Null until setAdapterTag is called, and while null, getAdapterTag returns null for any key.
     */
    private var adapterTags: SparseArray<Any>? = null
    
    private var indexInfo: IndexInfo? = null

    /**
     * Reading section before setIndexInfo throws IllegalArgumentException through
     * requireIndexInfo.
     */
    val section: Enum<*>?
        get() = requireIndexInfo().sectionKey
    
    private val unitDisplayHelper = DebugLabelHelper()

    /**
     * A bound reference to logData, so the helper reads the value current at preview time rather
     * than the one at construction.
     */
    private val logPreviewHelper = ChipDecorator(view.context, ::logData)

    /**
     * Read from property on first access and kept for the life of the holder.
     */
    val displayMall: DisplayMall by lazy {
        property.bridgeCallback.displayMall
    }

    var logData: ReactingLogData? = null

    init {
        // Runs in the base constructor, before any subclass property is initialized.
        showDebugInfo()
    }

    private fun showDebugInfo() {
        if (AdminMenuPrefs.getToggleState("DisplayUnitName")) {
            unitDisplayHelper.setShowViewHolderName(holder = this)
        }
        if (AdminMenuPrefs.getToggleState("DisplayUnitData")) {
            unitDisplayHelper.setShowUnitData(this)
        }
        if (AdminMenuPrefs.getToggleState("Reacting2Data")) {
            logPreviewHelper.showLogPreview(this)
        }
    }

    fun requireIndexInfo(): IndexInfo = requireNotNull(indexInfo)

    fun setIndexInfo(indexInfo: IndexInfo) {
        this.indexInfo = indexInfo
    }

    open fun onAttachedToWindow() {
    }

    open fun onDetachedFromWindow() {
    }

    @CallSuper
    override fun onPlayVideo(videoData: VideoData?): Boolean {
        return (getVideoView() as? VideoPlaybackListener)?.onPlayVideo(videoData) ?: false
    }

    @CallSuper
    override fun onStopVideo() {
        (getVideoView() as? VideoPlaybackListener)?.onStopVideo()
    }

    @CallSuper
    override fun onPauseVideo() {
        (getVideoView() as? VideoPlaybackListener)?.onPauseVideo()
    }

    @CallSuper
    override fun onSeek(videoData: VideoData?) {
        (getVideoView() as? VideoPlaybackListener)?.onSeek(videoData)
    }

    override fun getVideoData(): VideoData? {
        return (getVideoView() as? VideoPlaybackListener)?.getVideoData()
    }

    override fun getVideoView(): View? {
        return null
    }

    fun setShowSectionViewName(sectionNm: String?, viewNm: String?) {
        if (AdminMenuPrefs.getToggleState("DisplayUnitName")) {
            unitDisplayHelper.setShowViewHolderName(
                holder = this,
                sectionName = sectionNm,
                viewName = viewNm
            )
        }
    }

    fun setAdapterTag(tag: SparseArray<Any>?) {
        adapterTags = tag
    }

    fun getAdapterTag(key: Int): Any? {
        return adapterTags?.get(key)
    }

    /**
     * 데이터 파라미터로 들어온 것들을 바탕으로 실제 UI에 바인딩함.
     */
    abstract fun setData(data: Any?, position: Int)
    
    fun enqueueImpression() {
        enqueueImpression(property.bridgeCallback , logData)
    }

    fun enqueueReacting(
        tareaDtlCd: String,
        volatileInfo: ReactingInfoHolder? = null,
        vararg unitTextInfos: UnitTextInfo)
    {
        enqueueReacting(property.bridgeCallback, tareaDtlCd, logData, volatileInfo, *unitTextInfos)
    }

    fun enqueueReacting(tareaDtlCd: String, vararg unitTextInfos: UnitTextInfo) {
        enqueueReacting(property.bridgeCallback, tareaDtlCd, logData, null, *unitTextInfos)
    }

    fun sendReacting(
        tareaDtlCd: String,
        volatileInfo: ReactingInfoHolder? = null,
        vararg unitTextInfos: UnitTextInfo)
    {
        sendReacting(tareaDtlCd, logData, volatileInfo, *unitTextInfos)
    }

    fun sendReacting(tareaDtlCd: String, vararg unitTextInfos: UnitTextInfo) {
        sendReacting(tareaDtlCd, logData, *unitTextInfos)
    }

    fun sendReacting(tareaDtlCd: String, brazeLogData: BrazeLogData?) {
        // Passes an empty unit text array and the given extra log data by name. The other
        // overloads forward logData the same way.
        sendReacting(tareaDtlCd, logData, emptyArray(), brazeLogData = brazeLogData)
    }
}
