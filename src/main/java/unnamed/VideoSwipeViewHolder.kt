/*
 * Hosts a horizontally swiping list of videos inside one row of a parent list. The constructor
 * sets up the inner list once. After that, onDataChanged hands each new item list to the same
 * inner adapter. Pause and resume calls go to the inner list after the base class handles them.
 * Scrolling the inner list reports to the video listener held in the holder's property.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt
import unnamed.BaseViewHolder7 as BaseViewHolder
import unnamed.LiveSwipeUiData2 as LiveSwipeUiData

/**
 * 동영상 스와이프형 ViewHolder
 */
class VideoSwipeViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<VideoSwipeBinding, LiveSwipeUiData>(
    VideoSwipeBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    // ============================================================
    // Variables
    // ============================================================
    private val swipeAdapter = VideoSwipeAdapter(property)

    // ============================================================
    // Life Cycles
    // ============================================================
    init {
        m().run {
            vSwipe.run {
                // Nested scrolling is turned off, so the inner list does not send its scrolling to
                // an outer nested-scrolling parent.
                isNestedScrollingEnabled = false

                layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
                // The spacing takes the unit dimension rounded to a whole number. For example,
                // 12.6 becomes 13.
                addItemDecoration(
                    SpacingItemDecoration(
                        UnitSetResolver.getUnitRawDimension(bridgeCallback).roundToInt(),
                        15
                    )
                )
                adapter = swipeAdapter
                addOnScrollListener(VideoScrollListener(property))
            }
        }
    }

    /**
     * 해당 유닛의 동영상 View 반환
     */
    override fun getVideoView(): View {
        return m().vSwipe
    }

    /**
     * 동영상 중지
     */
    override fun onPauseView() {
        super.onPauseView()
        m().vSwipe.onPauseView()
    }

    /**
     * 영상 재생
     */
    override fun onResumeView() {
        super.onResumeView()
        m().vSwipe.onResumeView()
    }

    override fun onDataChanged(data: LiveSwipeUiData, position: Int) {
        swipeAdapter.setData(data.dataList)
    }

    // ============================================================
    // Static Classes
    // ============================================================
    /**
     * 리사이클러뷰 동영상 스크롤 리스너
     */
    class VideoScrollListener(
        private val property: ViewHolderProperty
    ) : RecyclerView.OnScrollListener() {
        /**
         * Fires on every scroll callback and ignores dx and dy, so the listener learns only that a
         * scroll happened.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            property.videoListener.onScrolled()
        }
    }
}
