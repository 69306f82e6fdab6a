/*
 * A FrameLayout that inflates the bubble layout into itself and shows a caller-supplied message in
 * its text view.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import unnamed.PostTabBubbleViewBinding

//-------------------------------------------------------------------
// 포스트 탭 말풍선 뷰
//-------------------------------------------------------------------
class PostTabBubbleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lifecycle owner is looked up once, while the view is being constructed, and is not
     * updated afterwards.
     */
    private val binding = PostTabBubbleViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
        this.lifecycleOwner = this@PostTabBubbleView.findViewTreeLifecycleOwner()
    }

    init {
        // Turning clipping off lets the bubble content draw outside this layout's bounds and
        // padding.
        clipChildren = false
        clipToPadding = false
    }

    fun setData(message: String) {
        binding.tvBubble.text = message
    }
}
