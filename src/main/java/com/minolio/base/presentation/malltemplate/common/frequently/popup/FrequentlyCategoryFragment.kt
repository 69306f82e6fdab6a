/*
 * A popup fragment that shows a grid of display categories sliding down from the top, lets the
 * user pick one, then slides the grid back up and leaves through FragmentNavigator.back.
 * newInstance puts only displayMall into the arguments; the category list, selected index, title
 * margin and callback are stored as fields on the instance. onViewCreated builds the grid, starts
 * a delayed slide-in and registers for EventBus events, and onDestroy unregisters. A tap on the
 * root view, an item pick and the back key all end in hideList, whose animation end or cancel
 * closes the popup once, guarded by closeHandled. The column count comes from the display width
 * and is rebuilt on a DENSITY_CHANGE event.
 */
package com.minolio.base.presentation.malltemplate.common.frequently.popup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.vm.GlobalViewModel
import com.minolio.base.data.entity.DispCtgList
import com.melvetix.data.DisplayMall
import com.melvetix.fragment.AbstractGlobalCustomFragment as BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import unnamed.AnimationMutex
import unnamed.EventTag as BusEvent
import unnamed.DispCtgAdapter
import unnamed.DispCtgAdapterState
import unnamed.EventBus
import unnamed.FragmentStackManager2 as FragmentNavigator
import unnamed.FrequentlyCategoryBinding
import unnamed.GridSpacingItemDecoration3 as GridSpacingDecoration
import unnamed.R
import unnamed.ReactingBuilders as ReactingLogBuilder
import com.talmetec.reacting.dao.UnitTextInfo as ReactingParam
import unnamed.ReactingLogger as ReactingSender
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.DisplayUtils.getDisplayWidth
import unnamed.removeAllItemDecorations
import unnamed.toPx

@AndroidEntryPoint
class FrequentlyCategoryFragment : BaseFragment<FrequentlyCategoryBinding>() {
    companion object {

        @JvmStatic
        fun newInstance(
            displayMall: DisplayMall,
            dispCtgLists: ArrayList<DispCtgList>,
            selectedIndex: Int = 0,
            titleMargin: Int = 0,
            categorySelected: (DispCtgList, Int) -> Unit
        ): FrequentlyCategoryFragment {

            // These fields are set before the fragment is attached, so initView, which reads them,
            // finds them filled; dispCtgLists and onCategorySelected are lateinit and throw if
            // read unset.
            return FrequentlyCategoryFragment().apply {
                arguments = createBundle(displayMall)
                this.dispCtgLists = dispCtgLists
                this.selectedIndex = selectedIndex
                this.titleMargin = titleMargin
                onCategorySelected = categorySelected
            }
        }
    }

    override val recyclerView: RecyclerView? = null
    override val viewModel: GlobalViewModel? = null
    private val edgePadding by lazy { 16.toPx() }
    private val itemGap by lazy { 10.toPx() }
    private lateinit var onCategorySelected: (DispCtgList, Int) -> Unit

    private var selectedIndex = 0

    private var titleMargin = 0

    private lateinit var dispCtgLists: ArrayList<DispCtgList>

    /**
     * Set by the first slide-out end or cancel, so back navigation runs once even if both
     * callbacks fire or hideList is called several times.
     */
    private var closeHandled = false

    /**
     * No animator is returned; the slide is driven by slideInList and slideOutList instead.
     */
    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {

    }

    private fun showList() {
        // The 200 ms delay gives the list time to be laid out, so the height read in slideInList
        // is its measured size.
        binding.rvDispCtgList.postDelayed({ slideInList() }, 200)
    }

    private fun hideList() {
        binding.rvDispCtgList.post { slideOutList() }
    }

    private fun slideInList() {
        val listHeight = binding.rvDispCtgList.height

        // The list starts its own height above its place (a 600 px list starts at -600) and
        // decelerates to 0 over 300 ms; it is made visible only when the animation starts.
        binding.rvDispCtgList.translationY = -listHeight.toFloat()

        val translateYAnim: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.rvDispCtgList,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f),
        )

        translateYAnim.duration = 300L
        translateYAnim.interpolator = DecelerateInterpolator()
        translateYAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.rvDispCtgList.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        translateYAnim.start()
    }

    private fun slideOutList() {
        val listHeight = binding.rvDispCtgList.height

        val translateYAnim: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.rvDispCtgList,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -listHeight.toFloat()),
        )

        translateYAnim.duration = 300L
        translateYAnim.interpolator = DecelerateInterpolator()
        translateYAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Closing hides the dim layer and pops the fragment; cancel does the same, so an
                // interrupted slide still closes the popup.
                if (closeHandled) return
                closeHandled = true
                binding.vDim.visibility = View.GONE
                FragmentNavigator.back(activity)
            }

            override fun onAnimationCancel(animator: Animator) {
                if (closeHandled) return
                closeHandled = true
                binding.vDim.visibility = View.GONE
                FragmentNavigator.back(activity)
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        translateYAnim.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showList()
        EventBus.get().register(this)
    }

    private var adapter: DispCtgAdapter? = null

    fun initView() {

        val noScaleConstraintSet = ConstraintSet().apply {
            clone(binding.clRoot)
            setMargin(binding.clTitleContainer.id, ConstraintSet.TOP, titleMargin)
        }
        noScaleConstraintSet.applyTo(binding.clRoot)

        // One log builder is shared by the root tap and the adapter's item clicks.
        val logData = ReactingLogBuilder.createBuilder(this, "00130_000000399").get()
        // Tapping the root view logs the collapse with its label and slides the list out.
        binding.root.setOnClickListener {
            ReactingSender.sendReacting(
                "t00060",
                logData,
                ReactingParam("tarea_addt_val", "접기")
            )
            hideList()
        }
        // The callback fires at once; about 300 ms later onBackPressed starts the slide-out, and
        // view? skips the post if the view is already gone.
        val dispCtgAdapter = DispCtgAdapter(
            property = ViewHolderProperty(this, videoViewModel),
            onItemClick = { dispCtgList, pos ->
                onCategorySelected(dispCtgList, pos)
                view?.postDelayed({ onBackPressed() }, 300)
            }
        )
        dispCtgAdapter.logData = logData
        // selectedIndex must be a valid index into dispCtgLists; an empty list or an out-of-range
        // index throws here.
        dispCtgAdapter.setData(
            DispCtgAdapterState(
                dispCtgLists = dispCtgLists,
                selectedDispCtgId = dispCtgLists[selectedIndex].dispCtgId,
                selectedIndex = selectedIndex
            )
        )

        adapter = dispCtgAdapter
        // Inside run, adapter resolves to RecyclerView.adapter, not the fragment's own adapter
        // field set just above.
        binding.rvDispCtgList.run {
            updateGridLayout()

            adapter = dispCtgAdapter
            scrollToPosition(selectedIndex)
        }
    }

    /**
     * Example with itemWidth 100 px, a 1080 px display and 3x density: the width is 1080 - 2*48 =
     * 984 and the first guess is 9 columns. With 30 px gaps, 9 and 8 columns overflow (1140,
     * 1010), so 7 remain (880). The gap becomes (984 - 700) / 6 ≈ 47, so the items fill the width
     * and no gap is below itemGap.
     */
    private fun updateGridLayout() {
        val widthResId = R.dimen.frequently_ctg_item_width_new
        val itemWidth = resources.getDimension(widthResId)
        val displayWidth = getDisplayWidth(context) - edgePadding * 2
        var numberOfColumns = (displayWidth / itemWidth).toInt()
        // Drop columns until the items and the gaps between them fit the width
        while (numberOfColumns * itemWidth + (numberOfColumns - 1) * itemGap > displayWidth) {
            numberOfColumns--
        }
        val noScaleGap =
            ((displayWidth - itemWidth * numberOfColumns) / (numberOfColumns - 1).toFloat()).roundToInt()
        val recyclerView = binding.rvDispCtgList
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, numberOfColumns)
        // Old decorations are removed first, so repeated calls on density changes don't stack
        // spacing.
        recyclerView.removeAllItemDecorations()
        recyclerView.addItemDecoration(GridSpacingDecoration(numberOfColumns, noScaleGap))
    }

    /**
     * On a DENSITY_CHANGE bus event, the columns and spacing are recomputed and a relayout is
     * requested so the new grid takes effect.
     */
    @BusEvent(eventTag = "DENSITY_CHANGE")
    fun changeWidth() {
        binding.rvDispCtgList.run {
            updateGridLayout()
            requestLayout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // An exception from unregistering is printed and ignored, so onDestroy still completes.
        try {
            EventBus.get().unRegister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingParam.setDepth1("NewAlwaysBuyEditFragment")
    }

    override fun onBackPressed(): Boolean {
        hideList()
        // The fragment is not popped here; that happens when the slide-out animation ends.
        return true// 백버튼 이벤트 consume
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrequentlyCategoryBinding {
        return FrequentlyCategoryBinding.inflate(inflater, container, false)
    }
}
