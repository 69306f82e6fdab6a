/*
 * Shows a category grid as a layer that slides down from above the screen over a dim backdrop, and
 * closes through back navigation. newInstance stores the list, the log data and the click callback
 * in plain fields. onViewCreated removes the fragment if the list or the callback is missing;
 * otherwise setupList sizes and fills the grid, and the entry slide starts 200 ms later.
 * updateGridLayout fits the column count to the display width and runs again on every
 * configuration change. The exit animation slides the list back up and then hides the dim view.
 */
package com.minolio.base.presentation.malltemplate.common.frequently.unit.ctglist.layer

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.core.animation.addListener
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.nontemplate.frequently.unit.ctglist.layer.Hilt_FrequentlyCtgLayerFragment
import com.melvetix.vm.GlobalViewModel

import kotlin.math.roundToInt

import unnamed.AnimationMutex
import unnamed.FrequentlyCtgListItemUiData as CtgItem
import unnamed.CategoryListAdapter as CtgListAdapter
import unnamed.DisplayUtils
import unnamed.FrequentlyCtgLayerBinding
import unnamed.R
import unnamed.RecyclerUtils
import unnamed.VideoEventListener
import unnamed.removeFromParent
import unnamed.sendReacting
import unnamed.toPx

class FrequentlyCtgLayerFragment : Hilt_FrequentlyCtgLayerFragment<FrequentlyCtgLayerBinding>() {
    companion object {
        const val TAG = "FrequentlyCtgLayerFragment"

        fun newInstance(
            dataList: ArrayList<CtgItem>,
            data: ReactingLogData?,
            onClickItem: (Int) -> Unit,
        ) = FrequentlyCtgLayerFragment().apply {
            this.dataList = dataList
            logData = data
            this.onClickItem = onClickItem
        }
    }


    override val recyclerView: RecyclerView? = null

    override val viewModel: GlobalViewModel? = null



    private var dataList: ArrayList<CtgItem>? = null
    private var logData: ReactingLogData? = null
    private var onClickItem: ((Int) -> Unit)? = null

    /* ************************************************************
     * Interface Methods
     ************************************************************ */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingParam.setDepth1("NewAlwaysBuyEditFragment")
    }

    override fun onCreateBindView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FrequentlyCtgLayerBinding.inflate(inflater, container, false)

    /**
     * The display width can change here, for example on rotation, so the columns and the gaps are
     * fitted again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.rvDispCtgList.let { rv ->
            updateGridLayout()
            rv.requestLayout()
        }
    }

    /**
     * The base entry animation is left empty because the entry slide is started by
     * scheduleEnterAnimation.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {}

    override fun onCreateExitAnimation(): AnimatorSet {
        val yExitAnim = ObjectAnimator.ofPropertyValuesHolder(
            binding.rvDispCtgList,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -binding.rvDispCtgList.height.toFloat())
        ).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            // The dim view is hidden whether the slide finishes or is cancelled, so it never stays
            // over the content.
            addListener(
                onEnd = {
                    binding.vDim.isVisible = false
                },
                onCancel = {
                    binding.vDim.isVisible = false
                }
            )
        }
        return AnimatorSet().apply {
            play(yExitAnim)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This also covers a fragment built without newInstance, because nothing else sets these
        // fields.
        if (dataList == null || onClickItem == null) return removeFromParent()

        setupList(dataList!!)
        scheduleEnterAnimation()
    }


    private fun setupList(dataList: ArrayList<CtgItem>) {
        // Keep the list clear of a visible app bar of the enclosing container
        var height = 0
        var parent = parentFragment
        // The walk stops at the nearest GnbAppBarContainerFragment, even if its bar is hidden; in
        // that case the height stays 0.
        while (parent != null) {
            if (parent is GnbAppBarContainerFragment) {
                if (parent.appBar.appBarView.isVisible)
                    height = parent.appBar.appBarView.getBarHeight()
                break
            }
            parent = parent.parentFragment
        }

        if (height > 0) {
            binding.rvDispCtgList.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The bar height is added to the margin set in the layout; setupList runs once per
                // view, so it is added only once.
                bottomMargin += height
            }
        }

        binding.vDim.setOnClickListener {
            sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", "접기"))
            onBackPressed()
        }
        // Tapping the label goes through the dim view's handler, so both taps send the same log
        // and close the layer.
        binding.tvAll.setOnClickListener {
            binding.vDim.performClick()
        }

        updateGridLayout()
        binding.rvDispCtgList.apply {
            // If no item is selected, indexOfFirst yields -1.
            scrollToPosition(dataList.indexOfFirst { it.isSelected })
            // A tapped item closes the layer first and only then passes the adapter's value to
            // onClickItem.
            adapter = CtgListAdapter(this@FrequentlyCtgLayerFragment, VideoEventListener.EmptyVideoEventListener()) {
                onBackPressed()
                onClickItem?.invoke(it)
            }.also { it.setData(dataList) }
        }
    }

    /**
     * This field is the smallest gap allowed between columns; the horizontal padding is taken from
     * both sides of the display.
     */
    private val itemSpacing: Float by lazy { 10.toPx() }
    private val horizontalPadding: Float by lazy { 16.toPx() }

    /**
     * For example, with an available width of 940, items 300 wide and a 30 gap: 3 columns need
     * 960, so the count drops to 2 columns (630), and the real gap becomes (940 − 600) / 1 = 340.
     */
    private fun updateGridLayout() {
        val itemWidth = resources.getDimension(R.dimen.frequently_ctg_item_width)
        val width = DisplayUtils.getDisplayWidth(context) - (horizontalPadding * 2)

        var spanCount: Int
        var count: Float
        var width2: Float
        spanCount = (width / itemWidth).toInt()
        count = spanCount * itemWidth
        width2 = count + itemSpacing * (spanCount - 1)

        // Drop columns until the items and the gaps between them fit the width
        while (width2 > width ) {
            spanCount -= 1
            count = spanCount * itemWidth
            width2 = count + itemSpacing * (spanCount - 1)
        }

        // This local shadows the field: the decoration spreads all the leftover width evenly
        // across the gaps between columns, so gaps are never smaller than the minimum.
        val itemSpacing = ((width - count) / (spanCount - 1)).roundToInt()

        binding.rvDispCtgList.apply {
            layoutManager = GridLayoutManager(context, spanCount)
            // Old decorations are removed first; otherwise each configuration change would stack
            // another set of offsets.
            RecyclerUtils.removeAllItemDecorations(this)
            addItemDecoration(SpacingItemDecoration(spanCount, itemSpacing))
        }
    }

    /**
     * Each item's left and right offsets are split so that the first column has no left offset and
     * the last column has no right offset. Neighbouring offsets add up to exactly spacing. With 3
     * columns and spacing 50, the offsets are 0/34, 16/17 and 33/0.
     */
    class SpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            outRect.left = spacing * column / spanCount
            outRect.right = spacing - (spacing * (column + 1)) / spanCount
        }
    }


    /**
     * runEnterAnimation reads the list height, which is 0 before the first layout.
     */
    private fun scheduleEnterAnimation() {
        binding.rvDispCtgList.postDelayed({
            runEnterAnimation()
        }, 200)
    }


    private fun runEnterAnimation() {
        // The list starts one full height above its laid-out place and slides down to translation
        // 0, the reverse of the exit animation.
        val height = binding.rvDispCtgList.height
        binding.rvDispCtgList.translationY = -height.toFloat()

        ObjectAnimator.ofPropertyValuesHolder(
            binding.rvDispCtgList,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            // ListVisibilityListener sets the list visible as the slide starts.
            addListener(ListVisibilityListener(this@FrequentlyCtgLayerFragment))
        }.start()
    }


}
