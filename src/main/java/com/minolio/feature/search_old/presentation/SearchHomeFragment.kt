/*
 * Hosts the search home screen: a GNB search bar on top and a child fragment area that switches
 * between a key-in panel and an autocomplete panel as the query text changes. Text edits reach
 * afterTextChanged, go at once to the current child's SearchWordListener, and are debounced 200 ms
 * on a Handler before KeywordChangeTask picks the child fragment. Picking a keyword in a child
 * moves a floating TextView from the keyword's screen spot to the search box, then opens the
 * result screen and removes this fragment. Arguments read in onCreate steer the GNB mode,
 * animations and how results are built, and binding must be set in onCreateView before any
 * getBinding call. The KeyboardDetector is created in onAttach and then started, paused, resumed
 * and stopped along with the fragment lifecycle.
 */
package com.minolio.feature.search_old.presentation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.gnb.GNBSearchView
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.search_old.presentation.auto.AutocompleteKeywordFragment
import com.minolio.feature.search_old.presentation.keyin.SearchKeyInFragment
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager

import unnamed.AnimationMutex as AnimationSpec
import unnamed.AreaCode
import unnamed.DelayedSearchTask
import unnamed.DisplayUtils as DisplayUtil
import unnamed.FragmentStack
import unnamed.ReactingBuilders as ImpressionTracker
import unnamed.KeepFilterManager
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.ReactingLogger
import unnamed.RecommendListener
import unnamed.RequestParams
import unnamed.CommType as SearchEventSection
import unnamed.FragmentSearchHomeBinding as SearchHomeBinding
import unnamed.SearchHomeListener
import unnamed.SearchResultLauncher as SearchResultNavigator
import unnamed.SearchWordListener
import unnamed.SimpleAnimatorListener
import unnamed.ViewIds
import unnamed.WebViewManager
import unnamed.ModuleDataFactory
import unnamed.GnbAnimator
import unnamed.PreloadManager
import unnamed.SearchModeUtil

/**
 * 검색에 대한 메인 화면
 */
class SearchHomeFragment : BaseFragment(), TextWatcher, RecommendListener, SearchHomeListener {

    companion object {
        internal val TAG = SearchHomeFragment::class.java.simpleName

        const val PARAM_FROM_OUTSIDE = "from_outside"

        const val PARAM_KEY_KEYWORD = "keyword"
        const val PARAM_KEY_OPTIONAL_SETTINGS = "optionalSettings"
        const val PARAM_STATUS_BAR_COLOR = "statusBarColor"
        const val PARAM_STATUS_ICON_COLOR = "statusIconColor"
        const val PARAM_SELECTED_MALL = "selectedMall"
        const val PARAM_KEY_RESULT_TOP = "isResultTop"
        const val PARAM_KEY_RESULT_FRAGMENT_NAME = "fragmentName"

        /**
         * These are the only two types that changeContentFragment(type, query) turns into a child
         * fragment; any other value yields null and leaves the current child in place.
         */
        const val TYPE_KEY_IN = 0
        const val TYPE_AUTO_KEYWORD = 3

        /**
         * The module data is stored under "PARAM_MODULE" inside the caller's bundle, which
         * onCreate reads back; when args is null the module data is dropped and arguments stays
         * null.
         */
        fun newInstance(args: Bundle?, searchModeData: ModuleData.Search?): SearchHomeFragment {
            return SearchHomeFragment().apply {
                args?.putParcelable("PARAM_MODULE", searchModeData)
                arguments = args
                displayMall.setThemeMode("")
            }
        }
    }

    /**
     * Read from PARAM_FROM_OUTSIDE in onCreate; changeContentFragment(1) uses it and then resets
     * it to false.
     */
    internal var fromOutside: Boolean = false

    /**
     * When true, initView pre-fills the GNB with the argument keyword, and the flag also feeds
     * SearchModeUtil.getGnbMode.
     */
    private var resultTop = false

    /**
     * Built in the initializer from the constructing thread's Looper; it is null when that thread
     * has no looper, and then debounced changes are never posted.
     */
    private var handler: Handler? = null

    /**
     * The latest debounce task, kept so that a newer edit or onDestroy can cancel it before it
     * runs.
     */
    private var pendingTask: DelayedSearchTask? = null

    private var searchModeData: ModuleData.Search? = null

    private var binding: SearchHomeBinding? = null

    private var searchWordListener: SearchWordListener? = null

    /**
     * Set only by onKeywordMoveTop in mode 0 and passed to the result screen by openSearchResult;
     * otherwise it stays null or keeps an earlier value.
     */
    private var preloadKey: String? = null

    /**
     * Set in onAttach; onDestroyView, onPauseFragment and onResumeFragment dereference it with !!,
     * so those calls need onAttach to have run first.
     */
    private var lifecycleHelper: KeyboardDetector? = null

    init {
        handler = Looper.myLooper()?.let { Handler(it) }
    }

    /**
     * Reads the Editable when it runs rather than when it was posted, so it acts on the text as it
     * stands after the debounce.
     */
    class KeywordChangeTask(
        private val editable: Editable,
        private val fragment: SearchHomeFragment
    ) : DelayedSearchTask(editable) {
        /**
         * Empty text, for example after erasing "ab", brings back the key-in panel; any other text
         * shows autocomplete for that text.
         */
        override fun run() {
            if (editable.toString().isEmpty()) {
                fragment.changeContentFragment(TYPE_KEY_IN)
            } else {
                fragment.changeContentFragment(TYPE_AUTO_KEYWORD, editable.toString())
            }
        }
    }

    /**
     * The child hears about every edit at once, but the panel switch is debounced: each edit
     * cancels the pending task and posts a new one 200 ms later, so typing "a", "b" and "c" within
     * 200 ms of each other gives one switch, for "abc".
     */
    override fun afterTextChanged(editable: Editable) {
        searchWordListener?.onSearchWordChanged(editable)
        pendingTask?.let {
            handler?.removeCallbacks(it)
        }
        pendingTask = KeywordChangeTask(editable, this).apply {
            handler?.postDelayed(this, 200)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun isRemoveAsGroup(): Boolean {
        return true
    }

    override fun onKeyboardStateChanged(params: Configuration) {
    }

    override fun onTextChanged(cs: CharSequence, start: Int, befor: Int, count: Int) {
    }

    /**
     * Only type 1 writes the argument keyword into the GNB, and it shows the key-in panel just
     * when that keyword is empty; every other type, TYPE_AUTO_KEYWORD included, shows the key-in
     * panel.
     */
    fun changeContentFragment(type: Int) {
        if (type == 1) {
            val applyKeyword = applyKeywordToGnb(!fromOutside)
            if (applyKeyword.isEmpty()) {
                changeContentFragment(TYPE_KEY_IN, null)
            }
            fromOutside = false //최초 세팅 이후 리셋
        } else {
            changeContentFragment(TYPE_KEY_IN, null)
        }
    }

    private fun initView(contentView: View) {
        getBinding().gnb?.let { gnb ->
            gnb.setProperties(
                this,
                arguments?.getParcelable<SearchHomeLandingManager.OptionalSettings>(PARAM_KEY_OPTIONAL_SETTINGS)?.let {
                    it.gnbMode
                } ?: run {
                    SearchModeUtil.getGnbMode(searchModeData?.mode, resultTop)
                },
                searchModeData,
                object : GNBSearchView.SearchListener {
                    // Logs a back event carrying the argument keyword, then pops the fragment
                    // stack.
                    override fun onDismiss() {
                        ReactingLogger.sendReacting("t00060",
                            ImpressionTracker.createBuilder(this@SearchHomeFragment,
                                "00003_000000001",
                                SearchEventSection.SRCHWD,
                                arguments?.getString(PARAM_KEY_KEYWORD, "").orEmpty(),
                                LogData.Builder("text")
                                    .setUnitText(LogParam("tarea_addt_val", "뒤로가기")))
                                .setSiteNo(displayMall.origin)
                                .setTareaCdOld(AreaCode("검색홈", "GNB"))
                                .get(), "뒤로가기", "")

                        FragmentStack.back(activity)
                    }

                    // A query submitted from the GNB goes to openSearchResult with isAutoKeyword
                    // false.
                    override fun onSearchQuery(query: String) {
                        openSearchResult(query, false)
                    }
                })
            //리액팅 detpth set
            if (searchModeData?.mode == 2) {
                // The depth label joins the module title and "검색홈" with an underscore, so a title
                // "X" gives "X_검색홈"; a null title is formatted as "null".
                gnb.reactingDepth1 = String.format("%s_%s",
                    searchModeData?.moduleTitleData,
                    "검색홈")
            }
            // Registers this fragment as the watcher, so GNB edits drive afterTextChanged and the
            // debounced panel switch.
            gnb.setTextWatcher(this)
            if (resultTop) {
                gnb.setQuery(arguments?.getString(PARAM_KEY_KEYWORD, ""), false)
            }
            // The pre-animation hook runs on the GNB before animateEnter starts its enter
            // animation.
            GnbAnimator.onPreAnimateEnter(gnb)
            gnb.animateEnter()
        }
        // The floating keyword label stays hidden until animateKeywordToSearchBox shows it.
        getBinding().textKeywordAnimation?.visibility = View.GONE

        getBinding().layoutBackBtn.btnBack?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Sets the soft input mode to ADJUST_NOTHING on the shared activity window, so the keyboard
     * does not resize the layout, and then creates the detector that onCreate starts.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        SsgApplication.sActivityContext.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        lifecycleHelper = KeyboardDetector(activity, this)
    }

    /**
     * Returns true whether or not animateDismiss gives a value, so the back press is always
     * reported as handled.
     */
    override fun onBackPressed(): Boolean {
        getBinding().gnb?.animateDismiss()?.let {
            return true
        }
        return true
    }

    /**
     * The link is loaded only in the dismiss callback, after the GNB has finished dismissing.
     */
    override fun onBannerClicked(link: String) {
        getBinding().gnb?.animateDismiss {
            WebViewManager.get().loadUrl(link)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            searchModeData = it.getParcelable("PARAM_MODULE")
            fromOutside = it.getBoolean(PARAM_FROM_OUTSIDE, false)
            resultTop = it.getBoolean(PARAM_KEY_RESULT_TOP, false)
        }
        // The detector exists at this point because onAttach runs before onCreate.
        lifecycleHelper?.start()
    }

    override fun onCreateEnterAnimation(mutex: AnimationSpec) {
        // OptionalSettings takes precedence over the mode; when the result is false, super is
        // skipped and the fragment gets no enter animation.
        val usingFragmentAnimation =
            arguments?.getParcelable<SearchHomeLandingManager.OptionalSettings>(PARAM_KEY_OPTIONAL_SETTINGS)
                ?.let {
                    it.isUsingFragmentAnimation
                } ?: run {
                SearchModeUtil.isCreateAnimation(searchModeData?.mode)
            }
        if (usingFragmentAnimation) {
            super.onCreateEnterAnimation(mutex)
        }
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        // Uses the same choice as the enter animation; returning null gives no exit animator.
        val usingFragmentAnimation =
            arguments?.getParcelable<SearchHomeLandingManager.OptionalSettings>(PARAM_KEY_OPTIONAL_SETTINGS)
                ?.let {
                    it.isUsingFragmentAnimation
                } ?: run {
                SearchModeUtil.isCreateAnimation(searchModeData?.mode)
            }
        return if (usingFragmentAnimation) {
            super.onCreateExitAnimation()
        } else {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Binding must be assigned before initView, since getBinding throws on null.
        binding = SearchHomeBinding.inflate(inflater, container, false)
        val contentView = getBinding().root
        initView(contentView)
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending debounce so that KeywordChangeTask cannot switch children after
        // destroy; any exception is only printed.
        try {
            pendingTask?.let {
                handler?.removeCallbacks(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Child fragments are removed before the view is torn down, and only then is the detector
        // stopped.
        clearChildFragments()
        lifecycleHelper!!.stop()
        super.onDestroyView()
    }

    override fun onKeywordMoveTop(
        view: TextView,
        isResult: Boolean,
        isEnterKey: Boolean
    ) {
        // Hides the keyboard and notifies the GNB; in mode 0 it also starts a result preload, then
        // runs the fly-to-search-box animation.
        KeyboardUtils.hide(SsgApplication.sActivityContext)
        getBinding().gnb.onKeywordMoveTop()

        if (searchModeData?.mode == 0) {
            PreloadManager.apply {
                // The preload request carries the site, the query, page 1 and any kept filter
                // parameters, and the key returned by preLoad lets the result screen find it.
                val params = RequestParams()
                params.put("siteNo", displayMall.origin)
                params.put("query", view.text.toString())
                params.put("page", 1)
                KeepFilterManager.getInstance().addKeepParams(params)
                setParameters(params)
                preloadKey = preLoad() //검색 결과 화면에 전달 필요
            }
        }

        // A visible label means an animation is already running, so a second pick is ignored here,
        // although its preload has already been issued.
        if (getBinding().textKeywordAnimation.visibility == View.VISIBLE) {
            return
        }
        val handler = Handler()
        // The animation is posted to a later turn of the main looper instead of running inline.
        handler.post(Runnable { animateKeywordToSearchBox(view, isEnterKey) })
    }

    override fun onLinkClicked(link: String) {
        WebViewManager.get().loadUrl(link)
        // The link is loaded first, and this fragment is removed on a later looper pass.
        Handler().post {
            FragmentStack.remove(activity, tag)
        }
    }

    override fun onPauseFragment() {
        KeyboardUtils.hide(fragmentActivity)
        super.onPauseFragment()
        lifecycleHelper!!.pause()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        lifecycleHelper!!.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    private fun replaceChildFragment(fragment: BaseFragment) {
        // The child is kept as the word listener only if it implements SearchWordListener;
        // otherwise the field becomes null and edits reach no child.
        searchWordListener = fragment as? SearchWordListener
        // commitNowAllowingStateLoss replaces the child synchronously and goes ahead even after
        // state has been saved.
        childFragmentManager.beginTransaction()
            .replace(ViewIds.frame_search_home,
                fragment,
                fragment::class.java.simpleName)
            .commitNowAllowingStateLoss()
    }

    private fun clearChildFragments() {
        try {
            // All children are removed in a single transaction; failures are printed rather than
            // thrown.
            val fragments = childFragmentManager.fragments

            if (fragments.size > 0) {
                val transaction = childFragmentManager.beginTransaction()
                fragments.forEach {
                    transaction.remove(it)
                }
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun searchKeyword(mallNum: String) {
        // The parameter named mallNum holds the picked keyword, and it is passed on with
        // isAutoKeyword true.
        openSearchResult(mallNum, true)
    }

    private fun getBinding(): SearchHomeBinding {
        // Throws if called before onCreateView or after binding was left null.
        return binding!!
    }

    // 선택한 키워드 텍스트를 검색창 위치로 옮긴 뒤 검색 결과를 연다
    private fun animateKeywordToSearchBox(textView: TextView, withClick: Boolean) {
        val searchBoxView = getBinding().gnb.getSearchBoxView()
        val rect = Rect()
        val location = IntArray(2)
        SsgApplication.sActivityContext.window.decorView.getWindowVisibleDisplayFrame(rect)
        textView.getLocationOnScreen(location)
        // Turns screen coordinates into ones relative to the visible window by removing the frame
        // top and, when shown, the action bar height; for example, y 600 with a frame top of 72
        // and a bar of 144 gives 384.
        location[1] -= rect.top
        if (DisplayUtil.isActionBarShowing(SsgApplication.sActivityContext)) {
            location[1] -= DisplayUtil.getActionBarHeight(SsgApplication.sActivityContext)
        }
        val keyword = textView.text.toString()
        // The label is placed opaque over the picked keyword, so the move appears to start from
        // that keyword.
        getBinding().textKeywordAnimation.visibility = View.VISIBLE
        getBinding().textKeywordAnimation.alpha = 1f
        getBinding().textKeywordAnimation.text = keyword
        getBinding().textKeywordAnimation.x = location[0].toFloat()
        getBinding().textKeywordAnimation.y = location[1].toFloat()
        // The animator is built on a later looper pass, after the label has been made visible and
        // filled with the keyword.
        Handler().postDelayed({
            val animator = createKeywordAnimator(withClick, searchBoxView)
            animator?.interpolator = DecelerateInterpolator()
            animator?.duration = 150L
            animator?.start()
            // The listener is added after start, which still catches the end of the 150 ms run; on
            // end it hides the label, puts the keyword in the GNB and opens the results.
            animator?.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    getBinding().textKeywordAnimation.visibility = View.GONE
                    getBinding().gnb?.setQuery(textView.text.toString())
                    searchKeyword(textView.text.toString())
                }
            })
        }, 0L)
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun createKeywordAnimator(
        withClick: Boolean,
        searchEditView: View,
    ): Animator? {
        val location = IntArray(2)
        searchEditView.getLocationOnScreen(location)
        val rect = Rect()
        SsgApplication.sActivityContext.window.decorView.getWindowVisibleDisplayFrame(rect)
        val statusBarHeight = rect.top
        location[1] -= statusBarHeight
        if (DisplayUtil.isActionBarShowing(SsgApplication.sActivityContext)) {
            location[1] -= DisplayUtil.getActionBarHeight(SsgApplication.sActivityContext)
        }
        // Centers the label vertically on the search box; a box at y 100 with height 120 and a
        // label 60 high gives 100 + 60 - 30 = 130.
        val destinationY: Float =
            (location[1] + (searchEditView.height / 2 - getBinding().textKeywordAnimation.height / 2)).toFloat()
        // Lines up the label text with the box text using their left padding; a box at x 40 with
        // padding 24 and a label with padding 8 gives 56.
        val pvhX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
            "x",
            (location[0] + (searchEditView.paddingLeft - getBinding().textKeywordAnimation.paddingLeft)).toFloat()
        )
        val pvhY: PropertyValuesHolder = PropertyValuesHolder.ofFloat("y", destinationY)
        val moveAnim: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(getBinding().textKeywordAnimation, pvhX, pvhY)
        // With withClick, the label is set transparent and fades in to full opacity while it
        // moves; otherwise it only moves.
        return if (withClick) {
            getBinding().textKeywordAnimation.alpha = 0f
            val pvhAlpha: PropertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 1f)
            val fadeInAnim: ObjectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(getBinding().textKeywordAnimation,
                    pvhAlpha)
            val set = AnimatorSet()
            set.playTogether(moveAnim, fadeInAnim)
            set
        } else {
            moveAnim
        }
    }

    private fun openSearchResult(mallNum: String, isAutoKeyword: Boolean) {
        val selectedMall = displayMall
        val search =
            if (searchModeData?.mode == 0) {
                ModuleData.Search(0,
                    null,
                    null,
                    mallNum)
            } else {
                ModuleDataFactory.generateModuleData(searchModeData,
                    mallNum)
            }

        SearchResultNavigator.addSearchResultFragment(
            displayMall = selectedMall,
            keyword = mallNum,
            searchModule = search,
            preloadKey = preloadKey,
            statusBarColor = arguments?.getString(PARAM_STATUS_BAR_COLOR),
            statusIconColor = arguments?.getString(PARAM_STATUS_ICON_COLOR),

            )

        // After the result screen is added, the keyboard is hidden and this fragment removed 100
        // ms later.
        Handler().postDelayed({
            KeyboardUtils.hide(SsgApplication.sActivityContext)
            FragmentStack.remove(activity, tag, true)
        }, 100)
    }

    private fun applyKeywordToGnb(isInSearch: Boolean, isSaved: Boolean = false): String {
        // Takes the argument keyword unless isSaved is set or there are no arguments, in which
        // case it uses ""; the value is written to the GNB and returned.
        val keyword = if (arguments != null && !isSaved) {
            arguments?.getString(PARAM_KEY_KEYWORD, "").orEmpty()
        } else {
            ""
        }

        getBinding().gnb?.setQuery(keyword)
        return keyword
    }

    fun changeContentFragment(type: Int, query: String?) {
        // Returns without changing children when the fragment is not attached to an activity.
        activity ?: return

        val fragment: BaseFragment? = when (type) {
            TYPE_KEY_IN -> SearchKeyInFragment.newInstance(displayMall,
                searchModeData,
                this)
            TYPE_AUTO_KEYWORD -> AutocompleteKeywordFragment.newInstance(displayMall,
                query,
                searchModeData,
                this)
            else -> null
        }
        fragment?.let {
            replaceChildFragment(it)
        }
    }
}//end class
