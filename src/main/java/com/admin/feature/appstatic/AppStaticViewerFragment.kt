/*
 * Hosts a screen for browsing two URL lists and editing layout entries as JSON. The outer fragment
 * hides a window view on attach, restores it when its view is destroyed, and places the list
 * fragment in its container. The list fragment loads a list when a tab is selected and sends
 * search text to the view model for the selected tab. Picking a layout entry posts it through a
 * LiveData, which opens a JSON editor on top of the list. The editor receives the entry as JSON in
 * its arguments and can open a web preview that applies the edited layout once the page has
 * loaded.
 */
package com.admin.feature.appstatic

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.admin.feature.appstatic.vm.AppStaticViewerViewModel
import com.environs.SsgApplication
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.aboveview.AboveViewFactory
import com.web.data.entity.LayoutWebUrlDiData
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.GnbAppBarWebContainerFragment
import com.web.presentation.constants.WebViewInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.WebUrlsHeaderBinding as ActionBarTitleWithTabLayoutBinding
import unnamed.ActionExecutorHolder
import unnamed.FragmentAppStaticViewerBinding
import unnamed.FragmentStackManager2 as FragmentStackManager
import unnamed.KeyboardUtils
import unnamed.LayoutWebUrlJsonViewerBinding
import unnamed.MallManager
import unnamed.WebPageCallback
import unnamed.WebUrlItem
import unnamed.WebUrlLoader
import unnamed.asWebViewFragment
import unnamed.findWebViewFragment
import unnamed.postOnAdapterDataChanged
import unnamed.removeAllChildFragments

/**
 * Outer shell with no list or view model of its own; its arguments carry the hover view id and the
 * URL of the web page that was on top when it was created.
 */
class AppStaticViewerFragment : AbstractGlobalCustomFragment<FragmentAppStaticViewerBinding>() {
  @AndroidEntryPoint
  class AppStaticJsonViewerFragment : Hilt_AppStaticViewerFragment_AppStaticJsonViewerFragment() {
    companion object {
      const val TAG = "AppStaticJsonViewerFragment"
    }

    /**
     * Set in createTopView; it is lateinit, so any access before that call throws.
     */
    private lateinit var bindingTitle: ActionBarTitleWithTabLayoutBinding

    @Inject
    lateinit var repository: WebUrlLoader

    /**
     * The factory runs on the first access of viewModel, so repository must already be injected by
     * then.
     */
    override val viewModel: AppStaticViewerViewModel by viewModels {
      object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(aClass: Class<T>): T = AppStaticViewerViewModel(
          repository, this@AppStaticJsonViewerFragment
        ) as T
      }
    }

    /**
     * Provides the overlay layer whose aboveParentViewId container receives the JSON editor
     * fragments.
     */
    private val aboveView = AboveViewFactory()

    /**
     * Given to the adapter through ActionExecutorHolder, so the list items post into it. The
     * observer in onViewCreated acts only on WebUrlOrigin values.
     */
    private val stateLiveData = MutableLiveData<WebUrlItem>()

    private fun hideKeyboard() {
      val imm =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(bindingTitle.etSearch.windowToken, 0, null)
      bindingTitle.etSearch.clearFocus()
    }

    override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View? {
      bindingTitle = ActionBarTitleWithTabLayoutBinding.inflate(inflater, parent, false)
      return bindingTitle.root
    }

    override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View? =
      aboveView.getAboveView(this, true)

    /**
     * Left empty because the lists are loaded only when a tab is selected.
     */
    override fun loadData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      recyclerViewHelper?.getAdapter()?.setCustomProperty(ActionExecutorHolder(stateLiveData))
      recyclerViewHelper?.getAdapter()?.setFooterInfo(null)

      // Each WebUrlOrigin adds a new editor fragment to the overlay, with no check for one already
      // open. commitNow makes it present before the next post.
      stateLiveData.observe(viewLifecycleOwner) {
        when (it) {
          is WebUrlItem.WebUrlOrigin -> {
            hideKeyboard()

            childFragmentManager.commitNow {
              add(
                aboveView.aboveParentViewId,
                LayoutWebUrlJsonViewerFragment.newInstance(it.origin),
                LayoutWebUrlJsonViewerFragment.TAG
              )
            }
          }
        }
      }

      // The text is set before the watcher is attached, so this initial value does not filter
      // anything yet; the first tab selection re-applies it.
      bindingTitle.etSearch.setText(arguments?.getString("BUNDLE_KEY_TOP_WEB_URL"))
      bindingTitle.etSearch.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          bindingTitle.btnClear.visibility =
            if (s?.isNotEmpty() == true) {
              View.VISIBLE
            } else {
              View.GONE
            }

          // Positions other than 0 and 1 are ignored; this includes -1, the value before any tab
          // exists.
          when (bindingTitle.vTabLayout.selectedTabPosition) {
            0 -> viewModel.onTextChangedInLayoutWebUrls(s)
            1 -> viewModel.onTextChangedInSkipUrls(s)
          }
        }

        override fun afterTextChanged(s: Editable?) {}
      })

      // The listener is registered before the tabs are added, so adding the first tab with
      // selection on fires onTabSelected and loads the LayoutWebUrls list.
      bindingTitle.vTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
          hideKeyboard()

          when (bindingTitle.vTabLayout.selectedTabPosition) {
            0 -> viewModel.loadLayoutWebUrls()
            1 -> viewModel.loadLinkManagerSkipUrls()
          }

          // Re-applies the current query so the newly loaded list is filtered
          recyclerView?.postOnAdapterDataChanged {
            // Assigning the text to itself runs the TextWatcher again, which sends the query to
            // the newly selected tab's filter.
            bindingTitle.etSearch.text = bindingTitle.etSearch.text
          }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
      })

      bindingTitle.vTabLayout.addTab(bindingTitle.vTabLayout.newTab().apply {
        setText("LayoutWebUrls")
      }, true)

      bindingTitle.vTabLayout.addTab(bindingTitle.vTabLayout.newTab().apply {
        setText("LinkManagerSkipUrls")
      }, false)

      bindingTitle.btnClear.setOnClickListener {
        // Clearing goes through the watcher, which hides this button and sends an empty query to
        // the view model.
        bindingTitle.etSearch.setText("")
      }
    }
  }

  /**
   * Shows one layout entry as JSON, allows editing it and previews it in a web page.
   */
  class LayoutWebUrlJsonViewerFragment : AbstractGlobalCustomFragment<LayoutWebUrlJsonViewerBinding>() {
    companion object {
      const val TAG = "LayoutWebUrlJsonViewerFragment"

      /**
       * The entry is stored as a Gson JSON string, so parseJsonData rebuilds it from the same key.
       */
      fun newInstance(origin: LayoutWebUrlDiData): LayoutWebUrlJsonViewerFragment {
        val bundle = Bundle()
        val json = Gson().toJson(origin)
        bundle.putString("BUNDLE_KEY_JSON", json)

        return LayoutWebUrlJsonViewerFragment().apply {
          arguments = bundle
        }
      }
    }

    private val aboveView = AboveViewFactory()

    /**
     * Parsed once, on first use, which is onViewCreated.
     */
    private val diData: LayoutWebUrlDiData by lazy { parseJsonData() }

    private fun hideKeyboard() {
      val imm =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      // Unlike the list screen's version, this one uses the fragment's own window token and does
      // not clear focus.
      imm.hideSoftInputFromWindow(view?.windowToken, 0, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      binding.tvTitle.isSelected = true

      binding.ivBack.setOnClickListener {
        onBackPressed()
      }

      // The selected state of tvEdit marks edit mode. bottomPadding is the apply button's height
      // plus its bottom margin, e.g. 48 + 16 = 64 px.
      binding.tvEdit.setOnClickListener {
        it.isSelected = !it.isSelected
        binding.vJson.setEditable(it.isSelected)
        val bottomPadding = binding.tvApply.measuredHeight +
          (binding.tvApply.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

        if (it.isSelected) {
          KeyboardUtils.show(SsgApplication.sActivityContext)

          // Padding is added as the slide-in starts so the last JSON lines are not hidden behind
          // the button.
          binding.tvApply.animate()
            .translationY(0f)
            .withStartAction {
              binding.vJson.setPadding(0, 0, 0, bottomPadding)
            }
            .start()
        } else {
          hideKeyboard()

          // Slides the button down by its full height plus margin and removes the padding only
          // after the animation ends.
          binding.tvApply.animate()
            .translationY(bottomPadding.toFloat())
            .withEndAction {
              binding.vJson.setPadding(0, 0, 0, 0)
            }
            .start()
        }
      }

      binding.btnPreview.setOnClickListener {
        hideKeyboard()

        // When the edited text gives null, nothing is opened.
        val obj = binding.vJson.toJsonObject(LayoutWebUrlDiData::class.java)

        if (obj != null) {
          childFragmentManager.commitNow {
            // Applies the edited layout to the preview page once it has loaded
            val callback = object : WebPageCallback {
              override fun onPageStarted(view: WebView?, url: String?) {}

              // Finds the web fragment that owns this WebView and applies the edited layout to it,
              // then reports progress 0 for the layout's URL.
              override fun onPageFinished(view: WebView?, url: String?) {
                val fragment = view?.findWebViewFragment()

                fragment?.run {
                  layoutHelper.setLayout(obj)
                  layoutHelper.onProgressChanged(obj.url, 0)
                }
              }
            }

            // The container gets the top display mall bundle, a fixed start URL and the callback
            // through ForwardingData.
            val bundle = BaseFragment.createBundle(MallManager.getTopDisplayMall())
            val webViewInfo = WebViewInfo("https://m.shop.example")
            bundle.putParcelable("extra_key_web_view_info", webViewInfo)
            val forwardingData = GlobalWebViewFragment.Companion.ForwardingData(callback, null)

            val fragment =
              GnbAppBarWebContainerFragment.newInstance(
                bundle,
                forwardingData
              )

            add(
              aboveView.aboveParentViewId,
              fragment
            )
          }
        }
      }

      binding.tvApply.setOnClickListener {
        // Reuses tvEdit's toggle, so applying leaves edit mode with the same keyboard and
        // animation handling.
        binding.tvEdit.performClick()
      }

      binding.tvTitle.text = diData.url
      // Gson output of the parsed entry, not the raw argument string.
      binding.vJson.setJsonText(Gson().toJson(diData))
    }

    override fun onCreateBindView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ) = LayoutWebUrlJsonViewerBinding.inflate(inflater, container, false).apply {
      // The overlay fills the root and is added last, so preview fragments placed in it cover the
      // editor.
      root.addView(
        aboveView.getAboveView(this@LayoutWebUrlJsonViewerFragment, true),
        ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      )
    }

    override val recyclerView: RecyclerView?
      get() = null

    override val viewModel: GlobalViewModel?
      get() = null

    private fun parseJsonData(): LayoutWebUrlDiData {
      val gson = Gson()
      // A missing argument falls back to an empty string before parsing.
      val json = arguments?.getString("BUNDLE_KEY_JSON", "") ?: ""
      val model = gson.fromJson(json, LayoutWebUrlDiData::class.java)

      return model
    }

  }

  override val recyclerView: RecyclerView?
    get() = null

  override val viewModel: GlobalViewModel?
    get() = null

  override fun onCreateBindView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = FragmentAppStaticViewerBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A child restored by the fragment manager is kept, so a second one is not stacked on it.
    if (childFragmentManager.findFragmentByTag(AppStaticJsonViewerFragment.TAG) == null) {
      childFragmentManager.commitNow {
        add(
          binding.vContainer.id,
          AppStaticJsonViewerFragment().apply {
            arguments = this@AppStaticViewerFragment.arguments
          },
          AppStaticJsonViewerFragment.TAG
        )
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Bundle.getInt returns 0 when the key is absent, so this is null only when there are no
    // arguments.
    val hoverViewId = arguments?.getInt("BUNDLE_KEY_HOVER_VIEW_ID")
    if (hoverViewId != null) {
      activity?.window?.findViewById<View>(hoverViewId)?.visibility = View.GONE
    }
  }

  override fun onDestroyView() {
    // Child fragments are removed first, then the hidden view is shown again before the base
    // teardown runs.
    removeAllChildFragments()

    val hoverViewId = arguments?.getInt("BUNDLE_KEY_HOVER_VIEW_ID")
    if (hoverViewId != null) {
      activity?.window?.findViewById<View>(hoverViewId)?.visibility = View.VISIBLE
    }

    super.onDestroyView()
  }

  override fun isRemoveAsGroup(): Boolean {
    // True only when the list fragment is the single child and has no editors open. With one
    // editor open, the inner count is 1, so the result is false.
    return childFragmentManager.fragments.size == 1
      && childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.size == 0
  }

  companion object {
    fun newInstance(hoverViewId: Int): AppStaticViewerFragment {
      // Reads the URL of the current top fragment's WebView; it is null when the top fragment is
      // not a web view fragment, and the search field then starts empty.
      val webView =
        FragmentStackManager.getTopFragment(SsgApplication.sActivityContext)?.asWebViewFragment()?.webView
      val url = webView?.url
      val fragment = AppStaticViewerFragment()
      val bundle = BaseFragment.createBundle(MallManager.getTopDisplayMall())
      bundle.putString("BUNDLE_KEY_TOP_WEB_URL", url)
      bundle.putInt("BUNDLE_KEY_HOVER_VIEW_ID", hoverViewId)
      fragment.arguments = bundle
      return fragment
    }

  }

}
