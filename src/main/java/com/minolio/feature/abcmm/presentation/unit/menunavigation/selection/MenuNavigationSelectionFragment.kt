/*
 * A full-screen overlay fragment that lists sibling menu items over a dim layer and closes when
 * the area outside the list is tapped. newInstance copies the items, top offset and custom
 * property into fields before the fragment is attached. onViewCreated reads those fields to build
 * the list, or removes the fragment when there are no items. The system bar color and light-status
 * flag are read when the fragment object is created and reapplied on every resume.
 */
package com.minolio.feature.abcmm.presentation.unit.menunavigation.selection

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import kotlin.math.roundToInt
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.BaseUnitViewHolder
import unnamed.CategoryListAdapter5
import kr.co.minolio.R
import unnamed.FragmentMenuNavigationSelectionBinding
import unnamed.FragmentStackManager2
import unnamed.MallManager
import unnamed.MenuNavigationSiblingItemUiData
import unnamed.NavigationBarHelper
import unnamed.toPx

class MenuNavigationSelectionFragment : AbstractGlobalCustomFragment<FragmentMenuNavigationSelectionBinding>() {

    companion object {
        fun newInstance(
            dataList: ArrayList<MenuNavigationSiblingItemUiData>,
            topOffset: Int,
            customProperty: BaseUnitViewHolder.CustomProperty?
        ): MenuNavigationSelectionFragment {
            return MenuNavigationSelectionFragment().apply {
                // The arguments carry only the top display mall, while the items, offset and
                // property are set on fields.
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
                this.dataList.addAll(dataList)
                this.topOffset = topOffset
                this.customProperty = customProperty
            }
        }
    }

    /**
     * Captured at construction, so onResumeOption restores the bar state read before this fragment
     * was shown.
     */
    val systemBarColor = NavigationBarHelper.getSystemBarColor()
    val lightStatusBar = NavigationBarHelper.isLightStatusBar(SsgApplication.sActivityContext)
    val dataList = ArrayList<MenuNavigationSiblingItemUiData>()
    var topOffset = 0
    var customProperty: BaseUnitViewHolder.CustomProperty? = null
    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null
    /**
     * The list and the dim layer are the views the base class animates. Entry uses BOTTOM and exit
     * uses TOP.
     */
    override fun getAnimatableContentView(): View {
        return binding.rvList
    }

    override fun getAnimatableDimLayer(): View {
        return binding.vDim
    }

    override fun getEnterAnimationDirection(): String {
        return "BOTTOM"
    }

    override fun getExitAnimationDirection(): String {
        return "TOP"
    }

    override fun onResumeOption() {
        super.onResumeOption()
        NavigationBarHelper.setSystemBarColor(systemBarColor, lightStatusBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing to select from, so the fragment closes itself
        if (dataList.isEmpty()) {
            FragmentStackManager2.remove(SsgApplication.sActivityContext, tag)
            return
        }

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                // Starts the list at the first selected item.
                scrollToPosition(dataList.indexOfFirst { it.isSelected })
            }
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    RecyclerView.VERTICAL
                ).apply {
                    setDrawable(ShapeDrawable().apply {
                        // The height is 1.toPx() rounded to whole pixels. SRC_IN makes the divider
                        // take the gray150 color.
                        intrinsicHeight = 1.toPx().roundToInt()
                        colorFilter = PorterDuffColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.gray150
                            ), PorterDuff.Mode.SRC_IN
                        )

                    })
                }
            )

            adapter = CategoryListAdapter5(
                dataList,
                this@MenuNavigationSelectionFragment,
                videoViewModel(),
                customProperty
            )

            // A clickable list consumes taps on itself, so only taps outside it reach the root's
            // listener and close the overlay.
            isClickable = true
            isFocusable = true
        }

        binding.root.apply {
            // topOffset pushes the content down from the top by that many pixels.
            setPadding(0, topOffset, 0, 0)
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMenuNavigationSelectionBinding {
        // Inflated without attaching, so the fragment framework adds the root to the container.
        return FragmentMenuNavigationSelectionBinding.inflate(inflater, container, false)
    }
}
