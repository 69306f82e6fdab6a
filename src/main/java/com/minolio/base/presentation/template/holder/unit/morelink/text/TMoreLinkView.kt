/*
 * Shows one text link whose colour and label come from the bound data, and opens that data's link
 * URL when the root is tapped. setData stores the data in the root's tag, and the click handler
 * attached once in init reads it back from there, so a tap before setData or with a null or empty
 * URL does nothing.
 */
package com.minolio.base.presentation.template.holder.unit.morelink.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.MoreLinkBinding
import unnamed.MoreLinkTextUiData as MoreLinkData
import unnamed.UrlOpener as UrlHelper

class TMoreLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    private val binding = MoreLinkBinding.inflate(LayoutInflater.from(context), this)
    private var clickListener: ((View) -> Unit)? = null

    private val onClick = View.OnClickListener onClick@{ view ->
        val data = view.tag as? MoreLinkData ?: return@onClick
        if (data.linkUrl.isNullOrEmpty())
            return@onClick

        // The caller's listener runs before the URL is opened, and only when a URL is present.
        clickListener?.invoke(view)
        UrlHelper.openUrl(data.linkUrl)
    }

    init {
        binding.root.setOnClickListener(onClick)
    }

    fun setData(data: MoreLinkData, clickListener : ((View) -> Unit)? = null) {
        binding.tvMore.setTextColor(data.txtColor)
        binding.tvMore.text = data.dispTxt
        binding.root.tag = data
        this.clickListener = clickListener
    }
}
