/*
 * Binds one review post to its views: item name, rating, masked member id, top and bottom info,
 * body text, media thumbnails, date, report link and helpful button. onDataChanged runs each bind
 * step in turn. The body is collapsed to four lines when it is longer. On the first bind its line
 * count is unknown, so it is measured after layout and stored in the data so later binds skip the
 * measurement. The report URL travels from bind to click in the view's tag.
 */
package unnamed

import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.layoutmanager.fv.FlowLayoutManager

import kotlin.math.roundToInt
import unnamed.TextViewUtils.setTextWithVisibility
import unnamed.InfoTextViewHolder as BottomInfoViewHolder

class ReviewViewHolder6(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder<ReviewPostBinding, PostContentUiData, WebViewActionHost, ReviewSource>(ReviewPostBinding.inflate(getInflater(parent), parent, false), property) {
    var reviewData: ReviewPostUiData? = null
    private lateinit var mediaAdapter: MediaThumbnailAdapter
    private lateinit var bottomInfoAdapter: BaseSectionAdapter<Spanned>

    /**
     * The adapters are created here, before any bind, because bindBottomInfo and bindMedia use the
     * lateinit fields.
     */
    init {
        initThumbnail()
        initBottomInfo()

        // Both taps send the same code and expand the body to all lines; it collapses again only
        // on a later bind.
        binding.tvReviewBody.setOnClickListener {
            sendReacting("t00121")
            applyMoreState(false)
        }
        binding.btnReviewMore.setOnClickListener {
            sendReacting("t00121")
            applyMoreState(false)
        }

        // Reads the URL stored by bindReport; if the tag is not a String, the tap does nothing.
        binding.tvReport.setOnClickListener { v ->
            val url = v.tag as? String
            url?.let {
                sendReacting("t00060", UnitTextInfo("tarea_addt_val", "신고하기"))
                UrlOpener.openUrl(it)
            }
        }
    }

    private fun initBottomInfo() {
        val rv = binding.rvBottomInfo
        // Wraps the info items onto new lines, with a gap of 4 converted by toPx and rounded to
        // whole pixels in both directions.
        binding.rvBottomInfo.layoutManager = FlowLayoutManager().apply {
            horizontalGap = 4.toPx().roundToInt()
            verticalGap = 4.toPx().roundToInt()
        }
        this.bottomInfoAdapter = BaseSectionAdapter<Spanned>(property).apply {
            setAutoOnlyOne(BottomInfoViewHolder::class.java)
            rv.adapter = this
        }
    }

    private fun initThumbnail() {
        val rv = binding.rvThumbnail
        // Nested scrolling is off and there is no item animator, so rebinding the thumbnails does
        // not animate.
        rv.isNestedScrollingEnabled = false
        rv.itemAnimator = null
        rv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        rv.addItemDecoration(SpacingItemDecoration2(16, 8))
        // The adapter takes logData here, and bindMedia also sets parentLogData on each bind so
        // the adapter uses the current value.
        mediaAdapter = MediaThumbnailAdapter(property, 2, logData)
        rv.adapter = mediaAdapter
    }


    private fun bindBottomInfo(bottomInfoList: java.util.ArrayList<Spanned>?) {
        // A null or empty list hides the row and leaves the adapter's old data in place.
        if (bottomInfoList.isNullOrEmpty()) {
            this.binding.rvBottomInfo.visibility = View.GONE
        } else {
            this.bottomInfoAdapter.setData(bottomInfoList)
            this.binding.rvBottomInfo.visibility = View.VISIBLE
        }
    }

    private fun bindHelpful(data: PostContentUiData) {
        data.helpful?.let {
            binding.btnHelpful.setData(property.bridgeCallback, it, logData)
            binding.btnHelpful.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.btnHelpful.visibility = View.INVISIBLE
        }
    }

    private fun bindReport(reportUrl: String?) {
        binding.run {
            // A null or empty URL hides the report group; otherwise the URL goes into the tag for
            // the click listener.
            if (reportUrl.isNullOrEmpty()) {
                gReport.visibility = View.GONE
            } else {
                gReport.visibility = View.VISIBLE
                tvReport.tag = reportUrl
            }
        }
    }

    /**
     * true limits the body to four lines with an end ellipsis and shows the more button; false
     * removes the limit and hides the button.
     */
    fun applyMoreState(isContentOver4Line: Boolean) {
        binding.tvReviewBody.apply {
            if (isContentOver4Line) {
                maxLines = 4
                ellipsize = TextUtils.TruncateAt.END
            } else {
                maxLines = Int.MAX_VALUE
            }
        }
        // Also shows the body again after bindContent hid it for measuring.
        binding.tvReviewBody.visibility = View.VISIBLE
        binding.btnReviewMore.visibility = if (isContentOver4Line) View.VISIBLE else View.GONE
    }

    fun bindMedia(data: PostContentUiData) {
        val totalMediaList = data.totalMediaList
        if(!totalMediaList.isNullOrEmpty()){
            mediaAdapter.parentLogData = logData
            mediaAdapter.setData(totalMediaList)
            binding.rvThumbnail.visibility = View.VISIBLE
        }else{
            binding.rvThumbnail.visibility = View.GONE
        }
    }

    fun bindContent(data: PostContentUiData) {
        // The tag lets postLineCountCheck tell whether the holder was rebound before its callback
        // ran.
        binding.tvReviewBody.tag = data
        // -1 means not yet measured. For example, a first bind that measures 6 lines stores 6, and
        // the next bind collapses at once because 6 > 4.
        if (data.contentLineCount == -1) {
            // Laid out hidden with no line limit, so the full line count can be read without
            // showing the text uncollapsed.
            binding.tvReviewBody.visibility = View.INVISIBLE
            binding.tvReviewBody.maxLines = Int.MAX_VALUE
            binding.tvReviewBody.setText(data.content)
            postLineCountCheck(data)
        } else {
            binding.tvReviewBody.apply {
                setText(data.content)
                applyMoreState(data.contentLineCount > 4)
            }
        }
    }

    fun postLineCountCheck(data: PostContentUiData) {
        binding.tvReviewBody.post(Runnable {
            // This is an identity check: if the holder now shows another item, the stale callback
            // stops here.
            if (binding.tvReviewBody.tag !== data) return@Runnable
            val layout = binding.tvReviewBody.layout
            // With a layout, the count is cached in data. If the layout is still null, the body
            // falls back to the collapsed state and nothing is cached, so the next bind measures
            // again.
            layout?.let {
                data.contentLineCount = it.lineCount
                applyMoreState(it.lineCount > 4)
                return@Runnable
            }
            applyMoreState(true)
        })
    }

    /**
     * bindBottomInfo, bindMedia and bindReport hide their views when data is missing, while the
     * member id falls back to an empty string.
     */
    override fun onDataChanged(data: PostContentUiData, position: Int) {
        setTextWithVisibility(binding.tvItemNm, data.itemNm)
        binding.rbRate.setRating(data.rate)
        binding.tvMbrId.text = data.maskedMbrId ?: ""
        setTextWithVisibility(binding.tvTopInfo, data.topInfoTxt)
        bindBottomInfo(data.bottomInfoList)
        bindContent(data)
        bindMedia(data)
        setTextWithVisibility(binding.tvDateWritten, data.dateWritten)
        bindReport(data.reportUrl)
        bindHelpful(data)
    }
}
