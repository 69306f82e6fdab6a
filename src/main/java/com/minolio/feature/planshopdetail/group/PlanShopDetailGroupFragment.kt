/*
 * Presents a list of plan-shop group items in a bottom sheet and opens the link of the selected
 * one. The companion factory fills the adapter, item list and expand ratio before the view exists.
 * Lifecycle, animation and configuration calls are handed to a shared BottomSheetHelper.
 * onViewCreated then sets the sheet height, the dim and button handlers and the RecyclerView, and
 * finally pushes the stored list into the adapter.
 */
package com.minolio.feature.planshopdetail.group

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
import com.melvetix.vm.GlobalViewModel
import com.minolio.base.presentation.BaseFragment
import com.tool.bottomsheet.BottomSheetHelper
import java.util.ArrayList
import unnamed.AnimationMutex
import unnamed.BridgeCallback
import unnamed.BaseUnitViewHolder as DetailProperties
import unnamed.DisplayMallUtil
import unnamed.ListUtils as ListUtil
import unnamed.PlanShopDetailGroupBinding
import unnamed.GroupTabAdapter as PlanShopGroupAdapter
import unnamed.PlanShopDetailGroupUiData as PlanShopItem
import unnamed.UrlOpener as UrlUtil

class PlanShopDetailGroupFragment
    : AbstractGlobalCustomFragment<ViewBinding>() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    companion object {
        const val TAG = "PlanShopDetailGroupBottomSheetFragment"

        /**
         * The adapter is built only when property is non-null. Without it the list stays unbound,
         * and onMoveClick falls back to index 0.
         */
        fun newInstance(bridgeCallback: BridgeCallback?,
                        property: DetailProperties.ViewHolderProperty?,
                        planShopList: ArrayList<PlanShopItem>,
                        expandRatio: Float = 0.84f
        ): PlanShopDetailGroupFragment = PlanShopDetailGroupFragment().apply {
            // If bridgeCallback or its displayMall is null, the top display mall is used for the
            // fragment arguments.
            val dm = bridgeCallback?.displayMall?: DisplayMallUtil.getTopDisplayMall()
            arguments = BaseFragment.createBundle(displayMall = dm)
            property?.let {
                adapter = PlanShopGroupAdapter(property)
            }
            // The items are copied into the fragment's own list, so later add or remove calls on
            // the caller's list do not change what this sheet shows.
            this.planShopList.clear()
            this.planShopList.addAll(planShopList)
            this.expandRatio = expandRatio
        }
    }

    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null

    private var expandRatio = 0.84f

    private var adapter: PlanShopGroupAdapter? = null
    // Created with this fragment at construction. sheetBinding is used in onViewCreated, after
    // onCreateBindView has passed the inflated binding to the helper.
    private val bottomSheetHelper: BottomSheetHelper<ConstraintLayout, PlanShopDetailGroupBinding> = BottomSheetHelper(this)

    private val planShopList = arrayListOf<PlanShopItem>()

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        return bottomSheetHelper.onCreateBindView(PlanShopDetailGroupBinding.inflate(inflater, container, false))
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sheet height comes from the factory's expandRatio, which defaults to 0.84.
        bottomSheetHelper.getBehavior().setExpandedRatio(expandRatio)
        bottomSheetHelper.addCallback(object : BottomSheetHelper.SheetListener {
            override fun onClickDim() {
                // Tapping the dim only notifies the close listener. It does not go through
                // onBackPressed as the close button does.
                onCloseEventListener?.onClose()
            }
        })
        bottomSheetHelper.sheetBinding.run {
            bcClose.setOnClickListener(::onCloseClick)
            bcMove.setOnClickListener {
                onMoveClick(this, it)
            }
            rvList.run {
                scrollToPosition(0)
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = this@PlanShopDetailGroupFragment.adapter
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
            // Data is set after the adapter is attached to rvList, so the items render into the
            // configured list.
            adapter?.setData(planShopList)
        }
    }

    private fun onCloseClick(v: View) {
        onBackPressed()
    }

    private fun onMoveClick(binding: PlanShopDetailGroupBinding, v: View) {
        // Uses the adapter's selected position, or 0 when there is no adapter. If nothing is found
        // at that index, the click does nothing.
        val item = ListUtil.safeGet(planShopList, adapter?.selectedPosition ?: 0)
        item?.run {
            // The sheet is closed through the close button's handler before lnkdUrl is opened.
            binding.bcClose.performClick()
            UrlUtil.openUrl(lnkdUrl)
        }
    }
}
