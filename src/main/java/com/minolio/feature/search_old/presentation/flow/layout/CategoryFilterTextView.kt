/*
 * Wraps an inflated filter row and shows a filter name and its selection state on that row's name
 * TextView. Selection is shown only by switching the typeface between bold and normal.
 */
package com.minolio.feature.search_old.presentation.flow.layout

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import kr.co.minolio.R
import com.minolio.feature.legacy.data.entity.ItemTagObject
import unnamed.Logger

class CategoryFilterTextView(context: Context?, val filterTextView: View) : BaseSearchFilerView(context), View.OnClickListener {

    /**
     * Must run before text, setText or setSelectedView, because they dereference nameTextView with
     * !! and throw while it is still null. The click listener goes on this wrapper, not on
     * filterTextView.
     */
    override fun bindViews(context: Context?) {
        nameTextView = filterTextView.findViewById(R.id.text_name)
        this.setOnClickListener(this)
    }

    var nameTextView: TextView? = null

    val text: String?
        get() = nameTextView!!.text.toString()

    override fun onClick(view: View) {
        Logger.d("searchkth", "onClick")

    }

    fun setItem(name: String?) {
        setText(name)
    }

    override fun setItemTagObject(itemTagObject: ItemTagObject) {
        super.setItemTagObject(itemTagObject)
    }

    override fun setSelectedView(selected: Boolean) {
        nameTextView!!.setTypeface(if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }

    /**
     * A null or empty name leaves the current text as it is instead of clearing it, so the last
     * name shown stays visible.
     */
    fun setText(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            nameTextView!!.text = text
        }
    }

}
