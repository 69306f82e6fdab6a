/*
 * Shows a list of store coupons in a bottom sheet. Inflation, the enter and exit animations and
 * configuration changes are all handed to BottomSheetHelper. newInstance puts the coupon list and
 * the log data into instance fields. setupSheet then runs from onViewCreated, binds the adapter to
 * the sheet's recycler view and gives it that list. A tap on the dimmed area sends a close log,
 * while the confirm button calls onBackPressed.
 */
package com.minolio.feature.brandstore.abcmm.presentation.screen.coupon

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.brandstore.abcmm.data.entity.coupon.StoreCouponUiData
import com.tool.bottomsheet.BottomSheetHelper
import unnamed.AnimationMutex
import unnamed.BaseUnitViewHolder
import unnamed.CouponSheetBinding
import unnamed.MallManager
import unnamed.ReactingBuilders
import unnamed.StoreCouponAdapter
import unnamed.sendReacting

class BrandStoreCouponFragment : AbstractGlobalCustomFragment<ViewBinding>() {

    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null

    private val couponAdapter =
        StoreCouponAdapter(BaseUnitViewHolder.ViewHolderProperty(this, this.videoViewModel()))

    /**
     * Starts empty and is filled only by newInstance. A fragment built any other way shows no
     * coupons.
     */
    private var couponList = ArrayList<StoreCouponUiData>()
    private var reactingLogData: ReactingLogData? = null

    companion object {
        fun newInstance(dataList: ArrayList<StoreCouponUiData>) =
            BrandStoreCouponFragment().apply {
                // The arguments bundle carries only the top display mall from MallManager. The
                // coupon list and the log data stay in fields instead.
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
                // Built once for each instance and reused by every close log this fragment sends.
                reactingLogData =
                    ReactingBuilders.createBuilder(this, "").get()
                couponList = dataList
            }
    }

    /**
     * Created with this fragment. Each lifecycle override below passes its call on to this helper.
     */
    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, CouponSheetBinding>(this)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // The helper takes the inflated sheet binding and returns the ViewBinding this fragment
        // uses as its view.
        return bottomSheetHelper.onCreateBindView(
            CouponSheetBinding.inflate(
                inflater,
                container,
                false
            )
        )
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSheet()
    }


    private fun setupSheet() {
        // Tapping the dimmed area logs a close event
        bottomSheetHelper.addCallback(object : BottomSheetHelper.SheetListener {
            override fun onClickDim() {
                sendCloseLog()
            }
        })
        // This depends on setupSheet running from onViewCreated, which comes after
        // onCreateBindView has passed the binding to the helper.
        bottomSheetHelper.sheetBinding.rvCoupon.run {
            layoutManager = LinearLayoutManager(context)
            adapter = couponAdapter
        }
        couponAdapter.setData(couponList)
        // This path sends no close log. Only a tap on the dimmed area calls sendCloseLog.
        bottomSheetHelper.sheetBinding.btnCorrect.setOnClickListener {
            onBackPressed()
        }
    }

    private fun sendCloseLog() {
        // reactingLogData is null here if the fragment was not created through newInstance.
        sendReacting("t00060", reactingLogData, UnitTextInfo("tarea_addt_val", "닫기"))
    }

}
