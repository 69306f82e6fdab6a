/*
 * Renders an AI review summary card with an animated logo, titles, a positive-review percentage,
 * summary text, an optional guide button, and like and unlike buttons. Both rating buttons share
 * one routine that logs which one was pressed, shows a toast, and marks the button selected and
 * unclickable for 200 ms. The guide button opens the URL that onDataChanged stores in its tag.
 * Pause and resume calls are forwarded to pauseActs and resumeActs.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.component.ButtonComponent
import com.tool.viewpager2.GlobalRollingViewPager
import androidx.recyclerview.widget.RecyclerView
import unnamed.FrescoImageLoader as ImageLoadUtil

class GptSummaryViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty):
    BaseViewHolder<ReviewGptBinding, ReviewGptUiData, WebPageHost, ItemListener>(
    ReviewGptBinding.inflate(parent.getInflater(), parent, false),
    property
), PauseResumeControl
{

    init {
        binding.bcLike.bindLikeButton(true)
        binding.bcUnLike.bindLikeButton(false)
        // The tag is set only when a non-empty guide URL is bound, so a null or non-String tag
        // ignores the click.
        binding.btnGuide.setOnClickListener { view ->
            listOf(view.tag as? String)
                .firstNotNullOfOrNull { it }
                ?.let {
                    sendReacting("t00060", UnitTextInfo("tarea_addt_val", "안내레이어"))
                    ProductWebLayerHelper.addFragment(it, displayMall)
                }
        }
    }
    override fun getAnimateSDView() = binding.sdvGpt

    override fun getAnimateSDViews(): Array<SimpleDraweeView?>? = null

    override fun getControlInnerRecycler(): RecyclerView? = null

    override fun getGlobalRollingViewPager(): GlobalRollingViewPager? = null

    private fun ButtonComponent.bindLikeButton(isLike: Boolean) {
        setOnClickListener { v ->
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            setLikeSelected(true)
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", if (isLike) "gpt_요약_도움돼요" else "gpt_요약_도움안돼요"))
            ToastManager.show(StringResourceIds.pd_review_like_toast_message)
            // After 200 ms the button is deselected and becomes clickable again.
            v.postDelayed({ setLikeSelected(false) }, 200)
        }
    }

    private fun ButtonComponent.setLikeSelected(selected: Boolean) {
        isSelected = selected
        isClickable = !selected
    }

    override fun onPauseView() { pauseActs() }

    override fun onResumeView() { resumeActs() }

    override fun onDataChanged(data: ReviewGptUiData, position: Int) {


        ImageLoadUtil.loadImageForAnimated(binding.sdvGpt, DrawableRes2.animation_logo_product_ai, null)

        binding.tvTitle1.text = data.title1
        binding.tvTitle2.setTextWithVisibility(data.title2)

        // A value of 0 or less hides the whole positive-review group, while for example 85 shows
        // "85%".
        if (data.reviewPercent > 0) {
            binding.tvReviewPercent.text = "%d%%".format(data.reviewPercent)
            binding.grPositiveReview.isVisible = true
        } else {
            binding.grPositiveReview.isVisible = false
        }

        binding.tvGptContent.text = data.gptContent

        binding.btnGuide.run {
            data.guideUrl?.takeIf { it.isNotEmpty() }?.let {
                tag = it
                isVisible = true
            } ?: {
                isVisible = false
            }()
        }
    }

}
