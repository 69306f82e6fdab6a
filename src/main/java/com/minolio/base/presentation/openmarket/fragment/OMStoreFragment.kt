/*
 * Shows an open-market store list in a recycler, with a title bar above it. When the view is
 * created, the fragment adds an overlay frame to its root and asks the view model to load
 * everything. Pull-to-refresh clears the rows and loads everything again, and reaching the end
 * loads more items. A category tab click or the all/liked toggle sets a new filter on the view
 * model, clears the bottom items and loads again. The liked filter needs login, and if login is
 * not completed the checkboxes go back to "all".
 */
package com.minolio.base.presentation.openmarket.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.minolio.base.R
import com.environs.SsgApplication
import com.minolio.base.presentation.openmarket.model.base.ICategoryTab
import com.minolio.base.presentation.openmarket.viewmodel.OMStoreViewModel
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BundleDisplayMall
import unnamed.SpanUtil
import com.melvetix.data.DisplayMall
import unnamed.FragmentUtils
import unnamed.LoginChecker
import unnamed.LoginResult
import unnamed.OMStoreAdapter
import unnamed.PostLoginCallback
import unnamed.PostLoginHelper
import unnamed.ReactingLogger
import unnamed.RecyclerAdapter
import unnamed.TitleBarCallback

@AndroidEntryPoint
class OMStoreFragment : Hilt_OMStoreFragment<OMStoreViewModel>() {

    /**
     * Overlay container placed on the root. It is set in initFullLayerLayout only when root is a
     * ViewGroup, and it receives views from fullLayerExpandClicked.
     */
    private lateinit var fullLayerLayout: ViewGroup
    /**
     * Kept from createBelowGnbView so that onViewCreated can attach a second callback to the same
     * title bar.
     */
    private lateinit var titleBarView: View

    /**
     * Gives the private getter its own JVM name so it does not clash with the overridden
     * getViewModel().
     */
    @get:JvmName("omStoreViewModel")
    private val viewModel: OMStoreViewModel by viewModels()

    override fun getViewModel(): OMStoreViewModel = viewModel

    /**
     * Source-only marker for the type argument of onLikeStoreClicked: NORMAL (0) shows all stores
     * and LIKE (1) shows subscribed ones only.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    private annotation class ClickMode {
        companion object {
            var NORMAL: Int = 0
            var LIKE: Int = 1
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(mall: DisplayMall?): OMStoreFragment {
            val fragment = OMStoreFragment()
            fragment.arguments = Bundle().apply {
                BundleDisplayMall.putDisplayMall(this, mall)
            }
            return fragment
        }
    }

    /**
     * Returns null, so no title bar is made, when the fragment has no context. A BACK tap here
     * navigates back.
     */
    override fun createBelowGnbView(inflater: LayoutInflater, parent: ViewGroup): View? {
        val context = context ?: return null
        val titleBarView = GlobalTitleBarView(context).also {
            it.setTitle(getString(R.string.open_market_title))
            it.bridgeCallback = this
            it.addCallback(object : TitleBarCallback {
                override fun onClickButton(buttonType: String, data: Any?) {
                    when {
                        TextUtils.equals(buttonType, "BACK") -> {
                            FragmentUtils.back(activity)
                        }
                    }
                }
            })
        }
        this@OMStoreFragment.titleBarView = titleBarView
        return titleBarView
    }

    /**
     * Connects the adapter's category tab, full-layer expand and like-store callbacks to this
     * fragment's handlers.
     */
    override fun getAdapter(): RecyclerAdapter {
        val adapter = OMStoreAdapter(displayMall)
        adapter.setBridgeCallback(this)
        adapter.setVideoEventListener(getContentHelper())
        adapter.setOnCategoryTabClicked(::onCategoryTabClicked)
        adapter.onTFullLayerClicked = ::fullLayerExpandClicked
        adapter.mOnLikeStoreClicked = ::onLikeStoreClicked
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.bridgeCallback = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before loadAllData so the overlay exists before any adapter item can add a view to
        // it.
        initFullLayerLayout()

        (titleBarView as GlobalTitleBarView).addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, data: Any?) {
                if (buttonType == "BACK") {
                    // This callback only logs the back tap; the title bar's callback from
                    // createBelowGnbView navigates back.
                    ReactingLogger.sendReacting("스토어나우", "헤더", "뒤로가기")
                }
            }
        })

        viewModel.loadAllData()
    }

    /**
     * Loads all data again after login so that content depending on login is refreshed.
     */
    override fun reloadOnLogin() {
        lifecycleScope.launch { viewModel.loadAllData() }
    }

    /**
     * Checks "all" and unchecks "like"; it does nothing unless both views are CheckBoxes.
     */
    private fun syncLikeCheckboxes(allView: View, likeView: View) {
        if (allView is CheckBox && likeView is CheckBox) {
            allView.isChecked = true
            likeView.isChecked = false
        }
    }

    private fun initFullLayerLayout() {
        val layout = root
        if (layout is ViewGroup) {
            // Falls back to the application's activity context when the fragment has none.
            fullLayerLayout = FrameLayout(context ?: SsgApplication.sActivityContext).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            layout.addView(fullLayerLayout)
        }
    }

    private fun onPullToRefresh() {
        // Clears the current rows first, so old content does not stay on screen while the reload
        // runs.
        recyclerHelper.model.clearItems()
        lifecycleScope.launch { viewModel.loadAllData() }
    }

    private fun onAutoMoreData() {
        // Passes true for paging, while filter changes pass false after clearing the bottom items.
        lifecycleScope.launch { viewModel.loadItems(true) }
    }

    private fun loadStoreDataWithType(subscribeOnly: Boolean) {
        // The filter is set before the clear and the load, so the first request already uses the
        // new mode.
        lifecycleScope.launch {
            viewModel.setSubscribeOnly(subscribeOnly)
            viewModel.clearBottomItems()
            viewModel.loadItems(false)
        }
    }

    private fun onCategoryTabClicked(categoryTab: ICategoryTab?) {
        recyclerHelper?.stopScroll()
        lifecycleScope.launch {
            // Waits 100 ms after stopping the scroll. A null tab or a null category id ends the
            // coroutine without loading.
            delay(100)
            val dispCtgId = categoryTab?.selectedCtgItem?.dispCtgId ?: return@launch
            viewModel.setCategoryId(dispCtgId)
            viewModel.clearBottomItems()
            viewModel.loadItems(false)
        }
    }

    private fun onLikeStoreClicked(likeView: View, allView: View, @ClickMode type: Int) {
        when (type) {
            ClickMode.NORMAL -> {
                loadStoreDataWithType(false)
            }

            // When logged out, the load runs only after login succeeds; the third argument handles
            // a login that was not completed.
            ClickMode.LIKE -> {
                if (LoginChecker.isLogin()) {
                    loadStoreDataWithType(true)
                } else {
                    PostLoginHelper.executePostLogin(object : PostLoginCallback {
                        override fun execute(loginResult: LoginResult?) {
                            loadStoreDataWithType(true)
                        }
                    }, null, {
                        // Login was not completed: switch the selection back to "all"
                        syncLikeCheckboxes(allView, likeView)
                    })
                }
            }
        }
    }

    override fun initViews() {
        recyclerHelper.supportPullToRefresh { onPullToRefresh() }
        recyclerHelper.supportAutoMoreData { onAutoMoreData() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the recycler span count after a configuration change such as rotation.
        SpanUtil.updateRecyclerSpanItem(context, recyclerHelper, isUniversalMode())
    }

    private fun fullLayerExpandClicked(view: View, step: Int) {
        // Puts the expanded view into the overlay created in initFullLayerLayout.
        fullLayerLayout.addView(view)
    }
}
