/*
 * View holder that shows a memo's keywords in a nested RecyclerView that supports drag reordering
 * and deleting. The adapter, the drag callback and the ItemTouchHelper all share one adapter. The
 * drag listener starts drags on the helper and sends drag-end order and scroll distance to
 * memoKeywordView(). Binding copies the incoming list into keywordItems. A delete submits an
 * edited copy first and changes keywordItems only in the submit callback.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseUnitViewHolder as ViewHolderProperties

class KeywordListViewHolder(parent: ViewGroup, property: ViewHolderProperties.ViewHolderProperty) :
    BaseViewHolder7<KeywordListBinding, MemoNoteItemUiData>(
        KeywordListBinding.inflate(parent.getInflater(), parent, false), property
    ), DeleteListener {

    private val adapter = MemoNoteListAdapter(this)
    private val dragCallback = DragReorderCallback(adapter)
    private val itemTouchHelper = ItemTouchHelper(dragCallback)
    /**
     * Null until the first bind, so a delete before then does nothing.
     */
    private var keywordItems: ArrayList<MemoNoteItemInnerUiData>? = null

    private fun setListVisible(isVisible: Boolean) {
        itemView.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Height 0 together with GONE makes an empty list take no space; WRAP_CONTENT restores it.
        itemView.layoutParams.height = if (isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
    }

    init {
        binding.rv.run {
            layoutManager = LinearLayoutManager(context)
            itemTouchHelper.attachToRecyclerView(this)
            this@KeywordListViewHolder.adapter.setDragListener(object : MemoNoteListAdapter.DragListener {
                override fun onStartDrag(viewHolder: MemoNoteViewHolder) {
                    itemTouchHelper.startDrag(viewHolder)
                }

                override fun onEndDrag(list: ArrayList<MemoNoteItemInnerUiData>) {
                    memoKeywordView()?.changeKeywordOrder(list)
                }

                override fun onScrolled(dy: Int) {
                    memoKeywordView()?.scrollToDy(dy)
                }
            })
            this.adapter = this@KeywordListViewHolder.adapter
        }
    }

    private fun submitKeywords(
        itemList: ArrayList<MemoNoteItemInnerUiData>,
        afterAction: Producer<Unit>? = null
    ) {
        setListVisible(itemList.isNotEmpty())
        // afterAction runs inside the adapter's submitList completion callback, not straight after
        // this call.
        adapter.submitList(itemList) {
            afterAction?.invoke()
        }
    }

    override fun onDeleteClicked(item: MemoNoteItemInnerUiData) {
        // E.g. for [A, B, C], deleting B submits [A, C'], where C' is a copy with isLast true. The
        // shown items stay unchanged until then.
        keywordItems?.let { originItems ->
            originItems
                .toMutableList()
                .apply {
                    // Removes the first equal element; if none matches, the unchanged list is
                    // still resubmitted.
                    remove(item)
                }
                .run {
                    mapIndexed { index, data ->
                        data.copy(isLast = index == lastIndex)
                    }
                }
                .let {
                    ArrayList(it)
                }
                .let {
                    submitKeywords(it) {
                        // 화면 갱신 후 원본 목록에서도 제거하고 마지막 항목 표시를 다시 계산
                        originItems.remove(item)
                        originItems.withIndex().forEach { (index, value) ->
                            value.isLast = index == originItems.lastIndex
                        }
                        // The view is told only after the local list and its isLast flags match
                        // what was submitted.
                        memoKeywordView()?.deleteKeyword(item)
                    }
                }
        }
    }

    override fun onDataChanged(data: MemoNoteItemUiData, position: Int) {
        // The copy keeps later removals in onDeleteClicked from altering data.list itself.
        ArrayList(data.list).let {
            keywordItems = it
            submitKeywords(it)
        }
    }

    /**
     * Handled exactly like onDataChanged.
     */
    override fun onDataDuplicated(data: MemoNoteItemUiData, position: Int) {
        ArrayList(data.list).let {
            keywordItems = it
            submitKeywords(it)
        }
    }
}
