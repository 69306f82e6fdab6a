/*
 * Shows one category module screen: it reads its category and inherited filters from the parent
 * container fragment, then builds a view model whose factory captures that module data, the filter
 * manager and a filter-panel callback. The view model emits UI results that update the title bar,
 * add layers to the above view, toggle a popup notice or drive the parent's floating filter.
 * readExtraData in onCreate must set moduleData before the view model is first used, because the
 * factory reads it and the lateinit field throws if it was never set.
 */
package com.minolio.feature.category.presentation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.category.presentation.unit.titleheader.CategoryTitleBarView
import com.minolio.feature.category.presentation.view.PopupNoticeView
import com.minolio.feature.search.ui.filter.LnbFilterMainFragment
import javax.inject.Inject
import unnamed.AdapterHelper
import unnamed.CategoryModuleViewModelFactory
import unnamed.CategoryViewModelFactories
import unnamed.EventTag
import unnamed.FilterCustomProperty
import unnamed.FilterManager
import unnamed.FilterUiModel as FilterUiData
import unnamed.FragmentUtils
import unnamed.KeepFilterManager
import unnamed.LnbCallback
import unnamed.ResultHelper as LnbHost
import unnamed.LogTags
import unnamed.Logger
import unnamed.PopupItem as PopupNoticeUiData
import unnamed.CategoryUiState as ResultUi
import unnamed.FilterTarget as SubLnbParam
import unnamed.TitleBarCallback
import unnamed.TitleReactionLogger

class CategoryModuleFragment: Hilt_CategoryModuleFragment() {
    /**
     * Keys for the parent container's extra data map; readExtraData looks up the module and
     * inherited-filter entries by these names.
     */
    companion object {
        const val EXTRA_DATA_MODULE = "EXTRA_DATA_MODULE"
        const val EXTRA_DATA_INHERIT = "EXTRA_DATA_INHERIT"
        const val PARAM_INHERIT = "PARAM_INHERIT"
    }

    @Inject lateinit var factoryCategoryModuleViewModel: CategoryModuleViewModelFactory
    @Inject lateinit var filterManager: FilterManager

    private val adapterHelper by lazy { AdapterHelper(this) }
    private val lnbHost by lazy { LnbHost(this) }
    /**
     * Scoped to this fragment; the factory runs on first access, so it uses whatever moduleData
     * holds at that moment.
     */
    private val categoryModuleViewModel by viewModels<CategoryModuleViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            CategoryViewModelFactories.provideFactory(this, factoryCategoryModuleViewModel, adapterHelper, this, filterManager, moduleData, createLnbCallback())
        }
    )

    override fun getViewModel(): CategoryModuleViewModel = categoryModuleViewModel

    /**
     * Holds the popup while it is attached to the root view, and is null otherwise;
     * showPopupNotice uses it to decide between removing and showing.
     */
    private var popupView: PopupNoticeView? = null
    lateinit var titleBarView: CategoryTitleBarView
    lateinit var moduleData: ModuleData.Category

    private fun showPopupNotice(popupNoticeUiData: PopupNoticeUiData) {
        // Popup notices are not shown for site 7009
        if (displayMall.siteNo == "7009") {
            return
        }

        // A Popup result while a popup is already attached only removes the old one; its new items
        // are dropped, so notices alternate between shown and hidden.
        val view = view as? ViewGroup ?: return
        val p = popupView
        if (p != null) {
            view.removeView(p)
            popupView = null
            return
        }

        val popupNoticeView = popupView ?: PopupNoticeView(context).apply {
            displayMall = this@CategoryModuleFragment.displayMall
            setPopupCloseListener {
                view.removeView(this)
                popupView = null
            }
            popupView = this
        }
        popupNoticeView.setPopupItems(popupNoticeUiData)
        view.layoutTransition = popupNoticeView.layoutTransition
        // Adding is deferred to the recycler view's message queue, and the view is removed first
        // so that a second post never attaches the same child twice, which Android rejects.
        helper.getRecyclerView()?.post {
            view.removeView(popupNoticeView)
            view.addView(popupNoticeView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        }
    }

    private fun observeResultUi() {
        getViewModel().resultUiLiveData.observe(viewLifecycleOwner) { resultUi ->
            if (resultUi is ResultUi.Title) {
                titleBarView.setData(resultUi.type, resultUi.data, resultUi.logData)
            } else if (resultUi is ResultUi.LayerOpen) {
                val view = resultUi.view
                (aboveView as? ViewGroup)?.addView(view)
            } else if (resultUi is ResultUi.Popup) {
                showPopupNotice(resultUi.popupNoticeUiData)
            } else if (resultUi is ResultUi.Floating) {
                val f = parentFragment as? CategoryContainerFragment
                if (f != null) {
                    // A result carrying both the info and the listener sets up the floating
                    // filter; any other Floating result only updates its selected state.
                    if (resultUi.floatingInfo != null && resultUi.floatingFilterListener != null) {
                        f.initFloatingFilter(resultUi.floatingInfo, resultUi.floatingFilterListener)
                    } else {
                        f.updateFloatingFilter(resultUi.isSelected)
                    }
                }
            }
        }
    }

    private fun readExtraData() {
        val fragment = parentFragment ?: return
        val fragmentHost = fragment as? CategoryContainerFragment ?: return
        val extraData = fragmentHost.extraData ?: return
        // If the module entry is missing or of another type, moduleData stays unset and later
        // reads of it will throw.
        val m = extraData[EXTRA_DATA_MODULE] as? ModuleData.Category
        if (m != null) {
            moduleData = m
            trackingParam.ctgId = m.ctgId
        }
        // Each inherited filter is added to the filter manager before the view model exists, so
        // the first load already sees them.
        val inherit = extraData[EXTRA_DATA_INHERIT] as? ArrayList<FilterUiData>
        if (inherit != null) {
            inherit.forEach {
                filterManager.addFilter(it)
            }
        }
    }

    private fun createLnbCallback() = object : LnbCallback {
        override fun openLnb(lnbUrl: String) {
            val f = parentFragment as? CategoryContainerFragment
            // Returns without opening when the parent has no view yet; the sub-panel variant below
            // skips this check.
            f?.view?.id ?: return
            val aboveViewId = (parentFragment as? CategoryContainerFragment)?.getAboveViewId() ?: return

            // The panel is shown in the parent's above view and gets this same callback, so it can
            // close itself through closeLnb.
            lnbHost.show(aboveViewId, LnbFilterMainFragment.newInstance(moduleData, lnbUrl, displayMall, filterManager, adapterHelper, lnbHost, this))
        }
        override fun openLnbWithOpenSubLnb(lnbUrl: String, subLnbParam: SubLnbParam?) {
            val aboveViewId = (parentFragment as? CategoryContainerFragment)?.getAboveViewId() ?: return

            lnbHost.show(aboveViewId, LnbFilterMainFragment.newInstance(moduleData, lnbUrl, displayMall, filterManager, adapterHelper, lnbHost, this, subLnbParam))
        }

        override fun closeLnb() {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before readExtraData and before any view model access.
        displayMall.isUsingSet = true

        readExtraData()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Reset on each resume of this fragment.
        KeepFilterManager.getInstance().useKeepFilter = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The initial request goes through here rather than through the empty loadData override.
        loadCategoryData()

        // Pull-to-refresh only asks the view model to refresh; the cleared list then re-arms
        // auto-load.
        helper.setSupportPullToRefresh { getViewModel().refreshData() }
        // Auto-load always requests the same ctgId from moduleData.
        // A non-empty list marks new data for auto-load; the list cleared on refresh resets it.
        helper.setSupportAutoLoad(getViewModel().dataList.map { it.isNotEmpty() }) {
            getViewModel().loadData(moduleData.ctgId.orEmpty())
        }
        // Lets adapter items read and change the shared filter state.
        helper.getAdapter()?.setCustomProperty(FilterCustomProperty(filterManager))

        observeResultUi()
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun receiveBaseLoginFinish() {
        Logger.d(LogTags.LOG, "CategoryModuleFragment |  LOGIN_COMPLETED")
        getViewModel().refreshData()
    }

    override fun loadData() { }

    /**
     * Full width and only as tall as its content; LayerOpen results add their views into this
     * container.
     */
    override fun createAboveView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = FrameLayout(requireContext())
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params

        return view
    }

    override fun createHeaderView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val titleBarView = CategoryTitleBarView(requireContext())
        titleBarView.addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, item: Any?) {
                // Only BACK navigates; every button, BACK included, is then logged with the title
                // bar's log data.
                if (TextUtils.equals(buttonType, "BACK")) {
                    FragmentUtils.back(activity)
                }
                TitleReactionLogger.sendTitleReacting(buttonType, titleBarView.logData)
            }
        })
        titleBarView.bridgeCallback = this

        // Saved so that Title results can update the header; a Title result before this runs would
        // hit the uninitialized lateinit field.
        this.titleBarView = titleBarView
        return titleBarView
    }

    /**
     * An empty string is sent when the category id is null.
     */
    private fun loadCategoryData() {
        getViewModel().loadData(moduleData.ctgId.orEmpty())
    }
}
