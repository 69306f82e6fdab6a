/*
 * Hosts a hair selection screen whose screen logic is delegated to a HairMakeupFragmentController.
 * newInstance stores the display mall in the arguments bundle and the item name, item list, uri,
 * site number and log data in plain fields. applyBind initializes the view model from those
 * fields, binds it to the layout, and then creates the controller. The lifecycle overrides forward
 * activity results, pause, resume and view teardown to that controller.
 */
package com.minolio.feature.product.detail.presentation.selverel.hair.view

import android.content.Intent
import android.net.Uri
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData
import com.minolio.feature.product.detail.presentation.selverel.hair.viewmodel.SelverelHairViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HairFragmentBinding
import unnamed.HairMakeupFragmentController
import unnamed.LayoutIds
import unnamed.ReactingLogHelper2

@AndroidEntryPoint
class SelverelHairFragment : Hilt_SelverelHairFragment<SelverelHairViewModel, HairFragmentBinding>()
{
    @LayoutRes
    override val layoutResId : Int = LayoutIds.fragment_selverel_hair

    /**
     * These lateinit fields are set only by newInstance, and reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemNm : String
    lateinit var uItemList : ArrayList<UiItemData>
    var uri : Uri? = null
    lateinit var dispSiteNo : String
    lateinit var initLogData : PDReqLogData

    /**
     * Assigned in applyBind; every lifecycle override below dereferences it and throws if
     * applyBind has not run yet.
     */
    lateinit var uiWorker : HairMakeupFragmentController

    override val viewModel: SelverelHairViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall?,
                        itemNm : String?,
                        uItemList : ArrayList<UiItemData>?,
                        uri : Uri?,
                        initLogData: PDReqLogData) : SelverelHairFragment? {
            // Returns null rather than a fragment when any of these three is missing; uri may stay
            // null.
            if (displayMall == null || itemNm == null || uItemList == null) return null

            val fragment = SelverelHairFragment()
            fragment.arguments = BaseFragment.createBundle(displayMall)
            fragment.itemNm = itemNm
            fragment.uItemList = uItemList
            fragment.uri = uri
            // The site number comes from the log data rather than a separate parameter.
            fragment.dispSiteNo = initLogData.siteNo

            fragment.initLogData = initLogData

            return fragment
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.uiWorker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        this.uiWorker.clearHairView()
        super.onDestroyView()
    }

    override fun onPause() {
        // The controller pauses before the base class and resumes after it, mirroring the two
        // calls.
        this.uiWorker.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.uiWorker.onResume()
    }

    override fun applyBind(bView: HairFragmentBinding, viewModel: SelverelHairViewModel)
    {
        // The view model is initialized before it is bound to the layout and handed to the
        // controller.
        viewModel.initData(this.displayMall, itemNm, uItemList, dispSiteNo)
        bView.vm = viewModel

        this.uiWorker = HairMakeupFragmentController(this,
                                                     bView,
                                                     viewModel,
                                                     uri,
                                                     ReactingLogHelper2.getLogData(this, initLogData))
    }
}
