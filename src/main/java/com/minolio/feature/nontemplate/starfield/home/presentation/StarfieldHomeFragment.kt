/*
 * Hosts a Starfield list whose view model is built by a local factory from the injected repository
 * and the fragment itself. Once the view exists, pull-to-refresh reloads the view model's data,
 * and the adapter receives both the view model and a shared scroll-event LiveData. Events posted
 * to that LiveData come back to the observer, which resolves a target position and scrolls the
 * RecyclerView, either animated or instantly.
 */
package com.minolio.feature.nontemplate.starfield.home.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.minolio.feature.nontemplate.starfield.home.presentation.vm.StarfieldHomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.StarfieldHomeCustomProperty
import unnamed.StarfieldRepository
import unnamed.StarfieldScrollEvent
import unnamed.StarfieldStoreItem
import unnamed.scrollToPositionWithOffset
import unnamed.smoothScrollToPositionWithFixedDuration

/**
 * Starfield首页
 */
@AndroidEntryPoint
class StarfieldHomeFragment : Hilt_StarfieldHomeFragment() {

    /**
     * 传递给ViewModel的数据仓库
     */
    @Inject
    lateinit var repository: StarfieldRepository

    /**
     * Resolves to the fragment itself, so the view model store and creation extras below are the
     * fragment's own.
     */
    private val owner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * The view model is created on first access, and the factory reads repository then, so any
     * access must come after injection.
     */
    private val viewModelDelegate: Lazy<StarfieldHomeViewModel> = createViewModelLazy(
        StarfieldHomeViewModel::class,
        { owner.value.viewModelStore },
        {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        { createViewModelFactory() }
    )

    /**
     * Shared with the adapter; observed with viewLifecycleOwner, so the observer is dropped when
     * the view is destroyed.
     */
    private val eventLiveData = MutableLiveData<StarfieldScrollEvent>()

    override val isUniversalMode: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the helper is null, neither pull-to-refresh nor the adapter property is set, but
        // scroll events are still observed.
        recyclerViewHelper?.apply {
            // 设置下拉刷新
            this.setSupportPullToRefresh {
                // 刷新整个列表的数据
                refreshViewModelData()
            }

            // 将ViewModel和滑动事件传递给Adapter
            adapter?.setCustomProperty(StarfieldHomeCustomProperty(getViewModel(), eventLiveData))
        }

        eventLiveData.observe(viewLifecycleOwner) { handleScrollEvent(it) }
    }

    /**
     * 刷新整个ViewModel数据
     */
    private fun refreshViewModelData() {
        getViewModel().refreshData()
    }

    private fun handleScrollEvent(scrollEvent: StarfieldScrollEvent) {
        when (scrollEvent) {
            is StarfieldScrollEvent.ByStoreId -> {
                // 按照StoreId来进行滑动列表
                val scrollToPosition = getViewModel()
                    .dataList.value?.indexOfFirst { (it.data as? StarfieldStoreItem)?.strId == scrollEvent.storeId }
                    ?: -1

                val emptyPosition = -1
                if (scrollToPosition != emptyPosition) {
                    val listView = getRecyclerView()
                    listView?.let {
                        if (scrollEvent.animation) {
                            it.smoothScrollToPositionWithFixedDuration(scrollToPosition)
                        } else {
                            // An offset of 0 puts the target item at the top edge of the list.
                            it.scrollToPositionWithOffset(scrollToPosition, 0)
                        }
                    }
                }
            }

            is StarfieldScrollEvent.ByPosition -> {
                // 按照某个Position来进行精确滑动
                val listView = getRecyclerView()
                listView?.let {
                    if (scrollEvent.animation) {
                        // The event's position is passed through without a bounds check against
                        // the list size.
                        it.smoothScrollToPositionWithFixedDuration(scrollEvent.position)
                    } else {
                        it.scrollToPositionWithOffset(scrollEvent.position, 0)
                    }
                }
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * aClass is ignored, so every request returns a StarfieldHomeViewModel through an
             * unchecked cast.
             */
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return StarfieldHomeViewModel(repository, this@StarfieldHomeFragment) as T
            }
        }
    }

    override fun getViewModel(): StarfieldHomeViewModel = viewModelDelegate.value
}
