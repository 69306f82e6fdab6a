/*
 * Shows a dimmed overlay that lists sibling menu items below a top offset, with the selected item
 * scrolled into view. The items and offset come from newInstance. The list enters from the bottom
 * and exits toward the top. System bar settings captured at construction are reapplied on resume,
 * and tapping outside the list calls onBackPressed.
 */
package com.minolio.feature.brandstore.abcmm.presentation.unit.menusibling.selection

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment

import kotlin.math.roundToInt

import kr.co.minolio.R
import unnamed.DisplayMallUtil
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.FragmentTagUtil
import unnamed.CategoryListAdapter5 as MenuSiblingAdapter
import unnamed.MenuNavigationSiblingItemUiData as MenuSiblingItem
import unnamed.MenuSiblingSelectionBinding
import unnamed.NavigationBarHelper as SystemBarHelper
import unnamed.toPx

internal class MenuSiblingSelectionFragment : AbstractGlobalCustomFragment<MenuSiblingSelectionBinding>() {

	companion object {
		/**
		 * Items are copied into the fragment's own list, so later changes to the caller's list are
		 * not seen; arguments carry only the bundle built from the top display mall.
		 */
		fun newInstance(dataList: ArrayList<MenuSiblingItem>, topOffset: Int): MenuSiblingSelectionFragment {
			val f = MenuSiblingSelectionFragment()
			f.arguments = BaseFragment.createBundle(DisplayMallUtil.getTopDisplayMall())
			f.dataList.addAll(dataList)
			f.topOffset = topOffset
			return f
		}
	}

	private var topOffset = 0

	private val dataList = ArrayList<MenuSiblingItem>()

	override var viewModel: GlobalViewModel? = null

	override var recyclerView: RecyclerView? = null

	/**
	 * Captured when the fragment object is constructed and reapplied in onResumeOption.
	 */
	private val systemBarColor = SystemBarHelper.getSystemBarColor()
	private val lightStatusBar = SystemBarHelper.isLightStatusBar(SsgApplication.sActivityContext)

	override fun getAnimatableContentView(): View {
		return binding.rvList
	}

	override fun getAnimatableDimLayer(): View {
		return binding.vDim
	}

	override fun getExitAnimationDirection(): String {
		return "TOP"
	}

	override fun getEnterAnimationDirection(): String {
		return "BOTTOM"
	}

	override fun onResumeOption() {
		super.onResumeOption()
		SystemBarHelper.setSystemBarColor(systemBarColor, lightStatusBar)
	}

	override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): MenuSiblingSelectionBinding {
		return MenuSiblingSelectionBinding.inflate(inflater, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// An empty list leaves nothing to choose, so the fragment asks to be removed by its tag;
		// the setup below still runs.
		if(dataList.isEmpty()) FragmentTagUtil.remove(SsgApplication.sActivityContext, tag)

		binding.rvList.apply {
			val position = dataList.indexOfFirst { it.isSelected }

			layoutManager = LinearLayoutManager(/* context = */ context,
					/* orientation = */ LinearLayout.VERTICAL,
					/* reverseLayout = */ false).also {
				it.scrollToPosition(position)
			}

			addItemDecoration(DividerItemDecoration(context, LinearLayout.VERTICAL).apply {
				setDrawable(ShapeDrawable().apply {
					// The divider is 1 converted by toPx and rounded to whole pixels, tinted
					// gray150; SRC_IN keeps the shape and replaces its colour.
					intrinsicHeight = 1.toPx().roundToInt()
					colorFilter = PorterDuffColorFilter(
						ContextCompat.getColor(context, R.color.gray150),
						PorterDuff.Mode.SRC_IN
					)
				})
			})

			adapter = MenuSiblingAdapter(
				/* dataList = */ dataList,
				/* fragment = */ this@MenuSiblingSelectionFragment,
				/* listener = */ videoViewModel(),
				/* customProperty = */ null
			)

			// A clickable list consumes its own taps, so they do not reach the root's listener
			// that closes the screen.
			isClickable = true
			isFocusable = true
		}

		binding.root.apply {
			// The padded strip above the list belongs to the root, so a tap there calls
			// onBackPressed.
			setPadding(0, topOffset, 0, 0)
			setOnClickListener {
				onBackPressed()
			}
		}
	}

}
