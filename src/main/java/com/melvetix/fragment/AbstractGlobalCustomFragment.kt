/*
 * Base fragment for ViewBinding screens. The binding from onCreateBindView is kept only between
 * onCreateView and onDestroyView. onViewCreated wraps the optional recyclerView in a
 * GlobalRecyclerViewHelper and passes that helper to the view model's initSetting. Between onStart
 * and onStop the fragment is registered on EventBus, so the reload event can refresh the view
 * model.
 */
package com.melvetix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melvetix.recycler.helper.GlobalRecyclerViewHelper
import com.melvetix.vm.GlobalViewModel
import com.minolio.base.presentation.BaseFragment
import com.tool.bottomsheet.BottomSheetHelper
import kotlinx.coroutines.launch
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.FragmentContainer
import unnamed.initSetting

abstract class AbstractGlobalCustomFragment<BindingView : ViewBinding> : BaseFragment() {
    private var _binding: BindingView? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: BindingView get() = _binding!!

    var recyclerViewHelper: GlobalRecyclerViewHelper? = null
        private set
    var isRefreshOnChangedMallSwipeMenuData = true

    abstract val recyclerView: RecyclerView?
    abstract val viewModel: GlobalViewModel?

    abstract fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BindingView

    /**
     * Null unless the parent fragment is a FragmentContainer.
     */
    val extraData: Any?
        get() = (parentFragment as? FragmentContainer)?.extraData

    override fun onChangeSystemBarTheme() {
        // A top-level fragment shown inside a bottom sheet leaves the system bar theme unchanged.
        if(parentFragment == null && BottomSheetHelper.isContainingSheet(view)) {
            return
        }
        super.onChangeSystemBarTheme()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = onCreateBindView(inflater, container, savedInstanceState)
        return binding.root
    }

    /**
     * Subclasses that override this must call super so that the binding and the helper are
     * released.
     */
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view.
        this._binding = null
        recyclerViewHelper = null
    }

    override fun onStart() {
        EventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, AbstractGlobalCustomFragment::class.java))
        super.onStart()
    }

    override fun onStop() {
        EventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, AbstractGlobalCustomFragment::class.java))
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView?.let {
            // Built only when the subclass supplies a recyclerView; otherwise the helper stays
            // null and null is passed to initSetting.
            recyclerViewHelper = GlobalRecyclerViewHelper(
                recyclerView = it,
                bridgeCallback = this,
                videoEventListener = videoViewModel(),
                isSupportUniversal = isUniversalMode,
            )
        }
        // Runs after the helper is built, so the view model receives it.
        viewModel?.let {
            it.initSetting(this, recyclerViewHelper)
        }

    }

    @EventTag(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
    fun receiveDeliveryChanged(type: Any) {
        // When the flag is false, the reload event is ignored.
        if(isRefreshOnChangedMallSwipeMenuData) {
            lifecycleScope.launch {
                viewModel?.refreshData()
            }
        }
    }
}
