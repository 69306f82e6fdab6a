package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.sticky.StickyLayout

class MoreLinkViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BindingViewHolder2<MoreLinkLayoutBinding, SwipeFilterUiData2>(
    MoreLinkLayoutBinding.inflate(parent.getInflater(), parent, false), property
) {

    override fun getStickyLayout(): StickyLayout = binding2.lySticky

    private val upperAdapter = FilterAdapter(property)
    private val lowerAdapter = FilterListAdapter(property)

    init {
        /**
         * upper
         */
        binding2.rvUpper.apply {
            layoutManager = CenterScrollLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration2(
                    16,
                    6,
                    16
                )
            )
            // No animator, so repeated setData and notify calls for selection changes don't
            // cross-fade items.
            itemAnimator = null
            // Only one child receives a touch stream at a time, so two filter items can't be
            // pressed together.
            isMotionEventSplittingEnabled = false
            adapter = upperAdapter
        }

        /**
         * lower
         */
        binding2.rvLower.apply {
            layoutManager = CenterScrollLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration2(
                    16,
                    6,
                    16
                )
            )
            itemAnimator = null
            isMotionEventSplittingEnabled = false
            adapter = lowerAdapter
        }
    }

    fun isAttachedToSticky(): Boolean = isAttachedToStickyHolder


    /**
     * 선택 상태에 따른 RecyclerView 스크롤 위치 조정
     * - 카테고리 클릭 시 해당 아이템이 중앙에 오도록 스크롤
     *
     * - 아이템 뷰가 이미 어태치되어 있으면 post 후 스크롤
     * - 아니면 alpha = 0 처리 후 어태치 완료 대기
     *
     * @param data 현재 필터 데이터
     */
    private fun applySelection(data: SwipeFilterUiData2) {
        // A null position skips scrolling entirely, and alpha is left unchanged.
        data.upperSelectedPosition?.let { pos ->
            binding2.rvUpper.let { rv ->
                if (itemView.isAttachedToWindow) {
                    // 이미 어태치된 경우
                    rv.post { rv.smoothScrollToPosition(pos) }
                } else {
                    // 스크롤 완료 전까지 숨김
                    rv.alpha = 0f

                    // 어태치 완료 후 스크롤
                    val target = itemView
                    if (target.isAttachedToWindow) { // double check
                        target.post(PostUpperScrollRunnable(rv, pos))
                    } else {
                        // Each call while detached adds another listener. Every listener removes
                        // itself on its first attach.
                        target.addOnAttachStateChangeListener(
                            UpperAttachListener(target, this, rv, pos)
                        )
                    }
                }
            }
        }

        data.lowerSelectedPosition?.let { pos ->
            binding2.rvLower.let { rv ->
                if (itemView.isAttachedToWindow) {
                    // 이미 어태치된 경우
                    rv.post { rv.smoothScrollToPosition(pos) }
                } else {
                    // 스크롤 완료 전까지 숨김
                    rv.alpha = 0f

                    // 어태치 완료 후 스크롤
                    val target = itemView
                    if (target.isAttachedToWindow) { // double check
                        target.post(PostLowerScrollRunnable(rv, pos))
                    } else {
                        target.addOnAttachStateChangeListener(
                            LowerAttachListener(target, this, rv, pos)
                        )
                    }
                }
            }
        }
    }

    /**
     * Visibility is decided from the incoming lists before the adapters get them. An empty list
     * hides its row.
     */
    override fun onDataChanged(data: SwipeFilterUiData2, position: Int) {
        // 상위 카테고리 표시/숨김
        binding2.rvUpper.visibility = if (data.upperFilterList.isEmpty()) {
            View.GONE    // 빈 데이터일 때 숨김
        } else {
            View.VISIBLE // 데이터 있을 때 표시
        }

        // 하위 카테고리 표시/숨김
        binding2.rvLower.visibility = if (data.lowerFilterList.isEmpty()) {
            View.GONE    // 빈 데이터일 때 숨김
        } else {
            View.VISIBLE // 데이터 있을 때 표시
        }

        upperAdapter.setData(data.upperFilterList)
        lowerAdapter.setData(data.lowerFilterList)
        applySelection(data)
    }

    /**
     * The same data still redraws every item, so selection marks follow the current state.
     */
    override fun onDataDuplicated(data: SwipeFilterUiData2, position: Int) {
        // 데이터가 동일해도 선택 상태만 업데이트
        upperAdapter.notifyItemRangeChangedAll()
        lowerAdapter.notifyItemRangeChangedAll()
        applySelection(data)
    }

    /**
     * 상위 RecyclerView 어태치 리스너
     *
     * @property target The view to remove listener from.
     * @property holder The ViewHolder instance.
     * @property recyclerView The RecyclerView to scroll.
     * @property position The target scroll position.
     */
    class UpperAttachListener(
        private val target: View,
        private val holder: MoreLinkViewHolder,
        private val recyclerView: RecyclerView,
        private val position: Int,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removed before posting so that a later reattach doesn't schedule a second scroll.
            target.removeOnAttachStateChangeListener(this)
            // This is the first post, on itemView. PostUpperScrollRunnable posts once more to the
            // RecyclerView, letting post-attach layout run first.
            holder.itemView.post(PostUpperScrollRunnable(recyclerView, position))
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }

    /**
     * 하위 RecyclerView 어태치 리스너
     *
     * @property target The view to remove listener from.
     * @property holder The ViewHolder instance.
     * @property recyclerView The RecyclerView to scroll.
     * @property position The target scroll position.
     */
    class LowerAttachListener(
        private val target: View,
        private val holder: MoreLinkViewHolder,
        private val recyclerView: RecyclerView,
        private val position: Int,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            target.removeOnAttachStateChangeListener(this)
            // Same ordering as UpperAttachListener: the listener is removed, then the scroll is
            // posted on itemView.
            holder.itemView.post(PostLowerScrollRunnable(recyclerView, position))
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }

    class PostUpperScrollRunnable(
        val recyclerView: RecyclerView,
        val position: Int,
    ) : Runnable {
        override fun run() {
            // This second hop defers the scroll until the RecyclerView's queued work after attach
            // has run.
            recyclerView.post(ScrollUpperAndShowRunnable(recyclerView, position))
        }
        class ScrollUpperAndShowRunnable(
            val recyclerView: RecyclerView,
            val position: Int,
        ) : Runnable {
            override fun run() {
                // The scroll is instant while alpha is 0, so the jump isn't seen. Alpha is then
                // restored to make the row visible.
                recyclerView.scrollToPosition(position)
                recyclerView.alpha = 1f
            }
        }
    }

    class PostLowerScrollRunnable(
        val recyclerView: RecyclerView,
        val position: Int,
    ) : Runnable {
        override fun run() {
            recyclerView.post(ScrollLowerAndShowRunnable(recyclerView, position))
        }
        class ScrollLowerAndShowRunnable(
            val recyclerView: RecyclerView,
            val position: Int,
        ) : Runnable {
            override fun run() {
                // The scroll is instant while hidden, then alpha 1 reveals the row already in
                // place.
                recyclerView.scrollToPosition(position)
                recyclerView.alpha = 1f
            }
        }
    }

}
