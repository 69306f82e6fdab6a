/*
 * Shows the browsing history list with a header that switches edit mode and deletes either the
 * selected entries or all of them. onViewCreated binds the view model to the layout, starts
 * observing the history list and then builds the header callbacks and the RecyclerView adapter.
 * Each list the observer receives goes to the adapter and sets whether the header's edit button is
 * visible. Each deletion runs through the view model, and its completion callback calls the
 * adapter's onDelete and turns off the header's edit mode.
 */
package com.minolio.base.presentation.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.BaseLayerFragment
import com.minolio.base.presentation.history.vm.HistoryViewModel
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import unnamed.BridgeCallback
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.FragmentHistoryBinding
import unnamed.HistoryAdapter
import unnamed.SpacingItemDecoration2 as HistoryItemDecoration
import unnamed.LayoutIds
import unnamed.ScreenTracker
import kr.co.minolio.R
import unnamed.ToastManager
import unnamed.ViewIds

class HistoryFragment :
    BaseLayerFragment(),
    ScreenTracker.TrackingListener {

    /**
     * Finds clRoot in the current view and reuses the cached binding only when it is bound to that
     * exact view object. Otherwise it binds clRoot again and caches the result, so a recreated
     * view gets a fresh binding. This throws if the fragment has no view or clRoot is absent.
     */
    val binding: FragmentHistoryBinding
        get() {
            val root = view?.let { it.findViewById<View>(ViewIds.clRoot) }
            val current = cachedBinding
            if (current != null && root != null && current.root === root) return current
            return DataBindingUtil.bind<FragmentHistoryBinding>(root!!)!!.also { cachedBinding = it }
        }

    private var cachedBinding: FragmentHistoryBinding? = null

    /**
     * The factory passes this fragment to the view model as its bridge callback.
     */
    val viewModel: HistoryViewModel by viewModels { ViewModelFactory(this) }

    override fun getRootLayoutResId() = LayoutIds.fragment_history

    override fun getBodyContainerId() = 0

    override fun getAboveView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        return null
    }

    override fun getContainerView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        return null
    }

    fun initView() {
        binding.vHeader.initView(
            bridgeCallback = this,
            onChangeMode = {
                val adapter = binding.rvContent.adapter as? HistoryAdapter
                adapter?.onChangeEditMode(it)
            },
            onDeleteSelected = {
                binding.rvContent.adapter?.let {
                    // This return exits only the onDeleteSelected lambda, so nothing is deleted
                    // when the adapter is not a HistoryAdapter.
                    val adapter = it as? HistoryAdapter ?: return@initView
                    val selectedList = adapter.getSelectedRemovalList()
                    // With nothing selected, a toast shows for 3000 ms and nothing is deleted.
                    if (selectedList.isEmpty()) {
                        ToastManager.getInstance()
                            .showToast(context, getString(R.string.common_history_msg_delete_select), 3000L)
                    } else {
                        // When every row is selected, everything is deleted instead of sending the
                        // list. For example, 4 rows with 4 selected call deleteAllHistory.
                        if (adapter.itemCount == selectedList.size) {
                            viewModel.deleteAllHistory {
                                adapter.onDelete()
                                binding.vHeader.setAsEditMode(false)
                            }
                        } else {
                            viewModel.deleteSelectedHistory(selectedList) {
                                adapter.onDelete()
                                binding.vHeader.setAsEditMode(false)
                            }
                        }
                    }
                }
            },
            onDeleteAll = {
                viewModel.deleteAllHistory {
                    val adapter = binding.rvContent.adapter as? HistoryAdapter
                    adapter?.onDelete()
                    binding.vHeader.setAsEditMode(false)
                }
            }
        )
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // Turning off change animations makes rows updated in place redraw without the default
            // cross-fade.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            isNestedScrollingEnabled = false
            addItemDecoration(HistoryItemDecoration(5, 10, 30))
            // The adapter reports how many rows are selected. A count of 0 disables the header's
            // select-delete button, and 1 or more enables it.
            adapter = HistoryAdapter(this@HistoryFragment) { size ->
                binding.vHeader.setSelectDeleteButtonActive(size > 0)
            }
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun getDragDirection(): SwipeBackLayout.DragDirection? {
        return SwipeBackLayout.DragDirection.LEFT
    }

    override fun onSelectedTrackingChild() {
        ScreenTracker.get().sendTracking(this, trackingParam)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking is sent directly through onSelectedTrackingChild at the end of this method.
        trackingParam.setUsingLifeCycle(false)
        // LiveData delivers to an observer only once the view lifecycle has started, so the
        // adapter created in initView exists before the first list arrives.
        observeHistoryList()
        binding.also {
            // Giving the binding the view lifecycle owner lets the layout's LiveData expressions
            // update while the view exists.
            it.vm = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        initView()
        onSelectedTrackingChild()
    }

    fun observeHistoryList() {
        viewModel.historyList.observe(viewLifecycleOwner) { data ->
            this@HistoryFragment.runWithLock {
                val adapter = binding.rvContent.adapter as? HistoryAdapter
                adapter?.setData(data)
                binding.vHeader.setEditButtonVisibility(data.isNotEmpty())
                // Jumps to the newest position only when there is data. An empty list leaves the
                // scroll position alone and hides the edit button.
                if (data.isNotEmpty()) {
                    binding.rvContent.scrollToPosition(0)
                }
            }
        }
    }

    inner class ViewModelFactory(val bridgeCallback: BridgeCallback) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a HistoryViewModel, so this factory only works
            // for that type.
            return HistoryViewModel(bridgeCallback) as T
        }
    }

    companion object {
        fun newInstance(displayMall: DisplayMallInfo): HistoryFragment {
            val historyFragment = HistoryFragment()
            // The display mall goes into the fragment arguments, so it survives fragment
            // recreation.
            historyFragment.arguments = BaseFragment.createBundle(displayMall)
            return historyFragment
        }
    }
}
