/*
 * Shows two searchable URL lists and lets the user open, edit and preview one entry as JSON. The
 * outer fragment hides the view named by the hover id while attached, hosts
 * AppStaticJsonViewerFragment in its container, and shows that view again when its own view is
 * destroyed. The list fragment loads and filters the list for the selected tab through
 * AppStaticViewerViewModel. It reacts to SourceDetail events that the adapter posts through a
 * shared LiveData by opening LayoutWebUrlJsonViewerFragment above itself. That fragment gets the
 * entry as a Gson string in its arguments, shows it in an editable JSON view, and previews edited
 * JSON in a web container once its page finishes loading.
 */
package com.admin.web.appstatic

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.admin.web.appstatic.vm.AppStaticViewerViewModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.tool.aboveview.AboveViewFactory as AboveViewHelper
import com.web.data.entity.LayoutWebUrlDiData
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.GnbAppBarWebContainerFragment
import com.web.presentation.constants.WebViewInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppStaticAdapterProperty
import unnamed.AppStaticRepository
import unnamed.AppStaticViewerEvent
import unnamed.DisplayMallUtil
import unnamed.FragmentAppStaticViewerBinding
import unnamed.FragmentLayoutWebUrlJsonViewerBinding
import unnamed.FragmentTagUtil
import unnamed.WebUrlsHeaderBinding as ViewAppStaticTitleBinding
import unnamed.WebPageLoadListener
import unnamed.asWebViewFragment
import unnamed.findWebViewFragment
import unnamed.postOnAdapterDataChanged
import unnamed.removeAllChildFragments

class AppStaticViewerFragment : AbstractGlobalCustomFragment<FragmentAppStaticViewerBinding>() {

    companion object {
        /**
         * The web URL is read from the top fragment at creation time. If there is no top fragment,
         * or it is not a web view fragment, a null URL is stored and the search field starts with
         * no text.
         */
        fun newInstance(hoverViewId: Int): AppStaticViewerFragment {
            val fragment = AppStaticViewerFragment()
            fragment.arguments = BaseFragment.createBundle(DisplayMallUtil.getTopDisplayMall()).apply {
                val topWebFragment = FragmentTagUtil.getTopFragment(SsgApplication.sActivityContext)
                    ?.asWebViewFragment()
                val topWebUrl = topWebFragment?.getWebView()?.url
                putString("BUNDLE_KEY_TOP_WEB_URL", topWebUrl)
                // The hover id is stored so that onAttach can hide that view and onDestroyView can
                // show it again.
                putInt ("BUNDLE_KEY_HOVER_VIEW_ID", hoverViewId)
            }
            return fragment
        }
    }

    //Property - Override
    override val recyclerView: RecyclerView? get() = null

    override val viewModel: GlobalViewModel? get() = null

    @AndroidEntryPoint
    class AppStaticJsonViewerFragment : AppStaticJsonViewerBaseFragment<AppStaticViewerViewModel>() {

        companion object {
            const val TAG = "AppStaticJsonViewerFragment"
        }

        //Dependencies
        @Inject lateinit var repository: AppStaticRepository

        //Property
        override val viewModel by viewModels<AppStaticViewerViewModel> {
            // The factory is built inline because the view model needs the injected repository and
            // this fragment. The lambda runs on the first use of viewModel, from listeners set in
            // onViewCreated, after Hilt has injected the repository during attach.
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AppStaticViewerViewModel(repository, this@AppStaticJsonViewerFragment) as T
                }
            }
        }

        private val aboveViewHelper = AboveViewHelper()

        /**
         * Nothing loads here; the first load comes from the tab selection made when the first tab
         * is added in onViewCreated.
         */
        override fun loadData() {
            //Do nothing
        }

        //Use cases
        private fun clearSearch(view: View) {
            // Setting empty text fires onTextChanged, which hides the clear button and filters the
            // current tab with empty text.
            bindingTitle.etSearch.setText("")
        }

        private fun hideKeyboard() {
            // Clearing focus as well keeps the field from pulling the keyboard back up.
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(bindingTitle.etSearch.windowToken, 0, null)
            bindingTitle.etSearch.clearFocus()
        }

        //SOC - position
        private val stateData = MutableLiveData<AppStaticViewerEvent>()

        //SOC - layout OR skip
        lateinit var bindingTitle: ViewAppStaticTitleBinding

        //Life cycle
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            //recyclerView
            getRecyclerViewHelper()?.adapter?.customProperty = AppStaticAdapterProperty(stateData)
            //No footer
            getRecyclerViewHelper()?.adapter?.setFooterInfo(null)
            //Open the JSON viewer for the selected item
            stateData.observe(viewLifecycleOwner) { position ->
                when (position) {
                    is AppStaticViewerEvent.SourceDetail -> {
                        // The detail is added rather than replaced, so a second SourceDetail event
                        // stacks another viewer. commitNow attaches it at once.
                        hideKeyboard()
                        //Apply origin to LayoutWebUrlJsonViewerFragment
                        childFragmentManager.beginTransaction().add(
                            aboveViewHelper.aboveParentViewId ,
                            LayoutWebUrlJsonViewerFragment.newInstance(position.origin),
                            LayoutWebUrlJsonViewerFragment.TAG
                        ).commitNow()
                    }
                    else -> { }
                }
            }
            // The URL is set before the TextWatcher is attached, so this text does not filter
            // anything yet. The query is applied later, when onTabSelected sets the same text
            // again after the list loads.
            bindingTitle.etSearch.setText(arguments?.getString("BUNDLE_KEY_TOP_WEB_URL"))
            bindingTitle.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // The clear button is visible only while the query is non-empty.
                    bindingTitle.btnClear.visibility = if (p0.isNullOrEmpty()) View.GONE else View.VISIBLE
                    //viewModel
                    when (bindingTitle.vTabLayout.selectedTabPosition) {
                        // The selected tab picks which list the query filters. Index 0 filters
                        // layout URLs, index 1 filters skip URLs, and any other index ignores the
                        // text.
                        0 -> { //LayoutUrls
                            viewModel.onTextChangedInLayoutWebUrls(p0)
                        }
                        1 -> { //ManagerUrls
                            viewModel.onTextChangedInSkipUrls(p0)
                        }
                        else -> {
                            //Do nothing
                        }
                    }

                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })
            // This listener must be registered before the tabs are added. Adding the first tab
            // with setSelected true then fires onTabSelected and starts the first load. The second
            // tab is added unselected, so it triggers no load.
            bindingTitle.vTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    hideKeyboard()
                    when (bindingTitle.vTabLayout.selectedTabPosition) {
                        0 -> { viewModel.loadLayoutWebUrls() }//LayoutUrls
                        1 -> { viewModel.loadLinkManagerSkipUrls() }//ManagerUrls
                        else -> {
                            //Do nothing
                        }
                    }
                    // After the adapter data changes, setting the same text again fires
                    // onTextChanged, so the new list is filtered by the current query. For
                    // example, with "abc" typed on tab 0, selecting tab 1 loads the skip URLs and
                    // then calls onTextChangedInSkipUrls("abc"). If recyclerView is null, the
                    // query is not reapplied.
                    recyclerView?.postOnAdapterDataChanged {
                        bindingTitle.etSearch.setText(bindingTitle.etSearch.text)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
            //SOC - layout OR skip
            bindingTitle.vTabLayout.addTab(bindingTitle.vTabLayout.newTab().setText("LayoutWebUrls"), true)
            bindingTitle.vTabLayout.addTab(bindingTitle.vTabLayout.newTab().setText("LinkManagerSkipUrls"), false)
            bindingTitle.btnClear.setOnClickListener {
                clearSearch(it)
            }
        }

        override fun onCreateAboveView(inflater: LayoutInflater, container: ViewGroup?): View? {
            // aboveParentViewId of this helper is the container that the detail viewer is added
            // into.
            return aboveViewHelper.getAboveView(this, true)
        }

        override fun onCreateTitleView(inflater: LayoutInflater, container: ViewGroup?): View? {
            bindingTitle = ViewAppStaticTitleBinding.inflate(inflater, container, false)
            return bindingTitle.root
        }

    }

    class LayoutWebUrlJsonViewerFragment : AbstractGlobalCustomFragment<FragmentLayoutWebUrlJsonViewerBinding>() {

        //Property
        private val aboveViewHelper = AboveViewHelper()

        override val recyclerView: RecyclerView? get() = null

        override val viewModel: GlobalViewModel? get() = null

        /**
         * The entry is parsed from the string written by newInstance on first access only, and
         * then reused.
         */
        private val diDataDelegate = lazy {
            Gson().fromJson(
                arguments?.getString(
                    "BUNDLE_KEY_JSON", ""
                ) ?: "",
                LayoutWebUrlDiData::class.java
            )
        }

        private val diData: LayoutWebUrlDiData get() = diDataDelegate.value

        companion object {
            const val TAG = "LayoutWebUrlJsonViewerFragment"
            fun newInstance(origin: LayoutWebUrlDiData): LayoutWebUrlJsonViewerFragment {
                val fragment = LayoutWebUrlJsonViewerFragment()
                // The entry goes into the Bundle as a Gson string and is read back into the same
                // class by diDataDelegate.
                val jsonString = Gson().toJson(origin)
                fragment.arguments = Bundle().apply {
                    putString("BUNDLE_KEY_JSON", jsonString)
                }
                return fragment
            }
        }

        private fun hideKeyboard() {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0, null)
        }

        /**
         * The bottom padding keeps the apply button from covering the end of the JSON while
         * editing.
         */
        private fun setBottomPadding(pad: Int) {
            binding.vJson.setPadding(0, 0, 0, pad)
        }

        private fun resetPadding() {
            binding.vJson.setPadding(0, 0, 0, 0)
        }

        //Use cases
        private fun onBackClicked(view: View) {
            onBackPressed()
        }

        /**
         * Each click toggles edit mode through the view's selected state. For example, a measured
         * height of 120 plus a bottom margin of 24 gives 144. On entry, padding 144 is set when
         * the animation starts and the button slides to translationY 0. On exit, the button slides
         * down 144 and the padding is cleared when the animation ends. The cast requires
         * MarginLayoutParams, or it throws ClassCastException.
         */
        private fun onEditClicked(view: View) {
            view.isSelected = view.isSelected.not()
            binding.vJson.setEditable(view.isSelected)
            val apply = binding.tvApply
            val margin = (binding.tvApply.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            val height = apply.measuredHeight + margin
            if (view.isSelected) {
                binding.vJson.showKeyboard()
                apply.animate().translationY(0f)
                    .withStartAction {
                        setBottomPadding(height)
                    }
                    .start()
            } else {
                hideKeyboard()
                apply.animate().translationY(height.toFloat())
                    .withEndAction {
                        resetPadding()
                    }
                    .start()
            }
        }

        private fun onPreviewClicked(view: View) {
            // If getJsonObject gives null for the edited text, nothing is opened.
            hideKeyboard()
            //적용
            val json = binding.vJson.getJsonObject(LayoutWebUrlDiData::class.java) ?: return
            childFragmentManager.beginTransaction().add(
                aboveViewHelper.aboveParentViewId,
                GnbAppBarWebContainerFragment.newInstance(
                    BaseFragment.createBundle(DisplayMallUtil.getTopDisplayMall()).apply {
                        putParcelable("extra_key_web_view_info", WebViewInfo("https://m.mall.example"))
                    },
                    GlobalWebViewFragment.Builder.Option(
                        object : WebPageLoadListener {
                            override fun onPageStarted(view: WebView?, url: String?) {
                            }

                            // The json captured at click time is applied to the hosting web view
                            // fragment on every finished page load, followed by onProgressChanged
                            // with its url and 0.
                            override fun onPageFinished(view: WebView?, url: String?) {
                                view.findWebViewFragment()?.apply {
                                    getLayoutHelper().setLayout(json)
                                    getLayoutHelper().onProgressChanged(json.url, 0)
                                }
                            }
                        },
                        null
                    )
                )
            ).commitNow()
        }

        /**
         * Performing a click on tvEdit reuses the toggle in onEditClicked, so applying while in
         * edit mode leaves edit mode, hides the keyboard and slides the button away.
         */
        private fun onApplyClicked(view: View) {
            //마무리
            binding.tvEdit.performClick()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.tvTitle.isSelected = true
            binding.ivBack.setOnClickListener { onBackClicked(it) }
            binding.tvEdit.setOnClickListener { onEditClicked(it) }
            binding.btnPreview.setOnClickListener { onPreviewClicked(it) }
            binding.tvApply.setOnClickListener { onApplyClicked(it) }
            //Bind diData
            binding.tvTitle.text = diData.url
            // The view shows diData serialized again by Gson, so the formatting follows Gson's
            // output and not the incoming string.
            binding.vJson.setJsonString(Gson().toJson(diData))
        }

        override fun onCreateBindView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): FragmentLayoutWebUrlJsonViewerBinding {
            val binding = FragmentLayoutWebUrlJsonViewerBinding.inflate(inflater, container, false)
            // The overlay fills the root and is added after the inflated content, so it sits on
            // top and hosts the preview fragment.
            binding.root.addView(aboveViewHelper.getAboveView(this, true), ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            return binding
        }

    }

    //노출 위해서
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fallback returns only when arguments are null, and then nothing is hidden.
        val hoverViewId = arguments?.getInt("BUNDLE_KEY_HOVER_VIEW_ID") ?: return
        activity?.window?.findViewById<View>(hoverViewId)?.visibility = View.GONE
    }

    //hide 해제
    override fun onDestroyView() {
        // Child fragments are removed first, and the hidden view is then shown again before the
        // base class tears down.
        removeAllChildFragments()
        arguments?.getInt("BUNDLE_KEY_HOVER_VIEW_ID")?.let { hoverViewId ->
            activity?.window?.findViewById<View>(hoverViewId)?.visibility = View.VISIBLE
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // The tag check keeps a restored child from being added a second time after recreation.
        // The child gets these same arguments so that it can read BUNDLE_KEY_TOP_WEB_URL.
        if (childFragmentManager.findFragmentByTag(AppStaticJsonViewerFragment.TAG) == null) {
            childFragmentManager.beginTransaction().add(
                binding.vContainer.id , AppStaticJsonViewerFragment().apply {
                    arguments = args
                }, AppStaticJsonViewerFragment.TAG
            ).commitNow()
        }
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentAppStaticViewerBinding {
        return FragmentAppStaticViewerBinding.inflate(inflater, container, false)
    }

    //그룹으로 종료할지 여부 설정
    override fun isRemoveAsGroup(): Boolean {
        // The result is true only with exactly one child that has no children of its own. With a
        // JSON viewer open inside the list fragment, that child has one fragment, so the result is
        // false. With no children at all, firstOrNull gives null and the result is false.
        val isOnlyOneFragment = childFragmentManager.fragments.size  == 1
        val firstFragmentNoChild = childFragmentManager.fragments.firstOrNull()?.let {
            val childFragments = it.childFragmentManager.fragments
            it != null && childFragments != null && childFragments.size  == 0
        } ?: false
        return isOnlyOneFragment && firstFragmentNoChild
    }
}
