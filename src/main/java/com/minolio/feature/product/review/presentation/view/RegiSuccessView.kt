/*
 * Shows the outcome of a review registration: a title, an optional reward message and a list of
 * items still awaiting a review. setData shows or hides the reward text and the divider-plus-list
 * section depending on the data, and gives the list this view as its click handler. A tapped row
 * reaches click, which runs exit and then opens a review-writing screen for that item.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.environs.SsgApplication
import com.minolio.feature.product.review.data.entity.ReviewRegItem
import com.minolio.feature.product.review.data.entity.ReviewRegList
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.minolio.feature.product.review.presentation.fragment.main.ProdReviewFragment
import com.minolio.feature.product.review.presentation.holder.finishregi.ReviewRemainVHolder
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.AutoVHAdapter
import unnamed.ClickListener
import unnamed.DrawableRes2
import unnamed.FragmentStackManager2
import unnamed.ItemDataList
import unnamed.LayoutIds
import unnamed.ListItemData
import unnamed.RegiSuccessViewBinding
import unnamed.htmlToString

//-------------------------------------------------------------------
// 리뷰 등록 완료 뷰
//-------------------------------------------------------------------
class RegiSuccessView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), ClickListener {

    companion object {
        /**
         * View-type key that ties each list row to ReviewRemainVHolder and its layout; setData
         * tags every row with it.
         */
        const val VIEW_TYPE_ITEM = 16
    }

    private val binding = RegiSuccessViewBinding.inflate(LayoutInflater.from(context), this, true)
    var exit: (() -> Unit)? = null

    fun setTitle(@StringRes msg: Int) {
        binding.tvTitle.setText(msg)
    }

    /**
     * A null regiList hides the reward text, the divider and the list together.
     */
    fun setData(regiList: ReviewRegList?) {
        binding.tvReward.run {
            val milgMsg = regiList?.milgMsg
            if (!milgMsg.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = milgMsg.htmlToString()
            } else {
                visibility = View.GONE
            }
        }

        val notPdtEvalList = regiList?.notPdtEvalList
        if (!notPdtEvalList.isNullOrEmpty()) {
            binding.vTitleDivider.visibility = View.VISIBLE
            binding.recyclerView.run {
                visibility = View.VISIBLE
                // ORIENTATION_PORTRAIT has the same value as DividerItemDecoration.VERTICAL, so
                // dividers are drawn between the rows of the vertical list; the custom drawable is
                // applied only when the resource resolves.
                addItemDecoration(DividerItemDecoration(context, Configuration.ORIENTATION_PORTRAIT).apply {
                    ResourcesCompat.getDrawable(resources, DrawableRes2.list_divider_review_reg_complete, null)?.also {
                        setDrawable(it)
                    }
                })
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                // The handle registers this view as the row click listener; map adds the single
                // row type, and its return value becomes the adapter before the model is filled.
                adapter = AutoVHAdapter(AutoVHolder.Handle<ClickListener, Any>(this@RegiSuccessView, Any()), ItemDataList()).run {
                    map(VIEW_TYPE_ITEM, ReviewRemainVHolder::class, LayoutIds.list_item_review_remain)
                }.apply {
                    model.setData(notPdtEvalList.run {
                        // Each unreviewed item becomes one VIEW_TYPE_ITEM row, in the same order;
                        // three items give three rows.
                        val dataList = ArrayList<ListItemData>(size)
                        forEach { item ->
                            dataList.add(ListItemData(VIEW_TYPE_ITEM, item))
                        }
                        dataList
                    })
                }
            }
        } else {
            binding.vTitleDivider.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Only payloads that are ReviewRegItem act. clickType, position and objExtra are ignored, and
     * null or other payloads do nothing.
     */
    override fun click(clickType: String, objData: Any?, position: Int, objExtra: Any?) {
        objData?.let { objData ->
            (objData as? ReviewRegItem)?.let { remainItem ->
                exit?.invoke()
                // Opens the writer in register mode. A missing postngClsCd falls back to "10",
                // while the order, item and promotion fields pass through unchanged.
                val argument = ReviewArgument(ReviewArgument.RegiModType.REGISTER,
                                              remainItem.postngClsCd ?: "10",
                                              remainItem.ordNo,
                                              remainItem.ordItemSeq,
                                              remainItem.itemId,
                                              remainItem.uitemId,
                                              promId = remainItem.promId)
                FragmentStackManager2.addScreen(SsgApplication.sActivityContext, ProdReviewFragment.newInstance(argument))
            }
        }
    }
}
