/*
 * Hosts Jetpack Compose content inside a list holder whose item view is a StickyLayout wrapping a
 * single ComposeView. Subclasses draw the UI in SetContent. The composition is built once in init
 * and reads a Compose state. setData only swaps that state, which makes the content recompose
 * rather than be rebuilt. The composition also passes the screen's resume flag and the bridge and
 * video listeners down as composition locals.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.tool.compose.core.LocalIsResumeFragment
import com.tool.compose.core.LocalUiItemProperty
import com.tool.compose.core.UiItem
import com.tool.sticky.StickyLayout

abstract class GlobalComposableViewHolder<DATA>(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseUnitViewHolder(StickyLayout(parent.context), property) {
    /**
     * Each lambda reads property's callback when it is invoked, rather than capturing the value at
     * construction.
     */
    protected val bridgeListeners =
        UiItem.ItemArgs(bridgeCallback = { property.bridgeCallback }, videoListener = { property.videoListener })
    private val composeView = ComposeView(itemContext)

    /**
     * Returns the item view only when its tag is a HolderInfo marked sticky. Any other tag, or no
     * tag, gives null.
     */
    final override fun getStickyLayout(): StickyLayout? = if ((itemView.tag as? HolderInfo)?.isSticky == true) {
            itemView as? StickyLayout
        } else {
            null
        }

    val itemContext: Context
        get() = itemView.context

    /**
     * setData always stores a new DataHolder, and DataHolder compares by identity. So even
     * rebinding the same data instance as changed alters this state and triggers recomposition.
     */
    private val holderState = mutableStateOf<DataHolder<DATA>?>(null)
    private var holderData: DataHolder<DATA>?
        get() = holderState.value
        set(value) {
            holderState.value = value
        }

    init {
        (itemView as StickyLayout).addView(composeView, -1, ViewGroup.LayoutParams.WRAP_CONTENT)

        composeView.apply {
            id = View.generateViewId()
            // The composition is disposed when the view leaves the window or is released from the
            // recycler pool.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // Until the screen's LiveData emits, the value inherited from
                // LocalIsResumeFragment is used.
                val resumeFragment by property.bridgeCallback.screen.isResumeFragment()
                    .observeAsState(
                        initial = LocalIsResumeFragment.current,
                    )

                CompositionLocalProvider(
                    LocalIsResumeFragment provides resumeFragment,
                    LocalUiItemProperty provides bridgeListeners,
                ) {
                    // Reading holderData here subscribes this block to holderState. While it is
                    // null, nothing is drawn.
                    holderData?.data?.also { SetContent(data = it) }
                }
            }
        }
    }

    final override fun setData(holderInfo: HolderInfo, position: Int) {
        // 같은 데이터 인스턴스이고 변경되지 않았다면 다시 그리지 않음
        if (holderData != null && (holderData?.data === holderInfo.data && !holderInfo.isChanged))
            return
        // A null payload returns early and leaves the previous content on screen.
        val data = (holderInfo.data) ?: return

        holderData = DataHolder(data = data as DATA)
    }

    @Composable
    abstract fun SetContent(data: DATA)

    class DataHolder<T>(val data: T)
}
