/*
 * View holder whose root lists related-search tags through a FlowLayoutManager, with 6-unit gaps
 * and at most two lines. Each bind hands srchRelationList to the inner adapter.
 */
package unnamed

import android.view.ViewGroup
import com.tool.layoutmanager.fv.FlowLayoutManager
import kotlin.math.roundToInt

class RelationTagHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<RelationTagBinding, SearchRelationData>(RelationTagBinding.inflate(getInflater(parent), parent, false), property) {

    /**
     * Created once per holder and reused on every bind.
     */
    private val adapter = SearchResultAdapter(property)

    init {
        binding.root.apply {
            layoutManager = FlowLayoutManager().apply {
                horizontalGap = 6.toPx().roundToInt()
                verticalGap = 6.toPx().roundToInt()
                maxLine = 2
            }
            // The qualified this is needed because, inside apply, a bare adapter would name the
            // root's own property.
            adapter = this@RelationTagHolder.adapter
        }
    }

    override fun onDataChanged(data: SearchRelationData, position: Int) {
        adapter.setData(data.srchRelationList)
    }
}
