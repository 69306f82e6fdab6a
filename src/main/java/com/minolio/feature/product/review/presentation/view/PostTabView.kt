/*
 * A tab cell for a saved review post. setData fills the title and reward text and stores a
 * selection listener, and the selected state then drives both the bold styling and the listener
 * callbacks. The background comes from a selector drawable, so its look follows the standard
 * selected state. Call setData before changing selection; until then the listener is null and no
 * callback fires.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.minolio.feature.product.review.data.entity.MyReviewSave
import unnamed.DrawableRes2
import unnamed.PostTabViewBinding
import unnamed.ViewSelectionListener
import unnamed.setBold

//-------------------------------------------------------------------
// 리뷰 포스트 탭 뷰
//-------------------------------------------------------------------
class PostTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PostTabViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
        this.lifecycleOwner = this@PostTabView.findViewTreeLifecycleOwner()
    }
    private var selectedListener: ViewSelectionListener? = null

    init {
        setBackgroundResource(DrawableRes2.selector_review_post_tab_bg)
    }

    /**
     * Null postData or null fields show empty text, and passing no listener clears any earlier
     * one, because the field is overwritten on each call.
     */
    fun setData(postData: MyReviewSave?, selectedListener: ViewSelectionListener? = null) {
        binding.tvPostName.text = postData?.revwTitle ?: ""
        binding.tvReward.text = postData?.revwRewardTxt ?: ""
        this.selectedListener = selectedListener
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            binding.tvPostName.setBold(true)
            binding.tvReward.setBold(true)
            selectedListener?.onViewSelected(this@PostTabView)
        } else {
            binding.tvPostName.setBold(false)
            binding.tvReward.setBold(false)
            selectedListener?.onViewUnselected(this@PostTabView)
        }
    }
}
