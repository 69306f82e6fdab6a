/*
 * Shows a MemoNoteRecommendUiData list in a horizontal RecyclerView whose adapter is built once
 * for each holder. Both the change and the duplicate callbacks go through bindData. bindData hides
 * the list when it is empty, hands the holder's custom property to the adapter and submits the
 * list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalListViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<KeywordListBinding, MemoNoteRecommendUiData>(KeywordListBinding.inflate(getInflater(parent), parent, false), property) {
    private val adapter = RollingBannerAdapter3(property)

    init {
        val rv = this.binding.rv
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        rv.addItemDecoration(SpacingItemDecoration2(16, 6))
        // Stable ids let RecyclerView keep item views across submissions, so the adapter must give
        // each item a consistent id.
        adapter.setHasStableIds(true)
        rv.adapter = adapter
    }

    private fun bindData(data: MemoNoteRecommendUiData) {
        this.binding.rv.run {
            visibility = if (data.list.isNotEmpty()) View.VISIBLE else View.GONE
        }
        adapter.customProperty = this.property.customProperty
        adapter.submitList(data.list)
    }

    override fun onDataChanged(data: MemoNoteRecommendUiData, position: Int) {
        bindData(data)
    }

    override fun onDataDuplicated(data: MemoNoteRecommendUiData, position: Int) {
        bindData(data)
    }

}
