/*
 * A horizontal LinearLayout of equally weighted tabs built from an adapter, which draws a rounded
 * or square indicator behind the selected tab. Setting an adapter registers an observer; each
 * notifyDataSetChanged rebuilds every holder and child view through populateTabs, then reselects
 * selectedPosition or falls back to the first tab. Clicks and selectTab go through
 * selectTabInternal, which asks the select listener for permission, then either jumps the
 * indicator or animates its bounds, colour and a progress fraction together. The shared rect holds
 * the indicator bounds in this view's coordinates; onDraw paints it before the children, so tabs
 * sit on top of it.
 */
package com.tool.tabbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.database.Observable
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.LinearLayout
import androidx.annotation.Px
import androidx.core.view.children
import com.environs.SsgApplication
import kotlin.math.min
import kr.co.minolio.R
import unnamed.setRoundCorners

open class TabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Indicator bounds shared by drawing, size changes and the running animation; while empty,
     * nothing is drawn until onDraw can recompute it from the selected tab.
     */
    val rect = Rect()
    val indicatorPaint = Paint().apply { isAntiAlias = true }
    /**
     * Holders in adapter order, parallel to the child views; a child is matched to its holder by
     * comparing itemView.
     */
    val holders = ArrayList<TabViewHolder>()

    /**
     * Added to the dispatcher of SsgApplication.sActivityContext only when a switch animation
     * starts, and removed when it ends, so back presses are swallowed in between.
     */
    private val backPressedCallback = BackPressedCallback()

    /**
     * Marks the given holder selected and records its position, then deselects every other child
     * and tells its holder; null deselects all and leaves selectedPosition unchanged.
     */
    var selectedTab: TabViewHolder? = null
        set(value) {
            field = value
            if (value != null) {
                value.itemView.isSelected = true
                value.onSelected(true)
                selectedPosition = value.position
            }
            for (v in children) {
                val holder = holders.firstOrNull { it.itemView == v }
                if (holder != value) {
                    v.isSelected = false
                    holder?.onSelected(false)
                }
            }

        }

    /**
     * Last started indicator AnimatorSet; cancelled when tabs are cleared or a selection jumps
     * without animation.
     */
    private var indicatorAnimator: Animator? = null

    var selectListener: TabSelectListener? = null
    var animateListener: TabAnimateListener? = null

    private var adapter: Adapter<out TabViewHolder>? = null

    @Px
    private var tabGap: Int = 0

    @Px
    private var tabIndicatorInset: Int = 0

    @Px
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            setRoundCorners(value)
            invalidate()
        }

    /**
     * Set by selectTab or from the selected holder; populateTabs uses it to reselect the same
     * index after a rebuild.
     */
    var selectedPosition: Int = -1
        private set

    /**
     * 暂存 Adapter 回调
     */
    private val adapterDataObserver = object : AdapterDataObserver() {
        // Any data change throws away every tab and rebuilds them from the adapter, then asks for
        // layout so the new children get bounds.
        override fun onChanged() {
            populateTabs()
            requestLayout()
        }
    }

    override fun setOrientation(orientation: Int) {
        // TabBar 不允许设置方向
    }

    init {
        // Assigning cornerRadius here also applies rounded corners through its setter.
        readStyleAttributes(context, attrs)
        // Goes through super because this class's setOrientation override drops every call.
        super.setOrientation(HORIZONTAL)

        // 预览时使用样本数据
        if (isInEditMode) {
            setAdapter(SampleAdapter())
        }
    }

    private fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.TabBar,
            0, 0
        )
        tabGap = ta.getDimensionPixelSize(R.styleable.TabBar_tb_tabGap, 0)
        tabIndicatorInset =
            ta.getDimensionPixelSize(R.styleable.TabBar_tb_tabIndicatorInset, 0)
        cornerRadius = ta.getDimensionPixelSize(R.styleable.TabBar_tb_cornerRadius, 0).toFloat()
        ta.recycle()
    }

    /**
     * No-op without a selection; otherwise recomputes rect from the selected tab's current bounds.
     */
    private fun updateIndicator() {
        val tab = selectedTab ?: return
        calculateTabRect(tab, rect)
        invalidate()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Posted rather than run now, so child bounds are read later instead of during the
        // configuration change.
        post { updateIndicator() }
    }

    private fun setAdapterInternal(adapter: Adapter<*>?) {
        // Detaches the old adapter first so its later notifications no longer rebuild this bar.
        this.adapter?.unregisterAdapterDataObserver(adapterDataObserver)

        clearTabs()

        this.adapter = adapter
        adapter?.registerAdapterDataObserver(adapterDataObserver)
        // Notifying straight away runs populateTabs through the observer, so tabs appear without a
        // separate call; a null adapter leaves the bar empty.
        adapter?.notifyDataSetChanged()
    }

    fun setAdapter(adapter: Adapter<*>?) {
        setAdapterInternal(adapter)
        requestLayout()
    }

    private fun populateTabs() {
        val currentAdapter = adapter ?: return
        clearTabs()
        val count = currentAdapter.getItemCount()
        for (i in 0 until count) {
            val holder = currentAdapter.onCreateViewHolder(this)
            // Position is set before binding because holders may read it, as the sample colour
            // does.
            holder.position = i
            currentAdapter.bindViewHolder(holder, i)
            holders.add(holder)
            // generateLayoutParams reads childCount before this child is added, so the first tab
            // gets no left gap and each later one gets tabGap; all get weight 1.
            addView(holder.itemView, generateLayoutParams(holder.itemView.layoutParams))
            // Restores the earlier selection by index; with selectedPosition 5 and only 3 tabs
            // nothing matches and the first tab is chosen below.
            if (i == selectedPosition) {
                applySelectedTab(holder)
            } else {
                holder.onSelected(false)
            }
            holder.itemView.setOnClickListener { view -> selectTabByView(view) }
        }

        val hasSelected = holders.any { it.itemView.isSelected }

        if (!hasSelected) {
            val first = holders.firstOrNull()
            if (first != null) {
                applySelectedTab(first)
            }
        }
    }

    private fun clearTabs() {
        // Stops any indicator animation before its holders go; with selectedTab null and rect
        // empty, no indicator is drawn until a tab is selected again.
        indicatorAnimator?.cancel()
        removeAllViews()
        holders.clear()
        selectedTab = null
        rect.setEmpty()
        invalidate()
    }

    private fun selectTabByView(view: View) {
        // Views no longer backed by a holder are ignored.
        val holder = holders.firstOrNull { it.itemView == view } ?: return
        selectTabInternal(holder, true)
    }

    private fun selectTabInternal(tab: TabViewHolder?, animate: Boolean) {
        if (tab == null) return
        // Selecting the current tab only reports a reselect, with no pre-select check.
        if (selectedTab != tab) {
            val old = selectedTab
            // A missing listener counts as approval; only an explicit false stops the change,
            // leaving the selection as it was.
            if (selectListener?.onTabPreSelect(old, tab) != false) {
                // Animation needs a previous tab to start from; the first selection, or animate
                // false, jumps directly and reports onTabSelected at once.
                if (animate && old != null) {
                    animateIndicator(old, tab)
                } else {
                    indicatorAnimator?.cancel()
                    applySelectedTab(tab)

                    selectListener?.onTabSelected(old, tab)
                }
            }
        } else {
            selectListener?.onTabReselected(tab)
        }
    }

    /**
     * Selects without animation or listener calls: sets selectedTab, snaps rect to the tab and
     * takes its indicator colour.
     */
    fun applySelectedTab(tab: TabViewHolder) {
        selectedTab = tab
        calculateTabRect(tab, rect)
        indicatorPaint.color = tab.selectedIndicatorColor
        invalidate()
    }

    /**
     * Uses the tab's layout bounds in this view, shrunk by tabIndicatorInset at top and bottom,
     * and on both sides only for the first and last tabs. With inset 4 and height 48, a middle tab
     * spanning 100..200 gives 100,4,200,44; a first tab at 0..100 gives 4,4,96,44.
     */
    fun calculateTabRect(tab: TabViewHolder?, rect: Rect) {
        if (tab == null) return
        val index = holders.indexOf(tab)
        val edgeInset =
            if (index == 0 || index == holders.lastIndex) tabIndicatorInset else 0
        rect.left = tab.itemView.left + edgeInset
        rect.top = tab.itemView.top + tabIndicatorInset
        rect.right = tab.itemView.right - edgeInset
        rect.bottom = tab.itemView.bottom - tabIndicatorInset
    }

    private fun animateIndicator(old: TabViewHolder, newTab: TabViewHolder) {
        // The hook runs even when the call then returns early because an animation is still
        // running, in which case the selection does not change.
        onTabPreAnimate(old, newTab)
        val aniJob = indicatorAnimator
        if (aniJob?.isRunning == true) {
            return
        }

        val oldRect = Rect()
        val newRect = Rect()

        calculateTabRect(old, oldRect)
        calculateTabRect(newTab, newRect)

        val animatorSet = AnimatorSet()
        // RectEvaluator with rect writes each frame into the shared rect, so onDraw reads the
        // animated bounds directly; both end rects are computed once, here.
        val geometryAnimator = ValueAnimator.ofObject(RectEvaluator(rect), oldRect, newRect)
            .apply {
                addUpdateListener { invalidate() }
                duration = 300
            }

        // 颜色抽出 old 和 new tab ,单独做 Animator ,便于不同的时长
        val colorAnimator =
            ValueAnimator.ofObject(
                ArgbEvaluator(),
                old.selectedIndicatorColor,
                newTab.selectedIndicatorColor
            )
                .apply {
                    addUpdateListener {
                        indicatorPaint.color = it.animatedValue as Int
                        invalidate()
                    }
                    duration = 400
                }

        // Reports progress 0 to 1 over the same 400 ms as the colour, so the geometry, at 300 ms,
        // settles before the fraction reaches 1.
        val fractionAnimator =
            ValueAnimator.ofFloat(0F, 1F)
                .apply {
                    addUpdateListener {
                        animateListener?.onTabAnimate(old, newTab, it.animatedValue as Float)
                    }
                    duration = 400
                }

        animatorSet.playTogether(geometryAnimator, colorAnimator, fractionAnimator)

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                SsgApplication.sActivityContext.onBackPressedDispatcher.addCallback(backPressedCallback)

                // The selection flips at the start, so selected states change at once while the
                // indicator is still moving; the colour comes from the colour animator.
                selectedTab = newTab
                animateListener?.onTabAnimationStart()
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                backPressedCallback.remove()
                // onTabSelected is reported only once the whole set has finished.
                selectListener?.onTabSelected(old, newTab)
                animateListener?.onTabAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Ease-in-out curve shared by all three child animators.
        animatorSet.interpolator = PathInterpolator(0.65f, 0f, 0.35f, 1f)

        // Stored so a later click sees it running, and so clearTabs or a jump can cancel it.
        indicatorAnimator = animatorSet
        animatorSet.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Size changes move children, so the rect is rebuilt from the selected tab.
        updateIndicator()
    }

    override fun onDraw(canvas: Canvas) {
        // 获取当前选中 Tab，如果矩形为空则重新计算
        if (rect.isEmpty) {
            selectedTab?.let { calculateTabRect(it, rect) }
        }

        if (!rect.isEmpty) {
            // 同时限制到最大高度的一半
            val r = min(measuredHeight / 2f, cornerRadius)

            // The corner shrinks by the inset; with cornerRadius 20, height 60 and inset 4, r is
            // 20 and the drawn corner 16.
            val insetRadius = r - tabIndicatorInset

            val sc = canvas.save()
            try {
                // r is 0 when cornerRadius is 0 or the bar has no measured height yet, and then a
                // plain rectangle is drawn.
                if (r > 0f) {
                    canvas.drawRoundRect(
                        rect.left.toFloat(),
                        rect.top.toFloat(),
                        rect.right.toFloat(),
                        rect.bottom.toFloat(),
                        insetRadius,
                        insetRadius,
                        indicatorPaint
                    )
                } else {
                    canvas.drawRect(rect, indicatorPaint)
                }
            } finally {
                canvas.restoreToCount(sc)
            }
        }
        super.onDraw(canvas)
    }

    /**
     * Public so populateTabs can convert each child's own params; null params fall back to the
     * defaults. The gap depends on childCount at call time.
     */
    public override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): LayoutParams {
        val params = super.generateLayoutParams(lp ?: generateDefaultLayoutParams())
        if (childCount != 0) {
            params.leftMargin = tabGap
        }
        params.weight = 1f
        return params
    }

    /**
     * Stores the position even when no holder exists yet, so a later rebuild selects it; an
     * out-of-range position makes selectTabInternal do nothing now.
     */
    fun selectTab(position: Int, animate: Boolean = false) {
        selectedPosition = position
        val tab = holders.getOrNull(position)
        selectTabInternal(tab, animate)
    }

    protected open fun onTabPreAnimate(
        @Suppress("unused") prevTab: TabViewHolder,
        @Suppress("unused") targetTab: TabViewHolder
    ) {
    }

    /**
     * Callbacks for the animated switch only; a switch without animation calls none of them.
     */
    abstract class TabAnimateListener {

        open fun onTabAnimationStart() {}

        /**
         * 动画进度通知
         * @param prevTab 切换前的Tab
         * @param newTab 切换后的Tab
         * @param fraction 进度
         */
        open fun onTabAnimate(
            @Suppress("unused") prevTab: TabViewHolder?,
            @Suppress("unused") newTab: TabViewHolder,
            @Suppress("unused") fraction: Float
        ) {
        }

        open fun onTabAnimationEnd() {}
    }

    /**
     * position stays -1 until populateTabs assigns the holder's index; selectedIndicatorColor is
     * read on selection and as the colour animation's endpoints.
     */
    abstract class TabViewHolder(val itemView: View) {

        open fun onSelected(@Suppress("unused") isSelected: Boolean) {}

        var position = -1
        abstract val selectedIndicatorColor: Int
    }

    /**
     * Each adapter owns its own observable, so notifyDataSetChanged reaches every TabBar
     * registered with it.
     */
    abstract class Adapter<VH : TabViewHolder> {
        private val observable = AdapterDataObservable()
        abstract fun getItemCount(): Int

        abstract fun onCreateViewHolder(parent: ViewGroup): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        /**
         * Lets TabBar bind a holder typed only as TabViewHolder; the unchecked cast assumes it
         * came from this adapter's onCreateViewHolder.
         */
        internal fun bindViewHolder(holder: TabViewHolder, position: Int) {
            @Suppress("UNCHECKED_CAST")
            onBindViewHolder(holder as VH, position)
        }

        fun notifyDataSetChanged() {
            observable.notifyChanged()
        }

        fun registerAdapterDataObserver(observer: AdapterDataObserver) {
            observable.registerObserver(observer)
        }

        fun unregisterAdapterDataObserver(observer: AdapterDataObserver) {
            observable.unregisterObserver(observer)
        }
    }

    private class AdapterDataObservable : Observable<AdapterDataObserver>() {
        fun notifyChanged() {
            // Walks the registered observers from last to first; android.database.Observable
            // throws if the same observer is registered twice.
            for (i in mObservers.size - 1 downTo 0) {
                mObservers[i].onChanged()
            }
        }
    }


    abstract class AdapterDataObserver {
        abstract fun onChanged()
    }


    /**
     * Only onTabPreSelect can stop a selection; onTabSelected arrives after the switch, at the end
     * of the animation when there is one.
     */
    abstract class TabSelectListener {
        /**
         * 选择前回调,返回值返回 false 将阻止选择
         */
        open fun onTabPreSelect(
            @Suppress("unused") prevTab: TabViewHolder?,
            @Suppress("unused") newTab: TabViewHolder
        ): Boolean = true

        /**
         * 重复选择当前激活的tab时回调
         */
        open fun onTabReselected(@Suppress("unused") tab: TabViewHolder) {}

        /**
         * tab已经选择
         */
        open fun onTabSelected(
            @Suppress("unused") prevTab: TabViewHolder?,
            @Suppress("unused") newTab: TabViewHolder
        ) {
        }
    }
}
