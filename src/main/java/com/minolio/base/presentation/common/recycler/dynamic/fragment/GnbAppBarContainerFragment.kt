/*
 * Hosts one content fragment (the containee) inside an inflated coordinator layout, with a GNB bar
 * and an optional view under it in a fixed container, a collapsing app bar that can show a rolling
 * banner, and a floating app bar layered on top. The containee is built first in onCreateView, as
 * a child fragment named in the arguments or as a view from a subclass hook; then the rolling
 * banner is optionally attached, the GNB is placed, and the floating app bar and any extra view
 * are added. Turning the rolling banner on adds ratio views and app bar offset listeners, turning
 * it off removes them, and gnbAttached records which state is current. A scroll helper follows the
 * containee's list and can be pointed at another list or grid, while appBarScrollHelper is only
 * filled in after a posted step. gnbOption is read from the arguments once and later changed in
 * place by the banner and below-GNB updates.
 */
package com.minolio.base.presentation.common.recycler.dynamic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.BannerList
import com.talmetec.advert.data.entity.AdvertiseItem
import com.minolio.base.presentation.BaseFragment
import com.tool.appbar.view.containter.AppBarFloatingContainer
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.melvetix.fragment.constants.AppBarOption
import com.tool.pulltorefresh.PullToRefreshView
import com.tool.gnb.GNBView
import com.minolio.base.presentation.gnb.RatioView
import com.minolio.base.presentation.gnb.view.gnbrollingbannerview.GnbRollingBannerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.abs
import kotlin.math.min
import unnamed.AdTracker
import unnamed.BackFragmentHelper
import unnamed.AdType
import unnamed.EnterAnimatable
import unnamed.AppBarEventListener
import unnamed.AppBarScrollHelper
import unnamed.AppBarStateChangeListener
import kr.co.minolio.R
import unnamed.ContaineeFragment as ContaineeCallbacks
import unnamed.ContaineeHelper as ContaineeHolder
import com.melvetix.data.DisplayMall
import com.melvetix.fragment.AbstractGlobalFragment
import unnamed.FragmentUtil
import unnamed.FragmentUtils
import unnamed.AppBarContainerBinding as GnbAppBarContainerBinding
import unnamed.GnbRollingBanner as GnbRollingBannerData
import com.talmetec.reacting.dao.ReactingLogData as LogData
import unnamed.ReactingLogger
import unnamed.FragmentContainer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Acts as the containee's parent and as a fragment container, so calls for the front fragment,
 * back target, data loading and extra data are answered by or passed to the containee.
 */
open class GnbAppBarContainerFragment : BaseFragment(), ContaineeCallbacks, FragmentContainer {
    companion object {
        /**
         * Argument keys for the Parcelable options; the containee name and bundle use fixed string
         * keys inline.
         */
        const val KEY_GNB_OPTION = "KEY_GNB_OPTION"
        const val KEY_APPBAR_OPTION = "KEY_APPBAR_OPTION"

        /** [target] is shown as the containee with [args]; [extraData] is handed to it in memory. */
        fun newInstance(
            displayMall: DisplayMall,
            target: Class<out Fragment>? = null,
            args: Bundle? = null,
            gnbOption: GnbOption = GnbOption.Builder().build(),
            appBarOption: AppBarOption = AppBarOption(),
            extraData: Any? = null
        ): GnbAppBarContainerFragment {
            // Arguments start from BaseFragment.createBundle(displayMall); a null target leaves
            // the containee name null, so createContentView asks onCreateContaineeView for the
            // content instead.
            val fragment = GnbAppBarContainerFragment()
            fragment.arguments = BaseFragment.createBundle(displayMall).apply {
                putString("KEY_CONTAINEE_NAME", target?.name)
                putBundle("KEY_CONTAINEE_BUNDLE", args)
                putParcelable(KEY_GNB_OPTION, gnbOption)
                putParcelable(KEY_APPBAR_OPTION, appBarOption)
            }
            // Extra data is kept on the instance and not written into the bundle.
            fragment.setExtraData(extraData)
            return fragment
        }

        /** The container's arguments copy [args], so they carry its display mall too. */
        fun newInstance(
            fragmentName: String,
            args: Bundle,
            gnbOption: GnbOption = GnbOption.Builder().build(),
            extraData: Any? = null
        ): GnbAppBarContainerFragment {
            return GnbAppBarContainerFragment().apply {
                // Bundle(args) copies the caller's entries into the container's arguments, and
                // args is also nested under KEY_CONTAINEE_BUNDLE for the containee; no app bar
                // option is stored, so appBarOption falls back to AppBarOption().
                arguments = Bundle(args).apply {
                    putString("KEY_CONTAINEE_NAME", fragmentName)
                    putBundle("KEY_CONTAINEE_BUNDLE", args)
                    putParcelable(KEY_GNB_OPTION, gnbOption)
                }
                setExtraData(extraData)
            }
        }
    }

    // Uses the containee's recycler view when the containee provides one, otherwise this fragment's
    val baseSlidingHelper by lazy {
        // Lazy, so the target list is chosen on first access only; later list changes go through
        // updateTarget in the update methods.
        AppBarScrollHelper(((containeeHelper.containeeFragment as? ContaineeCallbacks) ?: this).recyclerView)
    }

    private var bindingOrNull: GnbAppBarContainerBinding? = null

    /**
     * Non-null view of bindingOrNull; it throws unless onCreateView has already inflated the
     * layout.
     */
    val binding: GnbAppBarContainerBinding
        get() = bindingOrNull!!

    /**
     * Created in setupAppBarStateListener and setupScrimListener only, which is why
     * teardownRollingBanner checks isInitialized before removing them.
     */
    lateinit var appBarHeaderStateOffsetChangedListener: AppBarLayout.OnOffsetChangedListener
    lateinit var scrimViewAppBarHeaderOffsetChangedListener: AppBarLayout.OnOffsetChangedListener

    /**
     * Filled in by the block posted in addAppBarFloatingContainer; isMallMainReady and lockGnb
     * treat null as not ready yet.
     */
    var appBarScrollHelper: AppBarScrollHelper? = null
    var containerView: View? = null
    var belowGnbView: View? = null
    private var containeeView: View? = null
    var container2: View? = null

    open val gnbOption by lazy {
        arguments?.getParcelable<GnbOption>(KEY_GNB_OPTION) ?: GnbOption.Builder().build()
    }
    /** Read once from arguments; without one the floating app bar is used. */
    val appBarOption by lazy {
        arguments?.getParcelable<AppBarOption>(KEY_APPBAR_OPTION) ?: AppBarOption()
    }

    /**
     * Data the creator hands to the containee, which reads it from its parent. It lives in memory
     * only, so it does not survive the fragment being recreated.
     */
    private var containeeExtraData: Any? = null

    override val extraData: Any? get() = containeeExtraData

    fun setExtraData(extraData: Any?) {
        containeeExtraData = extraData
    }

    /**
     * True between setupRollingBanner and teardownRollingBanner, so updateGnbRollingBannerUi
     * neither sets up twice nor tears down what was never added.
     */
    var gnbAttached = false
    /**
     * Cleared whenever the banner or list changes, so the next app bar offset change applies the
     * pull-to-refresh setting again.
     */
    var isInitedPullToRefreshSetting = false
    var rollingBannerVisible = false
    /**
     * -1 marks a height not yet measured; measuredGnbHeight stores 0 when the GNB is hidden.
     */
    private var gnbHeightCache = -1
    /**
     * Stays -1 until the state listener reports an offset.
     */
    var appBarOffset = -1
    private var pullToRefreshOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /** Set by a subclass before the view is created; it takes precedence over the KEY_CONTAINEE_NAME argument. */
    var containeeClassNm: String? = null

    /**
     * Lazy, so containeeClassNm must be set before createContentView first reads this in
     * onCreateView.
     */
    open val containeeName by lazy { containeeClassNm ?: arguments?.getString("KEY_CONTAINEE_NAME") }
    open val containeeBundle by lazy { arguments?.getBundle("KEY_CONTAINEE_BUNDLE") }

    val containeeHelper by lazy { ContaineeHolder(this) }

    /**
     * Measures once and caches: gnb.measure(0, 0) passes unspecified specs so the bar reports its
     * natural height; with the GNB hidden the height is 0 and is never measured.
     */
    val measuredGnbHeight: Int
        get() {
            if (gnbHeightCache == -1) {
                if (gnbOption.isDisplayGnb) {
                    gnb.measure(0, 0)
                    gnbHeightCache = gnb.measuredHeight
                } else {
                    gnbHeightCache = 0
                }
            }
            return gnbHeightCache
        }

    /**
     * One lazily made view shared by every caller; it gets a generated id so constraint rules such
     * as topToBottom can point at it.
     */
    open val gnb: View by lazy {
        GNBView(requireContext()).apply {
            id = View.generateViewId()
        }
    }

    /**
     * A single floating container instance, added to the root only when the app bar option asks
     * for it.
     */
    val appBar by lazy {
        AppBarFloatingContainer(requireContext())
    }

    /**
     * Falls back to a ratio of 1 when the fragment has no context.
     */
    val gnbRatio by lazy {
        context?.run {
            ResourcesCompat.getFloat(resources, R.dimen.gnb_rolling_banner_ratio)
        } ?: 1F
    }

    /**
     * The toolbar spacer and the two coordinator views below share gnbRatio, so they keep the same
     * height.
     */
    private val toolbarRatioView by lazy {
        RatioView(binding.root.context).apply { ratio = gnbRatio }
    }

    private val gnbRollingBannerView by lazy {
        GnbRollingBannerView(binding.root.context)
    }

    private val backgroundRatioView by lazy {
        RatioView(binding.root.context).apply { ratio = gnbRatio }
    }

    private val isGnbRollingBannerEnabled: Boolean
        get() = gnbOption.isGnbRollingBanner

    /**
     * Null by default, so the pull-to-refresh listener finds no view and changes nothing until a
     * subclass supplies one.
     */
    open val pullToRefreshView: PullToRefreshView?
        get() = null

    //오버라이드용
    /**
     * The floating app bar's listener; null keeps the default one, which goes back and scrolls the
     * containee to the top.
     */
    open val appBarEventListener: AppBarEventListener?
        get() = null

    /**
     * Hooks for subclasses, since onCreateView is final: an extra view added to the root,
     * callbacks after the app bar's top and back clicks, the containee view when no containee name
     * is given, and a view shown under the GNB.
     */
    open fun onCreateAdditionalView(inflater: LayoutInflater, parent: ViewGroup): View? = null
    open fun onTopClick() {}
    open fun onAppBarGoBack() {}

    open fun onCreateContaineeView(inflater: LayoutInflater, parent: ViewGroup): View? = null
    open fun createBelowGnbView(inflater: LayoutInflater, parent: ViewGroup): View? = null

    /**
     * Marks the banner attached before adding its views and the three offset listeners; it runs
     * from onCreateView when the option is on, or from updateGnbRollingBannerUi when banner data
     * first arrives.
     */
    fun setupRollingBanner() {
        gnbAttached = true
        addRollingBannerViews()
        setupAppBarStateListener()
        setupScrimListener()
        registerAppBarOffsetListener()
    }

    private fun registerAppBarOffsetListener() {
        // The pull-to-refresh setting is applied on the first offset change after a reset only:
        // pulling is allowed only when the rolling banner is off, and the flag keeps later offset
        // changes from repeating it.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
            if (!isInitedPullToRefreshSetting) {
                pullToRefreshView?.let { refreshView ->
                    isInitedPullToRefreshSetting = true
                    refreshView.setPullToRefreshEnable(!isGnbRollingBannerEnabled)
                }
            }
        }.also { pullToRefreshOffsetChangedListener = it })
    }

    /**
     * Reverses setupRollingBanner: removes the listeners it registered and the three ratio and
     * banner views it added.
     */
    private fun teardownRollingBanner() {
        gnbAttached = false
        pullToRefreshOffsetChangedListener?.let { binding.appbarLayout.removeOnOffsetChangedListener(it) }
        if (this::scrimViewAppBarHeaderOffsetChangedListener.isInitialized) {
            binding.appbarLayout.removeOnOffsetChangedListener(scrimViewAppBarHeaderOffsetChangedListener)
        }
        if (this::appBarHeaderStateOffsetChangedListener.isInitialized) {
            binding.appbarLayout.removeOnOffsetChangedListener(appBarHeaderStateOffsetChangedListener)
        }

        binding.layoutCoordinator.removeView(backgroundRatioView)
        binding.layoutCoordinator.removeView(gnbRollingBannerView)

        binding.toolbarLayout.removeView(toolbarRatioView)
    }

    private fun addRollingBannerViews() {
        binding.run {
            val gnbHeight = measuredGnbHeight
            // Index 0 puts these views behind the coordinator's other children, and the top margin
            // starts them under the GNB; with a 56 px GNB the banner begins 56 px down.
            layoutCoordinator.addView(backgroundRatioView, 0, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = gnbHeight })
            layoutCoordinator.addView(gnbRollingBannerView, 0, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = gnbHeight })
            toolbarLayout.addView(toolbarRatioView, 0, CollapsingToolbarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = gnbHeight })
        }
    }

    private fun setupAppBarStateListener() {
        // The listener object is made once and reused, so repeated setup and teardown cycles add
        // and remove the same instance.
        if (!this::appBarHeaderStateOffsetChangedListener.isInitialized) {
            appBarHeaderStateOffsetChangedListener = object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?, offset: Int) {
                    // The banner rolls only while the header is fully expanded and stops once it
                    // is collapsed; other states keep the current behaviour.
                    when (state) {
                        AppBarStateChangeListener.State.EXPANDED -> {
                            rollingBannerVisible = true
                            startGnbRollingBanner()
                        }
                        AppBarStateChangeListener.State.COLLAPSED -> {
                            rollingBannerVisible = false
                            stopGnbRollingBanner()
                        }
                        else -> {
                        }
                    }
                }

                override fun onStateOffsetChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?, offset: Int) {
                    appBarOffset = offset
                }
            }
        }
        binding.appbarLayout.addOnOffsetChangedListener(appBarHeaderStateOffsetChangedListener)
    }

    private fun setupScrimListener() {
        // The white ratio view works as a scrim whose alpha rises as the app bar collapses.
        backgroundRatioView.setBackgroundResource(R.color.white)
        // Alpha is 0 at full expansion or when nothing can scroll.
        scrimViewAppBarHeaderOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange == 0 || verticalOffset == 0) {
                backgroundRatioView.alpha = 0F
            } else {
                // Offset over the range left after the GNB: range 600, GNB 100 and offset -250
                // give 250 / 500 = 0.5, times 1.11 is 0.555, so the scrim is opaque from about
                // -450; if the range equals the GNB height the quotient is infinite and clamps to
                // 1.
                val value = abs(verticalOffset / (appBarLayout.totalScrollRange.toFloat() - measuredGnbHeight))
                val result = min(value * 1.11F, 1F)
                // Skips setting alpha when it has not changed, since this runs on every offset
                // change.
                if (backgroundRatioView.alpha != result) {
                    backgroundRatioView.alpha = result
                }
            }
        }
        binding.appbarLayout.addOnOffsetChangedListener(scrimViewAppBarHeaderOffsetChangedListener)
    }

    private fun resetToolbarPadding() {
        // Clears any padding on the header container so the banner view set later fills it.
        binding.flHeaderContainer.setPadding(0, 0, 0, 0)
    }

    private fun applyAdvertiseInfo(data: BannerList, ad: AdvertiseItem) {
        // A banner entry with no bid id or no account id adds nothing to the tracking item.
        if (data.advertBidId.isNullOrEmpty() || data.advertAcctId.isNullOrEmpty()) {
            return
        }
        // Media code 30 is the item's own default.
        ad.apply {
            // Each qualifying entry sets the page-view type and the mall's site number again and
            // appends its own tracking unit.
            type = AdType.PV
            siteno = displayMall.siteNo
            unitinfolist.add(AdTracker.getItem(data))
        }
    }

    private fun enqueueImpression(logData: LogData) {
        ReactingLogger.enqueueImpression(this, logData)
    }

    private fun addAppBarFloatingContainer(group: ViewGroup) {
        appBar.let { floatingContainer ->
            // The scroll helper is taken after a post, so baseSlidingHelper is first resolved once
            // the containee fragment can supply its view. appBarScrollHelper stays null until
            // then.
            group.post {
                // Reading baseSlidingHelper here is what first resolves the lazy helper, after the
                // containee has had a chance to create its view.
                val scrollHelper = baseSlidingHelper

                // A subclass listener replaces the default one entirely, so onAppBarGoBack and
                // onTopClick run only with the default.
                floatingContainer.setAppBarEventListener(appBarEventListener ?: object :
                    AppBarEventListener {
                    override fun onAppbarGoBackClick() {
                        onBackPressed()
                        onAppBarGoBack()
                    }

                    override fun onAppbarTopClick() {
                        // Expands the app bar before scrolling the list to the top, so the header
                        // is shown too.
                        binding.appbarLayout.setExpanded(true)
                        scrollHelper.onTopClick()
                        onTopClick()
                    }
                })
                appBarScrollHelper = scrollHelper
            }
            // The post above is scheduled even when the floating app bar is not added, so
            // appBarScrollHelper is still filled in.
            if (appBarOption.isUsingAppbar) {
                group.addView(floatingContainer, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    fun setFloatingVisibility(visibility: Int) {
        appBar.visibility = visibility
    }

    fun resetContainee() {
        // Works on the lazily chosen helper, so calling it first resolves that helper.
        baseSlidingHelper.reset()
    }

    /** Shows the app bar again and tells the sliding helper's listeners where the list stands. */
    fun resetSlidingHelper() = resetContainee()

    fun expandAppBar() {
        binding.appbarLayout.setExpanded(true)
    }

    /**
     * Keeps the GNB in view (a search result asked for it): the app bar is expanded and the
     * scroll helper is forced to show it.
     */
    fun lockGnb() {
        expandAppBar()
        // Before the posted step has run, the helper is null and only the expansion happens.
        appBarScrollHelper?.forceShow()
    }

    /** The fragment in front in the content area: the containee unless a subclass says otherwise. */
    override val currentFragment: Fragment? get() = containeeHelper.containeeFragment

    /**
     * The container is its own container fragment.
     */
    override val containerFragment: BaseFragment get() = this

    /**
     * Starts false and is exposed only as read-only LiveData.
     */
    private val exitAnimationTriggered = MutableLiveData(false)
    override fun isExitAnimationTriggered(): LiveData<Boolean> = exitAnimationTriggered

    /** Ready once the view exists and the app bar's scroll helper is in place. */
    fun isMallMainReady(): Boolean = view != null && appBarScrollHelper != null

    /**
     * Points the sliding helper at [fragment]'s list and lets the pull-to-refresh setting apply
     * again to the new page on the next app bar offset change.
     */
    fun updateTargetRecyclerViewAndPullToRefresh(fragment: Fragment?) {
        // An AbstractGlobalFragment's list is tried first, then a ContaineeCallbacks list; any
        // other or null fragment gives a null target.
        val recyclerView = (fragment as? AbstractGlobalFragment)?.recyclerView ?: (fragment as? ContaineeCallbacks)?.recyclerView
        baseSlidingHelper.updateTarget(recyclerView)
        // Lets the pull-to-refresh setting be applied again for the new list.
        isInitedPullToRefreshSetting = false
    }

    /**
     * Makes [fragment], a child the container put in front itself, the containee: later calls go
     * to it and the sliding helper follows its list.
     */
    fun updateTargetFragment(fragment: Fragment?) {
        // A null fragment leaves the containee as it was but still points the helper at a null
        // list.
        fragment?.let { containeeHelper.setContaineeTargetFragment(it) }
        updateTargetRecyclerViewAndPullToRefresh(fragment)
    }

    /** Points the sliding helper at [recyclerView], e.g. the list of the containee's shown tab. */
    fun updateTargetRecyclerView(recyclerView: RecyclerView?) {
        baseSlidingHelper.updateTarget(recyclerView)
    }

    /** Points the sliding helper at a Compose grid, followed while this fragment's view lives. */
    fun updateTargetComposeView(composeGrid: LazyGridState?) {
        // viewLifecycleOwner throws when there is no view, so this must be called between
        // onCreateView and onDestroyView.
        baseSlidingHelper.updateTarget(composeGrid, viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Moves [view] from where it is to the end of the non-behavior container, so it stays fixed
     * while the content scrolls.
     */
    fun moveLocationInNonBehaviorContainer(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        // The view is detached first because a view that still has a parent cannot be added to
        // another one.
        binding.llNonBehavior.addView(view, ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    /**
     * Puts [newChild] into the non-behavior container where [oldChild] was (at the end when it is
     * not there), then calls [onReplaced].
     */
    fun replaceChildInNonBehaviorContainer(newChild: View, oldChild: View, onReplaced: () -> Unit) {
        binding.llNonBehavior.apply {
            // indexOfChild gives -1 when oldChild is absent, and addView at -1 appends.
            val index = indexOfChild(oldChild)
            if (index >= 0) {
                removeViewAt(index)
            }
            addView(newChild, index, ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
        onReplaced()
    }

    /**
     * Used instead of a plain addGnb when the view under the GNB should live in the fixed
     * container and share the GNB's visibility.
     */
    private fun addBelowGnbViewToGroup(group: ViewGroup) {
        belowGnbView?.also { belowGnbView ->

            if (belowGnbView.id == View.NO_ID) {
                // A generated id lets constraints refer to the view.
                belowGnbView.id = View.generateViewId()
            }

            // With the GNB shown, the view is constrained below the GNB's id; otherwise the
            // container is made visible just for this view.
            if (addGnb(group)) {
                if (gnb.id == View.NO_ID) {
                    gnb.id = View.generateViewId()
                }
                val cParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                cParams.topToBottom = gnb.id
                group.addView(belowGnbView, cParams)
            } else {
                binding.llNonBehavior.visibility = View.VISIBLE
                group.addView(belowGnbView, ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }

            // Keeps the app bar above the coordinator's other children after the fixed container
            // changed.
            binding.layoutCoordinator.bringChildToFront(binding.appbarLayout)
        } ?: kotlin.run {
            // With no view under the GNB, only the GNB is placed.
            addGnb(group)
        }
    }

    /**
     * With no view under the GNB the content is returned as is; otherwise both go in a new
     * ConstraintLayout, the view on top and the content filling the space below it.
     */
    private fun wrapWithBelowGnb(belowGnbView: View?, contentView: View?): View? {
        return if (belowGnbView == null) {
            contentView
        } else {
            ConstraintLayout(requireContext()).also { layout ->
                layout.id = View.generateViewId()

                if (belowGnbView.id == View.NO_ID) {
                    belowGnbView.id = View.generateViewId()
                }
                // Keeps the view's own layout params, converted for ConstraintLayout, or uses full
                // width and wrapped height.
                layout.addView(belowGnbView, belowGnbView.layoutParams?.run { ConstraintLayout.LayoutParams(this) } ?: ConstraintLayout.LayoutParams(
                    MATCH_PARENT, WRAP_CONTENT
                ))

                contentView?.let {
                    // Height 0 lets the constraints size the content between the view's bottom and
                    // the parent's bottom.
                    layout.addView(contentView, ConstraintLayout.LayoutParams(MATCH_PARENT, 0).apply {
                        topToBottom = belowGnbView.id
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    })
                }
                //below gnb view 가 containee회면 보다 위에 보여지게 하기위해서
                layout.bringChildToFront(belowGnbView)
            }
        }
    }

    private fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View? {
        // Without a containee name a subclass builds the content view; with one, an empty
        // FrameLayout with a generated id becomes the host of the child fragment.
        val containee = if (containeeName.isNullOrEmpty()) {
            onCreateContaineeView(inflater = inflater, parent = parent)
        } else {
            FrameLayout(requireContext()).apply {
                id = View.generateViewId()
            }
        }.also { containee ->
            containeeView = containee
            // createBelowGnbView runs even when the containee view is null.
            belowGnbView = createBelowGnbView(inflater, parent)
            // A null containee view passes NO_ID as the host container id.
            containeeHelper.setContaineeFragment(childFragmentManager, containee?.id ?: View.NO_ID, containeeName, containeeBundle)
        }
        // When the view under the GNB goes with the GNB, it is not wrapped here; onCreateView
        // later places it in the fixed container.
        return if (gnbOption.isHiddenBelowGnbViewWhenGnbHidden) {
            containee
        } else {
            wrapWithBelowGnb(belowGnbView, containee)
        }?.also { content ->
            parent.addView(content, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    /**
     * Returns true only when the GNB was placed; the default index -1 appends it to parent.
     */
    open fun addGnb(parent: ViewGroup, index: Int = -1): Boolean {
        if (gnbOption.isDisplayGnb) {
            binding.llNonBehavior.visibility = View.VISIBLE
            val gnb = gnb
            // Padding is set before the bar is attached or animated.
            updateGnbPadding()
            if (gnbOption.isUsingAnimation) {
                (gnb as? EnterAnimatable)?.also { animationHost ->
                    animationHost.onPreAnimateEnter()
                    // The enter animation waits until the fragment is resumed and then for a
                    // posted frame, so it runs after layout.
                    lifecycleScope.launchWhenResumed {
                        requireView().post {
                            animationHost.animateEnter()
                        }
                    }
                }
            }
            (gnb.parent as? ViewGroup)?.removeView(gnb)
            // The shared GNB is first detached from any earlier parent, so it can be placed again.
            parent.addView(gnb, index, ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT))

            return true
        } else {
            binding.llNonBehavior.visibility = View.GONE
            return false
        }
    }

    private fun updateGnbPadding() {
        // Padding comes from GNBView.initPadding when asked for or while the banner is on;
        // otherwise it is zeroed.
        if (gnbOption.containsPadding || isGnbRollingBannerEnabled) {
            (gnb as? GNBView)?.initPadding()
        } else {
            gnb.setPadding(0, 0, 0, 0)
        }
    }

    private fun setRollingBannerData(uiData: GnbRollingBannerData) {
        gnbRollingBannerView.setGnbRollingBanner(uiData)
        startGnbRollingBanner()
    }

    override fun isRemoveAsGroup(): Boolean {
        // When the containee is not a BaseFragment the container counts as removed as a group.
        return (containeeHelper.containeeFragment as? BaseFragment)?.isRemoveAsGroup() ?: true
    }

    /** The containee's back target when the containee is not removed as a group with this container. */
    override val backFragment: BaseFragment
        get() = (containeeHelper.containeeFragment as? BaseFragment)?.takeUnless { BackFragmentHelper.isContainerRemoveAsGroup(it) }?.backFragment
            ?: super.backFragment

    /**
     * The container has no list of its own; the lists come from the containee through the update
     * methods.
     */
    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun loadData() {
        // The containee starts its own first load when its view is created, so the container's
        // first load (the containee not yet resumed) is not handed on.
        (containeeHelper.containeeFragment as? BaseFragment)?.takeIf { it.isResumed }?.loadData()
    }

    /**
     * Final, so subclasses customise through the hooks; content is added first, so the view under
     * the GNB exists when the fixed container is filled.
     */
    final override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingOrNull = GnbAppBarContainerBinding.inflate(inflater, parent, false)
        binding.apply {

            resetToolbarPadding()

            containerView = createContentView(inflater, contentContainer)

            if (isGnbRollingBannerEnabled) {
                setupRollingBanner()
            }

            if (gnbOption.isHiddenBelowGnbViewWhenGnbHidden) {
                addBelowGnbViewToGroup(llNonBehavior)
            } else {
                addGnb(llNonBehavior)
            }

            addAppBarFloatingContainer(root)

            // Requires a non-null parent; the extra view is added last, above the floating app
            // bar.
            onCreateAdditionalView(inflater, parent!!)?.also { additionalView ->
                root.addView(additionalView)
            }
        }
        return binding.root
    }

    @CallSuper
    override fun onDestroyView() {
        // The containee reference is cleared before every child fragment is removed and the base
        // class destroys the view.
        containeeHelper.clear()
        FragmentUtil.removeAllChildFragments(this)
        super.onDestroyView()
    }

    /**
     * Makes the content overlap the app bar's bottom by offset pixels; it has an effect only when
     * the content uses a ScrollingViewBehavior.
     */
    fun setContentContainerOverLabTop(offset: Int) {
        binding.contentContainer.let { contentContainer ->
            val labelParams = contentContainer.layoutParams as CoordinatorLayout.LayoutParams
            (labelParams.behavior as? AppBarLayout.ScrollingViewBehavior)?.run {
                overlayTop = offset
            }
            // Setting the params again asks for a new layout.
            contentContainer.layoutParams = labelParams
        }
    }

    fun setAppbarHeaderExpend(expend: Boolean) {
        // Has an effect only while the rolling banner is on.
        if (isGnbRollingBannerEnabled) {
            binding.appbarLayout.setExpanded(expend)
        }
    }

    /** Expands or collapses the app bar's header, whether or not the rolling banner is on. */
    fun setHeaderBannerExpand(expand: Boolean) {
        binding.appbarLayout.setExpanded(expand)
    }

    /** Shows [view] as the header banner in the collapsing toolbar; null removes the banner. */
    fun setHeaderBanner(view: View?) {
        // Any earlier banner is removed first, so the header holds at most the given view.
        binding.flHeaderContainer.apply {
            removeAllViews()
            view?.let { addView(it) }
        }
    }

    fun startGnbRollingBanner() {
        // Rolls only when the banner is on, the header is expanded, and FragmentUtils reports this
        // fragment's tag as the top of the stack.
        if (isGnbRollingBannerEnabled && rollingBannerVisible && FragmentUtils.isTopFragmentInStackLightly(tag)) {
            gnbRollingBannerView.onResumeView()
        }
    }

    fun stopGnbRollingBanner() {
        if (isGnbRollingBannerEnabled) {
            gnbRollingBannerView.onPauseView()
        }
    }

    /**
     * Walks the child fragments from last to first and returns the first BaseFragment; an empty
     * list or any exception gives null.
     */
    fun findChildBaseFragment(): BaseFragment? {
        return try {
            val fragments = childFragmentManager.fragments
            if (fragments.isEmpty()) {
                null
            } else {
                var index = fragments.size - 1
                while (index >= 0) {
                    val fragment = fragments[index]
                    if (fragment is BaseFragment) return fragment
                    index--
                }
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Non-null data turns the banner on in gnbOption, attaches it when needed, logs the
     * impression, shows the data and sends ad tracking; null turns it off and detaches it; the
     * result reads the flag just set.
     */
    fun updateGnbRollingBannerUi(uiData: GnbRollingBannerData?, impressionLogData: LogData): Boolean {
        if (uiData != null) {
            gnbOption.apply {
                isGnbRollingBanner = true
                containsPadding = true
            }
            // Banner on means pulling must be turned off again on the next offset change.
            isInitedPullToRefreshSetting = false

            // Padding is updated before setup so the added views use the new GNB state.
            if (!gnbAttached) {
                updateGnbPadding()
                setupRollingBanner()
            }

            enqueueImpression(impressionLogData)
            setRollingBannerData(uiData)

            // One item gathers the units of every qualifying entry and is sent only when at least
            // one was added.
            AdvertiseItem().let { item ->
                uiData.originList.forEach {
                    applyAdvertiseInfo(it, item)
                }

                if (item.unitinfolist.isNotEmpty()) {
                    AdTracker.sendAdvertiseTracking(item)
                }
            }
        } else {
            gnbOption.apply {
                isGnbRollingBanner = false
                containsPadding = false
            }
            // Banner off means pulling is turned on again on the next offset change.
            isInitedPullToRefreshSetting = false
            if (gnbAttached) {
                updateGnbPadding()
                teardownRollingBanner()
            }
        }

        return isGnbRollingBannerEnabled
    }

    /**
     * Moves the view under the GNB out of the wrapped content into the fixed container, once; when
     * that mode is already on, only the field is replaced and the new view is not added.
     */
    fun updateToBelowGnbViewWhenGnbHidden(view: View) {
        val oldBelowGnbView = belowGnbView
        this.belowGnbView = view
        // When containerView is the wrapping ConstraintLayout, the old view is taken out of it.
        if (!gnbOption.isHiddenBelowGnbViewWhenGnbHidden) {
            gnbOption.isHiddenBelowGnbViewWhenGnbHidden = true
            (containerView as? ConstraintLayout)?.let { containerView ->
                (containerView as? ViewGroup)?.removeView(oldBelowGnbView)
                // The containee then fills the whole wrapper, top to bottom.
                containeeView?.let {
                    it.layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, 0).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }

            // With the GNB shown the new view is constrained below the GNB's id; otherwise the
            // fixed container is made visible for it.
            if (gnbOption.isDisplayGnb) {
                binding.llNonBehavior.addView(
                    belowGnbView,
                    ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topToBottom = gnb.id
                    }
                )
            } else {
                binding.llNonBehavior.visibility = View.VISIBLE
                binding.llNonBehavior.addView(belowGnbView, ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }

            // Keeps the app bar above the other coordinator children after the change.
            binding.layoutCoordinator.bringChildToFront(binding.appbarLayout)
        }
    }
}
