/*
 * Shows a live-broadcast floating button in an app bar, keeps it in step with
 * LiveCommerceInfoProvider, and pulses its icon. init inflates the layout, calls
 * refreshFloatingButton, then finds the hosting BaseFragment. It does this at once if the view is
 * attached, or on the first attach otherwise. For a blacklisted fragment it hides the button;
 * otherwise it observes isResumeFragment, starting the icon animation on resume and resetting it
 * on pause. While attached, the view is registered on the message bus, so an "UPDATE_FLOATING_BTN"
 * event posts a refresh. A click opens a live screen inside the broadcast window, or shows a toast
 * and sends that refresh event.
 */
package com.tool.appbar.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.abcmm.LiveCommerceFloatInfoDiData
import com.environs.SsgApplication
import com.facebook.drawee.view.SimpleDraweeView
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.nontemplate.livecommerce.LiveCommerceMultiFragment
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceWebViewFragment
import unnamed.BezierInterpolator
import unnamed.ClickGuard as ClickUtils
import unnamed.DateTimeUtils
import unnamed.DisplayMallBundleUtils
import unnamed.MallManager as DisplayMallUtils
import unnamed.FragmentTagUtils
import unnamed.ImageLoadUtils
import unnamed.LayoutIds
import unnamed.LiveCommerceFloatingUtils
import unnamed.LiveCommerceInfoProvider
import unnamed.LogTag
import unnamed.Logger
import unnamed.EventBus as MessageBus
import unnamed.MessageBusEvent
import unnamed.EventSubscriber as MessageBusSubscriber
import unnamed.ScreenLogBuilder as ReactingLogger
import unnamed.ReactingLogger as ReactingSender
import kr.co.minolio.R
import unnamed.ToastUtils
import unnamed.ViewAppbarLiveBinding

class AppBarViewLiveKt : AppBarView, MessageBusSubscriber {

    private var binding: ViewAppbarLiveBinding? = null
    val reactingLogger = ReactingLogger(this, "00042_000000454")

    /**
     * Reloaded from the provider on every refresh and every open, so it holds the latest info, or
     * null when the provider has none.
     */
    var floatInfo: LiveCommerceFloatInfoDiData? = null

    /**
     * Lazy, so the log data is read from the logger's builder on the first click and reused for
     * every later click.
     */
    private val logData: ReactingLogData? by lazy { reactingLogger.logBuilder?.get() }

    /**
     * Each fade animator is restarted this many times after its first run, so each one plays 5
     * times in total.
     */
    private val repeatCount = 4
    private val animDuration = 400L
    /**
     * The restarts use this delay in place of the first-run delays of 200 ms and 900 ms.
     */
    private val repeatDelay = 1000L
    /**
     * Replaced in resetAnimation, because playTogether adds to the children a set already holds.
     */
    private var animatorSet = AnimatorSet()

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes this view's child, and the
        // binding's appbar variable points back at this view.
        binding = DataBindingUtil.inflate<ViewAppbarLiveBinding>(inflater, LayoutIds.view_appbar_live, this, true)?.apply {
            appbar = this@AppBarViewLiveKt
        }

        refreshFloatingButton()

        if (ViewCompat.isAttachedToWindow(this)) {
            // findFragment throws when no fragment hosts the view; that case maps to null, which
            // leaves the button as refreshFloatingButton set it.
            val fragment = try {
                FragmentManager.findFragment<BaseFragment>(this)
            } catch (e: Exception) {
                null
            }
            if (fragment != null) {
                if (LiveCommerceFloatingUtils.isLiveCommerceFloatingBlackList(fragment)) {
                    setFloatingVisible(View.GONE)
                } else {
                    // Tied to the fragment's view lifecycle owner, so the observer goes away with
                    // the fragment's view.
                    fragment.isResumeFragment.observe(fragment.viewLifecycleOwner) { isResumed ->
                        if (isResumed) showOnResume() else resetAnimation()
                    }
                }
            }
        } else {

            // The hosting fragment can only be looked up once the view is attached
            val listener = object : OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(v: View) {
                    // Removed first, so the lookup and the observer registration happen only on
                    // the first attach, not on each re-attach.
                    this@AppBarViewLiveKt.removeOnAttachStateChangeListener(this)

                    val fragment = try {
                        FragmentManager.findFragment<BaseFragment>(this@AppBarViewLiveKt)
                    } catch (e: Exception) {
                        null
                    }
                    if (fragment != null) {
                        if (LiveCommerceFloatingUtils.isLiveCommerceFloatingBlackList(fragment)) {
                            setFloatingVisible(View.GONE)
                        } else {
                            fragment.isResumeFragment.observe(fragment.viewLifecycleOwner) { isResumed ->
                                if (isResumed) showOnResume() else resetAnimation()
                            }
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            }

            addOnAttachStateChangeListener(listener)
        }
    }

    /**
     * Does nothing without a hosting fragment. Removing any pending showAction first means
     * repeated resumes queue only one start, which runs 200 ms later.
     */
    internal fun showOnResume() {
        val fragment = try {
            FragmentManager.findFragment<BaseFragment>(this)
        } catch (e: Exception) {
            null
        }
        if (fragment != null) {
            removeCallbacks(showAction)
            postDelayed(showAction, 200L)
        }
    }

    private fun startIconAnimation() {
        val binding = binding ?: return

        val target = binding.btnSsgLive
        // Nothing animates while the button is hidden, for example after refreshFloatingButton
        // found no info to show.
        if (target?.visibility != View.VISIBLE) return

        // Cancels running fades and starts from a new set, so calls from refresh and from resume
        // do not stack animations.
        resetAnimation()

        // Only the first non-null relative compound drawable of tvLive fades; if there is none,
        // nothing runs.
        binding.tvLive?.compoundDrawablesRelative?.firstOrNull { it != null }?.let {
            // On the first run this fades alpha from 255 to 0 between 200 ms and 600 ms.
            // animation2 then restores it between 900 ms and 1300 ms, leaving the icon hidden for
            // 300 ms.
            val animation1 = ObjectAnimator.ofPropertyValuesHolder(it, PropertyValuesHolder.ofInt("alpha", 0xff, 0)).apply {
                duration = animDuration
                startDelay = 200L
                interpolator = BezierInterpolator(PointF(0.43F, 0F), PointF(0.45F, 1F))
            }
            // Replays the fade until repeatCount is reached
            animation1.addListener(object : Animator.AnimatorListener {

                var count = 0

                override fun onAnimationRepeat(anim: Animator) {}

                // Each restart waits 1000 ms, which keeps the two fades 700 ms apart. For example,
                // the fade-out runs from 1600 ms to 2000 ms and the fade-in from 2300 ms to 2700
                // ms.
                override fun onAnimationEnd(anim: Animator) {
                    if (count < repeatCount) {
                        count++
                        anim.startDelay = repeatDelay
                        anim.start()
                    }
                }

                override fun onAnimationCancel(anim: Animator) {}

                override fun onAnimationStart(anim: Animator) {}
            })

            val animation2 = ObjectAnimator.ofPropertyValuesHolder(it, PropertyValuesHolder.ofInt("alpha", 0, 0xff)).apply {
                duration = animDuration
                startDelay = 900L
                interpolator = BezierInterpolator(PointF(0.45F, 0.1F), PointF(0.42F, 1F))
            }
            animation2.addListener(object : Animator.AnimatorListener {

                var count = 0

                override fun onAnimationRepeat(anim: Animator) {}

                override fun onAnimationEnd(anim: Animator) {
                    if (count < repeatCount) {
                        count++
                        anim.startDelay = repeatDelay
                        anim.start()
                    }
                }

                override fun onAnimationCancel(anim: Animator) {}

                override fun onAnimationStart(anim: Animator) {}
            })

            // Both animators start together; their own start delays create the offset between
            // them.
            animatorSet.playTogether(animation1, animation2)
            animatorSet.start()
        }
    }

    /**
     * An identity hash, so the value depends only on this instance and not on any hashCode
     * override.
     */
    override fun getHashCode(): Int = System.identityHashCode(this)

    override fun getObject(): Any = this

    private val isBroadcasting: Boolean
        get() = floatInfo?.run { DateTimeUtils.checkTimeWithCurTime(brocStrtDts, brocEndDts) } == true

    private fun openLiveScreen() {
        // Reloads floatInfo so the choice between screens uses the latest provider data.
        floatInfo = LiveCommerceInfoProvider.getLiveCommerceFloatInfo()

        floatInfo?.run {
            // totalCnt is a string. "3" opens the multi screen with liveLayerApiUrl, while "1"
            // opens the single web view; a non-numeric value makes toInt throw.
            if (this.totalCnt.toInt() > 1) {
                FragmentTagUtils.addScreen(
                    SsgApplication.sActivityContext,
                    LiveCommerceMultiFragment.newInstance(
                        DisplayMall(DisplayMallUtils.getTopDisplayMall().siteNo),
                        liveLayerApiUrl
                    )
                )
            } else {
                val linkUrl = livePageLinkUrl
                val thumbnail = LiveCommerceInfoProvider.getLiveCommerceFloatInfo()?.liveFloatImgUrl
                FragmentTagUtils.addSsgLiveTopScreen(
                    SsgApplication.sActivityContext,
                    LiveCommerceWebViewFragment.getInstance().apply {
                        // A fragment without arguments gets a bundle holding the top mall's site,
                        // the url and the thumbnail. One that already has arguments is updated
                        // through setNewUrl and setThumbnail instead.
                        if (arguments == null) {
                            arguments = BaseFragment.createBundle(displayMall).apply {
                                DisplayMallBundleUtils.putDisplayMall(
                                    this,
                                    DisplayMall(DisplayMallUtils.getTopDisplayMall().siteNo)
                                )
                                putString("url", linkUrl)
                                putString("thumbnail", thumbnail)
                            }
                        } else {
                            this.setNewUrl(linkUrl)
                            setThumbnail(thumbnail)
                        }
                    }
                )
            }
        }
    }

    /**
     * A single instance, so removeCallbacks can drop a pending refresh before another is posted.
     */
    private val refreshAction = Runnable { refreshFloatingButton() }

    @MessageBusEvent(eventTag = "UPDATE_FLOATING_BTN")
    fun refreshSsgLive() {
        Logger.d(LogTag.LOG, "refreshSsgLive()")
        // Several events that arrive before the posted runnable runs collapse into one refresh.
        removeCallbacks(refreshAction)

        post(refreshAction)
    }

    fun onSsgLiveOnClicked(v: View) {
        if (ClickUtils.checkDoubleClick()) return

        // Sent before the broadcast check, so every accepted click is logged whether or not a
        // screen opens.
        ReactingSender.sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", "라이브방송알림"))

        // Outside the window the user sees a toast, and every registered subscriber is asked to
        // re-evaluate its button.
        if (isBroadcasting) {
            openLiveScreen()
            refreshFloatingButton()
        } else {
            ToastUtils.showToast(
                SsgApplication.sActivityContext, context.getString(R.string.ssglive_close_noti), 3000L
            )
            MessageBus.get().send("UPDATE_FLOATING_BTN")
        }
    }

    private val showAction = Runnable { startIconAnimation() }

    fun setFloatingVisible(visible: Int) {
        binding?.btnSsgLive?.visibility = visible
    }

    private fun refreshFloatingButton() {
        // Starts hidden, so the button stays GONE when the provider has no info or
        // isLiveCommerceFloatingShow rejects it.
        setFloatingVisible(View.GONE)

        floatInfo = LiveCommerceInfoProvider.getLiveCommerceFloatInfo()

        floatInfo?.run {
            if (LiveCommerceFloatingUtils.isLiveCommerceFloatingShow(this)) {
                setFloatingVisible(View.VISIBLE)

                // Called after the button is made visible, because startIconAnimation returns
                // early while it is hidden.
                startIconAnimation()

                ImageLoadUtils.loadImage(200, binding?.floatingLive as SimpleDraweeView, liveFloatSmallImgUrl, null)
                // The badge is reset first and shown only for counts above one: "3" shows 3, while
                // "1" keeps it hidden.
                binding?.lcBadge?.visibility = View.GONE
                //노출개수가 1개 초과인 경우
                if (Integer.parseInt(totalCnt) > 1) {
                    binding?.lcBadge?.visibility = View.VISIBLE
                    binding?.lcBadge?.text = totalCnt
                }
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Bus events such as UPDATE_FLOATING_BTN reach refreshSsgLive only while the view is
        // attached.
        MessageBus.get().register(this)
    }

    override fun onDetachedFromWindow() {
        // Pairs with the register call in onAttachedToWindow.
        MessageBus.get().unRegister(this)
        super.onDetachedFromWindow()
    }

    private fun resetAnimation() {
        animatorSet.childAnimations.forEach {
            // Listeners are removed before cancel, because a cancel still calls onAnimationEnd,
            // which would otherwise restart the fade.
            it.removeAllListeners()
            it.cancel()
        }
        animatorSet.end()
        animatorSet = AnimatorSet()
        // Restores full alpha on every compound drawable, since a cancel can leave the icon faded
        // out or mid-fade.
        binding?.tvLive?.compoundDrawablesRelative?.forEach { it?.alpha = 0xFF }
    }

}
