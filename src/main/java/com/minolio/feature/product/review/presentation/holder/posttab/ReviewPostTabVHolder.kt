/*
 * Builds a row of equally wide posting-type tabs from the item's MyReviewSave list and overlays
 * optional bubble labels next to the tabs. It keeps exactly one tab selected. The selected index
 * lives in itemView.tag so the next selection can clear the previous one. Tabs and bubbles are
 * created only while the tab container is empty, so later binds just reselect by curPostingType.
 * Every effective selection, from a click or a bind, sends a PostingPageEvent with the index and
 * posting type to the handle's UI.
 */
package com.minolio.feature.product.review.presentation.holder.posttab

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred

import com.environs.SsgApplication
import com.minolio.feature.product.review.data.entity.MyReviewSave
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.minolio.feature.product.review.presentation.view.PostTabBubbleView
import com.minolio.feature.product.review.presentation.view.PostTabView

import unnamed.ListItemData as AdapterItem
import unnamed.DisplayUtils
import unnamed.CustomInfoUpdater as HolderModel
import unnamed.DisplayMallScreen as HolderUi
import unnamed.PageNavigationEvent
import unnamed.ReviewPostTabUiData as PostTabUiData
import unnamed.ReviewPostTabBinding
import unnamed.margin

/**
 * 탭 선택
 */
@StabilityInferred(parameters = 0)
class ReviewPostTabVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<ReviewPostTabBinding, HolderUi, HolderModel>(layoutRes, parent) {

    companion object {
        /**
         * Marks "no previous selection" when itemView.tag is unset; setSelectTabPosition compares
         * against the literal -1, which has the same value.
         */
        private const val NO_SETTING = -1
    }

    override val binding: ReviewPostTabBinding = ReviewPostTabBinding.bind(itemView)

    override fun initView(handle: AutoVHolder.Handle<HolderUi, HolderModel>?) {
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        val item = baseItem.item ?: return

        with(item as PostTabUiData) {
            // When postingDatas is null, the whole bind is skipped and existing tabs and selection
            // stay as they were.
            postingDatas?.run {
                setData(this, this@with.curPostingType)
            }

        }
    }

    /**
     * Width 0 with weight 1 splits the row evenly among tabs, e.g. three tabs each get a third.
     * The first tab gets margin 0 and the others 6dp through margin().
     */
    fun createPostTab(first: Boolean, postData: MyReviewSave, onCilckListener: View.OnClickListener): PostTabView {
        val postView = PostTabView(itemView.context)
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        postView.layoutParams = params
        postView.margin(if (first) 0 else DisplayUtils.dpToPx(SsgApplication.context, 6))
        postView.setData(postData)
        postView.setOnClickListener(onCilckListener)
        return postView
    }

    fun createBubbleView(txt: String): PostTabBubbleView {
        val view = PostTabBubbleView(itemView.context)
        view.setData(txt)
        return view
    }

    fun setData(postingTypeDatas: ArrayList<MyReviewSave>, curPostingType: String) {
        // Once children exist, a rebind reuses them unchanged and only updates the selection
        // below.
        if (binding.vReviewPostTabs.childCount == 0) {
            postingTypeDatas.forEachIndexed { index, save ->
                binding.vReviewPostTabs.addView(
                    createPostTab(
                        index == 0,
                        save
                    ) {
                        // The clicked view is passed in, so it is selected directly instead of
                        // being looked up by index.
                        setSelectTabPosition(index, it, save.postngClsCd)
                    }
                )
            }
            // Posted so it runs after the tabs are laid out, because their right edges are needed
            // to place the bubbles.
            binding.vRoot.post {
                postingTypeDatas.forEachIndexed { index, save ->
                    save.revwRegTxt?.let { bubble ->
                        val lparam = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(binding.vRoot.context, 30))
                        lparam.gravity = Gravity.RIGHT
                        // The right margin is the display width minus the tab's right edge.
                        // Example: display 1080 and tab right 540 give a margin of 540 under right
                        // gravity.
                        lparam.setMargins(
                            0,0,
                            DisplayUtils.getDisplayWidth(binding.vRoot.context) - binding.vReviewPostTabs.getChildAt(index).right
                            ,0
                        )
                        binding.vRoot.addView(
                            createBubbleView(bubble), lparam

                        )
                    }

                }

            }
        }

        // When curPostingType matches no tab, searchPosition yields -1 and nothing is selected and
        // no event is sent.
        setSelectTabPosition(
            searchPosition(curPostingType, postingTypeDatas),
            postType = curPostingType
        )
    }

    /**
     * A linear scan returns the first index whose postngClsCd equals standardPostType, so
     * duplicates resolve to the earliest.
     */
    fun searchPosition(standardPostType: String, list: ArrayList<MyReviewSave>): Int {
        list.forEachIndexed { index, postData ->
            if (postData.postngClsCd == standardPostType) return index
        }
        return -1
    }

    fun setSelectTabPosition(selectPos: Int, view: View? = null, postType: String) {
        if (selectPos < 0) return
        // The tag persists on itemView across rebinds of this holder and holds the last selected
        // index.
        val oldPosition = if (itemView.tag != null) itemView.tag as Int else NO_SETTING

        // The bounds check skips deselection when the stored index no longer has a child.
        if (oldPosition != -1 && oldPosition < binding.vReviewPostTabs.childCount) {
            binding.vReviewPostTabs.getChildAt(oldPosition).isSelected = false
        }
        if (view != null) {
            view.isSelected = true
        } else {
            binding.vReviewPostTabs.getChildAt(selectPos).isSelected = true
        }
        itemView.tag = selectPos
        // The event fires even when the same index is selected again.
        handle?.ui?.action(PageNavigationEvent.PostingPageEvent(selectPos, postType))
    }

}
