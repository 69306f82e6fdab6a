/*
 * Shows a swipeable card carousel with a background image, titles and a more button, and
 * cross-fades the card details whenever the pager settles on a page. onDataChanged fills the
 * header, hands the item list to itemAdapter, binds the first item directly and resets the pager
 * to page 0. After that, each onPageSelected fades clAnimContainer out, rebinds it with bindItem
 * and fades it back in. Clicks on the card read the pager's current item from the same adapter, so
 * the shown details and the opened link come from one item.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.component.constants.button.ButtonCornerType
import com.tool.viewpager2.GlobalRollingViewPager
import kotlin.math.roundToInt

class GourmetMainViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder8<ItemTalkImgSwipeBinding, TalkUiData>(
    binding = ItemTalkImgSwipeBinding.inflate(getInflater(parent), parent, false),
    property = property
) {

    private val itemAdapter = RoundCornerImageAdapter(property)

    companion object {

        private const val FADE_ANIMATION_DURATION = 300L

        private fun transformPage(translationX: Int, page: View, p: Float) {
            // Pulls neighbouring pages toward the centre. With translationX 40 px, the page one
            // step right (p = 1) moves 40 px left and the page one step left (p = -1) moves 40 px
            // right, while the centred page (p = 0) stays put.
            page.translationX = -p * translationX
        }

        private fun scrollToFirstPage(oe: ItemTalkImgSwipeBinding) {
            // Jumps without smooth scrolling so the reset shows no animation.
            oe.rvpList.setCurrentItem(0, false)
        }

        private fun onItemClick(holder: GourmetMainViewHolder, view: View) {
            // Does nothing until onDataChanged has bound data, or when the adapter has no item at
            // the current position.
            if (holder.currentData == null) return
            val currentPosition = holder.binding.rvpList.currentItem
            val item = holder.itemAdapter.getItem(currentPosition) ?: return
            sendReacting("t00169", item.logData)
            UrlOpener.openUrl(item.linkUrl)
        }

        private fun onMoreClick(holder: GourmetMainViewHolder, view: View) {
            val data = holder.currentData ?: return
            holder.sendReacting(
                "t00060",
                UnitTextInfo("tarea_addt_val", "더보기")
            )
            UrlOpener.openUrl(data.moreUrl)
        }
    }

    init {
        val translationX =
            itemView.context.resources.getDimension(R.dimen.template_gourmet_main_unit_translation_x).roundToInt()
        with(binding.rvpList) {
            // Keeps up to three pages on each side laid out, so the translated neighbours are
            // drawn at the edges.
            offscreenPageLimit = 3
            setAdapter(itemAdapter, property.bridgeCallback)
            setPageTransformer { page, p ->
                transformPage(translationX, page, p)
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    val item = itemAdapter.getItem(position) ?: return
                    // Posted so the announcement and fade run on a later message-loop turn rather
                    // than inside the pager's callback.
                    itemView.post {
                        announcePage(binding.rvpList, item, this@GourmetMainViewHolder)
                    }
                }

                private fun announcePage(
                    pager: GlobalRollingViewPager,
                    item: TalkUiData.TalkItemUi,
                    holder: GourmetMainViewHolder,
                ) {
                    pager.contentDescription = item.imgAlt
                    pager.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    // The new item is bound only after the fade-out ends, while the container is
                    // fully transparent, and then faded back in.
                    holder.fadeOut {
                        bindAndFadeIn(holder, item)
                    }
                }

                private fun bindAndFadeIn(holder: GourmetMainViewHolder, item: TalkUiData.TalkItemUi) {
                    holder.bindItem(item)
                    holder.fadeIn()
                }
            })
            ViewAccessibilityHelper.removeViewPagerAccessibility(this.viewPager)
        }

        with(binding) {
            clAnimContainer.setOnClickListener {
                onItemClick(this@GourmetMainViewHolder, it)
            }
            bcMore.setOnClickListener {
                onMoreClick(this@GourmetMainViewHolder, it)
            }
        }
    }

    fun bindItem(data: TalkUiData.TalkItemUi) {
        with(binding) {
            // 배지
            lcBadge?.let {
                if (data.badgeTxt.isNullOrEmpty()) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    it.setText(data.badgeTxt)
                }
            }
            // 레이블 컬러셋
            data.badgeLabelColorSet?.let { colorSet ->
                lcBadge.normalSet = colorSet
            }
            // 작성자
            tvAuthor.text = data.authorTxt
            // 컨텐츠 타이틀
            tvContentTitle.setTextWithVisibility(data.titleTxt, View.INVISIBLE)

            // 좋아요, 답글 텍스트
            bcLike.normalSet = data.likeReplyBtnColorSet
            bcReply.normalSet = data.likeReplyBtnColorSet

            // Like and reply buttons are each hidden when their own count text is null or empty.
            bcLike.let {
                if (data.likeCntTxt.isNullOrEmpty()) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    it.text = data.likeCntTxt
                }
            }
            bcReply.let {
                if (data.replyCntTxt.isNullOrEmpty()) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    it.text = data.replyCntTxt
                }
            }
            // 좋아요, 댓글 갯수 접근성
            setContentDescription(bcLike, "좋아요 갯수 ${data.likeCntTxt}")
            setContentDescription(bcReply, "댓글 갯수 ${data.replyCntTxt}")
        }
    }

    fun fadeIn() {
        // Starts from alpha 0, matching where fadeOut leaves the container, and runs for 300 ms.
        val fadeIn = ObjectAnimator.ofFloat(binding.clAnimContainer, "alpha", 0f, 1f)
        fadeIn.duration = FADE_ANIMATION_DURATION
        fadeIn.start()
    }

    fun fadeOut(onEnd: () -> Unit) {
        val fadeOut = ObjectAnimator.ofFloat(binding.clAnimContainer, "alpha", 1f, 0f)
        fadeOut.duration = FADE_ANIMATION_DURATION
        // The callback runs when the animator ends. Android also calls onAnimationEnd after a
        // cancel, so the rebind still happens then.
        fadeOut.addListener(OnEndAnimatorListener(onEnd))
        fadeOut.start()
    }

    override fun onDataChanged(data: TalkUiData, position: Int) {
        with(binding) {
            // 배경 백그라운드 이미지
            if (data.bgImgUrl.isNullOrEmpty()) {
                sdvBgImg.visibility = View.GONE
            } else {
                sdvBgImg.visibility = View.VISIBLE
                // Loads through FrescoImageLoader only when a URL is present. An empty or null URL
                // hides the view instead.
                FrescoImageLoader.loadImage(200, sdvBgImg, data.bgImgUrl, null)
            }

            // 메인 타이틀 1, 2
            if (data.useScoreFont) { // 스코어체
                tvMainTitle1.setSCoreRegular()
                tvMainTitle2.setSCoreRegular()
            } else {
                tvMainTitle1.setNormal()
                tvMainTitle2.setNormal()
            }
            tvMainTitle1.text = data.mainTitle1
            tvMainTitle2.setTextWithVisibility(data.mainTitle2)
            // 서브 타이틀
            tvSubTitle.setTextWithVisibility(data.subTitle)

            // 더보기 버튼
            if (data.moreUrl.isNullOrEmpty()) {
                bcMore.visibility = View.GONE
            } else {
                bcMore.visibility = View.VISIBLE
                // Keeps the previous color set when none is supplied. The corner type follows
                // isCornerRound every time the button is shown.
                data.moreBtnColorSet?.let {
                    bcMore.normalSet = it
                }
                bcMore.setCornerType(if (data.isCornerRound) ButtonCornerType.ROUND_RECT else ButtonCornerType.RECT)
            }

            // rvp 에 아이템 리스트 넣어주기
            itemAdapter.setData(data.itemList)

            // 최초의 아이템
            data.itemList.firstOrNull()?.let { item ->
                bindItem(item)
            }

            // Infinite scrolling is on only for two or more items, so a single-item list (size 1)
            // stays a fixed page.
            rvpList.setUseInfiniteScroll(data.itemList.size > 1)

            // Posted so the jump to page 0 runs after this bind returns, resetting any page kept
            // from a previous bind.
            rvpList.post {
                scrollToFirstPage(this)
            }
        }
    }

    /**
     * Adapts a lambda to Animator.AnimatorListener, forwarding only onAnimationEnd.
     */
    class OnEndAnimatorListener(val onEnd: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }
    }

}
