/*
 * Shows a two-column grid of products from either the cart or the history list, lets the user pick
 * items, and hands the picked items back through SelectionCallback. newInstance stores the list
 * type and callback, and onCreate restores the list type from the arguments. The view model is
 * built from that type on first access. onViewCreated registers observers before the views are set
 * up. Pages come from viewModel.loadApi and arrive through apiLiveData. The selected list drives
 * the confirm button, and the listener is removed again in onDestroyView.
 */
package com.minolio.base.presentation.csbot.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableList
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.csbot.fragment.base.CSChildBaseFragment
import com.minolio.base.presentation.csbot.vm.CSAbstractProductSelectViewModel
import com.minolio.base.presentation.csbot.vm.CSCartProductViewModel
import com.minolio.base.presentation.csbot.vm.CSHistoryProductViewModel
import com.minolio.base.presentation.csbot.widget.CSCloseBtn
import kotlin.math.roundToInt
import unnamed.BaseUnitAdapter
import unnamed.BridgeCallback
import unnamed.ButtonController
import unnamed.DisplayUtils
import kr.co.minolio.R
import unnamed.MallManager
import unnamed.OnLoadMoreListener
import unnamed.ProductSelectBinding
import unnamed.SpaceItemDecoration
import unnamed.ToastManager
import unnamed.getDisplayMall

class CSProductSelectFragment : CSChildBaseFragment() {
    /**
     * Set only by newInstance and never written to the arguments, so a fragment rebuilt without
     * newInstance has no callback; every use goes through a safe call.
     */
    private var callback: SelectionCallback? = null
    /**
     * Kept in a field so onDestroyView can unregister the exact instance that observeData added.
     */
    private var selectedListCallback: ObservableList.OnListChangedCallback<ObservableList<ItemUnit>?>? = null

    /**
     * A var, so onDestroyView can swap in a fresh lazy and the next view is bound again instead of
     * reusing the old binding.
     */
    private var vBindingLazy = lazy { ProductSelectBinding.bind(requireView().findViewById(R.id.clRoot)) }
    private val vBinding: ProductSelectBinding get() = vBindingLazy.value

    /**
     * Requests the next page from the view model when scrolling triggers load-more; the expected
     * count comes from apiLiveData in observeData.
     */
    private val loadMoreListener = object : OnLoadMoreListener() {
        override fun onLoadMore() {
            viewModel.loadApi()
        }
    }

    private lateinit var buttonController: ButtonController
    /**
     * Only the exact value "CART" selects the cart variant; any other string selects history for
     * the view model, title and empty text.
     */
    private var apiType = "CART"

    // The view model type depends on the requested list: cart or history
    private val viewModelLazy = createViewModelLazy(CSAbstractProductSelectViewModel::class, { viewModelStore }) {
        // Runs on first access to viewModel, so apiType must already be final by then; onCreate
        // restores it before onViewCreated touches the view model.
        if (apiType == "CART") CartViewModelFactory(this) else HistoryViewModelFactory(this)
    }
    private val viewModel: CSAbstractProductSelectViewModel by viewModelLazy

    interface SelectionCallback {
        fun onItemSelected(selectedItems: ArrayList<ItemUnit>)
        fun onExitFragment()
    }

    companion object {
        private const val ARG_API_TYPE = "api_type"

        fun newInstance(apiType: String, callback: SelectionCallback): CSProductSelectFragment {
            return CSProductSelectFragment().apply {
                // The API type is added to the arguments bundle so onCreate can read it back if
                // the fragment is recreated.
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
                arguments?.putString(ARG_API_TYPE, apiType)
                this.callback = callback
                this.apiType = apiType
            }
        }
    }

    inner class HistoryViewModelFactory(val bridgeCallback: BridgeCallback) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory ignores modelClass and always returns the history model, relying on the
            // unchecked cast.
            return CSHistoryProductViewModel(bridgeCallback) as T
        }
    }

    inner class CartViewModelFactory(val bridgeCallback: BridgeCallback) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CSCartProductViewModel(bridgeCallback) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(ARG_API_TYPE)?.let { apiType = it }
    }

    override fun getRootLayoutResId(): Int {
        return R.layout.fragment_csbot_product_select
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        initView()
    }

    override fun onDestroyView() {
        // The view model outlives the view, so its list must drop this listener; otherwise later
        // changes would still reach the old buttonController.
        selectedListCallback?.let { viewModel.selectedList.removeOnListChangedCallback(it) }
        selectedListCallback = null
        vBindingLazy = lazy { ProductSelectBinding.bind(requireView().findViewById(R.id.clRoot)) }
        super.onDestroyView()
    }

    override fun loadData() {
        viewModel.loadApi()
    }

    override fun onFinish() {
        // The exit notice is sent only while buttonController reports enabled.
        if (buttonController.isEnabled) {
            callback?.onExitFragment()
        }
        super.onFinish()
    }

    override fun onClose() {
        if (buttonController.isEnabled) {
            callback?.onExitFragment()
        }
        super.onClose()
    }

    private fun initView() {
        vBinding.apply {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
            vHeader.apply {
                setTitle(if (apiType == "CART") R.string.basket else R.string.talk_vas_history)
                val closeButton = CSCloseBtn(context).apply {
                    setOnClickListener { onClose() }
                }
                addButton(closeButton)
            }
            rvContent.apply {
                isNestedScrollingEnabled = false
                itemAnimator = null
                clipToPadding = false
                clipChildren = false
                val spacing = DisplayUtils.dpToPx(context, 15f)
                addItemDecoration(SpaceItemDecoration(spacing, spacing, 0))
                val gridLayoutManager = GridLayoutManager(this.context, 2)
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // The grid has 2 spans, so an item with spanCount 2 fills a whole row and one
                    // with spanCount 1 takes half.
                    override fun getSpanSize(position: Int): Int = (rvContent.adapter as BaseUnitAdapter).baseItemList[position].spanCount
                }
                layoutManager = gridLayoutManager
                adapter = BaseUnitAdapter(getDisplayMall()).apply {
                    bridgeCallback = this@CSProductSelectFragment
                    videoEventListener = getContentHelper()
                }
                addOnScrollListener(loadMoreListener)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // canScrollVertically(-1) is false when the list cannot move further up,
                        // which means it is at the top.
                        val isTop = !recyclerView.canScrollVertically(-1)
                        updateListViewTop(isTop)
                    }
                })
            }
            // Confirm button: an empty selection only shows a toast
            buttonController = ButtonController(root) {
                val selectedList = viewModel.selectedList
                if (selectedList.isEmpty()) {
                    ToastManager.getInstance()
                        .showToast(activity, getString(R.string.talk_share_no_select), 3000L)
                } else {
                    // After a selection is delivered, onClose may also call onExitFragment when
                    // the button is enabled, so both callbacks can fire.
                    callback?.onItemSelected(selectedList)
                    onClose()
                }
            }
            tvNoList.apply { setText(if (apiType == "CART") R.string.talk_empty_cart else R.string.talk_empty_history) }
        }
    }

    private fun observeData() {
        selectedListCallback = object : ObservableList.OnListChangedCallback<ObservableList<ItemUnit>?>() {
            // Only insertions and removals change the selection size, so only those two events
            // refresh the button.
            override fun onChanged(sender: ObservableList<ItemUnit>?) {}

            override fun onItemRangeChanged(sender: ObservableList<ItemUnit>?, positionStart: Int, itemCount: Int) {}

            override fun onItemRangeInserted(sender: ObservableList<ItemUnit>?, positionStart: Int, itemCount: Int) {
                // The button receives the list's current total size rather than the change; for
                // example, adding one item to two selected items passes 3.
                buttonController.updateButton(sender?.size ?: 0)
            }

            override fun onItemRangeMoved(sender: ObservableList<ItemUnit>?, fromPosition: Int, toPosition: Int, itemCount: Int) {}

            override fun onItemRangeRemoved(sender: ObservableList<ItemUnit>?, positionStart: Int, itemCount: Int) {
                buttonController.updateButton(sender?.size ?: 0)
            }
        }.also { viewModel.selectedList.addOnListChangedCallback(it) }
        // Each emission is a pair: first holds the items to append to the adapter, and second is
        // the count handed to the load-more listener. The adapter only appends items, and
        // notifyDataSetChanged then redraws every row.
        viewModel.apiLiveData.observe(viewLifecycleOwner) { tg ->
            (vBinding.rvContent.adapter as BaseUnitAdapter).run {
                addItems(tg.first)
                notifyDataSetChanged()
            }
            loadMoreListener.setNextAddItemCount(tg.second)
        }
    }
}
