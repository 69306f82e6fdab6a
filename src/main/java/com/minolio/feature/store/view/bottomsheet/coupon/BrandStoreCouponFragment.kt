/*
 * Shows a list of store coupons in a bottom sheet that opens to 84% of its maximum height. The
 * factory puts the coupon list and a log context straight onto the new instance's fields. Once the
 * view exists, onViewCreated calls setupBottomSheet, which hands that list to the adapter and
 * wires the dim and button taps. Tapping the dim sends a close log. The confirm button only
 * navigates back, without logging.
 */
package com.minolio.feature.store.view.bottomsheet.coupon

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.store.data.entity.coupon.StoreCouponUiData
import com.tool.bottomsheet.BottomSheetHelper
import unnamed.AnimationMutex
import unnamed.BrandStoreCouponSheetBinding
import unnamed.MallManager as DisplayMallProvider
import unnamed.ReactingBuilders as ReactingLogBuilder
import unnamed.StoreCouponAdapter
import unnamed.TemplateProperty
import unnamed.sendReacting

/**
 * 브랜드관 쿠폰보기 BottomSheet
 */
class BrandStoreCouponFragment : AbstractGlobalCustomFragment<ViewBinding>() {

    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null

    /**
     * The helper is given this fragment and owns the sheet binding and behavior. bindingView reads
     * the helper's binding on each access, so it is only used from onViewCreated onward, after
     * onCreateBindView has passed the inflated binding to the helper.
     */
    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, BrandStoreCouponSheetBinding>(this)
    private val bindingView get() = bottomSheetHelper.sheetBinding

    // 외부 데이터
    private var reactingLog: ReactingLogData? = null

    /**
     * Starts empty and is replaced by newInstance. The adapter reads it once, in setupBottomSheet.
     */
    private var coupons  = ArrayList<StoreCouponUiData>()

    // Adapter
    private val couponAdapter = StoreCouponAdapter(TemplateProperty.Impl(this, pageLifecycle))


    /** @inheritDoc */
    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding =
            bottomSheetHelper.onCreateBindView(BrandStoreCouponSheetBinding.inflate(inflater, container, false))


    /** @inheritDoc */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) = bottomSheetHelper.onCreateEnterAnimation(mutex)

    /** @inheritDoc */
    override fun onCreateExitAnimation(): AnimatorSet? = bottomSheetHelper.onCreateExitAnimation()


    /** @inheritDoc */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the sheet is set up on a view the base class has already processed.
        setupBottomSheet()
    }


    /**
     * BottomSheet 설정
     */
    private fun setupBottomSheet() {
        bottomSheetHelper.behavior.expandedRatio = 0.84f //최대 높이 끌어올리기

        // Only a tap on the dim sends the close log here. The confirm button below closes without
        // logging.
        bottomSheetHelper.addCallback(object : BottomSheetHelper.Callback {
            override fun onClickDim() = sendCloseLog()
        })

        bindingView.run {
            //rv Coupon
            rvCoupon.layoutManager = LinearLayoutManager(rvCoupon.context)
            rvCoupon.adapter = couponAdapter
            // The adapter gets the same list object the factory assigned. An empty list simply
            // shows no rows.
            couponAdapter.setData(coupons) //쿠폰 list

            //btnCorrect
            btnCorrect.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * 닫기 로깅
     */
    private fun sendCloseLog() {
        // Sends event t00060 with the extra value 닫기 attached to the log context created in
        // newInstance.
        sendReacting(
                "t00060", reactingLog,
                arrayOf("tarea_addt_val" to "닫기")
        )
    }


    /** FACTORY */
    companion object {
        /**
         * The list and log context go into fields, not into the arguments bundle. The bundle only
         * carries the current mall.
         */
        fun newInstance(dataList: ArrayList<StoreCouponUiData>) =
                BrandStoreCouponFragment().apply {
                    arguments = BaseFragment.createBundle(DisplayMallProvider.getPackageMall())

                    //data
                    reactingLog = ReactingLogBuilder.createBuilder(this, "").get()
                    // This is a reference assignment, so the fragment shares the caller's
                    // ArrayList rather than a copy.
                    coupons = dataList
                }
    }
}
