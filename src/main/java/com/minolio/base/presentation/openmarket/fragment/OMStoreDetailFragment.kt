/*
 * Shows a store detail screen as a recycler list whose data comes from OMStoreDetailViewModel and
 * whose rows come from a lazily built StoreDetailAdapter. The fragment registers itself as the
 * view model's bridge callback in onCreate, then starts the first load in onViewCreated.
 * Pull-to-refresh and end-of-list paging also go through the view model, in lifecycleScope
 * coroutines. The title bar comes from createBelowGnbView, and a share button is added to it each
 * time the view model's title share LiveData emits. newInstance packs the mall, store id and GNB
 * options into the arguments.
 */
package com.minolio.base.presentation.openmarket.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.minolio.base.data.entity.category.ShareInfoUI
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.base.presentation.openmarket.viewmodel.OMStoreDetailViewModel
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.BundleDisplayMall
import com.melvetix.data.DisplayMall
import unnamed.FragmentUtils
import unnamed.LiveDataUtils
import unnamed.OptionReacting
import unnamed.R
import unnamed.ReactingLogger
import unnamed.RecyclerAdapter
import unnamed.SearchParam
import unnamed.StoreDetailAdapter
import unnamed.TitleBarCallback

@AndroidEntryPoint
class OMStoreDetailFragment : Hilt_OMStoreDetailFragment<OMStoreDetailViewModel>() {

    /**
     * Assigned only inside createBelowGnbView, so any read before that runs throws.
     */
    lateinit var titleBarView: View

    private val storeDetailViewModel: OMStoreDetailViewModel by viewModels()

    override fun getViewModel(): OMStoreDetailViewModel = storeDetailViewModel

    override fun getAdapter(): RecyclerAdapter = storeAdapter

    /**
     * Built on first getAdapter call, not at construction, so displayMall and getContentHelper are
     * read only once the base class asks for the adapter.
     */
    private val storeAdapter: RecyclerAdapter by lazy {
        StoreDetailAdapter(displayMall).apply {
            bridgeCallback = this@OMStoreDetailFragment
            videoEventListener = getContentHelper()
        }
    }

    override fun initViews() {
        recyclerHelper.supportPullToRefresh {
            // Items are cleared before reloading, so the refreshed data replaces the old rows
            // instead of being appended to them.
            recyclerHelper.model.clearItems()
            lifecycleScope.launch { getViewModel().loadAllData() }
        }
        recyclerHelper.supportAutoMoreData {
            // Runs when the list scrolls to its end and asks the view model for more items with
            // the flag set to true.
            lifecycleScope.launch { getViewModel().loadItems(true) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before onViewCreated starts the first load, so the view model already has its
        // callback when loading begins.
        getViewModel().bridgeCallback = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // re-added when it is recreated.
        LiveDataUtils.observe(viewLifecycleOwner, getViewModel().getTitleShare(), ::subscribeShareUi)

        getViewModel().loadAllData()
    }

    /**
     * Requires createBelowGnbView to have run first, because titleBarView is lateinit and is cast
     * to GlobalTitleBarView here.
     */
    fun subscribeShareUi(shareUI: ShareInfoUI) {
        (titleBarView as GlobalTitleBarView).addButton("SHARE", shareUI, object : OptionReacting {
            // The share button's reaction uses an empty SearchParam and three fixed depth labels.
            override fun getReactingParam(): SearchParam {
                return SearchParam.Builder().toParam()
            }

            override fun getReactingDepth1(): String {
                return "포스트상세"
            }

            override fun getReactingDepth2(): String {
                return "헤더"
            }

            override fun getReactingDepth3(): String {
                return "공유하기"
            }
        })
    }

    override fun createBelowGnbView(inflater: LayoutInflater, parent: ViewGroup): View? {
        // A detached fragment has no context, so this returns null and titleBarView stays
        // unassigned.
        context?.let { context ->
            titleBarView = GlobalTitleBarView(context).apply {
                setTitle(getString(R.string.post_detail_title))
                bridgeCallback = this@OMStoreDetailFragment
                addCallback(object : TitleBarCallback {
                    override fun onClickButton(buttonType: String, param: Any?) {
                        // Only the BACK button is handled, and the reaction is logged before
                        // navigating back; other button types are ignored.
                        if (TextUtils.equals(buttonType, "BACK")) {
                            ReactingLogger.sendReacting("포스트상세", "헤더", "뒤로가기")
                            FragmentUtils.back(activity)
                        }
                    }
                })
            }
            return titleBarView
        }
        return null
    }

    override fun reloadOnLogin() {
        lifecycleScope.launch { getViewModel().loadAllData() }
    }

    companion object {
        /**
         * The store id passed to newInstance is stored under this key.
         */
        const val EXTRA_KEY_POST_ID = "postId"

        @JvmStatic
        fun newInstance(displayMall: DisplayMall?, storeId: String?): OMStoreDetailFragment {
            val fragment = OMStoreDetailFragment()
            val args = Bundle()
            BundleDisplayMall.putDisplayMall(args, displayMall)
            args.putString(EXTRA_KEY_POST_ID, storeId)
            // The GNB is shown, and the title bar is hidden whenever the GNB is hidden.
            args.putParcelable("KEY_GNB_OPTION", GnbOption.Builder().setDisplayGnb(true).setHiddenTitleBarWhenGnbHidden(true).build())
            fragment.arguments = args
            return fragment
        }
    }
}
