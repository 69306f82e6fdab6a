/*
 * Shows a horizontal category strip with a more button that opens a wrapping layer of the same
 * categories. A single categoryAdapter backs both the strip and the layer's list, so both show the
 * same items and selected position. The layer is inflated once, on the first showLayer. This view
 * never attaches the layer itself: it passes the layer root to layerCallback with true to show it
 * and false to hide it. A tapped tab scrolls the strip, hides the layer and then notifies
 * listener.
 */
package com.minolio.base.presentation.common.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.minolio.base.presentation.common.widget.ctscroll.CenterScrollLayoutManager
import unnamed.CategoryAdapter
import unnamed.CategoryTabUtils
import unnamed.CommonCategoryTabBinding
import kr.co.minolio.R
import unnamed.DrawableUtils
import unnamed.GiftListener
import unnamed.SpacingItemDecoration as ItemSpacingDecoration
import unnamed.LayerBinding
import unnamed.ListItem
import unnamed.OptionReacting
import unnamed.ReactingLogger

class CommonCategoryTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Notified of a tab tap only after the strip has scrolled and the layer has been hidden.
     */
    var listener: GiftListener? = null
    private val binding: CommonCategoryTabBinding
    private val categoryAdapter: CategoryAdapter
    /**
     * Null until the first showLayer, then reused for every later opening.
     */
    private var layerBinding: LayerBinding? = null
    private var tabBgColor = CategoryTabUtils.getCategoryTabBgColor()
    /**
     * Receives the layer root view, with true to show it and false to hide it; the host is
     * responsible for adding and removing it.
     */
    var layerCallback: ((View, Boolean) -> Unit)? = null
    var iReacting: OptionReacting? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_common_category_tab,
            this,
            true
        )
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        binding.rvCategory.apply {
            layoutManager = CenterScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(ItemSpacingDecoration(15, 7, 55))

            // Shared by the strip and the layer, so a tap in either scrolls the strip's
            // RecyclerView, hides the layer and notifies listener.
            categoryAdapter = CategoryAdapter { view, position, item ->
                scrollToPosition(position)
                hideLayer()
                listener?.onTabSelected(view, position, item)
            }
            adapter = categoryAdapter
        }

        binding.ivMore.setOnClickListener {
            showLayer()
        }
        // Applies the initial colour to the root, the more button and the gradient image.
        setTabBgColor(tabBgColor)
    }

    /**
     * Sends a "더보기" reacting event when iReacting is set. On the first call it builds the layer
     * with a wrapping flexbox list, spacing on both axes and the shared adapter. On every call it
     * then scrolls the layer to the selected category and asks the host to show it.
     */
    private fun showLayer() {
        iReacting?.let {
            ReactingLogger.sendReacting(it.reactingDepth1, it.reactingDepth2, "더보기")
        }
        if (layerBinding == null) {
            layerBinding = LayerBinding.inflate(LayoutInflater.from(context), null, false)
            layerBinding?.rvCategory?.apply {
                val flexLayoutManager = FlexboxLayoutManager(context).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.FLEX_START
                }
                layoutManager = flexLayoutManager

                //카테고리 레이어 구간 간격 지정
                addItemDecoration(
                    CategoryTabUtils.getDecoration(
                        context,
                        7,
                        RecyclerView.HORIZONTAL
                    )
                )
                addItemDecoration(
                    CategoryTabUtils.getDecoration(
                        context,
                        7,
                        RecyclerView.VERTICAL
                    )
                )
                // Reuses the strip's adapter instance, so a selection made in the layer is already
                // reflected in the strip.
                adapter = categoryAdapter
            }
            layerBinding?.ivClose?.setOnClickListener {
                iReacting?.let {
                    ReactingLogger.sendReacting(it.reactingDepth1, it.reactingDepth2, "레이어_닫기")
                }
                hideLayer()
            }
            // A tap on the background closes the layer without sending the reacting event that the
            // close button sends.
            layerBinding?.vBackground?.setOnClickListener {
                hideLayer()
            }

        }
        layerBinding?.rvCategory?.scrollToPosition(getSelectedPosition())
        // The non-null assertion holds because the block above creates layerBinding when it is
        // missing.
        layerCallback?.invoke(layerBinding!!.root, true)
    }

    /**
     * Only notifies the host, and does nothing before the layer has been created.
     */
    private fun hideLayer() {
        layerBinding?.let {
            layerCallback?.invoke(it.root, false)
        }
    }

    fun setSelectedPosition(pos: Int) {
        categoryAdapter.setSelectedPosition(pos)
    }

    fun getSelectedPosition(): Int {
        return categoryAdapter.getSelected()
    }

    fun scrollToPosition(position: Int) {
        binding.rvCategory.scrollToPosition(position)
    }

    fun setData(data: ArrayList<ListItem>) {
        categoryAdapter.setItems(data)
    }

    /**
     * Stores the colour and applies it to the root, the more button and a tinted copy of the
     * gradient drawable.
     */
    fun setTabBgColor(color: Int) {
        tabBgColor = color
        binding.clRoot.setBackgroundColor(color)
        binding.ivMore.setBackgroundColor(color)
        binding.ivGradation.background =
            DrawableUtils.getTintMutate(
                binding.ivGradation.context,
                R.drawable.cmm_img_menu_btbgf5,
                color
            )
    }

    /**
     * Animated scroll, unlike scrollToPosition, which jumps straight to the position.
     */
    fun smoothScrollToPosition(position: Int) {
        binding.rvCategory.smoothScrollToPosition(position)
    }

}
