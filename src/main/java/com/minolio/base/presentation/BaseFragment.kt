/*
 * Base class for app screens that turns framework lifecycle callbacks into a screen-level
 * resume/pause state. onResume and onPause call onResumeFragment and onPauseFragment only when
 * this fragment or one of its ancestors is on top of the stack. markResumed and markPaused change
 * the resumed flag once per transition, mirror it to LiveData, notify onResumeStateChanged and
 * pass the change to child fragments. onCreate picks the display mall from the arguments and
 * schedules loadData once the view lifecycle owner exists; onViewCreated and onDestroyView attach
 * and remove view-tree state. Enter animations and runWithLock share animationMutex, which a
 * lifecycle observer releases on destroy.
 */
package com.minolio.base.presentation

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.environs.SsgApplication
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.splash.view.SplashFragment
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils
import unnamed.setOrPostValue
import unnamed.EventSubscriber as ActivityHost
import unnamed.AnimationHost
import unnamed.AnimationHost2
import unnamed.AnimationMutex as AnimationSpec
import unnamed.AppConfig
import unnamed.SsgPrefs as AppPrefs
import unnamed.BridgeCallback
import unnamed.CloseListener as CloseEventListener
import com.melvetix.data.DisplayMall
import com.melvetix.constants.GnbType
import unnamed.GrocerySiteValidator
import unnamed.EventBus
import unnamed.VideoAutoPlayManager as FragmentDelegate
import unnamed.BackPressHandler
import unnamed.FragmentStackManager
import unnamed.FragmentUtils
import unnamed.FragmentVisibility
import unnamed.ImageLoader as GlideCache
import unnamed.ImageLoader
import unnamed.LoadingManager
import unnamed.LogQueue
import unnamed.LogQueue2 as LogQueueController
import unnamed.Logger
import unnamed.MallManager
import unnamed.NoVisibilityFragment
import unnamed.PermissionUtils2 as PermissionResults
import unnamed.PermissionHelper as PermissionUtils
import unnamed.R
import unnamed.ScreenHost
import unnamed.ScreenObject
import unnamed.ScreenTagHost
import unnamed.ScreenTracker
import unnamed.SlideAnimatable
import unnamed.NavigationBarHelper
import unnamed.TrackingParam
import unnamed.TutorialPopupManager
import unnamed.ViewUtils
import unnamed.getDisplayMall
import unnamed.putDisplayMall

/**
 * Subclasses are meant to override the open hooks (loadData, onResumeOption, onPauseOption,
 * onVisibleToUserChanged, the animation getters) rather than the framework callbacks, which hold
 * the resume bookkeeping and view cleanup.
 */
@Suppress("TOO_MANY_MEMBER_FUNCTION")
abstract class BaseFragment : Fragment(),
    ScreenObject,
    FragmentVisibility.Resumable,
    FragmentStackManager.FragmentLifecycleListener,
    ScreenHost,
    BridgeCallback,
    PermissionResults.PermissionCallbacks,
    ScreenTagHost,
    ActivityHost,
    AnimationHost2,
    BackPressHandler {
    /**
     * onBackPressed invokes this before navigating back. It can be set directly or through
     * setOnCloseEventListener, which allows chaining.
     */
    @JvmField
    var onCloseEventListener: CloseEventListener? = null
    /**
     * Replaced in onCreate only when arguments exist. A fragment created without arguments keeps
     * this default-constructed value.
     */
    final override var displayMall = DisplayMall()
        internal set
    /**
     * Built with forceMutexOnCurrent false, so runWithLock prefers the parent fragment's mutex
     * unless a subclass overrides getMutexOptions.
     */
    private val mutexOptions = MutexOptions.Builder().build()
    /**
     * onCreateAnimation passes this to the enter animation, and runWithLock locks it. The observer
     * in init releases its coroutine when the fragment is destroyed.
     */
    val animationMutex = AnimationSpec()

    // onResumeFragment() / onPauseFragment() 에 따른 Resume 상태
    private var resumed = false
        set(value) {
            // Every assignment is pushed to resumedData. markResumed and markPaused assign only on
            // a real transition, so observers see each change once.
            field = value
            resumedData.setOrPostValue(value)
        }
    /**
     * Starts false, matching resumed, so observers see a paused screen until the first
     * markResumed.
     */
    private val resumedData = MutableLiveData(false)

    /**
     * onViewCreated fills in the domain site number from the resolved displayMall.
     */
    var trackingParam: TrackingParam = TrackingParam()
    /**
     * Lazy, so the helper is created on first use, and every video, activity-result and lifecycle
     * call goes to the same instance.
     */
    private val helper by lazy { FragmentDelegate(this) }
    private var loadingViewRoot: ViewGroup? = null
    private var loadingViewCache: LoadingManager? = null
    /**
     * The cache is keyed on the root view's identity. The first read after onViewCreated builds a
     * LoadingManager for root A. After the view is recreated as root B, the next read builds one
     * for B. With no view, or a root that is not a ViewGroup, it returns null and resets the
     * cache.
     */
    val loadingView: LoadingManager?
        get() {
            val root = getViewAsGroup()
            if (root !== loadingViewRoot) {
                loadingViewRoot = root
                loadingViewCache = root?.let { LoadingManager(it) }
            }
            return loadingViewCache
        }

    /**
     * Resumed and paused along with the screen's visible state in onResumeOption and
     * onPauseOption, and cleared in onDestroy.
     */
    private val logQueue = LogQueueController()

    override val screen: BaseFragment
        get() = this

    override fun getObject(): Any = this

    fun getLogQueue(): LogQueue = logQueue

    init {
        // Registered in the constructor, so it sees the destroy event whatever a subclass does in
        // onDestroy. It unregisters itself before releasing the mutex.
        lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                animationMutex.releaseCoroutine()
            }
        })
    }

    /**
     * Indicates whether this Fragment has already been resumed.
     * @return true -> this Fragment is resumed already / false -> this Fragment is not resumed yet.
     */
    val isResumeFragment: Boolean
        /**
         * A Kotlin getter for an "is" property already has the JVM name isResumeFragment, which
         * would clash with the LiveData function below. This annotation renames the getter.
         */
        @JvmName("getIsResumeFragment") get() = resumed

    /** The same resumed flag as LiveData, for views that follow this screen's resume state. */
    fun isResumeFragment(): LiveData<Boolean> = resumedData

    /** The fragment that handles back for this one: itself, unless a container redirects it. */
    open val backFragment: BaseFragment
        get() = this

    /**
     * True for every screen unless a subclass overrides it.
     */
    override fun isUniversalMode(): Boolean {
        return true
    }

    /**
     * The private constructor forces creation through Builder. The only option decides whose mutex
     * runWithLock locks.
     */
    class MutexOptions private constructor(
        val isForceMutexOnCurrent: Boolean,
    ) {
        class Builder {
            private var forceMutexOnCurrent = false

            fun setForceMutexOnCurrent(forceMutexOnCurrent: Boolean): Builder {
                this.forceMutexOnCurrent = forceMutexOnCurrent
                return this
            }

            fun build(): MutexOptions {
                return MutexOptions(forceMutexOnCurrent)
            }
        }
    }

    /**
     * A subclass can return options with forceMutexOnCurrent true to make runWithLock lock its own
     * mutex even when nested.
     */
    open fun getMutexOptions(): MutexOptions {
        return mutexOptions
    }

    fun getContentHelper(): FragmentDelegate {
        return helper
    }

    /**
     * Null before the view is created, after it is destroyed, or when the root view is not a
     * ViewGroup.
     */
    override fun getViewAsGroup(): ViewGroup? {
        return view as? ViewGroup
    }

    /**
     * Returns the activity context stored on the application, not the activity this fragment is
     * attached to.
     */
    override val fragmentActivity: FragmentActivity
        get() = SsgApplication.sActivityContext

    /**
     * Results are forwarded to the helper after the framework has handled them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        helper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (AppConfig.DEBUG) {
            Logger.d(TAG, ">>> onAttach() : " + tag)
        }
    }

    /**
     * After the framework handles the result, PermissionResults receives it with this fragment as
     * the PermissionCallbacks receiver.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionResults.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * Both permission callbacks forward unchanged to PermissionUtils.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) =
        PermissionUtils.onPermissionsGranted(requestCode, perms)

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) =
        PermissionUtils.onPermissionsDenied(requestCode, perms)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppConfig.DEBUG) {
            Logger.d(TAG, ">>> onCreate() : " + this.javaClass.simpleName)
        }

        // The mall comes from the argument stored under DISPLAY_MALL. If that is empty,
        // MallManager.topDisplayMall is used; the debug warning does not change this.
        arguments?.let { bundle ->
            if (AppConfig.DEBUG && bundle.getDisplayMall(DISPLAY_MALL).isEmpty()) {
                Logger.w(
                    TAG,
                    ">>> onCreate() : Warning!!! ${this.javaClass.simpleName} is not set Display Mall."
                )
            }

            displayMall = bundle.getDisplayMall(DISPLAY_MALL)

            // DisplayMall 의 값이 없는 경우, 최상위 DisplayMall 을 사용하도록 처리
            if (displayMall.isEmpty()) {
                displayMall = MallManager.topDisplayMall
            }
        }

        // Only top-level screens other than the splash color the system bars. Child fragments keep
        // whatever their parent set.
        if (this !is SplashFragment && parentFragment == null) {
            onChangeSystemBarTheme()
        }

        // A launch popup (tutorial, notice, bottom popup) leaves the main's waiting list once created.
        TutorialPopupManager.fragmentCreateAction(this)

        // On recreation from saved state, loadData is not scheduled here.
        if (savedInstanceState == null) {
            // 뷰 LifecycleOwner 가 처음 생성될 때 한 번만 loadData() 를 호출한다
            viewLifecycleOwnerLiveData.observe(this, object : Observer<LifecycleOwner?> {
                override fun onChanged(lifecycleOwner: LifecycleOwner?) {
                    lifecycleOwner?.let {
                        viewLifecycleOwnerLiveData.removeObserver(this)
                        it.lifecycleScope.launchWhenCreated {
                            loadData()
                        }
                    }
                }
            })
        }

    }

    /**
     * This logs on every call, debug or not. The result of onCreateEnterAnimation is not returned;
     * the framework animation from super is.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        Logger.d("mutexTest|onCreateAnimation()")
        // 진입 애니메이션 생성 시 animationMutex 를 사용하도록 처리
        if (enter) {
           onCreateEnterAnimation(animationMutex)
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    /**
     * animatableTarget 이 뷰일 경우 반드시 override
     */
    override fun getAnimatableContentView(): View? = view

    /**
     * With no dim layer, slideAnimation only moves the content view.
     */
    override fun getAnimatableDimLayer(): View? = null

    /** A further view that slides with the content view (e.g. a layout above it); none by default. */
    open fun getExtraAnimatableTarget(): View? = null

    /**
     * Defaults read by slideAnimation: 200 ms, entering from the left and leaving to the right.
     */
    override fun getAnimationDuration(): Long = 200L

    override fun getEnterAnimationDirection(): String = "LEFT"

    override fun getExitAnimationDirection(): String = "RIGHT"

    /**
     * The default enter and exit animations slide the content view in and out (and fade the dim
     * layer) with the values above; screens with their own transitions override them.
     */
    private val slideAnimation = object : SlideAnimatable {
        // Each getter reads the fragment's method at animation time, so subclass overrides take
        // effect without replacing this object.
        override val extraAnimatableTarget: View?
            get() = this@BaseFragment.getExtraAnimatableTarget()
        override val animatableContentView: View?
            get() = this@BaseFragment.getAnimatableContentView()
        override val animatableDimLayer: View?
            get() = this@BaseFragment.getAnimatableDimLayer()
        override val animationDuration: Long
            get() = this@BaseFragment.getAnimationDuration()
        override val enterAnimationDirection: String
            get() = this@BaseFragment.getEnterAnimationDirection()
        override val exitAnimationDirection: String
            get() = this@BaseFragment.getExitAnimationDirection()
    }

    /**
     * Both animation callbacks delegate to slideAnimation, which reads the getters above.
     */
    override fun onCreateEnterAnimation(mutex: AnimationSpec) = slideAnimation.onCreateEnterAnimation(mutex)

    override fun onCreateExitAnimation(): AnimatorSet? = slideAnimation.onCreateExitAnimation()

    /** Plays the screen's videos as they scroll into view; the same helper gets the lifecycle. */
    override fun getVideoViewModel(): FragmentDelegate = helper

    /** The same helper, for callers that ask for it by this name. */
    fun videoViewModel(): FragmentDelegate = helper

    /** Property form of the same helper, as most Kotlin callers read it. */
    @get:JvmName("videoViewModelValue")
    val videoViewModel: FragmentDelegate
        get() = helper


    /**
     * Runs after the display mall is resolved in onCreate, so the tracking site number and the
     * grocery observer see the final mall.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This tag lets code holding only the view tree find this BridgeCallback. onDestroyView()
        // clears it.
        view.setTag(R.id.view_tree_bridgecallback, this)

        // testUI
        showDepthLabel(view)

        // This uses the mall chosen in onCreate, including the top-mall fallback.
        trackingParam.setDomainSiteNo(displayMall.siteNo)

        // Emart mall and grocery screens follow the grocery site's validity from here on.
        GrocerySiteValidator.registerDisplayMallObserver(this, ::onChangedDisplayMall, ::onChangedGnbType)
    }
    /**
     * Empty hook. onCreate schedules it once, on the first view's lifecycle scope, and only when
     * there is no saved state.
     */
    open fun loadData() {

    }
    /**
     * Counts ancestor fragments. For a screen nested in one parent, count is 1: the label reads
     * "Name (Depth 2)" at 16 dp, and after layout it is moved down by one label height so it sits
     * below the parent's label. A top-level screen gets 18 dp and no offset.
     */
    @SuppressLint("SetTextI18n")
    fun showDepthLabel(view: View) {
        if (!AppPrefs.isShowViewHolderName()) return

        try {
            var count = 0
            var parent = parentFragment
            while (parent != null) {
                count++
                parent = parent.parentFragment
            }

            TextView(view.context).apply {
                text = "${this@BaseFragment.javaClass.simpleName} (Depth ${count + 1})"
                setTextColor(Color.BLUE)
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                setBackgroundColor(Color.TRANSPARENT)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f - (2f * count))
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    resources.displayMetrics
                ).roundToInt()
                setPadding(padding, padding, padding, padding)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The label is added only to a ViewGroup root that ViewUtils accepts; otherwise it
                // is dropped.
                if (view is ViewGroup && ViewUtils.isChildAddable(view)) {
                    view.addView(this)
                    // Posted so the label has been measured before its height is used for the
                    // offset.
                    post {
                        applyTopMargin(this, count)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure only prints the stack trace and leaves the screen without a label.
            e.printStackTrace()
        }
    }

    /**
     * This casts to MarginLayoutParams, relying on the parent having converted the label's params
     * when it was added. Reassigning the params triggers a new layout.
     */
    private fun applyTopMargin(textView: TextView, depth: Int) {
        (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = textView.measuredHeight * depth
            textView.layoutParams = this
        }
    }

    @CallSuper
    override fun onResumeFragment() {
        markResumed()
    }

    /**
     * The view steps run on every call, even when the screen is already resumed. The state change,
     * the event and the callbacks run only on a false-to-true transition.
     */
    fun markResumed() {
        view?.let {
            // for talkBack
            AccessibilityUtils.setImportantForAccessibility(it, true)
            // Screens that are AnimationHost skip the stack visibility refresh.
            if (this !is AnimationHost) {
                // Fragment 스택의 visibility 를 갱신한다.
                FragmentUtils.doStackVisibleControl(SsgApplication.sActivityContext)
            }
            if (this !is NoVisibilityFragment) {
                it.visibility = View.VISIBLE
                it.requestLayout()
            }
        }
        if (resumed) {
            return
        }
        resumed = true
        // Sent once per transition to resumed, before the subclass callbacks run.
        EventBus.get().send("CHECK_GNB_LIVE")
        if (AppConfig.DEBUG) {
            Logger.d(TAG, ">>> onResumeFragment() : " + tag)
        }

        onResumeStateChanged(true)
        onResumeOption()
    }

    /**
     * Called by the admin menu after a debug display setting changed. The admin menu rebinds the
     * lists of the global fragments itself; a screen that shows debug information elsewhere
     * overrides this to redraw it.
     */
    open fun updateDebugState() {
    }

    /**
     * This also runs from setUserVisibleHint, so the same value can arrive both from there and
     * from markResumed or markPaused.
     */
    open fun onResumeStateChanged(isResumed: Boolean) {
        onVisibleToUserChanged(isResumed)
    }

    /**
     * Told when the screen starts or stops being visible to the user, with the same flag as
     * onResumeStateChanged.
     */
    open fun onVisibleToUserChanged(isVisibleToUser: Boolean) {

    }

    /**
     * Told when the grocery site turned invalid while this screen showed it in a web view, and the
     * screen's display mall was replaced by the default home mall.
     */
    open fun onChangedDisplayMall(newDisplayMall: DisplayMall) {
    }

    /**
     * Told when the grocery site's validity changed this screen's GNB type; displayMall already
     * holds the new type.
     */
    open fun onChangedGnbType(oldGnbType: GnbType, newGnbType: GnbType) {
    }

    /** Colors the system bars for this screen's mall; screens with their own header override it. */
    open fun onChangeSystemBarTheme() {
        NavigationBarHelper.setSystemBarTheme(displayMall)
    }

    /**
     * The helper and the log queue resume only while userVisibleHint is set, but screen tracking
     * runs on every resume. Afterwards only visible Resumable children are resumed.
     */
    open fun onResumeOption() {
        if (userVisibleHint) {
            helper.onResume()
            logQueue.resume()
        }
        ScreenTracker.get().autoScreenTracking(this)

        // for ChildFragment
        if (isAdded) {
            for (fragment in childFragmentManager.fragments) {
                if (fragment is FragmentVisibility.Resumable && fragment.isVisible) {
                    fragment.onResumeFragment()
                }
            }
        }


    }

    /**
     * Screens below the top of the stack, and not inside one that is on top, do not get
     * onPauseFragment from here.
     */
    override fun onPause() {
        super.onPause()

        // 최상위 Fragment 이거나 최상위 Fragment 의 자식인 경우에만 동작하도록 처리
        if (isTopFragment(this)) {
            onPauseFragment()
        }
    }

    @CallSuper
    override fun onPauseFragment() {
        markPaused()
    }

    /**
     * Accessibility is switched off on every call. The rest runs only on a true-to-false
     * transition.
     */
    fun markPaused() {
        view?.let { AccessibilityUtils.setImportantForAccessibility(it, false) }
        if (!resumed) return
        resumed = false
        if (AppConfig.DEBUG) {
            Logger.d(TAG, ">>> onPauseFragment() : " + tag)
        }
        onResumeStateChanged(false)
        onPauseOption()
    }

    /**
     * Unlike onResumeOption, this stops the helper and pauses the log queue unconditionally, and
     * pauses every Resumable child, whether visible or not.
     */
    open fun onPauseOption() {

        helper.onStop()
        logQueue.pause()
        if (isAdded) {
            for (fragment in childFragmentManager.fragments) {
                if (fragment is FragmentVisibility.Resumable) {
                    fragment.onPauseFragment()
                }
            }
        }


    }

    /**
     * Updates the helper and onResumeStateChanged directly, without changing the resumed flag or
     * the resumedData LiveData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        helper.setUserVisibleHint(isVisibleToUser)
        onResumeStateChanged(isVisibleToUser)
    }

    override fun showLoadingView() {
        loadingView?.showLoading()
    }

    override fun hideLoadingView() {
        loadingView?.hideLoading()
    }

    /**
     * False when there is no loading view, such as before the view exists.
     */
    override val isShowingLoadingView: Boolean
        get() = loadingView?.let {
            it.isShowing
        } ?: run {
            false
        }

    /**
     * Identity hash, unaffected by any equals or hashCode override.
     */
    override fun getHashCode(): Int = System.identityHashCode(this)

    /**
     * Always reports the press as handled. The listener runs first, then FragmentUtils navigates
     * back with the host activity.
     */
    override fun onBackPressed(): Boolean {
        onCloseEventListener?.onClose()
        FragmentUtils.back(activity)
        return true
    }

    /**
     * Returns this so the call can be chained after creation.
     */
    fun setOnCloseEventListener(listener: CloseEventListener?): BaseFragment {
        onCloseEventListener = listener
        return this
    }

    /**
     * Lets callers pause or resume logging independently of the resume state.
     */
    fun setLogQueueResume(resume: Boolean) {
        if (resume) {
            logQueue.resume()
        } else {
            logQueue.pause()
        }
    }

    /**
     * The class's simple name, with no instance detail.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }

    /**
     * Walks up through parentFragment until a tag is top of the stack. For child C of parent P, if
     * C's tag is not on top but P's is, the result is true. Reaching null gives false.
     */
    open fun isTopFragment(fragment: Fragment?): Boolean {
        if (fragment == null) {
            return false
        }
        return if (FragmentUtils.isTopFragmentInStackLightly(fragment.tag)) {
            true
        } else isTopFragment(fragment.parentFragment)
    }

    /**
     * Returns without clearing when FragmentUtils says not to; otherwise it clears the image
     * memory caches through ImageLoader.
     */
    fun clearImageMemoryCaches() {
        if (!FragmentUtils.isClearImageMemoryCaches()) {
            return
        }
        GlideCache.clearMemoryCaches()
        ImageLoader.clearMemoryCaches()
    }

    /**
     * Depth-first. A WebView gets removeAllViews and destroy, with errors swallowed, and its own
     * children are not walked. Other ViewGroups are searched child by child.
     */
    open fun destroyAllWebView(view: View?) {

        if (view == null) {
            return
        }

        if (view is WebView) {

            try {
                view.removeAllViews()
                view.destroy()
            } catch (e: Exception) {

            }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                destroyAllWebView(view.getChildAt(i))
            }
        }

    }

    /**
     * Order: web views are destroyed, the bridge tag is cleared, image caches are cleared (except
     * for MallBottomInspectionFragment), then loading is aborted.
     */
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()

        destroyAllWebView(view)
        view?.setTag(R.id.view_tree_bridgecallback, null)

        if (this !is MallBottomInspectionFragment) {
            clearImageMemoryCaches()
        }
        loadingView?.abort()
    }

    /**
     * The tag is cleared again in case a view is still attached. A failing helper.onDestroy is
     * printed and does not stop the log queue from being cleared.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (AppConfig.DEBUG) {
            Logger.d(TAG, ">>> onDestroy() : " + this.javaClass.simpleName)
        }

        try {
            view?.setTag(R.id.view_tree_bridgecallback, null)
            helper.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        logQueue.clear()

    }

    override fun onDetach() {
        super.onDetach()
        if (AppConfig.DEBUG) {
            Logger.d(TAG, ">>> onDetach() : " + tag)
        }
    }

    /**
     * Mirrors onPause. A screen that becomes top of the stack again gets onResumeFragment, and
     * markResumed ignores it if already resumed.
     */
    override fun onResume() {
        super.onResume()
        if (this !is MallBottomInspectionFragment) {
            clearImageMemoryCaches()
        }

        // 최상위 Fragment 로 복구된 경우 onResumeFragment 콜백이 호출되도록 처리
        if (isTopFragment(this)) {
            onResumeFragment()
        }
    }

    /**
     * A child with default options inside a BaseFragment parent locks the parent's mutex, so its
     * action is serialized with the parent's animations. With forceMutexOnCurrent, no parent, or a
     * parent that is not a BaseFragment, it locks its own mutex.
     */
    fun runWithLock(action: () -> Unit) {
        val parent = if (getMutexOptions().isForceMutexOnCurrent) {
            this
        } else {
            parentFragment ?: this
        }

        if (parent is BaseFragment) {
            parent.animationMutex.withLock(action)
        } else {
            animationMutex.withLock(action)
        }
    }

    /**
     * False for every screen unless overridden.
     */
    open fun isRemoveAsGroup(): Boolean = false

    /**
     * DISPLAY_MALL is the argument key that onCreate reads back. createBundle passes a null mall
     * straight to putDisplayMall.
     */
    companion object {
        const val DISPLAY_MALL = "displayMall"
        private const val TAG = "BaseFragment"

        @JvmStatic
        fun createBundle(displayMall: DisplayMall?): Bundle {
            val bundle = Bundle()
            bundle.putDisplayMall(displayMall = displayMall)
            return bundle
        }
    }
}
