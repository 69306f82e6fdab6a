/*
 * Hosts a WebView as the single row of an inner vertical RecyclerView, switched by the fold button
 * between a height capped at maxHeight (folded) and wrap_content (expanded). The expanded flag
 * controls the inner list's vertical scrolling. Through updateFoldState it also sets the button's
 * selected state, text and icon and the blur overlay. The WebView is held weakly, and a pinch-zoom
 * helper resets its zoom when the state is cleared.
 */
package com.minolio.feature.product.detail.presentation.common.fold

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import java.lang.ref.WeakReference
import unnamed.AccessibilityUtils
import unnamed.BaseUnitViewHolder
import unnamed.DrawableRes2
import unnamed.FoldWebBinding
import unnamed.ReactingViewHolder
import unnamed.StringResourceIds
import unnamed.ViewZoomHandler
import unnamed.WebViewHost
import unnamed.maintainPosition

class FoldWebViewHolder(internal val binding: FoldWebBinding,
                        webView: WebView,
                        commonProperty: BaseUnitViewHolder.ViewHolderProperty,
                        private val uiHandle:WebViewHost?,
                        maxHeight:Int)
    : ReactingViewHolder(binding.root,commonProperty) {

    private val webViewRef = WeakReference(webView)
    private val pinchZoomHelper = ViewZoomHandler(webView)
    /**
     * The folded height cap, stored by setRVHeight and restored when collapsing.
     */
    private var expandedHeight = 0

    private var expanded = false

    /** Whether the content is shown at full height. */
    fun isExpand(): Boolean = expanded

    init{
        setRVHeight(maxHeight)
        // The inner list scrolls vertically only while expanded.
        binding.rvFold.layoutManager = object : LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return expanded
            }
        }

        binding.rvFold.adapter = FoldAdapter()
        binding.bcFold.setOnClickListener {
            toggleFold(it)
        }
    }


    /*** Update fold bg color, txt, icon depend on expand */
    private fun updateFoldState(isFold: Boolean) {
        // The button's isSelected flag doubles as the last applied state, so repeated calls with
        // the same value change nothing. True means expanded, which shows the fold-off text and
        // the up caret and hides the blur.
        if (binding.bcFold.isSelected == isFold) {
            return
        }
        binding.bcFold.isSelected = isFold

        if (isFold) {
            binding.bcFold.setText(StringResourceIds.pd_fold_off)
            binding.bcFold.setCompoundDrawables(0, DrawableRes2.svg_caret_up_small)

            binding.vBlurBg.visibility = View.GONE
        } else {
            binding.bcFold.setText(StringResourceIds.pd_fold_on)
            binding.bcFold.setCompoundDrawables(0, DrawableRes2.svg_caret_down_small)

            binding.vBlurBg.visibility = View.VISIBLE
        }
    }

    private fun resetPinchZoom() {
        pinchZoomHelper.setDefaultZoom()
    }

    @Suppress("unused")
    fun clearState() {
        expanded = false
        binding.rvFold.layoutParams = binding.rvFold.layoutParams.apply { height = expandedHeight }
        // initFoldView can expand the content again right away when the accessibility check
        // passes.
        initFoldView()
        resetPinchZoom()
    }


    override fun setData(data: Any?, position: Int) = Unit

    val webView: WebView?
        get(){
            return webViewRef.get()
        }

    fun initFoldView() {
        // When the accessibility check passes, the content is opened to full height at once.
        // Otherwise the current state is kept.
        if(AccessibilityUtils.checkAccessibilityPermissions(itemView.context)){
            expanded = true
            binding.rvFold.let {
                it.layoutParams.run {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.layoutParams = this
                }
            }
            webViewRef.get()?.run {
                requestLayout()
            }
        }
        setFoldBtnVisibility(View.VISIBLE)
        updateFoldState(expanded)
    }

    /**
     * Both branches resize the inner list and re-lay out the WebView before the flag flips, so
     * updateFoldState receives the new state.
     */
    fun toggleFold(v: View?) {
        if (expanded) {
           sendReacting("t00060", UnitTextInfo("tarea_addt_val", "접기"))
            // expanded -> collapsed
            binding.rvFold.pivotY = 0f
            // Collapsing restores the cap with top pivots, then calls maintainPosition with the
            // clicked view, this row's absolute position and the host.
            binding.rvFold.let {
                it.layoutParams.run {
                    val resolveExpandedSizes = expandedHeight
                    height = resolveExpandedSizes
                    it.layoutParams = this
                }
            }
            webViewRef.get()?.run {
                pivotY = 0f
            }
            v?.run {
                maintainPosition(this, absoluteAdapterPosition, uiHandle)
            }
        } else {
            // collapsed -> expanded
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "펼쳐보기"))
            binding.rvFold.let {
                it.layoutParams.run {
                   height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.layoutParams = this
                }
            }
        }
        webViewRef.get()?.run {
            requestLayout()
        }
        expanded = !expanded
        updateFoldState(expanded)
    }


    fun setFoldBtnVisibility(visibility: Int) {
        // Returns early when the button already has this visibility, which leaves the blur overlay
        // unchanged. Otherwise the overlay takes the same value.
        if(binding.bcFold.visibility == visibility){
            return
        }

        binding.bcFold.visibility = visibility
        binding.vBlurBg.visibility = visibility
    }

    fun setRVHeight(maxHeight:Int) {
        binding.rvFold.let {
            it.layoutParams.run {
                // An unchanged height returns before expandedHeight is written.
                if(height == maxHeight){
                    return
                }

                height = maxHeight
                expandedHeight = height
                it.layoutParams = this
            }
        }
    }


    private inner class FoldAdapter : RecyclerView.Adapter<FoldAdapter.ContentViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
            // A blank View stands in once the WebView has been collected. Binding is empty because
            // the row is the WebView itself.
            return ContentViewHolder(this@FoldWebViewHolder.webView ?: View(this@FoldWebViewHolder.itemView.context))
        }

        override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {}

        override fun getItemCount() = 1

        inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
