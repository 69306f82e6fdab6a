/*
 * Binds a swipeable vote carousel to a list item. A ViewPager2 with its own adapter shows the
 * votes, and a page indicator follows the pager. The header texts, background and more button come
 * from the UI data. Selecting a page rewrites the vote title, count, date and the click layer's
 * description, then announces focus. onDataChanged rebinds fully and returns to the first page.
 * onDataDuplicated keeps the current page and resets the list only when its size changes.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.setupDynamicHeight
import androidx.viewpager2.widget.updatePagerHeight
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.component.constants.button.ButtonCornerType
import unnamed.AccessibilityUtils as AccessibilityHelper
import unnamed.UrlOpener as UrlLauncher
import unnamed.VoteItem.SelectVoteData

class VoteCarouselViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<TalkVoteSwipeItemBinding, TTalkVoteSwipeUiData>(
        TalkVoteSwipeItemBinding.inflate(parent.inflater, parent, false), property
    ) {

    /**
     * Forwards each vote selection made inside a page to the template event handler through
     * onVoteSwipeItem.
     */
    private val adapter = TalkVoteSwipeAdapter(property) { swipeItem, innerData ->
        onVoteSwipeItem(swipeItem, innerData)
    }

    init {
        with(binding) {
            vpVoteList.adapter = adapter
            cpIndicator.setupViewPager(vpVoteList)
            // Turns off item animations on the pager's inner RecyclerView, so page content changes
            // are not animated.
            ViewPagerHelper.getRecyclerView(vpVoteList)?.itemAnimator = null
            vpVoteList.setupDynamicHeight()
            vpVoteList.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    adapter.getItem(position)?.let {
                        // Deferred with post, so the update runs after the page-selection callback
                        // has returned.
                        itemView.post {
                            postSelectedAccessibility(it)
                        }
                    }
                }
            })
            AccessibilityHelper.removeViewPagerAccessibility(vpVoteList)
            vClickLayer.setOnClickListener { onClickVoteLayer(it) }
            bcMore.setOnClickListener { onClickMore(it) }
        }
    }

    private fun postSelectedAccessibility(data: VoteItem) {
        updateContentDescription(data)
        // The focus event lets accessibility services read the description that was just rebuilt.
        itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun TalkVoteSwipeItemBinding.updatePagerHeight(index: Int) {
        vpVoteList.updatePagerHeight(index)
    }

    /**
     * Measures the pager against page 0, which matches onDataChanged's return to the first page.
     */
    private fun TalkVoteSwipeItemBinding.resetPagerHeight() {
        vpVoteList.updatePagerHeight(0)
    }

    private fun onVoteSwipeItem(swipeItem: VoteItem, innerData: SelectVoteData) {
        templateEventHandler?.onTalkVoteSwipeItem(
            requireIndexInfo(),
            itemView.tag as? TTalkVoteSwipeUiData,
            swipeItem,
            innerData
        )
    }

    private fun onClickVoteLayer(view: View) {
        // Does nothing until item data is bound.
        getItemData() ?: return
        // Uses the page now shown; if no item exists there, nothing is logged and no link is
        // opened.
        adapter.getItem(binding.vpVoteList.currentItem)?.let {
            sendReacting("t00169", it.logData, arrayOf())
            UrlLauncher.openUrl(it.linkUrl)
        }
    }

    private fun onClickMore(view: View) {
        val data = getItemData() ?: return
        sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val", "더보기")))
        UrlLauncher.openUrl(data.moreUrl)
    }

    private fun updateContentDescription(data: VoteItem) {
        with(binding) {
            tvVoteTitle.text = data.voteTitle
            // Hides the count row when the count text is null or empty.
            grSurvey.isVisible = !data.surveyCntTxt.isNullOrEmpty()
            vDot.backgroundTintList = ColorStateList.valueOf(data.textColor)
            tvSurveyCnt.text = data.surveyCntTxt
            tvDate.text  = data.dateTxt
            // Joins the three header texts and the current vote's texts, one per line, into the
            // click layer's single description. The header views must already hold their text, and
            // onDataChanged sets them before this call.
            setContentDescription(
                vClickLayer,
                "${tvMainTitle1.text}\n${tvMainTitle2.text}\n${tvSubTitle.text}\n" +
                    "${data.voteTitle}\n${data.surveyCntTxt}\n${data.dateTxt}"
            )
        }
    }

    override fun onDataChanged(data: TTalkVoteSwipeUiData, position: Int) {
        with(binding) {
            tvMainTitle1.text = data.mainTitle1
            tvMainTitle2.setTextWithVisibility(data.mainTitle2)
            tvMainTitle1.setTextColor(data.textColor)
            tvMainTitle2.setTextColor(data.textColor)
            tvSubTitle.setTextWithVisibility(data.subTitle)
            tvSubTitle.setTextColor(data.textColor)
            // Replaces the vote list and jumps to page 0 without animation, so the description and
            // height below refer to the first vote.
            adapter.setData(data.voteList, logData)
            vpVoteList.setCurrentItem(0, false)
            adapter.getItem(0)?.let { updateContentDescription(it) }
            // Posted so the height is measured after the new pages are laid out.
            vpVoteList.post {
                resetPagerHeight()
            }
            FrescoImageLoader.loadImage(201, sdvBgImg, data.bgImgUrl, null)
            itemView.setBackgroundColor(data.bgColor)
            if (data.useScoreFont) {
                tvVoteTitle.setSCoreRegular()
            } else {
                tvVoteTitle.setNormal()
            }
            bcMore.isVisible = data.moreUrl.isValid()
            // The color set and the corner type are applied only when a more URL exists.
            if (data.moreUrl.isNullOrEmpty()) {
                bcMore.visibility = View.GONE
            } else {
                bcMore.visibility = View.VISIBLE
                data.moreBtnColorSet?.let { bcMore.normalSet = it }
                bcMore.setCornerType(
                    if (data.isCornerRound)
                        ButtonCornerType.ROUND_RECT
                    else
                        ButtonCornerType.RECT
                )
            }
        }
    }

    override fun onDataDuplicated(data: TTalkVoteSwipeUiData, position: Int) {
        // Keeps the current page but clamps it to the new list's last index, or to 0 for an empty
        // list. For example, page 4 with 3 votes gives 2.
        val currentIndex = binding.vpVoteList.currentItem
            .coerceAtMost((data.voteList.size - 1).coerceAtLeast(0))
        // A size change resets the list and restores the clamped page, indicator and height. An
        // equal size only refreshes the existing items.
        if (data.voteList.size != adapter.getCurrentList().size) {
            adapter.setData(data.voteList, logData)
            binding.vpVoteList.setCurrentItem(currentIndex, false)
            binding.cpIndicator.setSelect(currentIndex)
            binding.vpVoteList.post {
                binding.updatePagerHeight(currentIndex)
            }
        } else {
            adapter.notifyItemRangeChangedAll()
        }

        // The description follows the clamped page in both branches.
        adapter.getItem(currentIndex)?.let {
            updateContentDescription(it)
        }
    }
}
