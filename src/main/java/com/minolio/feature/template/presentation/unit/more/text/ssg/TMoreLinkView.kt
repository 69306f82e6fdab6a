/*
 * Shows a tappable text link. setData writes the color and text to the view and stores the item as
 * the root view's tag. The root click handler reads that tag back, ignores items with an empty
 * link, runs the optional after-click callback and then opens the URL.
 */
package com.minolio.feature.template.presentation.unit.more.text.ssg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.MoreLinkTextUiData as MoreLinkData
import unnamed.MoreLinkViewBinding
import unnamed.UrlOpener

class TMoreLinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = MoreLinkViewBinding.inflate(LayoutInflater.from(context), this)
    var clickAfterListener: ((View) -> Unit)? = null

    init {
        binding.root.setOnClickListener { onMoreLinkClick(it) }
    }

    private fun onMoreLinkClick(view: View) {
        // The item comes from the tag set in setData, so a click before setData, or with a tag of
        // another type, does nothing.
        val item = view.tag as? MoreLinkData ?: return
        if (item.linkUrl.isNullOrEmpty()) return
        // The callback runs before the URL opens, and only when the item has a non-empty link.
        clickAfterListener?.invoke(view)
        UrlOpener.openUrl(item.linkUrl)
    }

    fun setData(data: MoreLinkData, moreLinkClickAfter: ((View) -> Unit)? = null) {
        binding.tvMore.setTextColor(data.txtColor)
        binding.tvMore.text = data.dispTxt
        binding.root.tag = data
        // Passing null clears any callback left from an earlier setData call.
        clickAfterListener = moreLinkClickAfter
    }
}
