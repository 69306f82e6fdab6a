/*
 * A view holder that renders one VoteItem as a two-column, non-scrolling grid of vote options. The
 * layout manager, adapter and accessibility delegate are set up once in init. Each onDataChanged
 * replaces the spacing decoration with values from the item's voteUiType and passes the item to
 * VoteListAdapter. A tap on an option returns through handleVoteAction, which sends a reacting log
 * and then hands the bound VoteItem and the chosen option to the onVoteAction callback.
 */
package com.minolio.feature.template.presentation.unit.talk.vote.item

import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder
import unnamed.BaseViewHolder7
import unnamed.GridSpacingItemDecoration5
import unnamed.VoteBinding
import unnamed.VoteItem
import unnamed.VoteListAdapter
import unnamed.getInflater
import unnamed.notifyItemRangeChangedAll
import unnamed.removeAllItemDecorations
import unnamed.toPx

class TTalkVoteSwipeItemViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
    onVoteAction: (VoteItem, VoteItem.SelectVoteData?) -> Unit,
) : BaseViewHolder7<VoteBinding, VoteItem>(VoteBinding.inflate(parent.getInflater(), parent, false), property) {
    /**
     * The lambda captures this holder so the companion handler can read boundData at the moment of
     * the tap.
     */
    private val voteAdapter = VoteListAdapter(property){ innerItem -> handleVoteAction(this, onVoteAction, innerItem) }

    init {
        binding.rvVoteList.apply {
            val glm = object : GridLayoutManager(context, 2) {
                // Vertical scrolling is turned off, so the grid never scrolls on its own.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Every position gets the same span size from the adapter. For example, 2
                    // makes each option a full row, while 1 places two options per row.
                    return voteAdapter.getSpanSize()
                }
            }
            layoutManager = glm
            // Splitting is disabled so that two options cannot receive touches at the same time.
            setMotionEventSplittingEnabled(false)
            itemAnimator = null
            adapter = voteAdapter
        }
        // RecyclerView 커스텀 접근성 델리게이트 등록
        ViewCompat.setAccessibilityDelegate(binding.rvVoteList, VoteAccessibilityDelegate())
    }

    override fun onDataChanged(data: VoteItem, position: Int) {
        binding.apply {
            rvVoteList.apply {
                // Old decorations are removed first, because each rebind would otherwise stack
                // another spacing decoration on top.
                removeAllItemDecorations()
                data.voteUiType.apply {
                    addItemDecoration(
                        GridSpacingItemDecoration5(
                            vSpaceMargin.toPx().toInt(),
                            hSpaceMargin.toPx().toInt(),
                            edgeMargin.toPx().toInt()
                        )
                    )
                }
                voteAdapter.setData(data)
            }
        }
    }

    override fun onDataDuplicated(data: VoteItem, position: Int) {
        voteAdapter
            .apply {
                // For duplicate data, the adapter only refreshes its items and the spacing
                // decoration is left unchanged.
                notifyItemRangeChangedAll()
            }
    }



    companion object {
        private fun handleVoteAction(
            holders: TTalkVoteSwipeItemViewHolder,
            onVoteActionHandleClicks: (VoteItem, VoteItem.SelectVoteData?) -> Unit,
            innerItem: VoteItem.SelectVoteData
        ) {
            // When no item is bound, the tap is dropped, with no log and no callback.
            holders.boundData?.let {
                holders.sendReacting("t00060",
                    UnitTextInfo("tarea_addt_val", "투표항목"))
                onVoteActionHandleClicks.invoke(it,
                    innerItem)
            }
        }
    }

    /**
     * CollectionInfo, CollectionItemInfo 값을 null로 설정하는 접근성 델리게이트
     */
    class VoteAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setCollectionInfo(null)
            info.setCollectionItemInfo(null)
        }
    }
}
