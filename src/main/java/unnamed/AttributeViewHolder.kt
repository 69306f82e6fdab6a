/*
 * A RecyclerView view holder that shows attribute items as chips flowing left to right and
 * wrapping onto new lines. The constructor configures the inner RecyclerView once: a
 * FlexboxLayoutManager, spacing decorations on both axes and a LayerAttrAdapter built from the two
 * optional listeners. After that, setData only hands each new data object to that adapter.
 */
package unnamed

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class AttributeViewHolder(
    vBinding: AttributeBinding,
    private val uiHandle: FocusNavigator?,
    private val dataHandle: AttrUpdateListener?
) : RecyclerView.ViewHolder(vBinding.root) {

    fun setData(data: ReviewCustomInfoInputUiData){
        adapter.setData(data)
    }

    /**
     * This must stay above the init block, because property initializers and init blocks run in
     * declaration order and init attaches this adapter to the RecyclerView.
     */
    private val adapter = LayerAttrAdapter(uiHandle, dataHandle)

    init {
        vBinding.rvAttr.apply {
            val lm = FlexboxLayoutManager(context)
            lm.flexWrap = FlexWrap.WRAP
            lm.flexDirection = FlexDirection.ROW
            lm.justifyContent = JustifyContent.FLEX_START
            lm.alignItems = AlignItems.FLEX_START
            layoutManager = lm

            // Spacing between items comes from DividerItemDecoration, once for each orientation,
            // with drawables from DecorationUtils rather than visible divider lines.
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
                    .apply {
                        setDrawable(
                            DecorationUtils.getSpaceDrawable(context, 0, 6,
                                DividerItemDecoration.HORIZONTAL)
                        )
                    }
            )
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                    .apply {
                        setDrawable(
                            DecorationUtils.getSpaceDrawable(context, 0, 12,
                                DividerItemDecoration.VERTICAL)
                        )
                    }
            )

            // Turning off the item animator keeps chips from animating each time the adapter gets
            // new data.
            itemAnimator = null
            adapter = this@AttributeViewHolder.adapter
        }
    }
}
