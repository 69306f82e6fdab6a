/*
 * A category tab strip: a horizontal swipe tab list plus an expand control that opens a full layer
 * showing the same adapter in a wrapping flexbox grid. The four-argument constructor creates the
 * shared tab adapter, whose tab clicks record the chosen index and item on an area item and scroll
 * the strip to center that tab; when that scroll finishes, the center listener is cleared and the
 * caller's ScrollAnimCallback is notified. setTabItemList swaps the spacing decoration and the
 * expand control's visibility by item count and stores the depth sent with tracking events. The
 * full layer is inflated once and reused.
 */
package com.minolio.base.presentation.variabletemplate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout
import kotlin.math.roundToInt
import unnamed.CategoryAllTabFullLayerBinding
import unnamed.SpacingItemDecoration as CategoryItemDecoration
import unnamed.TCategoryTabAdapter as CategoryTabAdapter
import com.melvetix.data.DisplayMall
import kr.co.minolio.R
import unnamed.EndlessCategoryData
import unnamed.GiftListener
import unnamed.LayoutIds
import unnamed.ListItem
import unnamed.ScrollAnimCallback
import unnamed.TemplateCategorySwipeTabBinding
import unnamed.ViewIds
import unnamed.getCategoryTabBgColor
import unnamed.getDecoration
import unnamed.DrawableUtils.getTintMutate
import unnamed.sendReactingData
import unnamed.toPx

class TCategorySwipeTabLayout: FrameLayout {
    constructor(context: Context) : this(context, null as AttributeSet?)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: TemplateCategorySwipeTabBinding =
        TemplateCategorySwipeTabBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept so a full layer inflated later takes the current color.
     */
    private var bgColor = getCategoryTabBgColor()
    private var themeAdapter: CategoryTabAdapter? = null
    private var fullLayerView: View? = null
    var onTFullLayerClicked: ((View, Int) -> Unit)? = null
    /**
     * Set only by the four-argument constructor, before initTabs, so it is ready before any tab
     * click reads it.
     */
    private lateinit var tabScrollListener: ScrollAnimCallback
    /**
     * Taken from the first item in setTabItemList; null until then or for an empty list.
     */
    private var reactingDepth: String?= null

    /**
     * Every constructor ends here: full width, a height of 50 through toPx rounded to pixels, and
     * the initial color on all parts.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50.toPx().roundToInt())
        setBgColor(bgColor)
        binding.btnExpand.setOnClickListener {
            onExpandClicked(this, it)
        }
    }

    /**
     * The caller's callback is wrapped, not stored: the stored callback first detaches itself from
     * the strip, then notifies the caller.
     */
    constructor(context: Context,
                listener: GiftListener,
                tabScrollListener: ScrollAnimCallback,
                displayMall: DisplayMall
    ) : this(context) {
        this.tabScrollListener = ScrollAnimCallback {
            resetTabScroll(this, tabScrollListener)
        }
        initTabs(listener, displayMall)
    }

    val swipeTabRecyclerView: CommonSwipeTabLayout get() = binding.layoutTab

    /**
     * Keeps the typed list so tab clicks write the selection into its areaItem; the cast also
     * picks the ArrayList overload instead of calling this method again.
     */
    fun setTabItemList(itemList: EndlessCategoryData) {
        this.tabItemList = itemList
        setTabItemList(itemList as ArrayList<ListItem>)
    }

    fun showFullLayer() {
        sendReactingData(reactingDepth, "더보기")
        // Inflated without a parent on the first call only; later calls reuse it, so its listeners
        // and the two decorations are added once.
        if (fullLayerView == null) {
            fullLayerView = LayoutInflater.from(context).inflate(LayoutIds.template_category_all_tab_full_layer, null, false)
            CategoryAllTabFullLayerBinding.bind(fullLayerView!!).run {
                container.setBackgroundColor(bgColor)
                close.setOnClickListener {
                    onCloseClicked(this@TCategorySwipeTabLayout, it)
                }
                fullLayerView!!.setOnClickListener {
                    onFullLayerClicked(this@TCategorySwipeTabLayout, it)
                }
                with(themeRecyclerview) {
                    val flm = FlexboxLayoutManager(context)
                    flm.flexWrap = FlexWrap.WRAP
                    flm.flexDirection = FlexDirection.ROW
                    flm.justifyContent = JustifyContent.FLEX_START
                    flm.alignItems = AlignItems.FLEX_START
                    layoutManager = flm
                    addItemDecoration(getDecoration(context, 7, 0))
                    addItemDecoration(getDecoration(context, 7, 1))
                    // The same adapter instance as the strip, so both share the selection state.
                    adapter = themeAdapter
                }
            }
        }
        // Set again on each opening: the first layer item click unregisters itself and clears
        // every child of the layer's parent, without sending the close tracking event.
        themeAdapter?.setOnLayerItemClickListener {
            themeAdapter?.setOnLayerItemClickListener(null)
            (fullLayerView!!.parent as? ViewGroup)?.removeAllViews()
        }
        // Re-applies the adapter's current selection so the layer opens with it marked.
        themeAdapter?.let { it.setSelectedPosition(it.getSelected()) }
        // Nothing here attaches the layer to a parent; the callback receives it together with the
        // position tag, or -1 if that tag is missing or not an Int.
        onTFullLayerClicked?.let {
            it.invoke(fullLayerView!!, getTag(ViewIds.position) as? Int ?: -1)
        }

    }

    fun trackLayerClose() {
        sendReactingData(reactingDepth, "레이어_닫기")
    }

    companion object {

        /**
         * Runs when the center scroll ends; detaching first keeps later scrolls from calling back.
         */
        private fun resetTabScroll(me: TCategorySwipeTabLayout, tabScrollListener: ScrollAnimCallback) {
            me.binding.layoutTab.setCenterScrollableTabClickListener(null)
            tabScrollListener.onScrollAnimFinished()
        }
        private fun onExpandClicked(me: TCategorySwipeTabLayout, v: View) {
            me.showFullLayer()
        }

        /**
         * Close and backdrop clicks both track the close and clear every child of the layer's
         * parent.
         */
        private fun onCloseClicked(me: TCategorySwipeTabLayout, v: View) {
            me.trackLayerClose()
            (me.fullLayerView!!.parent as ViewGroup).removeAllViews()
        }

        private fun onFullLayerClicked(me: TCategorySwipeTabLayout, v: View) {
            me.trackLayerClose()
            (me.fullLayerView!!.parent as ViewGroup).removeAllViews()
        }
    }

    // region 내부 init
    private fun initTabs(
        listener: GiftListener,
        displayMall: DisplayMall
    ) {
        themeAdapter = CategoryTabAdapter(listener, displayMall).also {
            // The selection goes to the typed list's areaItem when one was set, otherwise to the
            // VariableTemplateAreaItem in the data tag; if neither exists nothing is written, but
            // the strip still scrolls.
            it.setOnTCategoryTabClicked { index, item ->
                // set selectedIndex to data
                if(tabItemList != null) {
                    val areaItem = tabItemList?.areaItem
                    if(areaItem != null) {
                        areaItem.selectedCtgIndex = index
                        // item must be a CategoryTabItem or null; any other type throws.
                        areaItem.selectedCtgItem = item as CategoryTabItem?
                    }
                } else {
                    val item1 = (getTag(ViewIds.data) as? VariableTemplateAreaItem)
                    if(item1 != null) {
                        item1.selectedCtgIndex = index
                        item1.selectedCtgItem = item as CategoryTabItem?
                    }

                }
                binding.layoutTab.run {
                    setCenterScrollableTabClickListener(tabScrollListener)
                    smoothScrollToCenter(index)
                }
            }
        }
        binding.layoutTab.run {
            // Starts with the six-or-more decoration; setTabItemList swaps it by item count.
            addItemDecoration(CategoryItemDecoration(15,7,57))
            adapter = themeAdapter
        }
    }

    /**
     * Stores the color for a full layer inflated later; a layer already inflated keeps its old
     * background.
     */
    fun setBgColor(color: Int) {
        bgColor = color
        binding.root.setBackgroundColor(color)
        binding.btnExpand.setBackgroundColor(color)
        binding.layoutTab.setBgColor(color)
        binding.run {
            ivGradation.background = getTintMutate(ivGradation.context, R.drawable.cmm_img_menu_btbgf5, color)
        }
    }

    /**
     * Set only by the EndlessCategoryData overload; while null, tab clicks write to the data tag
     * instead.
     */
    private var tabItemList: EndlessCategoryData ?= null

    fun setTabItemList(itemList: ArrayList<ListItem>) {
        // Example: 4 items hide the expand control and use the decoration ending in 15; 8 items
        // show it and use the one ending in 57.
        if(itemList.size >= 6) {
            binding.layoutExpand.visibility = VISIBLE
            // This branch checks that a decoration exists; the fewer-than-six branch removes index
            // 0 unchecked and so expects the one from initTabs.
            if (binding.layoutTab.itemDecorationCount > 0) {
                binding.layoutTab.removeItemDecorationAt(0)
                binding.layoutTab.addItemDecoration(CategoryItemDecoration(15,7,57))
            }
        } else {
            binding.layoutExpand.visibility = GONE
            binding.layoutTab.removeItemDecorationAt(0)
            binding.layoutTab.addItemDecoration(CategoryItemDecoration(15,7,15))
        }
        // Without initTabs there is no adapter, and the items are not shown.
        themeAdapter?.run {
            setItems(itemList)
        }
        // Reads the first item, or clears the depth for an empty list; its "TAG_ITEM" entry must be a
        // CategoryTabItem.
        reactingDepth = if (itemList.isEmpty()) null else ((itemList[0]["TAG_ITEM"]) as CategoryTabItem).reactingDepth1
    }
}
