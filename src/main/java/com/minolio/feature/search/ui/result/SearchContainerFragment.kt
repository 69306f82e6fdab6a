/*
 * Hosts a search results screen: a container fragment whose app bar is a GNB search view and whose
 * body is a full-size FragmentContainerView for the containee. newInstance packs the mall,
 * containee name and bundle, optional GNB option and a status bar colour pair into arguments.
 * applySystemBarTheme reads that pair back when the view is created and on every resume, and
 * onDetach resets the theme from the display mall. When a keyword is tapped, startKeywordAnimation
 * starts a preload, slides a floating copy of the keyword onto the search field, then hides it and
 * opens a result fragment with that preload. The floating TextView is only created in
 * createContaineeView, so the keyword animation can run only after that.
 */
package com.minolio.feature.search.ui.result

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView

import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.gnb.GNBSearchView
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.minolio.feature.legacy.recycler.dynamic.constants.SCGnbOption
import com.minolio.feature.search.ui.base.SearchGnbAppBarContainerFragment
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager

import unnamed.AnimationMutex as AnimationSpec
import unnamed.ContaineeFragment
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.DisplayUtils as DisplayUtil
import kr.co.minolio.R
import unnamed.FilterToggleListener
import unnamed.GnbVisibilityHelper as GnbVisibilityChecker
import unnamed.IconColors
import unnamed.KeepFilterManager
import unnamed.Logger
import unnamed.MallManager
import unnamed.RequestParams
import unnamed.PreloadManager as SearchPreloader
import unnamed.SearchResultLauncher
import unnamed.SimpleAnimatorListener
import unnamed.NavigationBarHelper as SystemBarThemeHelper
import unnamed.ViewIds
import unnamed.getDisplayMall

class SearchContainerFragment : SearchGnbAppBarContainerFragment() {

    /**
     * Fully qualified class name of SearchResultListFragment, handed out by getResultFragmentName.
     */
    private val resultFragmentName = SearchResultListFragment::class.java.name

    /**
     * Generated once per instance and assigned to the FragmentContainerView in
     * createContaineeView, so child fragments placed with this id land in that container.
     */
    val aboveViewId = View.generateViewId()
    /**
     * Lazy, so requireContext runs on first access to gnb; reading gnb before the fragment is
     * attached throws IllegalStateException.
     */
    private val gnbSearchView: GNBSearchView by lazy { GNBSearchView(requireContext()) }

    /**
     * Both are overwritten from arguments by applySystemBarTheme and forwarded to the search home
     * and result launches; any value set from outside lasts only until the next view creation or
     * resume.
     */
    var statusBarColor: String? = null
    var statusIconColor: String? = null

    /**
     * Set by addKeywordView during createContaineeView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var keywordAnimationView: TextView

    companion object {
        const val KEY_CONTAINEE_BUNDLE = "KEY_CONTAINEE_BUNDLE"

        fun newInstance(displayMall: DisplayMallInfo, containeeClass: Class<out ContaineeFragment>? = null, containeeBundle: Bundle? = null, gnbOption: SCGnbOption = SCGnbOption.Builder().build(), statusBarColor: String? = null, statusIconColor: String? = null): SearchContainerFragment {
            return SearchContainerFragment().apply {
                arguments = BaseFragment.createBundle(displayMall).apply {
                    putString("KEY_CONTAINEE_NAME", containeeClass?.name)
                    putBundle(KEY_CONTAINEE_BUNDLE, containeeBundle)
                    // The module and the GNB option are stored only when the containee bundle
                    // carries a ModuleData.Search under PARAM_MODULE; otherwise KEY_GNB_OPTION is
                    // not written at all.
                    containeeBundle?.getParcelable<ModuleData.Search>("PARAM_MODULE")?.let {
                        putParcelable("PARAM_MODULE", it)
                        // Mutates the passed gnbOption instance, replacing whatever isDisplayGnb
                        // it carried with the value derived from the module.
                        gnbOption.isDisplayGnb = GnbVisibilityChecker.isGnbVisibility(it)
                        putParcelable("KEY_GNB_OPTION", gnbOption)
                    }
                    // The colours are written only as a pair: if either is null, neither key is
                    // stored, so applySystemBarTheme sees both or none.
                    statusBarColor?.let { sb->
                        statusIconColor?.let { si ->
                            putString("STATUS_BAR_COLOR",sb)
                            putString("STATUS_ICON_COLOR",si)
                        }
                    }
                }
            }
        }
    }

    override val gnb: View get() = gnbSearchView

    override fun getRecyclerView(): RecyclerView? {
        // Null while there is no containee or when the containee is another fragment type.
        val fragment = containeeManager.containeeFragment as? SearchResultListFragment
        return fragment?.getRecyclerView()
    }

    override fun isRemoveAsGroup(): Boolean {
        // Takes the most recently added BaseFragment among the children; with none, the group
        // removal answer defaults to true.
        val fragment = childFragmentManager.fragments.filterIsInstance<BaseFragment>().lastOrNull()
        return fragment?.isRemoveAsGroup() ?: true
    }

    private fun applySystemBarTheme() {
        statusBarColor = arguments?.getString("STATUS_BAR_COLOR")
        statusIconColor = arguments?.getString("STATUS_ICON_COLOR")
        if (statusBarColor != null && statusIconColor != null) {
            IconColors.setHeaderSystemBarTheme(statusBarColor!!, statusIconColor!!)
        }
    }

    override fun onDetach() {
        // Resets the system bar from the display mall before detaching, replacing the header
        // colours set by applySystemBarTheme.
        SystemBarThemeHelper.setSystemBarTheme(getDisplayMall())
        super.onDetach()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Reapplies the stored colours on every resume, not only when the view is created.
        applySystemBarTheme()
    }

    fun openSearchHome(query: String, moduleData: ModuleData.Search) {
        val activity = requireActivity()
        SearchHomeLandingManager.loadFragment(
            activity, getDisplayMall(), query,
            moduleData = moduleData,
            statusBarColor = statusBarColor,
            statusIconColor = statusIconColor
        )
    }

    fun getResultFragmentName() = resultFragmentName

    fun startKeywordAnimation(view: View, keyword: String) {
        // The preload request carries siteNo from the mall origin, the keyword, page 1 and the
        // kept filter params, which are added before the parameters reach the preloader.
        val ah = RequestParams()
        ah.put("siteNo", getDisplayMall().origin)
        ah.put("query", keyword)
        ah.put("page", 1)
        KeepFilterManager.getInstance().addKeepParams(ah)
        SearchPreloader.setParameters(ah)
        val preLoad = SearchPreloader.preLoad()
        Logger.d("preLoad", " preLoad() $preLoad")
        startTransitionAnimation2(view, keyword, object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                hideKeywordView()
                Logger.d("preLoad", " onAnimationEnd() $preLoad")
                // The result fragment is opened for the top display mall from MallManager, not for
                // this fragment's getDisplayMall, and receives the preload started above.
                val topDisplayMall = MallManager.getTopDisplayMall()
                SearchResultLauncher.addSearchResultFragment(
                    topDisplayMall,
                    keyword,
                    ModuleData.Search(0, query = keyword),
                    preLoad,
                    statusBarColor = statusBarColor,
                    statusIconColor = statusIconColor
                )
            }
        })
    }

    private fun startTransitionAnimation2(
        view: View,
        s: String,
        yw: SimpleAnimatorListener
    ) {
        Logger.d("preLoad", " startTransitionAnimation()")
        // The visible frame's top is subtracted from both screen positions, and so is the action
        // bar height when it shows. Example: view at screen y 400, rect.top 72, action bar 144
        // gives a start y of 184.
        val rect = Rect()
        val window: Window = SsgApplication.sActivityContext.window
        window.decorView.getWindowVisibleDisplayFrame(rect)

        // Without a search field the method returns before animating, so the listener never runs
        // and no result fragment is opened.
        val searchView = gnb?.findViewById<View>(ViewIds.etSearchQuery) ?: return

        val position = IntArray(2)
        val toPosition = IntArray(2)

        view.getLocationOnScreen(position)
        position[1] = position[1] - rect.top

        if (DisplayUtil.isActionBarShowing(SsgApplication.sActivityContext)) {
            position[1] =
                position[1] - DisplayUtil.getActionBarHeight(SsgApplication.sActivityContext)
        }

        keywordAnimationView.visibility = View.VISIBLE
        keywordAnimationView.alpha = 1.0f
        keywordAnimationView.text = s
        keywordAnimationView.x = position[0].toFloat()
        keywordAnimationView.y = position[1].toFloat()

        searchView.getLocationOnScreen(toPosition)
        toPosition[1] = toPosition[1] - rect.top

        if (DisplayUtil.isActionBarShowing(SsgApplication.sActivityContext)) {
            toPosition[1] =
                toPosition[1] - DisplayUtil.getActionBarHeight(SsgApplication.sActivityContext)
        }

        // Posted to the next loop turn, after the label's new text has a chance to be laid out, so
        // measuredHeight read in animateKeywordTransition matches that text.
        Handler().post { animateKeywordTransition(toPosition, searchView, this, yw) }
    }

    private fun animateKeywordTransition(
        toPosition: IntArray,
        searchEditView: View,
        fragment: SearchContainerFragment,
        yw: SimpleAnimatorListener
    ) {
        // The Y target centres the label on the search field: field top 40, field height 100,
        // label height 50 gives 40 + 50 − 25 = 65. The field half-height uses integer division.
        // The X target lines up the two texts' start by offsetting with the difference of their
        // left paddings.
        val f: Float = toPosition[1].toFloat() + ((searchEditView.height / 2)
                - (fragment.keywordAnimationView.measuredHeight / 2).toFloat())
        val f2: Float = toPosition[0].toFloat() + ((searchEditView.paddingLeft)
                - (fragment.keywordAnimationView.paddingLeft).toFloat())

        // The start was set through x and y, which include layout left and top, while the end
        // values go straight to translationX and translationY.
        val holder: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, f2)
        val holder2: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, f)

        val animator: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(fragment.keywordAnimationView, holder, holder2)
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(yw)
        // A 150 ms decelerating move; the listener's onAnimationEnd then hides the label and
        // launches the result fragment.
        animator.duration = 150L
        animator.start()
    }

    private fun hideKeywordView() {
        // Hiding is delayed 50 ms, so the label stays visible while the result fragment is being
        // added in the same end callback.
        Handler().postDelayed({
            keywordAnimationView.visibility = View.GONE
        }, 50L)
    }

    /**
     * The app bar's filter button (com.tool AppBarViewFilter) shows a FilterManager's filter unit
     * (setData, setFilterManager, onChanged); nothing there takes this FilterList and toggle
     * listener, so this result list shows no floating filter.
     */
    fun initFloatingFilter(filterData: ModuleFilterData, filterToggleListener: FilterToggleListener) {
    }

    fun updateFloatingFilter(z: Boolean) {
    }

    override fun createContaineeView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Applies the colours and creates the keyword label before the container is built. The
        // label goes into parent as a sibling, not into the returned container.
        applySystemBarTheme()
        addKeywordView(parent)

        return FragmentContainerView(requireContext()).apply {
            id = aboveViewId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateEnterAnimation(mutex: AnimationSpec) {
    }

    override fun onCreateExitAnimation(): AnimatorSet? = null

    private fun addKeywordView(parent: ViewGroup) {
        // Starts GONE with wrap-content size and dp-based padding, and becomes visible only during
        // startTransitionAnimation2.
        val textView = TextView(context).apply {
            visibility = View.GONE
            id = View.generateViewId()
            setTextColor(Color.parseColor("#373737"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setPadding(DisplayUtil.dpToPx(context, 7), DisplayUtil.dpToPx(context, 2), DisplayUtil.dpToPx(context, 7), DisplayUtil.dpToPx(context, 2))
            background = ContextCompat.getDrawable(context, R.drawable.tag_inte_bg1)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        keywordAnimationView = textView
        parent.addView(textView)
    }
}
