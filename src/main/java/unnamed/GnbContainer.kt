/*
 * Builds and keeps the top navigation view for a list row. createGnbViewHolder wraps a navigation
 * view from getGnbView in a vertical LinearLayout and returns a holder whose setData does nothing.
 * The container holds only weak references to the view, the wrapping layout and the holder, so it
 * never keeps them alive. Once they are collected, onChangeGnb, addView and removeView do nothing,
 * and resetCartView passes null. onChangeGnb needs createGnbViewHolder to have run first, since it
 * swaps the stored view in place inside the stored layout.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.minolio.feature.verticalstore.presentation.gnb.BaseVerticalGnbView
import java.lang.ref.WeakReference

open class GnbContainer(
    val viewType: Int
) : RecyclerView.OnScrollListener() {

    private var gnbViewRef: WeakReference<View>? = null
    private var gnbViewHolderRef: WeakReference<ReactingViewHolder>? = null
    private var groupRef: WeakReference<ViewGroup>? = null

    val gnbViewHolder: ReactingViewHolder?
        get() = gnbViewHolderRef?.get()

    fun createGnbViewHolder(
        parent: ViewGroup,
        commonProperty: ViewHolderProperty,
        productFilterState: ProductFilterState? = null
    ): ReactingViewHolder = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }.let { layout ->
        val itemId = productFilterState?.itemId
        val displayMall = commonProperty.bridgeCallback.getDisplayMall()
        getGnbView(parent.context, displayMall)
            .apply {
                // The search prop id and item log data are set only for vertical navigation views
                // with a non-empty item id. The prop id is null when the mall's gnb type is not
                // Vertical.
                if (this is BaseVerticalGnbView && !itemId.isNullOrEmpty()) {
                    val searchModulePropId =
                        (displayMall.gnbType as? GnbType.Vertical)?.gnbUiData?.searchPropId
                    setSearchModulePropId(searchModulePropId)
                    updateLogData(CommType.ITEM, itemId)
                }
            }
            .also { layout.addView(it) }
            .let { WeakReference(it) to WeakReference<ViewGroup>(layout) }
            .also { (viewRef, layoutRef) ->
                gnbViewRef = viewRef
                groupRef = layoutRef
            }
        GnbViewHolder(layout, commonProperty).apply {
            gnbViewHolderRef = WeakReference(this)
        }
    }

    fun isDraw(viewType: Int): Boolean = viewType == this.viewType

    fun onChangeGnb(
        oldGnbType: GnbType,
        displayMall: DisplayMall,
        productFilterState: ProductFilterState? = null
    ) {
        val gnbView: View = gnbViewRef?.get() ?: return
        // Stays -1 when the old view has no ViewGroup parent, and addView with index -1 then
        // appends the new view at the end.
        var index = -1
        gnbView.parent?.let { viewParent ->
            (viewParent as? ViewGroup)?.let {
                index = it.indexOfChild(gnbView)
                it.removeView(gnbView)
            }
        }
        val itemId = productFilterState?.itemId
        // If the layout was collected, the old view has already been removed and nothing replaces
        // it.
        groupRef?.get()?.let {
            getGnbView(it.context, displayMall).apply {
                if (this is BaseVerticalGnbView && !itemId.isNullOrEmpty()) {
                    val searchModulePropId =
                        (displayMall.gnbType as? GnbType.Vertical)?.gnbUiData?.searchPropId
                    setSearchModulePropId(searchModulePropId)
                    updateLogData(CommType.ITEM, itemId)
                }
            }.also { view ->
                it.addView(view, index)
                // 새로 추가한 뷰를 이후 교체 대상으로 기억
                gnbViewRef = WeakReference(view)
            }
        }
    }

    /**
     * Children go into the holder's LinearLayout below the navigation view. This is a no-op once
     * the holder is collected.
     */
    fun addView(view: View?) {
        (gnbViewHolder?.itemView as? ViewGroup)?.addView(view)
    }

    fun removeView(view: View?) {
        (gnbViewHolder?.itemView as? ViewGroup)?.removeView(view)
    }

    fun resetCartView() {
        resetGnbCartView(gnbViewRef?.get())
    }

    internal class GnbViewHolder(
        gnbLayout: LinearLayout,
        property: ViewHolderProperty
    ) : ReactingViewHolder(gnbLayout, property) {
        override fun setData(data: Any?, position: Int) = Unit
    }

}
