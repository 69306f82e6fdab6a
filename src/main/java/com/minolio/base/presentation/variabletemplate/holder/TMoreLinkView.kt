/*
 * Inflates a row holding a title and a clickable link area, and `setData` fills it. `setData`
 * colours and sets the title, stores the data on the link layout's tag and keeps the reacting and
 * click listeners in fields. The companion click handler reads the tag and the listeners back, so
 * clicks do nothing until `setData` has run.
 */
package com.minolio.base.presentation.variabletemplate.holder

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.minolio.base.presentation.variabletemplate.data.MoreLinkUiData
import unnamed.StringUtils as ColorUtils2
import unnamed.LayoutIds
import unnamed.OptionReacting
import unnamed.ReactingLogger
import unnamed.ViewIds
import unnamed.WebViewManager

class TMoreLinkView : ConstraintLayout {

    private var reactingListener: OptionReacting? = null
    private var clickListener: ((View) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        inflate(context, LayoutIds.template_more_link_view, this)
    }

    /**
     * Property initializers run after the init block, in declaration order, so the inflated
     * children already exist when these lookups run.
     */
    private val titleView = findViewById<TextView>(ViewIds.tv_title)
    private val moreLinkLayout =
        findViewById<ConstraintLayout>(ViewIds.cl_more_link).apply {
            setOnClickListener {
                handleClick(this@TMoreLinkView, it)
            }
        }

    fun setData(
        data: MoreLinkUiData,
        iReacting: OptionReacting,
        clickListener: ((View) -> Unit)? = null
    ) {
        this.apply {
            titleView.apply {
                // If the colour code cannot be converted, the fixed colour passed as the second
                // argument is used instead.
                setTextColor(
                    ColorUtils2.toColorIntSafe(
                        data.mainTitleColorCd,
                        Color.parseColor("#222222")
                    )
                )
                text = data.mainTitle
            }

            // `handleClick` gets the URL only from this tag, not from a field.
            moreLinkLayout.tag = data

            this.reactingListener = iReacting
            this.clickListener = clickListener
        }
    }

    companion object {
        // Reports the click and opens the link only when the tag carries a non-empty URL.
        private fun handleClick(view: TMoreLinkView, v: View) {
            val tag = v.tag
            if (tag is MoreLinkUiData && !tag.linkUrl.isNullOrEmpty()) {
                // The reaction is reported first, then the caller's callback runs with the clicked
                // layout, and only then is the URL loaded.
                ReactingLogger.sendReacting(view.reactingListener)
                view.clickListener?.invoke(v)

                WebViewManager.get().loadUrl(tag.linkUrl)
            }
        }
    }
}
