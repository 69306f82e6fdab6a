/*
 * Holds a full-screen review page: a ViewPager2 of media items above a scrollable body with the
 * item name, rating, member id, text, info chips, report link and helpful button. Construction
 * wires the scroll, touch, pager and info-list setup. setData then fills the pager and hands the
 * text fields to bindItem. Each video call is forwarded to the pager's current child when that
 * child implements VideoPlaybackListener. ReviewPageChangeCallback shares scrollState and
 * currentPosition with this holder and calls bindPageText and bindStepName on page changes. Scroll
 * offsets and page moves go out through uiHandle.
 */
package unnamed

import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.layoutmanager.fv.FlowLayoutManager
import unnamed.InfoTextViewHolder as BottomInfoViewHolder

class ReviewDetailViewHolder(
    val binding: FullscreenReviewBinding,
    val property: BaseUnitViewHolder.ViewHolderProperty,
    val uiHandle: MovePageListener,
) : BaseViewHolder5(binding.root), VideoPlaybackListener {

    /**
     * Assigned by setupMediaPager during init; bindPageText and setData read its item count and
     * data.
     */
    lateinit var mediaPagerAdapter: TypedItemAdapter
    lateinit var bottomInfoAdapter: BaseSectionAdapter<Spanned>
    /**
     * Written by ReviewPageChangeCallback.onPageSelected with the last selected pager index.
     */
    var currentPosition = 0

    init {
        setBridgeCallback(property.bridgeCallback)
        init()
        setupMediaPager()
        setupBottomInfo()
        // The URL comes from the tag that bindReportUrl sets. Without a string tag, a tap only
        // sends the event.
        binding.tvReport.setOnClickListener {
            sendReacting(actId = "t00060", UnitTextInfo("tarea_addt_val", "신고하기"))
            (it.tag as? String)?.run {
                UrlOpener.openUrl(this)
            }
        }
    }

    /**
     * Last pager scroll state seen by ReviewPageChangeCallback, which compares it with the next
     * state to spot a drag that ends in idle.
     */
    var scrollState = ViewPager2.SCROLL_STATE_IDLE

    fun init() {
        binding.svContainer.isSmoothScrollingEnabled = false
        // Each vertical scroll offset of the body is forwarded to uiHandle.
        binding.svContainer.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            uiHandle.onScrolled(scrollY)
        }
        // The rating stays invisible but keeps its space until bindItem shows it.
        binding.rbRate.visibility = View.INVISIBLE
        // Keep the parent from intercepting touches while the button is pressed
        binding.btnHelpful.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    itemView.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    itemView.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the button still gets its own press
            // and click handling.
            return@setOnTouchListener false
        }
    }

    fun setupBottomInfo() {
        binding.rvBottomInfo.apply {
            // Chips wrap into rows, with both gaps set to 4 passed through toPx and rounded to
            // whole pixels.
            layoutManager = FlowLayoutManager().apply {
                horizontalGap = MathUtils3.roundToInt(UiFormatUtils.toPx(4))
                verticalGap = MathUtils3.roundToInt(UiFormatUtils.toPx(4))
            }
            bottomInfoAdapter = BaseSectionAdapter<Spanned>(property).apply {
                setAutoOnlyOne(BottomInfoViewHolder::class.java)
            }
            adapter = bottomInfoAdapter
        }
    }

    fun setupMediaPager() {
        binding.vpPager.run {
            run {
                // If no inner RecyclerView is found, overscroll and the touch listener are
                // skipped, but the adapter and callback are still set up.
                val recyclerView = ViewPagerHelper.getRecyclerView(this)
                if (recyclerView != null) {
                    recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                    // Touching the pager asks uiHandle to show the move button.
                    recyclerView.setViewPagerTouchListener {
                        uiHandle.showMoveButton()
                    }
                }
            }
            val adapter = TypedItemAdapter(property, "POST_UNIT")
            this.adapter = adapter
            // Kept so that bindPageText and setData can reach the adapter without going back
            // through the pager.
            this@ReviewDetailViewHolder.mediaPagerAdapter = adapter
            registerOnPageChangeCallback(
                ReviewPageChangeCallback(
                    this, this@ReviewDetailViewHolder
                )
            )
        }
    }

    fun updateBottomInfo(data: ArrayList<Spanned>?) {
        // Null or empty data only hides the list; the adapter keeps its previous items.
        if (data.isNullOrEmpty()) {
            binding.rvBottomInfo.visibility = View.GONE
        } else {
            bottomInfoAdapter.setData(data)
            binding.rvBottomInfo.visibility = View.VISIBLE
        }
    }

    fun bindHelpful(data: PostContentUiData) {
        val helpful = data.helpful
        // Without helpful data only the group is hidden; the button's own visibility is left as it
        // was.
        if (helpful != null) {
            binding.btnHelpful.setData(property.bridgeCallback, helpful, logData)
            binding.btnHelpful.visibility = View.VISIBLE
            binding.grHelpful.visibility = View.VISIBLE
        } else {
            binding.grHelpful.visibility = View.GONE
        }
    }

    /**
     * Each video method looks up the pager's current child on every call. If that child is not a
     * VideoPlaybackListener, getters return null, onPlayVideo returns false, and the others do
     * nothing.
     */
    override fun getVideoData(): VideoData? {
        val child = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        return if (child is VideoPlaybackListener) {
            child.videoData
        } else {
            null
        }
    }

    override fun getVideoView(): View? {
        val child = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        return if (child is VideoPlaybackListener) {
            child.videoView
        } else {
            null
        }
    }

    override fun onPauseVideo() {
        val child = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        if (child is VideoPlaybackListener) {
            child.onPauseVideo()
        }
    }

    override fun onPlayVideo(videoData: VideoData?): Boolean {
        val child = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        if (child is VideoPlaybackListener) {
            return child.onPlayVideo(videoData)
        }
        return false
    }

    override fun onSeek(videoData: VideoData?) {
        val child = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        if (child is VideoPlaybackListener) {
            child.onSeek(videoData)
        }
    }

    override fun onStopVideo() {
        val child = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        if (child is VideoPlaybackListener) {
            child.onStopVideo()
        }
    }

    fun bindPageText(data: RecipeStepItem) {
        // Nothing changes while the pager is hidden. For example, pageNum 2 with 5 items formats
        // "2" and "5" into pd_review_page_text, and a single item hides the text.
        if (binding.vpPager.visibility == View.VISIBLE) {
            if (mediaPagerAdapter.itemCount > 1) {
                binding.tvPageTxt.apply {
                    text = itemView.context.getString(
                        R.string.pd_review_page_text,
                        data.pageNum, mediaPagerAdapter.itemCount
                    ).replaceHtml()
                    visibility = View.VISIBLE
                }
            } else {
                binding.tvPageTxt.visibility = View.GONE
            }
        }
    }

    fun bindReportUrl(reportUrl: String?) {
        // Null and empty URLs both hide the report group; the old tag is then left in place.
        if (reportUrl == null || reportUrl.isEmpty()) {
            binding.gReport.visibility = View.GONE
        } else {
            binding.tvReport.tag = reportUrl
            binding.gReport.visibility = View.VISIBLE
        }
    }

    fun bindStepName(data: RecipeStepItem) {
        // An empty step text is treated like a missing one.
        val stepName = data.stepText.takeIf { it.isNotEmpty() }
        if (stepName == null) {
            binding.lcStepName.visibility = View.GONE
        } else {
            binding.lcStepName.setText(stepName)
            binding.lcStepName.visibility = View.VISIBLE
        }
    }

    fun bindItem(data: PostContentUiData) {
        // Bringing the body back to the top means a newly bound review does not open at the
        // previous scroll offset.
        if (binding.svContainer.scrollY != 0) {
            binding.svContainer.fullScroll(View.FOCUS_UP)
        }
        binding.tvItemNm.setTextWithVisibility(data.itemNm)
        binding.rbRate.visibility = View.VISIBLE
        binding.rbRate.rating = data.rate
        binding.tvMbrId.text = data.maskedMbrId.orEmpty()
        binding.tvTopInfo.setTextWithVisibility(data.topInfoTxt)
        updateBottomInfo(data.bottomInfoList)
        binding.tvBody.text = data.content
        binding.tvDateWritten.setTextWithVisibility(data.dateWritten)
        bindReportUrl(data.reportUrl)
        bindHelpful(data)
    }

    override fun tryChangeRecyclable(): Boolean = false

    fun setData(data: PostContentUiData) {
        // The tag lets ReviewPageChangeCallback read totalMediaList when a page is selected.
        binding.vpPager.tag = data
        val totalMediaList = data.totalMediaList
        if (!totalMediaList.isNullOrEmpty()) {
            binding.vScrollHost.visibility = View.VISIBLE
            binding.vpPager.visibility = View.VISIBLE
            mediaPagerAdapter.parentLogData = logData
            mediaPagerAdapter.setData(ArrayList<RecipeStepItem?>(totalMediaList))
            // If mediaPosition is out of range, for example 3 with three items, the pager is
            // hidden even though the adapter was already given the items.
            val mediaItem = totalMediaList.getOrNull(data.mediaPosition)
            if (mediaItem != null) {
                bindPageText(mediaItem)
                // Passing false jumps straight to the page without a smooth scroll.
                binding.vpPager.setCurrentItem(data.mediaPosition, false)
                bindItem(data = data)
                return
            }
        }
        // Reached when there is no media or the start position is invalid.
        binding.vScrollHost.visibility = View.GONE
        binding.vpPager.visibility = View.GONE
        binding.tvPageTxt.visibility = View.GONE
        bindItem(data = data)
    }
}
