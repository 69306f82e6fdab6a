/*
 * Shows a video list screen as a recycler list whose presenter is SsgTvViewModel. That view model
 * is built lazily from the injected service, this fragment and the recycler controller's model.
 * The broadcast id to load is taken from the query of the menu's landing URL, with a param map in
 * the arguments as the fallback. onViewCreated wires pull-to-refresh to refreshData and auto
 * paging to moreDataWithoutReacting. Navigation updates re-select the sub tab for the resolved id.
 */
package com.minolio.base.presentation.malltemplate.ssg.ssgtv

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.base.presentation.malltemplate.ssg.ssgtv.viewmodel.SsgTvViewModel
import javax.inject.Inject
import unnamed.SsgTvService as ApiService
import unnamed.ListPresenter
import unnamed.SiteMenuManager as MenuUtil
import unnamed.PausableView as PausableViewHolder
import unnamed.RecyclerAdapter
import unnamed.SsgTvAdapter
import unnamed.SsgTvView as UpdateHelper
import unnamed.isValid

/**
 * SSG TV
 *
 */
class SsgTvFragment : Hilt_SsgTvFragment(), UpdateHelper {
    @Inject
    lateinit var service: ApiService

    /**
     * The factory runs on the first read of viewModel, not here, so service and recyclerController
     * must both be set by then.
     */
    private val viewModel: SsgTvViewModel by viewModels(
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(aClass: Class<T>): T {
                        return SsgTvViewModel(service, this@SsgTvFragment, recyclerController.model, this@SsgTvFragment) as T
                    }
                }
            }
    )

    /**
     * The adapter receives a lambda rather than the view model, so the view model is only created
     * when the adapter first calls it.
     */
    override fun getAdapter(): RecyclerAdapter =
        SsgTvAdapter(displayMall, { viewModel }, this.contentHelper, this)

    override fun getPresenter(): ListPresenter<*> = viewModel

    /**
     * Only children currently attached to the recycler are visited, and holders that do not
     * implement PausableViewHolder are skipped.
     */
    override fun setChildrenResumed(isResume: Boolean) {
        if (this.recyclerController == null) return
        val childCount = this.recyclerController.childCount
        for (i in 0 until childCount) {
            val view = this.recyclerController.getChildAt(i)
            val holder = this.recyclerController.getChildViewHolder(view)
            if (holder is PausableViewHolder) {
                if (isResume) holder.onResumeView() else holder.onPauseView()
            }
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater?, root: ViewGroup?, savedInstanceState: Bundle?): View {
        return this.recyclerController.inflateRecycler(inflater, root)
    }

    /**
     * When no id resolves, onSubTabSelected is not called at all.
     */
    override fun onUpdateFromNav() {
        getDispVodcBrocId()?.apply {
            viewModel.onSubTabSelected(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.recyclerController.supportPullToRefresh { viewModel.refreshData() }
        this.recyclerController.supportAutoMoreData { viewModel.moreDataWithoutReacting() }
    }

    override fun loadData() {
        // With no id from either source, loadData receives an empty string rather than null.
        viewModel.loadData(getDispVodcBrocId() ?: "")
    }

    override fun createHeaderView(inflater: LayoutInflater?, savedInstanceState: Bundle?): View? {
        return null
    }

    override fun scrollToPosition(pos: Int) {
        this.recyclerController.scrollToPositionWithOffset(pos, 0)
    }

    /**
     * A valid dispVodcBrocId in the query of the landing URL for this site and menu wins. For
     * example, a landing URL ending in ?dispVodcBrocId=12 yields "12" when isValid accepts it. A
     * missing URL, a missing parameter or a rejected value falls through to the argument map.
     */
    private fun getDispVodcBrocId(): String? {
        val siteNo = displayMall.siteNo
        val menuId = arguments?.getString("menuId", "") ?: ""
        val url = MenuUtil.getMenuLandingUrl(siteNo, menuId)
        if (url != null) {
            val menuBrocId = Uri.parse(url).getQueryParameter("dispVodcBrocId")
            if (menuBrocId != null) {
                menuBrocId.takeIf { it.isValid() }?.let { return it }
            }
        }

        // Otherwise take the id from the param map passed in the arguments
        val extraData = arguments?.getSerializable("extra_key_param_data")
        // Returns null when the extra is absent or is not a HashMap.
        return if (extraData is HashMap<*, *>) extraData["dispVodcBrocId"] as String? else null
    }
}
