/*
 * Shows a history list under a custom header view, with both driven by HistoryViewModel. The view
 * model is built by a hand-made factory from the injected HistoryRequestService and this fragment.
 * createTopView creates the header and stores it in headerView. Layout changes of the header push
 * the recycler view's top margin down to the header height. In onViewCreated the list and adapter
 * are configured, the header is initialised with the view model, and two LiveData streams are
 * observed. headerActionLiveData sets the header's edit, delete and banner states, and
 * listAndHasNext controls whether the edit button shows.
 */
package com.minolio.feature.nontemplate.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator

import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.nontemplate.history.view.HistoryHeaderView
import com.minolio.feature.nontemplate.history.vm.HistoryViewModel

import javax.inject.Inject

import kr.co.minolio.R
import unnamed.HistoryCustomProperty
import unnamed.ItemViewState as HistoryItemAction
import unnamed.HistoryEmptyViewHolder as HistoryItemHolder
import unnamed.HistoryRequestService
import unnamed.HolderInfo
import unnamed.MallManager
import unnamed.Pair2
import unnamed.SpacingItemDecoration2

class HistoryFragment :
        Hilt_HistoryFragment()
{

    /**
     * This is filled by Hilt injection, and the view-model factory reads it. Reading viewModel
     * before injection would throw because the lateinit is still unset.
     */
    @Inject lateinit var repository: HistoryRequestService

    private var headerView: HistoryHeaderView? = null

    /**
     * The getter builds a new factory on every access, but viewModels calls the factory only when
     * the view model is first created.
     */
    private val viewModelFactory
        get() =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST") return HistoryViewModel(repository, this@HistoryFragment) as T
                }
            }

    /**
     * extrasProducer is null, so no creation extras are supplied.
     */
    override val viewModel: HistoryViewModel by viewModels<HistoryViewModel>(factoryProducer = { viewModelFactory }, extrasProducer = null)

    override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return HistoryHeaderView(requireContext())
                .apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Every later headerView?. call does nothing until this has run.
                    headerView = this
                    addOnLayoutChangeListener(::onHeaderLayoutChange)
                }
    }

    // Keeps the list below the header by matching its top margin to the header height
    private fun onHeaderLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The early return stops the margin from being reassigned when it already matches the
        // header height. For example, a header measured at 120 px with a margin of 0 sets the
        // margin to 120, and the next change at 120 px returns here.
        if (recyclerView?.let { ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) == view.measuredHeight } == true) return
        recyclerView?.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = view.measuredHeight
            }
        }
    }

    private fun onListChanged(it: Pair2<List<HolderInfo>, Boolean?>) {
        headerView?.setEditButtonVisibility(it.first.let {
            // The edit button is hidden only when the list holds exactly one
            // HistoryEmptyViewHolder item. An empty list gives size 0, which is not 1, so the
            // button stays visible.
            it.size != 1 || it[0].clazz != HistoryItemHolder::class.java
        })
    }

    private fun onHeaderActionChanged(it: HistoryItemAction) {
        // Each state subtype maps to exactly one header setter.
        when (it) {
            is HistoryItemAction.EditMode -> headerView?.setAsEditMode(it.isEditMode)
            is HistoryItemAction.Activated -> headerView?.setSelectDeleteButtonActive(it.isActivated)
            is HistoryItemAction.Visible -> headerView?.setItemCompareBanrVisible(it.isVisible)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundResource(R.color.gray200)

        val mRecyclerView = recyclerView
        mRecyclerView?.apply {
            itemAnimator = DefaultItemAnimator().apply {
                // Turning this off stops DefaultItemAnimator from crossfading rows that are only
                // changed rather than added or removed.
                supportsChangeAnimations = false
            }
            addItemDecoration(SpacingItemDecoration2(0, 10, 30))
            setBackgroundResource(R.color.gray200)
        }
        recyclerViewHelper?.getAdapter()?.apply {
            setFooterInfo(null)
            // The view model is handed to the adapter through this property.
            customProperty = HistoryCustomProperty(viewModel)
        }

        headerView?.initView(this, viewModel)

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even if the fragment is still alive.
        viewModel.headerActionLiveData.observe(viewLifecycleOwner, ::onHeaderActionChanged)
        viewModel.listAndHasNext.observe(viewLifecycleOwner, ::onListChanged)
    }

    companion object {
        fun newInstance(): HistoryFragment = HistoryFragment().apply {
            // The arguments carry a DisplayMall built from the site number of MallManager's top
            // display mall.
            arguments = BaseFragment.createBundle(DisplayMall(MallManager.getTopDisplayMall().siteNo))
        }
    }
}
