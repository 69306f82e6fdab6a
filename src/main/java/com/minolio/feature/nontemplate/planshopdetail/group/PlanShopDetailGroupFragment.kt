/*
 * Shows a list of PlanShopDetailGroupUiData entries in a bottom sheet and opens the link of the
 * one chosen. newInstance puts the display mall in the arguments, builds the adapter from the
 * holder property and copies the entries. onViewCreated then wires the sheet's list and buttons
 * and hands those entries to the adapter. Inflation, enter and exit animation and configuration
 * changes all go through one BottomSheetHelper, which holds the sheet binding.
 */
package com.minolio.feature.nontemplate.planshopdetail.group

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.bottomsheet.BottomSheetHelper

import unnamed.AnimationMutex
import unnamed.BaseUnitViewHolder
import unnamed.GroupTabAdapter
import unnamed.MallManager
import unnamed.PlanShopDetailGroupSheetBinding
import unnamed.PlanShopDetailGroupUiData
import unnamed.ScreenContext
import unnamed.UrlOpener
import unnamed.safeGet

class PlanShopDetailGroupFragment :
    AbstractGlobalCustomFragment<ViewBinding>() {

    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    /**
     * Created with the fragment, so every lifecycle override below can delegate to it.
     */
    val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, PlanShopDetailGroupSheetBinding>(this)

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // Inflated without attaching to the container; the helper's return value is what this
        // fragment uses as its binding.
        return bottomSheetHelper.onCreateBindView(PlanShopDetailGroupSheetBinding.inflate(inflater, container, false))
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs with the sheet binding as receiver, which is why the move listener can pass this as
        // the binding.
        bottomSheetHelper.sheetBinding.run {
            // 닫기 버튼
            bcClose.setOnClickListener(::onBackClick)
            // 상세이동하기 버튼
            bcMove.setOnClickListener { clickedView -> onMoveClick(this, clickedView) }
            rvList.let { recyclerView ->
                recyclerView.scrollToPosition(0)
                recyclerView.layoutManager = LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                // Null when newInstance got no property; the list then stays empty.
                recyclerView.adapter = adapter
                (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }

            adapter?.setData(planShopList)
        }

    }

    /**
     * Set only by newInstance when a property is given; its selectedPosition picks the entry
     * onMoveClick opens.
     */
    var adapter: GroupTabAdapter? = null

    val planShopList = arrayListOf<PlanShopDetailGroupUiData>()


    companion object {
        const val TAG = "PlanShopDetailGroupFragment"

        fun newInstance(
            bridgeCallback: ScreenContext?,
            property: BaseUnitViewHolder.ViewHolderProperty?,
            planShopList: ArrayList<PlanShopDetailGroupUiData>
        ): PlanShopDetailGroupFragment {
            val fragment = PlanShopDetailGroupFragment()
            // Only the display mall goes into the arguments, falling back to
            // MallManager.topDisplayMall when the context or its mall is null.
            fragment.arguments = BaseFragment.createBundle(
                bridgeCallback?.displayMall ?: MallManager.topDisplayMall
            )
            property?.run {
                fragment.adapter = GroupTabAdapter(this)
            }
            fragment.planShopList.run {
                clear()
                addAll(planShopList)
            }

            return fragment
        }
    }

    /**
     * The view argument is unused; the signature lets it be passed as ::onBackClick.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onMoveClick(binding: PlanShopDetailGroupSheetBinding, view: View) {
        // Without an adapter index 0 is used, and when safeGet gives null nothing happens;
        // otherwise the sheet is closed through the close button first, then the link opens.
        planShopList.safeGet(adapter?.selectedPosition ?: 0)?.let {
            binding.bcClose.performClick()
            UrlOpener.openUrl(it.lnkdUrl)
        }
    }


}
