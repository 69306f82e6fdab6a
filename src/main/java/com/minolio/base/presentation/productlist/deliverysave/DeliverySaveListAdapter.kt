/*
 * Routes view type 10 to a title holder built entirely in code and every other view type to
 * BaseUnitAdapter. At bind time the holder and the item must both be the title kinds, so a
 * mismatched pair is still handed to the base adapter rather than being cast. VIEW_TYPE_TITLE is
 * public, so whatever builds the list items can use the same number.
 */
package com.minolio.base.presentation.productlist.deliverysave

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.data.DisplayMall
import unnamed.BaseUnitAdapter
import unnamed.ListItem
import unnamed.R
import unnamed.TitleItem
import unnamed.setBold
import kotlin.math.roundToInt

/**
 * The delivery save list: product rows (view type 1) as BaseUnitAdapter draws them, each list's
 * title row (view type 10, a TitleItem) above its products.
 */
class DeliverySaveListAdapter(displayMall: DisplayMall) : BaseUnitAdapter(displayMall) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_TITLE) TitleViewHolder(parent) else super.onCreateItemViewHolder(parent, viewType)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val data = item.item
        // Both type checks are needed: the item's payload decides the binding, and the holder
        // alone could pair a title view with a product item.
        if (holder is TitleViewHolder && data is TitleItem) holder.bind(data)
        else super.onBindItemViewHolder(holder, item, position)
    }

    /** The title over the subtitle; a blank line is hidden. The views are built in code. */
    private class TitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            /**
             * The root is created without a parent, so it gets RecyclerView layout params here to
             * fill the width and wrap its height.
             */
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    ) {
        // Both text views are made in property initializers, which run before init adds them, so
        // the title always sits above the subtitle.
        private val titleView = newTextView(17f, R.color.color_222222).apply { setBold(true) }
        private val subTitleView = newTextView(13f, R.color.color_777777)

        init {
            val padding = dp(16f)
            // 16 dp at the sides, 20 dp above and 12 dp below; at density 3 that is 48, 60 and 36
            // px.
            itemView.setPadding(padding, dp(20f), padding, dp(12f))
            (itemView as LinearLayout).apply {
                addView(titleView)
                addView(subTitleView)
            }
        }

        fun bind(data: TitleItem) {
            setText(titleView, data.categoryTitle)
            setText(subTitleView, data.subTitle)
        }

        private fun setText(view: TextView, text: String?) {
            view.text = text
            // Null, empty and whitespace-only text all collapse the view, so a title without a
            // subtitle takes no extra height.
            view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        private fun newTextView(sizeDp: Float, colorRes: Int) = TextView(itemView.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp)
            setTextColor(ContextCompat.getColor(context, colorRes))
        }

        private fun dp(value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, itemView.resources.displayMetrics).roundToInt()
    }

    companion object {
        const val VIEW_TYPE_TITLE = 10
    }
}
