/*
 * Inflates its title binding into itself on construction and sets the title text either from a
 * string or from a string resource id.
 */
package com.minolio.feature.product.detail.presentation.optionbar.common.view.title

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import unnamed.CommonTitleBoxBinding

class CommonTitleBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding =
        CommonTitleBoxBinding.inflate(LayoutInflater.from(context), this, true)

    var salestrNo: String? = ""

    fun setData( title: String?) {
        binding.tvTitle.text = title
    }

    /**
     * The id is resolved through the view's context, so it must name an existing string resource
     * or the lookup throws.
     */
    fun setData( @StringRes titleRes: Int) {
        binding.tvTitle.text = context.getString(titleRes)
    }
}
