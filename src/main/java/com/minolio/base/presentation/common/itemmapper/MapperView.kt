/*
 * A FrameLayout that shows the items of the wrapper held in its tag, each item as a small
 * collapsed view and a larger expanded view positioned over the same parent, and switches between
 * the two sets with scale animations. setMapperData stores the wrapper in tag, and for a new
 * wrapper rebuild posts a pass that inflates a collapse view per item, then adds and places that
 * item's expand view once sizes are known. collapseViews and expandViews hold weak references in
 * item order, so index i in each belongs to the same item. A width change posts a realignment
 * pass, and a click on an expand item is logged through ReactingLogger before its link is loaded
 * by WebViewManager.
 */
package com.minolio.base.presentation.common.itemmapper

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import java.lang.ref.WeakReference

import unnamed.AlignmentUtils
import com.melvetix.data.DisplayMall
import unnamed.ItemClickListener
import unnamed.ItemCollapseBinding
import unnamed.ItemExpandBinding
import unnamed.MapperUiData as MapperData
import unnamed.MapperDataWrapper
import com.talmetec.reacting.dao.ReactingInfoHolder as ReactingLogParams
import unnamed.ReactingLogger
import unnamed.ReactingUtil
import unnamed.WebViewManager
import unnamed.setScaleXY

/**
 * Acts as its own ItemClickListener: inflateExpand passes this view as the callback of every
 * expand binding, so item clicks arrive in onClick.
 */
class MapperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ItemClickListener {

    // Attributes
    var displayMall: DisplayMall? = null
    /**
     * New item views start hidden at scale 0; animateCollapse and animateExpand reveal the
     * collapse side when this is false and the expand side when it is true.
     */
    var expanded: Boolean = false
    /**
     * Filled by addCollapseView in item order and emptied only by clear(), together with
     * expandViews.
     */
    private val collapseViews: MutableList<WeakReference<View>> = mutableListOf()
    private val expandViews: MutableList<WeakReference<View>> = mutableListOf()

    /**
     * -1 until onAttachedToWindow records the real width, after which onConfigurationChanged
     * compares against it.
     */
    private var screenWidthDp: Int = -1
    /**
     * TEMPLATE changes only the animated appearance of expand views; see animateExpand.
     */
    private var type: LayoutType = LayoutType.DEFAULT

    /**
     * Posted by rebuild, which removes any pending copy first, so several rebuilds before the
     * queue runs populate only once.
     */
    private val populateRunnable = Runnable {
        runEntryAnimation(this@MapperView)
    }

    /**
     * Posted by requestAlign with the same remove-then-post pattern, so bursts of requests lead to
     * a single alignment pass.
     */
    private val alignRunnable = Runnable {
        alignAll(this@MapperView)
    }

    // Items are shown one after another, each 100ms later than the previous one.
    private fun runEntryAnimation(mapper: MapperView) {
        // Without a tag nothing is added. isInit is read before being set to true, so only the
        // first population animates: on a later rebuild of the same wrapper tmpIsInit is true and
        // bindItem gets isAnim false, placing items at once.
        if (mapper.tag != null) {
            val mapperTag = (mapper.tag as MapperDataWrapper)
            var startDelay = 0L
            val tmpIsInit = mapperTag.isInit ?: false
            mapperTag.isInit = true
            mapperTag.mapperData.forEach { data ->
                val collapse = mapper.addCollapseView(data)
                // A width of 0 means the new view has not been laid out yet, so binding waits for
                // a post to run after layout and AlignmentUtils works with a measured view.
                if (collapse.width == 0) {
                    collapse.post {
                        mapper.bindItem(collapse, data, startDelay, tmpIsInit.not())
                        startDelay += 100
                    }
                } else {
                    mapper.bindItem(collapse, data, startDelay, tmpIsInit.not())
                    startDelay += 100
                }
            }
        }
    }

    /**
     * Reached from a post on the expand root, after that root has had a layout pass.
     */
    private fun expandAfterLayout(mapper: MapperView, collapse: View, expand: ItemExpandBinding, data: MapperData, startDelay: Long?, isAnim: Boolean) {
        mapper.alignExpand(collapse, expand, mapper.width, mapper.height, data, startDelay, isAnim)
    }

    /**
     * Repositions existing views to the current size without changing visibility or starting
     * animations.
     */
    private fun alignAll(mapper: MapperView) {
        mapper.collapseViews.forEach { collapseRef ->
            collapseRef.get()?.let { collapse ->
                AlignmentUtils.alignmentCollapse(collapse, mapper.width, mapper.height, DataBindingUtil.getBinding<ItemCollapseBinding>(collapse)?.data)
            }
        }
        for (i in 0..(collapseViews.size - 1)) {
            collapseViews[i].get()?.let { collapse ->
                AlignmentUtils.alignmentCollapse(collapse, mapper.width, mapper.height, DataBindingUtil.getBinding<ItemCollapseBinding>(collapse)?.data)
                // getOrNull because an item's expand view is added later than its collapse view,
                // so expandViews can be shorter while bindItem calls are still pending.
                expandViews.getOrNull(i)?.get()?.let { expand ->
                    val expandBinding = DataBindingUtil.getBinding<ItemExpandBinding>(expand)
                    AlignmentUtils.alignmentExpand(collapse, expandBinding, mapper.width, mapper.height, expandBinding?.data)
                }
            }
        }
    }

    /**
     * Removes children without requesting a new layout, and empties both lists so their sizes
     * again match no items.
     */
    fun clear() {
        removeAllViewsInLayout()
        collapseViews.clear()
        expandViews.clear()
    }

    /**
     * Inflated straight into this layout, invisible and at scale 0, so the first animateCollapse
     * grows it from nothing to full size.
     */
    private fun inflateCollapse(data: MapperData?): View {
        val collapse = ItemCollapseBinding.inflate(
            LayoutInflater.from(context), this, true
        ).apply {
            this.data = data
            this.root.visibility = View.INVISIBLE
            root.scaleX = 0f
            root.scaleY = 0f
        }
        return collapse.root
    }

    /**
     * tvSub1 takes its text colour from the item's rcRateColor; the view starts invisible at scale
     * 0 like the collapse view.
     */
    private fun inflateExpand(data: MapperData): ItemExpandBinding {
        val expand = ItemExpandBinding.inflate(
            LayoutInflater.from(context), this, true
        ).apply {
            this.data = data
            this.callback = this@MapperView
            this.root.visibility = View.INVISIBLE
            root.scaleX = 0f
            root.scaleY = 0f
            tvSub1.setTextColor(data.rcRateColor)
        }
        return expand
    }

    private fun addCollapseView(data: MapperData?): View {
        val collapse = inflateCollapse(data)
        collapseViews.add(WeakReference(collapse))
        return collapse
    }

    private fun addExpandView(data: MapperData): ItemExpandBinding {
        val expand = inflateExpand(data)
        expandViews.add(WeakReference(expand.root))
        return expand
    }

    /**
     * Cancels a pending populate before clearing, so an older post cannot add views for data that
     * has just been removed.
     */
    fun rebuild() {
        removeCallbacks(populateRunnable)
        clear()
        post(populateRunnable)
    }

    /**
     * The collapse view is placed and animated first; the expand view is then added, so its index
     * in expandViews matches the collapse view's index.
     */
    private fun bindItem(collapse: View, data: MapperData, startDelay: Long?, isAnim: Boolean) {
        alignCollapse(collapse, width, height, data, startDelay, isAnim)
        val expand = addExpandView(data)
        if (expand.root.width == 0) {
            expand.root.post {
                expandAfterLayout(this, collapse, expand, data, startDelay, isAnim)
            }
        } else {
            alignExpand(collapse, expand, width, height, data, startDelay, isAnim)
        }
    }

    private fun alignCollapse(
        collapse: View,
        width: Int,
        height: Int,
        data: MapperData?,
        startDelay: Long?,
        isAnim: Boolean
    ) {
        AlignmentUtils.alignmentCollapse(collapse, width, height, data)
        animateCollapse(collapse, expanded, startDelay, isAnim)
    }

    private fun alignExpand(
        collapse: View,
        expand: ItemExpandBinding,
        width: Int,
        height: Int,
        data: MapperData?,
        startDelay: Long?,
        isAnim: Boolean
    ) {
        AlignmentUtils.alignmentExpand(collapse, expand, width, height, data)
        animateExpand(expand.root, expanded, startDelay, isAnim)
    }

    override fun onAttachedToWindow() {
        // Stores the width at attach time as the baseline for later configuration changes.
        screenWidthDp = resources.configuration.screenWidthDp
        super.onAttachedToWindow()
    }

    override fun onClick(view: View, data: MapperData?) {
        // Clicks are logged only when the tag is a wrapper. With reactingLogData a fixed event is
        // sent; otherwise depth 4 is built from getReactingDepth4 plus "_" and the option's own
        // depth 4, so an option value "A" turns a base "X" into "X_A", and nothing is sent without
        // reactingData.
        if (tag is MapperDataWrapper) {
            val mapperTag = tag as MapperDataWrapper
            val optionReacting = mapperTag.reactingData
            if (mapperTag.reactingLogData != null) {
                ReactingLogger.sendReacting(
                    "t00067",
                    mapperTag.reactingLogData,
                    ReactingLogParams(ReactingLogParams.UnitInfoHolder("item", data?.itemId, null)),
                    "\uc0c1\ud488\ud0dc\uadf8_\ud074\ub9ad",
                    data?.mainTxt
                )
            } else {
                val reactingDepth4Option = optionReacting?.reactingDepth4?.let { "_$it" } ?: ""
                val reactingDepth4 = ReactingUtil.getReactingDepth4(data?.mainTxt, data?.itemId) + reactingDepth4Option
                if (optionReacting != null) {
                    ReactingLogger.sendReacting(optionReacting.reactingDepth1, optionReacting.reactingDepth2, optionReacting.reactingDepth3, reactingDepth4, optionReacting.reactingParam)
                }
            }
        }

        // The link is loaded whether or not any logging happened.
        WebViewManager.get().loadUrl(data?.link)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null config or an undefined width gives -1 and is ignored, and only a real width
        // change triggers realignment.
        val tmpScreenWidthDp = newConfig?.screenWidthDp ?: -1
        if (tmpScreenWidthDp == -1) {
            return
        } else if (tmpScreenWidthDp != screenWidthDp) {
            screenWidthDp = tmpScreenWidthDp
            requestAlign()
        }
    }

    /**
     * Collapse views show when not expanded. The early return stops repeated calls from restarting
     * an animation, and since visibility is set before the shrink starts, a hidden view still ends
     * at scale 0, ready for the next grow.
     */
    private fun animateCollapse(collapse: View?, isExpand: Boolean, startDelay: Long?, isAnim: Boolean) {
        collapse?.let { v ->
            val visibility = if (isExpand) View.INVISIBLE else View.VISIBLE
            if (visibility == v.visibility)
                return
            v.visibility = visibility
            val scaleX: ObjectAnimator
            val scaleY: ObjectAnimator
            if (visibility == View.VISIBLE) {
                scaleX = ObjectAnimator.ofPropertyValuesHolder(v, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f))
                scaleY = ObjectAnimator.ofPropertyValuesHolder(v, PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f))
            } else {
                scaleX = ObjectAnimator.ofPropertyValuesHolder(v, PropertyValuesHolder.ofFloat(View.SCALE_X, 0f))
                scaleY = ObjectAnimator.ofPropertyValuesHolder(v, PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f))
            }
            // A tension of 1.3 makes the scale go slightly past its target before settling.
            scaleX.interpolator = OvershootInterpolator(1.3f)
            scaleY.interpolator = OvershootInterpolator(1.3f)
            AnimatorSet().run {
                // Without animation both durations and the delay are 0, so the view jumps to its
                // final scale.
                if (isAnim) {
                    scaleX.duration = 200L
                    scaleY.duration = 200L
                    this.startDelay = startDelay ?: 0L
                } else {
                    scaleX.duration = 0L
                    scaleY.duration = 0L
                    this.startDelay = 0L
                }
                playTogether(scaleX, scaleY)
                start()
            }
        }
    }

    /**
     * The mirror of animateCollapse: expand views show when expanded.
     */
    private fun animateExpand(expand: View?, isExpand: Boolean, startDelay: Long?, isAnim: Boolean) {
        expand?.let { v ->
            val visibility = if (isExpand) View.VISIBLE else View.INVISIBLE
            // In TEMPLATE mode with animation the visibility check is skipped, so the
            // fade-and-rise replays even on a view that is already visible.
            if (type == LayoutType.TEMPLATE && isAnim) {
                v.visibility = visibility
                playTemplateAnimation(v, startDelay)
                return
            } else if (visibility == v.visibility) {
                return
            }
            v.visibility = visibility
            val scaleX: ObjectAnimator
            val scaleY: ObjectAnimator
            if (visibility == View.VISIBLE) {
                scaleX = ObjectAnimator.ofPropertyValuesHolder(v, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f))
                scaleY = ObjectAnimator.ofPropertyValuesHolder(v, PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f))
            } else {
                scaleX = ObjectAnimator.ofPropertyValuesHolder(v, PropertyValuesHolder.ofFloat(View.SCALE_X, 0f))
                scaleY = ObjectAnimator.ofPropertyValuesHolder(v, PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f))
            }
            scaleX.interpolator = OvershootInterpolator(1.3f)
            scaleY.interpolator = OvershootInterpolator(1.3f)
            AnimatorSet().run {
                if (isAnim) {
                    scaleX.duration = 200L
                    scaleY.duration = 200L
                    this.startDelay = startDelay ?: 0L
                } else {
                    scaleX.duration = 0L
                    scaleY.duration = 0L
                    this.startDelay = 0L
                }
                playTogether(scaleX, scaleY)
                start()
            }
        }
    }

    /**
     * Scale is set to 1 directly, then alpha goes from 0 to 1 while translationY goes from 30 px
     * back to 0, both over 500 ms after the given delay.
     */
    private fun playTemplateAnimation(view: View, delay: Long?) {
        view.setScaleXY(1f)
        view.alpha = 0f
        view.translationY = 30f

        val alpha = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, 1f))
        val trans = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f))

        AnimatorSet().run {
            duration = 500L
            startDelay = delay ?: 0L
            playTogether(alpha, trans)
            start()
        }
    }

    /**
     * Staggers items by 100 ms, so the third item starts after 200 ms. Both loops restart at 0, so
     * the collapse and expand views of one item start together.
     */
    fun animateAll(isExpand: Boolean, isAnim: Boolean) {
        var duration = 0L
        collapseViews.forEach { collapseRef ->
            animateCollapse(collapseRef.get(), isExpand, duration, isAnim)
            duration += 100L
        }
        duration = 0L
        expandViews.forEach { expandRef ->
            animateExpand(expandRef.get(), isExpand, duration, isAnim)
            duration += 100L
        }
    }

    /**
     * Uses the DEFAULT layout type.
     */
    fun setMapperData(_displayMall: DisplayMall, data: MapperDataWrapper?) {
        setMapperData(_displayMall, data, LayoutType.DEFAULT)
    }

    fun requestAlign() {
        removeCallbacks(alignRunnable)
        post(alignRunnable)
    }

    /**
     * A null wrapper clears everything. A wrapper equal to the current tag only animates to its
     * isExpand. Any other wrapper becomes the tag, sets expanded from its isExpand and rebuilds.
     */
    fun setMapperData(_displayMall: DisplayMall, data: MapperDataWrapper?, type: LayoutType) {
        this.displayMall = _displayMall
        this.type = type
        when (data) {
            null -> {
                tag = data
                clear()
            }
            tag -> {
                updateState(data.isExpand, true)
            }
            else -> {
                tag = data
                this.expanded = data.isExpand
                rebuild()
            }
        }
    }

    fun updateState(expand: Boolean, isAnim: Boolean) {
        // Returns quietly when no tag is set.
        val data = (tag ?: return) as MapperDataWrapper
        if (expanded == expand) {
            // Animating is enough only when both lists match the item count. Otherwise, for
            // example before a posted populate has run and the lists are still empty, the views
            // are rebuilt.
            if (data.mapperData.size == collapseViews.size && data.mapperData.size == expandViews.size) {
                animateAll(expand, isAnim)
            } else {
                rebuild()
            }
        } else {
            expanded = expand
            data.isExpand = expand
            // The same size check as above, applied after the new state has been stored in both
            // this view and the wrapper, so a rebuild starts in the new state.
            if (data.mapperData.size == collapseViews.size && data.mapperData.size == expandViews.size) {
                animateAll(expand, isAnim)
            } else {
                rebuild()
            }
        }
    }

    enum class LayoutType {
        DEFAULT,
        TEMPLATE
    }
}
