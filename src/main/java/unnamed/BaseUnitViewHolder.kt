package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.braze.BrazeLogData
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView
import com.melvetix.data.DisplayMall
import com.tool.sticky.StickyLayout
import com.tool.viewpager2.GlobalRollingViewPager
import unnamed.AdminMenuPrefs.getToggleState

/**
 * 각 목적의 unit이 공통으로 가져야할 요소들
 *
 *  - view 객체
 *  - logDatas (로그에 정보를 넘기고자 할 때 필요)
 */
abstract class BaseUnitViewHolder(
    view: View,
    var property: ViewHolderProperty
) : RecyclerView.ViewHolder(view), VideoPlaybackListener, StickyHeaderHelper.RecyclableCallback, PauseResumeControl {

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself. Attaching it here
     * as well would add it to the parent twice.
     */
    constructor(
        parent: ViewGroup,
        @LayoutRes layoutRes: Int,
        property: ViewHolderProperty
    ) : this(
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false),
        property
    )

    /**
     * 유닛 별로 생성되는 로그 정보
     */
    @set:JvmName("assignLogData")
    var logData: ReactingLogData? = null

    fun setLogData(logData: ReactingLogData?) {
        this.logData = logData
    }

    /**
     * 유닛에서 광고를 처리해야 할 경우 이 광고 객체로 처리한다
     */
    var advertiseItem: AdvertiseItem? = null

    /**
     * 유닛의 index 정보
     */
    var indexInfo: HolderInfo.IndexInfo? = null

    /**
     * Sticky Holder 에 부착되어있는지의 여부
     */
    var isAttachedToStickyHolder = false
        /**
         * Only the sticky container callbacks below change this flag.
         */
        private set

    /**
     * ViewHolder 생성 시 전달하는 값으로 UI Class 내부에서 사용 가능한 data 를 갖고 있음
     */
    abstract class CustomProperty

    /**
     * holder 별 필요한 변수를 담아두는 property
     */
    class ViewHolderProperty @JvmOverloads constructor(
        val bridgeCallback: ScreenContext,
        val videoListener: VideoEventListener,
        val customProperty: CustomProperty? = null
    )

    /**
     * These default to null. A subclass overrides only the views it actually has, and the callers
     * it serves skip whatever stays null.
     */
    override fun getAnimateSDView(): SimpleDraweeView? = null
    override fun getAnimateSDViews(): Array<SimpleDraweeView?>? = null

    override fun getVideoView(): View? = null

    override fun getControlInnerRecycler(): RecyclerView? = null

    override fun getGlobalRollingViewPager(): GlobalRollingViewPager? = null

    /**
     * sticky container 가 있을 경우 필요
     */
    override fun getStickyLayout(): StickyLayout? = null

    /**
     * sticky container + attach 될 때의 offset 값이 0이 아닐 때 사용
     */
    @Px
    override fun getStickyOffset(): Int = 0

    /**
     * Read once on first access and cached. Reassigning property afterwards does not change this
     * value.
     */
    val displayMall: DisplayMall by lazy { property.bridgeCallback.displayMall }

    /**
     * This is null unless videoView is set and itself implements VideoPlaybackListener.
     */
    override fun getVideoData(): VideoData? = (videoView as? VideoPlaybackListener)?.videoData

    private val debugHelper: UnitNameOverlay = UnitNameOverlay()

    /**
     * The lambda reads logData each time it runs, so values assigned later in setData still appear
     * in the preview.
     */
    private val reactingPreview: ChipDecorator = ChipDecorator(view.context) { logData }

    private val adpayPreview: AdPayOverlay = AdPayOverlay(view.context) { advertiseItem }

    /**
     * This must stay below the overlay fields. Initializers run in declaration order, so moving it
     * above them would use unset fields. It is skipped in release builds and in the layout editor
     * preview.
     */
    init {
        if (AppConfig.DEBUG && !itemView.isInEditMode) {
            setupDebugOverlays()
        }
    }

    private fun setupDebugOverlays() {
        if (getToggleState("DisplayUnitName")) {
            debugHelper.setShowViewHolderName(this)
        }

        if (getToggleState("DisplayUnitData")) {
            debugHelper.setShowUnitData(this)
        }

        // Either toggle alone turns the preview on.
        if (getToggleState("Reacting2Data") || getToggleState("ClientModuleUnit")) {
            reactingPreview.showLogPreview(this)
        }

        if (getToggleState("AdpayLog") || getToggleState("ClientModuleUnit")) {
            adpayPreview.showLogPreview(this)
        }
    }

    abstract fun setData(holderInfo: HolderInfo, position: Int)

    /**
     * 화면에 보일때 onResumeView, 화면에서 사라질 때 onPauseView
     */
    @CallSuper
    override fun onPauseView() {
        pauseActs()
    }

    @CallSuper
    override fun onResumeView() {
        resumeActs()
    }

    @CallSuper
    override fun onAttachedToStickyContainer() {
        isAttachedToStickyHolder = true
    }

    @CallSuper
    override fun onDetachedFromStickyContainer() {
        isAttachedToStickyHolder = false
    }

    /**
     * Window attach maps to resume and detach maps to pause. Overrides must call super to keep
     * this pairing.
     */
    @CallSuper
    open fun onAttachedToWindow() {
        onResumeView()
    }

    @CallSuper
    open fun onDetachedFromWindow() {
        onPauseView()
    }

    /**
     * Returns false when videoView is missing or does not implement VideoPlaybackListener.
     */
    @CallSuper
    override fun onPlayVideo(videoData: VideoData?): Boolean = (videoView as? VideoPlaybackListener)?.onPlayVideo(videoData) == true

    @CallSuper
    override fun onSeek(videoData: VideoData?) {
        (videoView as? VideoPlaybackListener)?.onSeek(videoData)
    }

    @CallSuper
    override fun onPauseVideo() {
        (videoView as? VideoPlaybackListener)?.onPauseVideo()
    }

    @CallSuper
    override fun onStopVideo() {
        (videoView as? VideoPlaybackListener)?.onStopVideo()
    }

    /**
     * 로깅 전송
     */
    fun sendReacting(
        tareaDtlCd: String,
        volatileInfo: ReactingInfoHolder? = null,
        vararg unitTextInfos: UnitTextInfo?,
        brazeLogData: BrazeLogData? = null
    ) {
        // logData is read at call time, so it is null if nothing has assigned it yet.
        unnamed.sendReacting(tareaDtlCd, logData, volatileInfo, unitTextInfos.filterNotNull().toTypedArray(), brazeLogData)
    }

    /**
     * 로깅 전송: unit texts only, no volatile info.
     */
    fun sendReacting(tareaDtlCd: String, vararg unitTextInfos: UnitTextInfo) =
        sendReactingInfo(tareaDtlCd, *unitTextInfos)

    @JvmName("sendReactingTexts")
    fun sendReacting(tareaDtlCd: String, unitTextInfos: Array<out UnitTextInfo>) =
        sendReactingInfo(tareaDtlCd, *unitTextInfos)

    /**
     * 로깅 전송
     */
    fun sendReactingInfo(
        tareaDtlCd: String,
        vararg unitTextInfos: UnitTextInfo?,
        brazeLogData: BrazeLogData? = null
    ) {
        unnamed.sendReacting(tareaDtlCd, logData, unitTextInfos.filterNotNull().toTypedArray(), brazeLogData)
    }

    /**
     * 로깅 큐에 추가
     */
    fun enqueueReacting(
        tareaDtlCd: String,
        volatileInfo: ReactingInfoHolder? = null,
        vararg unitTextInfos: UnitTextInfo?
    ) {
        unnamed.enqueueReacting(property.bridgeCallback, tareaDtlCd, logData, volatileInfo, *unitTextInfos.filterNotNull().toTypedArray())
    }

    /**
     * 노출 로깅 큐에 추가
     */
    fun enqueueImpression() {
        unnamed.enqueueImpression(property.bridgeCallback, logData)
    }

    /**
     * indexInfo 가 null 이면 예외 발생
     */
    fun requireIndexInfo(): HolderInfo.IndexInfo {
        // Throws IllegalArgumentException when indexInfo is null.
        return requireNotNull(indexInfo)
    }

    /**
     * 하단 혜택 영역(rvBottomMark) 바인더. 첫 바인딩 때 만들어지며, 레이아웃에 rvBottomMark 가 없으면 null
     */
    private val bottomBenefitBinder: BottomBenefitBinder2? by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<ProdUnitBottomBenefitView>(ViewIds.rvBottomMark)?.let {
            BottomBenefitBinder2(itemView, property.bridgeCallback, it)
        }
    }

    /**
     * 하단 혜택(배송 정보 포함) 목록을 rvBottomMark 에 넣는다. 목록이 비면 영역을 숨긴다.
     * showLine: 구분선 노출 여부. These item layouts have no divider view, so there is nothing to
     * show or hide and every caller passes false.
     */
    fun bindBenefitList(benefitList: ArrayList<BenefitViewItem>?, showLine: Boolean) {
        bottomBenefitBinder?.setData(benefitList, false, logData)
    }

    fun setBenefitList(benefitList: ArrayList<BenefitViewItem>?, showLine: Boolean) = bindBenefitList(benefitList, showLine)

    fun bindPuBenefitList(benefitList: ArrayList<BenefitViewItem>?, showLine: Boolean) = bindBenefitList(benefitList, showLine)

    fun bindDeliveryData(deliveryData: ArrayList<BenefitViewItem>?, showLine: Boolean) = bindBenefitList(deliveryData, showLine)

}
