/*
 * Shows a floating big-event banner as one image child that fills this frame, and hides the frame
 * when there is nothing valid to show. The item to show is the last repository item whose site
 * matches the host MallMainFragment's display mall, provided the checker accepts it and the host
 * is the top fragment. Updates come from the repository LiveData observer and from event-bus tags,
 * both active only while the view is attached. The item currently shown is stored in the view's
 * tag, which lets onClick find it. A click logs a reacting event, broadcasts UPDATE_FLOATING_BTN
 * and opens the item's link.
 */
package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.data.entity.launch.BigEventFloatingInfoItem
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.mallmain.MallMainFragment
import unnamed.AnimatableUtil
import unnamed.BigEventChecker
import unnamed.BigEventRepository
import unnamed.ClickGuard as DoubleClickChecker
import unnamed.EventBus
import unnamed.FragmentTagUtil
import unnamed.ImageLoadInfo
import unnamed.ImageLoader
import unnamed.EventSubscriber as ObjectHolder
import com.talmetec.reacting.dao.UnitTextInfo as ReactingParam
import unnamed.ReactingLogger as ReactingSender
import unnamed.ScreenLogBuilder as ScreenLogger
import unnamed.Subscribe
import unnamed.UrlOpener
import unnamed.getDisplayMall
import unnamed.getFragmentActivity

class AppBarViewEvent: FrameLayout, View.OnClickListener, ObjectHolder {

    private val screenLogger = ScreenLogger(this, "00042_000000454")
    /**
     * The same detail info is attached to every click log built by getLogData.
     */
    private val dtlInfo = ReactingLogData.DtlInfo("text")

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        val view = SimpleDraweeView(context).apply {
            setOnClickListener(this@AppBarViewEvent)
        }
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        bigEventImage = view
    }

    override fun onAttachedToWindow() {
        EventBus.get().register(this)
        // observeForever is not tied to a lifecycle, so the matching removeObserver on detach is
        // what stops the repository from holding this view. If data is already set, the observer
        // runs at once.
        BigEventRepository.bigEventFloatingLiveData.observeForever(bigEventObserver)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this)
        BigEventRepository.bigEventFloatingLiveData.removeObserver(bigEventObserver)
        super.onDetachedFromWindow()

    }

    /**
     * Identity hash, so the bus tells instances apart whatever equals says.
     */
    override fun getHashCode(): Int = System.identityHashCode(this)
    override fun getObject(): Any = this

    @Subscribe(eventTag = "CHECK_GNB_LIVE")
    fun restartAnim() {
        refreshBigEvent()
    }

    // 표시조건이 바뀌거나 데이터가 바뀌면..
    @Subscribe(eventTag = "UPDATE_FLOATING_BTN")
    fun refreshBigEvent() {
        updateBigEvent()
    }

    private val bigEventObserver = Observer<ArrayList<BigEventFloatingInfoItem>> { bigEvents ->
        onBigEventsChanged(this, bigEvents)
    }

    /**
     * Returns null when the screen logger has no builder.
     */
    private fun getLogData(): ReactingLogData? {
        return screenLogger.logBuilder?.setDtlInfo(dtlInfo)?.get()
    }

    private fun setBigEventAnim(startAnim: Boolean) {
        if (startAnim) {
            bigEventImage?.let {
                AnimatableUtil.startAnimatable(it)
            }
        } else {
            bigEventImage?.let {
                AnimatableUtil.stopAnimatable(it)
            }
        }
    }

    private fun setBigEventVisible(visible: Boolean) {
        // Visibility is written only when it changes, but the animation is started or stopped on
        // every call.
        val isVisible = visibility == View.VISIBLE
        if (isVisible != visible) {
            visibility = if (!visible) View.GONE else View.VISIBLE
        }
        setBigEventAnim(visible)
    }

    private var bigEventImage: SimpleDraweeView? = null

    fun getHostFragment(): BaseFragment? {
        return try {
            // findFragment throws when the view is not inside a fragment, and that case becomes
            // null.
            FragmentManager.findFragment<BaseFragment>(this as View)
        } catch (e: Exception) {
            null
        }
    }

    // 활성화된 화면인가?
    fun isTopFragment(): Boolean {
        // Returns false when there is no host fragment or the host is not on top.
        return getHostFragment()?.let { fragment ->
            FragmentTagUtil.getTopFragment(fragment.getFragmentActivity()) == fragment
        } ?: run {
            false
        }
    }

    fun updateBigEvent() {
        val validBigEventItem = getValidBigEventItem()

        if (validBigEventItem != null && isTopFragment()) {
            setBigEventVisible(true)

            // Compared by reference, so the image reloads only when a different item object
            // arrives. Hiding does not clear the tag, so the same item returning is not reloaded.
            if (tag !== validBigEventItem) {
                tag = validBigEventItem
                bigEventImage?.let { view ->
                    view.contentDescription = validBigEventItem.banrRplcText
                    ImageLoader.loadImage(
                        ImageLoadInfo(view.javaClass, "setBigEvent"),
                        0,
                        view,
                        validBigEventItem.banrImgNm ?: "",
                        null
                    )
                }
            }

        } else {
            setBigEventVisible(false)
        }
    }

    private fun getValidBigEventItem(): BigEventFloatingInfoItem? {
        // For example, with items for sites A, B, A and a host on site A, findLast picks the third
        // item. That item is then dropped if the checker rejects it.
        return getHostFragment()
            ?.takeIf { it is MallMainFragment }
            ?.let { fragment ->
                BigEventRepository.bigEventFloatingLiveData.value
                ?.let { bigEvents ->
                    bigEvents.findLast { it.siteNo == (fragment as MallMainFragment).getDisplayMall().siteNo }
                }?.let { bigEventItem ->
                    // 보여지거나 숨겨질수 있으므로 표시 조건을 체크해야한다.
                    bigEventItem.takeIf { BigEventChecker.checkBigEventFloating(this, bigEventItem) }
                }
            }
    }

    companion object {
        fun onBigEventsChanged(view: AppBarViewEvent, bigEvents: ArrayList<BigEventFloatingInfoItem>) {
            // An empty list hides the view directly, leaving the tag and the animation untouched.
            if (bigEvents.isEmpty()) {
                view.visibility = GONE
            } else {
                view.updateBigEvent()
            }
        }
    }

    override fun onClick(v: View) {
        // Clicks rejected by the guard return before anything is logged.
        if (DoubleClickChecker.checkDoubleClick()) {
            return
        }
        ReactingSender.sendReacting(
            "t00060",
            getLogData(),
            ReactingParam("tarea_addt_val", "\ube45\uc774\ubca4\ud2b8\uc88c\ud50c\ub85c\ud305")
        )

        (tag as? BigEventFloatingInfoItem)?.let { infoItem ->
            EventBus.get().send("UPDATE_FLOATING_BTN")
            // A link of "#" means the banner opens nothing.
            if (infoItem.linkUrl != "#") {
                UrlOpener.openUrl(infoItem.linkUrl)
            }
        }
    }
}
