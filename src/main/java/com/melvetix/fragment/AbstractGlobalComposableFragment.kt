/*
 * Hosts a Compose screen inside a fragment. onCreateView builds a ComposeView that provides
 * itemProperty to the subclass's SetScreen and draws a full-screen loading indicator over it while
 * the view model reports loading. The column count is Compose state, recomputed on each
 * configuration change, and the view model is told only when the count actually changes. Between
 * onStart and onStop the fragment is registered on EventBus, so the reload event can ask the view
 * model to refresh.
 */
package com.melvetix.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.melvetix.vm.GlobalComposableViewModel
import com.minolio.base.presentation.BaseFragment
import com.tool.compose.core.LocalUiItemProperty
import com.tool.compose.core.UiItem
import kotlinx.coroutines.launch
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.GlobalLoadingIndicator
import unnamed.initSetting
import unnamed.GridSpanHelper as SpanCountUtils

abstract class AbstractGlobalComposableFragment<Intent : Any> : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var itemProperty: UiItem.ItemArgs

    /**
     * When set to false, receiveDeliveryChanged ignores the reload event.
     */
    var isRefreshOnChangedMallSwipeMenuData = true
    // Span count: 4 in universal layout, otherwise 2
    var columnCount: MutableIntState = mutableIntStateOf(if(isUniversalMode() && SpanCountUtils.isUniversal()) 4 else 2)

    /**
     * Nullable: when null, the loading indicator, loadData, refreshes and configuration
     * notifications all do nothing.
     */
    abstract val viewModel: GlobalComposableViewModel<Intent, *>?
    final override fun getViewAsGroup(): ViewGroup? = null

    @Composable
    open fun SetLoadingIndicator() {
        val viewModel = viewModel
        if (viewModel != null) {
            // The LiveData is read as a lifecycle-aware state that starts from its current value,
            // so the first frame already shows the right loading state.
            val isLoading by viewModel.isLoading.asFlow().collectAsStateWithLifecycle(viewModel.isLoading.value)
            // Compared with true because the value may be null, and null counts as not loading.
            if (isLoading == true) {
                GlobalLoadingIndicator(
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    /**
     * Held as Compose state, so composables that read it recompose when it flips to true.
     */
    val enterAnimationFinished = mutableStateOf(false)
    fun setEnterAnimationFinished(value: Boolean) {
        enterAnimationFinished.value = value
    }
    fun isEnterAnimationFinished() = enterAnimationFinished.value

    override fun loadData() {
        viewModel?.loadInit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentCount = columnCount.intValue
        val newCount = if(isUniversalMode() && SpanCountUtils.isUniversal()) 4 else 2
        // For example, going from universal to normal layout changes 4 to 2 and notifies the view
        // model, while a change that keeps the same mode does nothing.
        if(currentCount != newCount) {
            columnCount.intValue = newCount
            viewModel?.onConfigurationChanged()
        }
    }

    var gridState: LazyGridState? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lambdas resolve the fragment and the video view model each time they are invoked,
        // not when the args are built.
        itemProperty = UiItem.ItemArgs(
            bridgeCallback = { this },
            videoListener = { videoViewModel() }
        )
        return ComposeView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            // Ties disposal of the composition to the fragment's view lifecycle, not to detaching
            // from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(
                    LocalUiItemProperty provides itemProperty
                ) {
                    SetScreen()
                    // Composed after SetScreen, so the indicator is drawn on top of the screen.
                    SetLoadingIndicator()
                }
            }
        }
    }

    override fun onStart() {
        // Registration lasts only from start to stop, so reload events arrive only while the
        // fragment is started.
        EventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, AbstractGlobalComposableFragment::class.java))
        super.onStart()
    }

    override fun onStop() {
        EventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, AbstractGlobalComposableFragment::class.java))
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.let {
            it.initSetting(this)
        }

        // Posting runs the flag update after the view has been attached and the current message
        // has finished, not during view creation.
        view.post {
            runWithLock {
                setEnterAnimationFinished(true)
            }
        }
    }

    @EventTag(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
    fun receiveDeliveryChanged(type: Any) {
        if(isRefreshOnChangedMallSwipeMenuData) {
            // Launched in lifecycleScope, so the coroutine is cancelled once the fragment's
            // lifecycle is destroyed.
            lifecycleScope.launch {
                viewModel?.refreshData()
            }
        }
    }

    fun refreshData() {
        viewModel?.refreshData()
    }

    /**
     * Implemented by subclasses and composed inside the LocalUiItemProperty provider.
     */
    @Composable
    abstract fun SetScreen()
}
