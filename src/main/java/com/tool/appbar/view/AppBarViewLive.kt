/*
 * A FrameLayout app-bar widget that shows a floating live-broadcast button, keeps it in step with
 * the float info held by MainMenuRepository, and pulses the label's drawable while the button is
 * shown. On construction it inflates its layout, registers with EventBus and observes the hosting
 * fragment's resume state: resume schedules the pulse after 200 ms, and pause cancels it. The
 * "UPDATE_FLOATING_BTN" event reposts updateFloatingButton, which hides the button, rereads the
 * float info and shows it again only when isLiveCommerceFloatingShow allows. A click opens the
 * live screen (a multi list or a single web view, chosen by totalCnt) or, once the broadcast
 * window has passed, shows a toast and sends the refresh event. Detach unregisters from the bus,
 * and the next attach registers again and refreshes.
 */
package com.tool.appbar.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.abcmm.LiveCommerceFloatInfoDiData
import com.environs.SsgApplication
import com.facebook.drawee.view.SimpleDraweeView
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.nontemplate.livecommerce.LiveCommerceMultiFragment
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceWebViewFragment
import kotlin.math.roundToInt
import unnamed.AdminHost
import unnamed.AppEventKeys
import unnamed.ClickGuard
import unnamed.CubicBezierInterpolator
import unnamed.DateUtil
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentStackManager2
import unnamed.FrescoImageLoader
import unnamed.LayoutIds
import unnamed.LogUtil
import unnamed.MainMenuRepository
import unnamed.MallManager
import unnamed.ScreenLogBuilder
import unnamed.StringResourceIds
import unnamed.ToastManager
import unnamed.ViewAppbarLiveBinding
import unnamed.checkValidWriteFloating
import unnamed.getInflater
import unnamed.inflate
import unnamed.isLiveCommerceFloatingBlackList
import unnamed.isLiveCommerceFloatingShow
import unnamed.putDisplayMall
import unnamed.sendReacting
import unnamed.toPx

class AppBarViewLive
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    AdminHost {
    private val reactingLogger = ScreenLogBuilder(
        this, "00042_000000454"
    )
    // Taken from the logger on the first click and reused for every later click log.
    private val logData: ReactingLogData? by lazy {
        reactingLogger.logBuilder?.get()
    }
    // Each fade animator restarts itself up to this many times, so one startLiveAnimations call
    // fades the drawable out and back in five times in all.
    private val maxRepeatCount = 4
    private val animDuration = 400L
    private val repeatStartDelay = 1000L  // 방송 애니메이션 반복 간의 텀 1초
    // resetAnimations replaces this with a new set, so each startLiveAnimations call adds its
    // animators to an empty set.
    private var animatorSet = AnimatorSet()
    private var binding: ViewAppbarLiveBinding? = null
    var floatInfo: LiveCommerceFloatInfoDiData? = null
    // Kept as fields so that removeCallbacks can drop the same Runnable instance before each post,
    // which leaves at most one pending run of each task.
    private val animationTask = Runnable { startLiveAnimations() }
    private val updateTask = Runnable { updateFloatingButton() }


    init {
        // In edit mode the layout is inflated without data binding, so binding stays null and
        // every binding?. access below does nothing.
        if (isInEditMode.not()) {
            val inflater = getInflater(this)
            binding = DataBindingUtil.inflate(inflater, LayoutIds.view_appbar_live, this, true)
            binding?.appbar = this
        } else {
            inflate(LayoutIds.view_appbar_live, true)
        }

        // Runs after inflation because updateFloatingButton writes to the bound views.
        setupVisibilityObserver()
    }

    /**
     * 라이브커머스 중에는 floating button유지를 위한 observer등록
     * */
    private fun setupVisibilityObserver() {
        // Paired with unRegister in onDetachedFromWindow.
        EventBus.get().register(this)
        updateFloatingButton()
        // findFragment needs the view to be attached inside a fragment's hierarchy, so when it is
        // not yet attached the lookup waits for the first attach.
        if (isAttachedToWindow) {
            // findFragment throws when no fragment hosts this view; that case becomes null and no
            // observer is registered.
            val fragment = try {
                FragmentManager.findFragment<BaseFragment>(this)
            } catch (e: Exception) {
                null
            }
            // Tied to the fragment's view lifecycle. On each emission the exclusion checks run
            // first: if any holds, the button is hidden and nothing is scheduled. Otherwise true
            // schedules the pulse, and false cancels it and restores full alpha.
            fragment?.isResumeFragment()?.observe(fragment.viewLifecycleOwner,
                Observer { isResume ->

                    if (checkValidWriteFloating(this) || "7025" == fragment.displayMall.siteNo ||
                        isLiveCommerceFloatingBlackList(fragment)
                    ) {
                        setFloatingVisible(View.GONE)
                        return@Observer
                    }

                    if (isResume) {
                        scheduleRefresh()
                    } else {
                        resetAnimations()
                    }
                })
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {}
                override fun onViewAttachedToWindow(v: View) {
                    // Removes itself so that the lookup and the observer registration happen on
                    // the first attach only.
                    removeOnAttachStateChangeListener(this)
                    val fragment = try {
                        FragmentManager.findFragment<BaseFragment>(this@AppBarViewLive)
                    } catch (e: Exception) {
                        null
                    }
                    // Same rules as the observer in the attached branch above.
                    fragment?.isResumeFragment()?.observe(fragment.viewLifecycleOwner,
                        Observer { isResume ->

                            if (checkValidWriteFloating(this@AppBarViewLive) || "7025" == fragment.displayMall.siteNo ||
                                isLiveCommerceFloatingBlackList(fragment)
                            ) {
                                setFloatingVisible(View.GONE)
                                return@Observer
                            }

                            if (isResume) {
                                scheduleRefresh()
                            } else {
                                resetAnimations()
                            }
                        })
                }
            })
        }
    }

    // Schedules only when a hosting fragment is found. Any pending post is dropped first, so
    // several resumes within 200 ms lead to a single start.
    internal fun scheduleRefresh() {
        val fragment = try {
            FragmentManager.findFragment<BaseFragment>(this)
        } catch (e: Exception) {
            null
        }
        if (fragment != null) {
            this.removeCallbacks(animationTask)
            this.postDelayed(animationTask, 200L)
        }
    }

    internal fun setFloatingVisible(visibility: Int) {
        binding?.btnSsgLive?.visibility = visibility
    }

    /** 방송 중 표시(펄럭) 애니메이션 설정 */
    private fun startLiveAnimations() {
        // The pulse runs only while the button is shown; updateFloatingButton sets it to VISIBLE
        // just before calling this.
        if (binding?.btnSsgLive?.visibility != VISIBLE) return
        // reset
        resetAnimations()

        // The drawables come in start, top, end, bottom order. Only the first non-null one is
        // animated, because the return below ends the loop once the set has started.
        binding?.tvLive?.compoundDrawablesRelative?.forEach { d ->
            if (d != null) {
                // Timeline of one run: the fade-out goes from 255 to 0 between 200 and 600 ms, and
                // the fade-in goes from 0 to 255 between 900 and 1300 ms. Each restart waits 1000
                // ms after its own end, so the fade-out repeats at 1600 to 2000 ms and the fade-in
                // at 2300 to 2700 ms, keeping the same 1400 ms period and order.
                val aniFadeOut = ObjectAnimator
                    .ofPropertyValuesHolder(
                        d,
                        PropertyValuesHolder.ofInt("alpha", 0xff, 0x0)
                    )
                    .apply {
                        this.duration = animDuration
                        this.startDelay = 200
                        this.interpolator =
                            CubicBezierInterpolator(PointF(0.43f, 0.00f), PointF(0.45f, 1.00f))
                    }
                aniFadeOut.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        if (count < maxRepeatCount) {
                            count++
                            animation.startDelay = repeatStartDelay
                            animation.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                    // A property of the listener object, so each animator counts its own restarts.
                    // It counts up to maxRepeatCount: the animator ends at counts 0, 1, 2 and 3
                    // and restarts each time, and it stops at count 4.
                    var count = 0
                })

                val aniFadeIn = ObjectAnimator
                    .ofPropertyValuesHolder(
                        d,
                        PropertyValuesHolder.ofInt("alpha", 0x0, 0xff)
                    )
                    .apply {
                        this.duration = animDuration
                        this.startDelay = 900
                        this.interpolator = CubicBezierInterpolator(PointF(0.45f, 0.10f), PointF(0.42f, 1.00f))
                    }
                aniFadeIn.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        if (count < maxRepeatCount) {
                            count++
                            animation.startDelay = repeatStartDelay
                            animation.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                    var count = 0
                })

                // Both animators start together in the set, and their own start delays set the gap
                // between them.
                animatorSet.playTogether(aniFadeOut, aniFadeIn)
                animatorSet.start()
                return
            }
        }
    }

    // The identity hash tells each view instance apart.
    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    /**
     * floating button visibility update
     * */
    fun updateFloatingButton() {
        // The button is hidden first, so it stays gone when the float info is null or showing is
        // not allowed. It becomes visible only after both checks pass.
        setFloatingVisible(View.GONE)
        floatInfo = MainMenuRepository.liveCommerceFloatInfo
        floatInfo?.let { info ->
            // 라이브 플로팅버튼 지면 위치 로직
            if (!isLiveCommerceFloatingShow(info)) return

            setFloatingVisible(View.VISIBLE)
            startLiveAnimations()
            with(binding?.floatingLive as SimpleDraweeView) {
                FrescoImageLoader.loadImage(200, this, info.liveFloatImgUrl, null)
            }

            // The badge is hidden by default and is shown with the count only when totalCnt parses
            // to more than 1: "3" shows "3", and "1" stays hidden. A non-numeric totalCnt makes
            // parseInt throw NumberFormatException.
            binding?.lcBadge?.visibility =
                View.GONE
            if (Integer.parseInt(info.totalCnt) > 1) {
                binding?.lcBadge?.visibility =
                    View.VISIBLE
                binding?.lcBadge?.text = info.totalCnt
            }
        }
    }

    // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which would
    // otherwise restart the animator. The set is then ended and replaced, and alpha is set back to
    // 255 so that a drawable stopped mid-fade does not stay dim.
    fun resetAnimations() {
        for (animator in animatorSet.childAnimations) {
            animator.removeAllListeners()
            animator.cancel()
        }
        animatorSet.end()
        animatorSet = AnimatorSet()

        binding?.tvLive?.compoundDrawablesRelative?.forEach loop@{
            it?.alpha = 255
        }
    }

    // Returns false when floatInfo is null. Otherwise it returns what DateUtil reports for the
    // current time against the broadcast start and end.
    fun isBroadcastOnAir(): Boolean {
        return floatInfo?.run {
            DateUtil.checkTimeWithCurTime(brocStrtDts, brocEndDts)
        } ?: false
    }

    /**
     * 라이브 화면 배치오픈
     * */
    fun openLiveScreen() {
        // Reads the repository rather than the cached floatInfo and stores the value back into
        // floatInfo. A totalCnt above 1 opens the multi list, and any other count opens a single
        // web view.
        val liveInfo = MainMenuRepository.liveCommerceFloatInfo
        floatInfo = liveInfo
        liveInfo?.let { info ->
            if (Integer.parseInt(info.totalCnt) > 1) {
                val liveMultiFragment = LiveCommerceMultiFragment
                    .newInstance(DisplayMall(MallManager.getTopDisplayMall().siteNo), info.liveLayerApiUrl)
                FragmentStackManager2.addScreen(SsgApplication.sActivityContext, liveMultiFragment)
            } else {
                val url = info.livePageLinkUrl
                val latestInfo = MainMenuRepository.liveCommerceFloatInfo
                val thumbnail = latestInfo?.liveFloatImgUrl
                val activity = SsgApplication.sActivityContext
                val fragment = LiveCommerceWebViewFragment.createFragment()
                // When the fragment has no arguments, a new bundle carrying the mall, url and
                // thumbnail is attached. When it already has arguments, url and thumbnail go
                // through its setters instead.
                if (fragment.arguments == null) {
                    val bundle = BaseFragment.createBundle(fragment.displayMall)
                    bundle.putDisplayMall(DisplayMall(MallManager.getTopDisplayMall().siteNo))
                    bundle.putString("url", url)
                    bundle.putString("thumbnail", thumbnail)
                    fragment.arguments = bundle
                } else {
                    fragment.setNewUrl(url)
                    fragment.setThumbnail(thumbnail)
                }
                FragmentStackManager2.addSsgLiveTopScreen(activity, fragment)
            }
        }
    }

    fun createUpdateTask(): () -> Unit = {
        updateFloatingButton()
    }

    // Set by a detach, so that onAttachedToWindow registers again only after an unRegister and not
    // on the first attach, when init has already registered.
    private var detachedFromBus = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the registration removed by a previous detach.
        if (detachedFromBus) {
            EventBus.get().register(this)
            detachedFromBus = false
            updateFloatingButton()
        }
    }

    override fun onDetachedFromWindow() {
        // Pairs with the register call in setupVisibilityObserver or onAttachedToWindow.
        EventBus.get().unRegister(this)
        detachedFromBus = true

        super.onDetachedFromWindow()
    }

    fun onSsgLiveOnClicked(v: View) {
        // A double click returns early, so neither the log nor the navigation happens.
        if (ClickGuard.checkDoubleClick()) {
            return
        }
        sendReacting(
            "t00060", logData,
            UnitTextInfo("tarea_addt_val", "\ub77c\uc774\ube0c\ubc29\uc1a1\uc54c\ub9bc")
        )

        // When the broadcast is on air, the live screen opens and the button is refreshed.
        // Otherwise a toast is shown and the refresh event is sent, which reaches this view
        // through refreshSsgLive while it is registered.
        if (isBroadcastOnAir()) {
            openLiveScreen()
            updateFloatingButton()
        } else {
            ToastManager.show(StringResourceIds.ssglive_close_noti)
            EventBus.get().send("UPDATE_FLOATING_BTN")
        }
    }

    @EventTag(eventTag = "UPDATE_FLOATING_BTN")
    fun refreshSsgLive() {
        LogUtil.d(AppEventKeys.LOG, "refreshSsgLive()")
        // The pending update is dropped and posted again, so bursts of events run
        // updateFloatingButton once, on the UI thread, after the current work.
        this@AppBarViewLive.removeCallbacks(updateTask)
        this@AppBarViewLive.post(updateTask)
    }

    // Lambda form of animationTask, calling the same method.
    fun createAnimationTask(): () -> Unit = {
        startLiveAnimations()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // The width is always forced to 70 converted by toPx and rounded, and the height to
        // WRAP_CONTENT, whatever the caller passed. Null params are passed through unchanged.
        params?.width = 70.toPx(context = context).roundToInt()
        params?.height = LayoutParams.WRAP_CONTENT
        super.setLayoutParams(params)
    }
}
