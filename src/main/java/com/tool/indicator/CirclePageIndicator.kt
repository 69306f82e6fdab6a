/*
 * A horizontal RecyclerView that shows one dot per page of a pager, with one dot marked as
 * selected. Styled attributes are read into UiData, and IndicatorAdapter keeps a page count and a
 * selected index, where each dot's StateListDrawable switches look through isSelected. The setup
 * methods register observers on the pager's adapter to keep the dot count in step, add listeners
 * that move the selection, and then set the count once. Fewer than two pages hide the view. In the
 * layout editor, a foreground drawable paints a fixed four-dot preview and setLayoutParams sizes
 * the view to fit it.
 */
package com.tool.indicator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.roundToInt

import unnamed.BaseViewHolder5
import unnamed.RollingViewPagerAdapter
import kr.co.minolio.R

/**
 * CirclePageIndicator : ViewPager Indicator
 * 不支援捲動。
 */
class CirclePageIndicator @JvmOverloads constructor(context: Context, attrs : AttributeSet?= null, defStyleAttr : Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The adapter gets its own parseUiData result, separate from uiData below, but both parse the
     * same attrs and so hold equal values. uiData is declared before init, so it is set by the
     * time the preview drawable reads it.
     */
    private val adapter = IndicatorAdapter(parseUiData(attrs))

    //全部屬性用在View
    val uiData = parseUiData(attrs)

    /**
     * Runs after both property initializers above, so adapter and uiData already exist here.
     */
    init {
        isNestedScrollingEnabled = false
        itemAnimator = DefaultItemAnimator().apply {
            // setSelect uses notifyItemChanged, and without this flag each selection change would
            // cross-fade the rebound dot.
            supportsChangeAnimations = false
        }
        // Scrolling is refused so the dots can't be dragged; they only change through setItemCount
        // and setSelect.
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false){
            override fun canScrollHorizontally(): Boolean = false
        }
        setAdapter(adapter)
        initEditModePreview()
    }

    /**
     * 依照[PagerAdapter]的數量設定圓點數，少於2頁時隱藏
     */
    private fun setIndicator(pagerAdapter: PagerAdapter?) {
        // A null adapter or fewer than two pages hides the view. The count is reset only when it
        // differs, because setItemCount also moves the selection back to 0. For example, with five
        // dots already shown, a change that still has five pages keeps the current selection.
        if (pagerAdapter != null){
            pagerAdapter.count.apply {
                if (this < 2){
                    visibility = View.GONE
                }else{
                    visibility = View.VISIBLE
                    if (adapter.itemCount != this){
                        adapter.setItemCount(this)
                    }
                }
            }
        }else{
            visibility = View.GONE
        }
    }
    /**
     * 自動讀取圖標的相關資訊
     */
    fun parseUiData(attrs : AttributeSet?)= context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator).run {
        // Each dimension falls back to a dp default converted to pixels and rounded, which is 6dp
        // for the dot size.
        val ballSize = getDimensionPixelSize(R.styleable.CirclePageIndicator_circleSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, this@CirclePageIndicator.resources.displayMetrics).roundToInt())
        val fillBallColor = getColor(R.styleable.CirclePageIndicator_fillColor, Color.parseColor("#CFCFCF"))
        // The stroke colours default to their fill colours, and equal colours mean the view holder
        // adds no stroke at all.
        val fillStrokeColor = getColor(R.styleable.CirclePageIndicator_fillStrokeColor,fillBallColor)
        val selectedBallColor = getColor(R.styleable.CirclePageIndicator_selectedColor, Color.parseColor("#666666"))
        val selectedStrokeColor = getColor(R.styleable.CirclePageIndicator_selectedStrokeColor,selectedBallColor)
        val strokeWidth = getDimensionPixelSize(R.styleable.CirclePageIndicator_strokeWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this@CirclePageIndicator.resources.displayMetrics).roundToInt())
        // The gap is halved because it is applied as both the left and right margin of every dot.
        // The default 4dp gives 2dp per side, so neighbouring dots end up 4dp apart.
        val gap = getDimensionPixelSize(R.styleable.CirclePageIndicator_gapWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, this@CirclePageIndicator.resources.displayMetrics).roundToInt())/2
        // recycle has to come after every read from the TypedArray.
        recycle()
        IndicatorAdapter.UiData(ballSize, fillBallColor, fillStrokeColor, selectedBallColor, selectedStrokeColor, strokeWidth, gap)
    }

    /**
     * 設定分頁數量
     * @param pageAdapter: [RecyclerView]的Adapter，[RollingViewPagerAdapter]時使用實際的Item數
     * @param singlePageCount: 一個頁面的Item數
     */
    fun updatePageCount(pageAdapter: RecyclerView.Adapter<*>?, singlePageCount : Int = 1) {
        if (pageAdapter != null){
            @Suppress("KotlinConstantConditions")
            val itemCount = pageAdapter.run { if(this is RollingViewPagerAdapter<*,*>) getRealItemCount() else itemCount }.let { (it + singlePageCount - 1)/singlePageCount }
            if (itemCount < 2){
                visibility = View.GONE
            }else{
                visibility = View.VISIBLE
                // The same rule as setIndicator applies: the count is rewritten only when it
                // changes, which keeps the selection otherwise.
                if(adapter.itemCount != itemCount) adapter.setItemCount(itemCount)
            }
        }else{
            //pager沒有初始化
            visibility = View.GONE
        }
    }

    /**
     * 設定預覽圖樣，因為是用Canvas繪製，當要參考原始圖時可以用這
     */
    fun initEditModePreview() {
        // Only takes effect in the layout editor. The real dot count is set to 0 and the
        // foreground paints the preview instead.
        if (isInEditMode){
            adapter.setItemCount(0)
            foreground = object : Drawable() {
                val defaultDotPaint = Paint().apply {
                    isDither = true
                    isAntiAlias = true
                    strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
                }
                val selectedDotPaint = Paint().apply {
                    isDither = true
                    isAntiAlias = true
                    strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
                }

                override fun draw(canvas: Canvas) {
                    // Each dot is drawn twice, once as a fill and once as a stroke, over a white
                    // background.
                    canvas.drawColor(Color.WHITE)
                    //定義畫Item大小、中心、半徑、圓心距離
                    val margin = uiData.gap*2
                    val cx = uiData.size/2f
                    val cy = uiData.size/2f
                    // The radius is inset by 0.5dp so that the 1dp stroke, centred on the circle's
                    // edge, stays inside the size-by-size box.
                    val radius = uiData.size/2f - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,0.5f, resources.displayMetrics)
                    val fillStyle = Paint.Style.FILL
                    val strokeStyle = Paint.Style.STROKE

                    //繪製當下所在的位置
                    selectedDotPaint.style = fillStyle
                    selectedDotPaint.color = uiData.selectedColor
                    canvas.drawCircle(cx, cy, radius, selectedDotPaint)
                    selectedDotPaint.style = strokeStyle
                    selectedDotPaint.color = uiData.selectedStrokeColor
                    canvas.drawCircle(cx, cy, radius, selectedDotPaint)

                    //繪製第一顆球
                    canvas.translate(uiData.size + margin.toFloat(), 0f)
                    // Each canvas.translate shifts right by size + 2 * gap, matching the margins
                    // of the real dots. For example, a size of 6 and a gap of 2 gives a step of
                    // 10, so the dots start at 0, 10, 20 and 30.
                    defaultDotPaint.style = fillStyle
                    defaultDotPaint.color = uiData.fillColor
                    canvas.drawCircle(cx, cy, radius, defaultDotPaint)
                    defaultDotPaint.style = strokeStyle
                    defaultDotPaint.color = uiData.fillStrokeColor
                    canvas.drawCircle(cx, cy, radius, defaultDotPaint)
                    //繪製第二顆球
                    canvas.translate(uiData.size + margin.toFloat(), 0f)
                    defaultDotPaint.style = fillStyle
                    defaultDotPaint.color = uiData.fillColor
                    canvas.drawCircle(cx, cy, radius, defaultDotPaint)
                    defaultDotPaint.style = strokeStyle
                    defaultDotPaint.color = uiData.fillStrokeColor
                    canvas.drawCircle(cx, cy, radius, defaultDotPaint)
                    //繪製第三顆球
                    canvas.translate(uiData.size + margin.toFloat(), 0f)
                    defaultDotPaint.style = fillStyle
                    defaultDotPaint.color = uiData.fillColor
                    canvas.drawCircle(cx, cy, radius, defaultDotPaint)
                    defaultDotPaint.style = strokeStyle
                    defaultDotPaint.color = uiData.fillStrokeColor
                    canvas.drawCircle(cx, cy, radius, defaultDotPaint)
                }

                // Alpha and colour filters are ignored by the preview.
                override fun setAlpha(alpha: Int) {}
                override fun setColorFilter(colorFilter: ColorFilter?) {}
                @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
                override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
            }
        }
    }

    //判斷繪製圖樣的大小
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (isInEditMode){
            // Four dots plus three spacings of 2 * gap each. With a size of 6 and a gap of 2, this
            // gives 24 + 12 = 36, which is where the fourth preview dot ends.
            val widthPx = uiData.size*4+uiData.gap*6
            val heightPx = uiData.size
            params?.width = widthPx
            params?.height = heightPx
        }
        super.setLayoutParams(params)
    }

    //設定選取的Item
    fun setSelect(index : Int){
        // Forwards the index unchanged, so callers pass a page index and not an item position.
        adapter.setSelect(index)
    }

    /**
     * Binds this indicator to a RecyclerView: the page count follows the RecyclerView's adapter,
     * and the selected dot follows the visible items after a fling.
     *
     * @param recyclerView The RecyclerView to follow.
     * @param singlePageCount The number of items shown on a single page in the RecyclerView.
     */
    fun setupRecyclerView(recyclerView: RecyclerView, singlePageCount: Int) {
        //兼容[RecyclerView]的Indicator
        recyclerView.adapter?.apply {
            // Recounts pages only on onChanged, which is what notifyDataSetChanged triggers. No
            // observer is registered if the RecyclerView has no adapter yet.
            registerAdapterDataObserver(object :AdapterDataObserver(){
                override fun onChanged() {
                    updatePageCount(this@apply, singlePageCount)
                }
            })
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrollChanged = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The flag is set when a fling or smooth scroll starts settling, and the next
                // onScrolled consumes it, so a drag that stops without settling doesn't change the
                // dot.
                scrollChanged = newState == RecyclerView.SCROLL_STATE_SETTLING
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A layout manager that isn't a LinearLayoutManager yields -1 for both indices.
                val firstVisibleItemIndex = recyclerView.run { if (layoutManager is LinearLayoutManager) layoutManager as LinearLayoutManager else null }?.findFirstVisibleItemPosition() ?: -1
                val lastVisibleItemIndex = recyclerView.run { if (layoutManager is LinearLayoutManager) layoutManager as LinearLayoutManager else null }?.findLastVisibleItemPosition() ?: -1
                if (scrollChanged) {
                    scrollChanged = false
                    // Moving forward, the page comes from the last visible item, and moving back
                    // from the first. For example, with singlePageCount 3 and a last visible item
                    // of 5 while scrolling right, dot 1 is selected.
                    if (dx > 0) {
                        adapter.setSelect(lastVisibleItemIndex / singlePageCount)
                    } else {
                        adapter.setSelect(firstVisibleItemIndex / singlePageCount)
                    }
                }
            }
        })
        //First setup count
        updatePageCount(recyclerView.adapter, singlePageCount)
    }

    /**
     * The ViewPager2 version counts one page per item through updatePageCount's default
     * singlePageCount of 1.
     */
    fun setupViewPager(viewPager2: ViewPager2){
        //兼容[ViewPager2]的Indicator
        viewPager2.adapter?.apply {
            registerAdapterDataObserver(object :AdapterDataObserver(){
                override fun onChanged() {
                    updatePageCount(this@apply)
                }
            })
        }
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For a rolling adapter, the pager position is mapped to its real position so the
                // dot index stays within the real item count.
                adapter.setSelect(if (viewPager2.adapter is RollingViewPagerAdapter<*,*>){
                    (viewPager2.adapter!! as RollingViewPagerAdapter<*,*>).getRealPosition(position)
                }else{
                    position
                })
            }
        })
        //First setup count
        updatePageCount(viewPager2.adapter)
    }

    /**
     * The classic ViewPager version uses PagerAdapter.count through setIndicator, and its
     * DataSetObserver fires on notifyDataSetChanged.
     */
    fun setupViewPager(viewPager: ViewPager){
        //Setup count
        viewPager.adapter?.apply {
            registerDataSetObserver(object : DataSetObserver(){
                override fun onChanged() {
                    setIndicator(this@apply)
                }
            })
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {/*Nothing*/ }
            override fun onPageSelected(position: Int) {
                // The raw page position becomes the dot index with no rolling mapping.
                adapter.setSelect(position)
            }
            override fun onPageScrollStateChanged(state: Int) {/*Nothing*/ }
        })
        //First setup count
        setIndicator(viewPager.adapter)
    }

    /**
     * Indicator Adapter, 每個Item為一顆圓點。
     */
    class IndicatorAdapter(val uiData: UiData) : RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {

        /**
         * The page count is the number of dots, and selectedIndex is the dot shown as selected,
         * which starts at 0.
         */
        private var pageCount = 0
        private var selectedIndex = 0

        override fun getItemCount(): Int = pageCount

        /**
         * Resets the selection to the first dot and rebinds every dot.
         */
        fun setItemCount(count : Int){
            pageCount = count
            selectedIndex = 0
            notifyDataSetChanged()
        }

        /**
         * Both the old and the new positions are notified, so the previous dot is redrawn as
         * unselected and the new one as selected.
         */
        fun setSelect(index: Int){
            val last = selectedIndex
            selectedIndex = index
            notifyItemChanged(last)
            notifyItemChanged(index)
        }

        /**
         * Binding only updates the selected state, because the drawable and size are fixed when
         * the holder is created.
         */
        override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {

            holder.settingSelected(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
            // Every holder wraps a plain View whose look comes entirely from its background.
            return IndicatorViewHolder(parent.context, uiData)
        }

        /**
         * An inner class so that settingSelected can read the adapter's selectedIndex.
         */
        inner class IndicatorViewHolder(context: Context, uiData: UiData) : BaseViewHolder5(View(context)){
            fun settingSelected(position: Int) {
               // isSelected drives the state_selected entry of the background's StateListDrawable.
               itemView.isSelected = selectedIndex == position
            }

            init {
                // A StateListDrawable uses the first state that matches, so the selected entry
                // must be added before the wildcard entry, which matches every state.
                itemView.background = StateListDrawable().apply {
                    val selected = intArrayOf(android.R.attr.state_selected)
                    addState(selected, GradientDrawable().apply {
                        setColor(uiData.selectedColor)
                        // A stroke is added only when its colour differs from the fill colour.
                        if (uiData.selectedColor != uiData.selectedStrokeColor)
                            setStroke(uiData.strokeWidth, uiData.selectedStrokeColor)
                        shape = GradientDrawable.OVAL
                    })
                    //不能用empty
                    val unselected = StateSet.WILD_CARD
                    addState(unselected, GradientDrawable().apply {
                        setColor(uiData.fillColor)
                        if (uiData.fillColor != uiData.fillStrokeColor)
                            setStroke(uiData.strokeWidth, uiData.fillStrokeColor)
                        shape = GradientDrawable.OVAL
                    })
                }
                // MarginLayoutParams are set before updateLayoutParams, because updateLayoutParams
                // casts the existing params to that type.
                itemView.layoutParams = ViewGroup.MarginLayoutParams(uiData.size,uiData.size)
                itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = uiData.gap
                    rightMargin = uiData.gap
                }
            }
        }

        /**
         * size, strokeWidth and gap are in pixels, and gap holds half of the configured gap width.
         */
        data class UiData(@Px val size : Int, @ColorInt val fillColor : Int, @ColorInt val fillStrokeColor : Int, @ColorInt val selectedColor : Int, @ColorInt val selectedStrokeColor : Int, @Px val strokeWidth : Int, @Px val gap : Int)
    }
}
