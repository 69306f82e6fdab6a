/*
 * Shows reviews full screen in a horizontal ViewPager2, one page per post, with a title bar,
 * previous and next buttons that hide again after a second, and a close button. Photo and video
 * mode receives review data that is already loaded, while review-unit mode receives item and
 * posting ids plus a starting media index. loadData passes these to ReviewFullScreenPresenter,
 * which answers through loadComplete to fill the adapter and pick the first page. Swipes and
 * button taps both end in onPageChanged, which updates the page counter, the buttons and the
 * presenter.
 */
package com.minolio.feature.product.detail.presentation.common.review.fullscreen

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDBaseLayerFragment
import java.util.Locale
import unnamed.AlertDialogBuilder
import unnamed.BaseUnitViewHolder
import unnamed.ButtonClickListener
import unnamed.CommType
import unnamed.FragmentReviewFullScreenBinding
import unnamed.GlobalTitleBarUiData
import unnamed.ItemImageReviewPresenter
import unnamed.LayoutIds
import unnamed.MovePageListener
import unnamed.OptionItemAdapter
import unnamed.ReactingBuilders
import unnamed.ReactingLogHelper2
import unnamed.ReviewListView
import unnamed.ReviewPostUiData
import unnamed.ReviewType
import unnamed.StringResourceIds
import unnamed.ViewPagerHelper
import unnamed.sendReacting
import unnamed.setImportantForAccessibility
import unnamed.setViewPagerTouchListener
import unnamed.toCommaFormat

class ReviewFullScreenFragment : PDBaseLayerFragment(), ReviewListView, MovePageListener {

    companion object {

        /**
         * Only displayMall goes into the arguments bundle; the type, review data, request log data
         * and helper are kept in plain fields.
         */
        fun newInstance(
            displayMall: DisplayMall, type: ReviewType, data: ReviewPostUiData, reqLogData: PDReqLogData?,
            reviewPhotoVideoHelper: ItemImageReviewPresenter? = null
        ): ReviewFullScreenFragment {
            return ReviewFullScreenFragment().apply {
                arguments = BaseFragment.createBundle(displayMall)
                this.type = type
                this.reviewData = data
                this.reqLogData = reqLogData
                this.photoVideoHelper = reviewPhotoVideoHelper
            }
        }

        /**
         * The type is fixed to REVIEW_UNIT, and initialIndex is applied later in loadComplete as
         * the first post's mediaPosition.
         */
        fun newInstance(displayMall: DisplayMall, itemId: String, postngId: String, initialIndex: Int): ReviewFullScreenFragment {
            return ReviewFullScreenFragment().apply {
                arguments = BaseFragment.createBundle(displayMall)
                this.type = ReviewType.REVIEW_UNIT
                this.itemId = itemId
                this.postngId = postngId
                this.initialIndex = initialIndex
            }
        }
    }

    private var presenter: ReviewFullScreenPresenter? = null

    private var adapter: OptionItemAdapter? = null
    private var initialIndex: Int = 0

    private var itemId: String? = null
    private var postngId: String? = null
    private var photoVideoHelper: ItemImageReviewPresenter? = null

    private var binding: FragmentReviewFullScreenBinding? = null

    private var type: ReviewType = ReviewType.PHOTO_VIDEO
    private var reviewData: ReviewPostUiData? = null

    private var logData: ReactingLogData? = null
    private var reqLogData: PDReqLogData? = null

    override val aboveLayoutResId: Int = 0
    override val rootLayoutResId: Int = LayoutIds.pd_fragment_fullscreen_review_view
    override val contentDescriptionResId: Int = StringResourceIds.accessibility_itemdetail_review_detail_screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // logData is built here from reqLogData or itemId, so both must already be set, which
        // newInstance does before returning the fragment.
        this.presenter = ReviewFullScreenPresenter(this, this)
        this.logData = createLogData()
    }

    /**
     * reqLogData takes precedence; without it, an ITEM log keyed by itemId is built, and the
     * result is null when itemId is null or empty. The title bar calls this again with its own
     * area code.
     */
    private fun createLogData(tareaCd: String? = "00247_000000985"): ReactingLogData? {
        val data = reqLogData
        if (data != null) {
            // Falls back to the item based log data when the request log data yields none
            ReactingLogHelper2.getLogData(this, data, tareaCd)?.let { return it }
        }
        val itemId = itemId
        val logData = if (!itemId.isNullOrEmpty()) {
            ReactingBuilders.createBuilder(this, tareaCd, CommType.ITEM, itemId).get()
        } else {
            null
        }
        return logData
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        rootLayoutView?.setImportantForAccessibility(true)
        // Posting delays the focus request until the view is laid out, so the screen reader starts
        // on the root view.
        rootLayoutView?.post {
            rootLayoutView?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootLayoutView?.let {
            val binding = FragmentReviewFullScreenBinding.bind(it)
            bindViews(binding)
            this.binding = binding
        }
    }

    private fun bindViews(binding: FragmentReviewFullScreenBinding) = with(binding) {
        // The pager's inner RecyclerView has its overscroll effect turned off, serves as the video
        // anchor, and shows the move buttons again on touch.
        ViewPagerHelper.getRecyclerView(vpContent)?.let {
            it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            videoViewModel.setAnchorView(it)
            it.setViewPagerTouchListener { showMoveButton() }
        }

        adapter = OptionItemAdapter(
            BaseUnitViewHolder.ViewHolderProperty(this@ReviewFullScreenFragment, videoViewModel),
            this@ReviewFullScreenFragment
        )
        binding.vpContent.adapter = adapter

        binding.vpContent.registerOnPageChangeCallback(PageChangeListener(vpContent, this@ReviewFullScreenFragment))

        binding.vTitleBar.setLogData(createLogData("00247_000000983"))
        // The single right button is keyed "X", and the callback below matches that same key to
        // close the screen.
        binding.vTitleBar.setData(GlobalTitleBarUiData.Builder().setRightBtnMap(arrayMapOf(Pair("X", null))).build())
        binding.vTitleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                when (buttonType) {
                    "X" -> onClose()
                }
            }
        })

        binding.btnLeft.setOnClickListener {
            sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", "이전리뷰"))
            // movePage ignores the position it is given and reads the pager's current item itself.
            movePage(vpContent.getCurrentItem(), false)
        }

        binding.btnRight.setOnClickListener {
            sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", "다음리뷰"))
            movePage(vpContent.getCurrentItem(), true)
        }
    }

    /**
     * Counts below 1000 are padded to two digits, so 7 gives "07" and 42 gives "42"; from 1000
     * upward the text comes from toCommaFormat.
     */
    private fun formatCount(count: Int): String {
        return if (count < 1000) {
            String.format(Locale.KOREA, "%02d", count)
        } else {
            String.format(Locale.KOREA, "%s", count.toCommaFormat())
        }
    }

    /**
     * Both numbers pass through formatCount, so current 3 with total 12 gives "03/12".
     */
    private fun formatPageCounter(current: Int, totalCount: Int): String {
        val currentText = formatCount(current)
        val totalText = formatCount(totalCount)
        return String.format("%s/%s", currentText, totalText)
    }

    /**
     * A null data object or postList returns early and leaves the adapter as it was; the page jump
     * has no animation.
     */
    private fun applyReviewData(index: Int, data: ReviewPostUiData?) {
        data ?: return
        adapter?.setData(data.postList ?: return, logData)
        binding?.vpContent?.setCurrentItem(index, false)
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * position is zero-based, so the counter shows position + 1; the presenter's currentIndex is
     * updated before it is notified.
     */
    private fun onPageChanged(position: Int) {
        presenter?.currentIndex = position

        // Only photo and video mode shows a page counter in the title.
        if (type == ReviewType.PHOTO_VIDEO) {
            reviewData?.let {
                binding?.vTitleBar?.setTitle(formatPageCounter(position + 1, it.totalCount))
            }
        }

        showMoveButton()

        presenter?.onPageChanged()
    }

    /**
     * With 5 items and current item 4, moving next returns at once; from item 2 it animates to 3
     * and updates the counter and buttons directly.
     */
    override fun movePage(position: Int, next: Boolean) {
        binding?.vpContent?.let {
            var currentIndex = it.currentItem

            adapter?.let { adapter ->
                if (next && currentIndex == (adapter.itemCount - 1)) return
                if (!next && currentIndex == 0) return
            }

            if (next) {
                currentIndex++
            }else{
                currentIndex--
            }

            it.setCurrentItem(currentIndex, true)
            onPageChanged(currentIndex)
        }
    }

    /**
     * Both callbacks post to the pager's first child, so the work runs after the current scroll or
     * layout pass; nothing runs if the pager has no child yet.
     */
    private class PageChangeListener(
        private val vpContent: ViewPager2,
        private val fullScreenFragment: ReviewFullScreenFragment
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            vpContent.getChildAt(0)?.post {
                fullScreenFragment.videoViewModel.onScrolled()
            }
        }

        override fun onPageSelected(position: Int) {
            vpContent.getChildAt(0)?.post {
                fullScreenFragment.onPageChanged(position)
            }
        }
    }

    /**
     * Passes whether scrollY is nonzero to the swipe container.
     */
    override fun onScrolled(scrollY: Int) {
        swipeContainer.setListViewIsTop(scrollY != 0)
    }

    override fun loadData() {
        presenter?.loadInit(type, reviewData, itemId, postngId, photoVideoHelper)
    }

    override fun loadComplete(index: Int, reviewUiData: ReviewPostUiData?) {
        binding?.let {
            // The title counter is set only in photo and video mode and only when data arrived;
            // index is zero-based here as well.
            if (type == ReviewType.PHOTO_VIDEO && reviewUiData != null) {
                it.vTitleBar.setTitle(formatPageCounter(index + 1, reviewUiData.totalCount))
            }
        }
        // A review unit is a single post; initialIndex picks its media page to show first.
        if (type == ReviewType.REVIEW_UNIT) reviewUiData?.postList?.firstOrNull()?.mediaPosition = initialIndex
        // mediaPosition is set before this call, so the adapter receives posts that already carry
        // the starting media page.
        applyReviewData(index, reviewUiData)
    }

    // Hides a visible button again one second later
    private fun View.hideIfVisible() {
        // Only a button that is visible at call time is scheduled; the scheduled task hides it
        // without checking its state again.
        takeIf { visibility == View.VISIBLE }?.postDelayed({ visibility = View.GONE }, 1000)
    }

    /**
     * With 3 pages, position 1 shows both buttons and position 2 shows only the left one; an empty
     * adapter gives itemCount -1, which hides the right button.
     */
    override fun showMoveButton() {
        binding?.also { item ->
            item.vpContent?.let { vpContent ->
                val position = vpContent.currentItem

                item.btnLeft?.let {
                    it.visibility = when {
                        position > 0 -> View.VISIBLE
                        else -> View.GONE
                    }
                }

                item.btnRight?.let {
                    val itemCount = (adapter?.itemCount ?: 0) - 1
                    it.visibility = when {
                        position < itemCount -> View.VISIBLE
                        else -> View.GONE
                    }
                }

                // Buttons shown above are queued to hide one second later, so each page change or
                // touch flashes them briefly.
                binding?.btnLeft?.hideIfVisible()
                binding?.btnRight?.hideIfVisible()
            }
        }
    }

    override fun showErrorAlertMessage(message: String?) {
        // A null or empty message falls back to a fixed server-error text, and confirming the
        // dialog closes the screen.
        val text = if (message.isNullOrEmpty()) "서버 오류입니다." else message
        AlertDialogBuilder(fragmentActivity)
            .setMessage(text)
            .setPositiveButton(StringResourceIds.ok) { _, _ ->
                onClose()
            }
            .show()
    }
}
