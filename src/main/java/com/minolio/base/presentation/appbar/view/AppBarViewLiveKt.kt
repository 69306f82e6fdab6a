/*
 * Shows a floating live-broadcast button in the app bar, filled from the live commerce info held
 * in AppDataStore. setLiveFloating hides the button, then shows it only while the current time is
 * inside the broadcast window and the shared web view fragment is not on air, adding a count badge
 * when more than one broadcast exists. A click opens either a multi-broadcast screen or the single
 * live web view. Once the window has passed, a click shows a toast and sends UPDATE_SSG_LIVE on
 * the EventBus, which refreshSsgLive is tagged to receive. Bus registration follows window
 * attachment.
 */
package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.environs.SsgApplication
import com.minolio.base.data.entity.LiveCommerceFloatInfo
import com.minolio.base.presentation.main.livecommerce.LiveCommerceMultiFragment
import com.minolio.base.presentation.main.livecommerce.LiveCommerceWebViewFragment
import unnamed.EventSubscriber as ActivityHost
import unnamed.AppDataStore
import unnamed.BundleDisplayMall
import unnamed.ClickGuard
import unnamed.DateUtil as DateChecker
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentUtils
import unnamed.ImageLoader as GlideCache
import kr.co.minolio.R
import unnamed.LoadTag
import unnamed.LogTags
import unnamed.Logger
import unnamed.ReactingLogger
import unnamed.ToastManager
import unnamed.ViewAppbarLiveBinding

class AppBarViewLiveKt @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppBarView(context, attrs, defStyle), ActivityHost {
    var binding: ViewAppbarLiveBinding? = null
    /**
     * Cached copy, refreshed from AppDataStore by setLiveFloating and openLiveCommerce;
     * checkDateTime reads only this field.
     */
    var liveCommerceFloatInfo: LiveCommerceFloatInfo? = null

    /**
     * This field is declared above, so the value setLiveFloating stores during init is kept;
     * fields declared below this block are initialised after it.
     */
    init {
        initView()
    }

    var anim: Animation = AlphaAnimation(1.0f, 0.0f)

    private fun initView() {
        // Registration happens first here, at construction. onDetachedFromWindow removes it, and
        // onAttachedToWindow restores it after a detach.
        EventBus.get().register(this)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_appbar_live, this, true)
        binding?.appbar = this
        setLiveFloating()
    }

    private fun openLiveCommerce() {
        // Re-read on each click so the latest stored info decides which screen opens.
        liveCommerceFloatInfo = AppDataStore.getLiveCommerceFloatInfo()
        liveCommerceFloatInfo?.let {
            var isOpenLiveCommerceWebView = false
            // A null count is treated as 0. A count of "3" opens the multi screen; "1" or null
            // falls through to the single web view.
            if ((it.totalCnt?.toInt() ?: 0) > 1) {
                isOpenLiveCommerceWebView = true
                FragmentUtils.addScreen(
                    SsgApplication.sActivityContext,
                    LiveCommerceMultiFragment.newInstance(
                        DisplayMallInfo("6005"),
                        it.liveLayerApiUrl
                    )
                )
            }
            // The flag makes exactly one of the two screens open.
            if (!isOpenLiveCommerceWebView) {
                val bundle = Bundle()
                bundle.putString("URL", it.livePageLinkUrl)
                BundleDisplayMall.putDisplayMall(bundle, DisplayMallInfo("6005"))
                // This is the same shared instance whose liveOnAir flag setLiveFloating checks.
                val fragment: LiveCommerceWebViewFragment = LiveCommerceWebViewFragment.getInstance()
                fragment.setArguments(bundle)
                fragment.setNewUrl(it.livePageLinkUrl)
                fragment.setThumnail(AppDataStore.getLiveCommerceFloatInfo()?.liveFloatImgUrl)
                FragmentUtils.addSsgLiveTopScreen(SsgApplication.sActivityContext, fragment)
            }
        }
    }

    /**
     * Returns false when no info is cached; otherwise it compares the start and end strings,
     * parsed with this pattern, against the current time.
     */
    fun checkDateTime(): Boolean {
        return liveCommerceFloatInfo?.run {
            DateChecker.checkTimeWithCurTime(brocStrtDts, brocEndDts, "yyyy/MM/dd HH:mm:ss")
        } ?: false
    }

    override fun getObject(): Any {
        return this
    }

    override fun getHashCode(): Int {
        // The identity hash gives each view instance its own value, regardless of any hashCode
        // override.
        return System.identityHashCode(this)
    }

    /**
     * Set only on detach, so the first attach does not register a second time after initView's
     * registration.
     */
    private var detachedFromBus = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (detachedFromBus) {
            EventBus.get().register(this)
            detachedFromBus = false
            // The stored info may have changed while detached, so the button is re-evaluated.
            setLiveFloating()
        }
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this)
        detachedFromBus = true
        super.onDetachedFromWindow()
    }

    fun onSsgLiveOnClicked(view: View) {
        if (ClickGuard.checkDoubleClick()) {
            return
        }

        // Logged before the time check, so clicks after the broadcast window are counted too.
        ReactingLogger.sendReacting("앱공통", "버튼_영역", "라이브방송알림")

        if (checkDateTime()) {
            openLiveCommerce()
            // Re-evaluated after opening, so the button hides once the fragment reports liveOnAir.
            setLiveFloating()
        } else {
            ToastManager.getInstance()
                .showToast(
                    SsgApplication.sActivityContext,
                    context.getString(R.string.ssglive_close_noti),
                    3000
                )
            // The event comes back through refreshSsgLive, which hides the expired button.
            EventBus.get().send("UPDATE_SSG_LIVE")
        }

    }

    @EventTag(eventTag = "UPDATE_SSG_LIVE")
    fun refreshSsgLive() {
        Logger.d(LogTags.LOG, "refreshSsgLive()")
        // Posting moves the refresh out of event delivery, onto the looper of the thread that
        // received the event.
        Handler().post { setLiveFloating() }
    }

    fun setFloatingVisible(visible: Int) {
        if (binding?.btnSsgLive != null) {
            binding?.btnSsgLive?.visibility = visible
        }
    }

    fun setLiveFloating() {
        // Starting hidden means any failed check below leaves the button gone.
        setFloatingVisible(View.GONE)
        val info = AppDataStore.getLiveCommerceFloatInfo()
        liveCommerceFloatInfo = info
        // The field is assigned first because checkDateTime reads it, not the local info.
        if (info != null && (checkDateTime() && !LiveCommerceWebViewFragment.getInstance().liveOnAir)) {
            setFloatingVisible(View.VISIBLE)
            val tag = LoadTag(AppBarViewLiveKt::class.java, "setLiveFloating")
            GlideCache.loadImage(tag, 200, binding?.floatingLive as SimpleDraweeView,
                info.liveFloatSmallImgUrl, null
            )
            // The badge is reset on each refresh so an earlier count does not linger. For example,
            // a total of "3" shows the badge with text 3.
            binding?.lcBadge?.setVisibility(GONE)
            if ((info.totalCnt?.toInt() ?: 0) > 1) {
                binding?.lcBadge?.setVisibility(VISIBLE)
                binding?.lcBadge?.setText(info.totalCnt)
            }
        }

    }

}
