/*
 * Shows a make-up screen whose view logic lives in a SelverelMakeUpController built during
 * binding. newInstance fills the fragment's lateinit fields, and applyBind passes them to the view
 * model's initData before creating the controller. Lifecycle callbacks and activity results are
 * then forwarded to that controller. The controller must exist before onResume, onPause, onDestroy
 * or onActivityResult run, since each of them reads the lateinit uiWorker.
 */
package com.minolio.feature.product.detail.presentation.selverel.makeup.view

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData
import com.minolio.feature.product.detail.presentation.selverel.makeup.viewmodel.SelverelMakeUpViewModel
import unnamed.FragmentSelverelMakeupBinding
import unnamed.LayoutIds
import unnamed.SelverelMakeUpController
import unnamed.getLogData

class SelverelMakeUpFragment : Hilt_SelverelMakeUpFragment<SelverelMakeUpViewModel,FragmentSelverelMakeupBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall?, itemNm:String?, uItemList:ArrayList<UiItemData>?, uri: Uri?, initLogData: PDReqLogData):SelverelMakeUpFragment? {
            // Returns null when the display mall, item name or item list is null, so the caller
            // gets no fragment rather than one with unset lateinit fields; uri may stay null.
            return if (displayMall != null && itemNm != null && uItemList != null) {
                SelverelMakeUpFragment().apply {
                    arguments = BaseFragment.createBundle(displayMall)
                    this.itemNm = itemNm
                    this.uItemList = uItemList
                    this.uri = uri
                    this.dispSiteNo = initLogData.siteNo
                    this.initLogData = initLogData
                }
            } else {
                null
            }
        }
    }

    override val layoutResId: Int get() = LayoutIds.fragment_selverel_makeup
    /**
     * Assigned only in applyBind; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var uiWorker: SelverelMakeUpController

    override val viewModel: SelverelMakeUpViewModel by viewModels()

    override fun loadData() {

        viewModel.loadInit()
    }

    lateinit var itemNm:String
    lateinit var uItemList:ArrayList<UiItemData>

    lateinit var dispSiteNo:String
    lateinit var initLogData:PDReqLogData
    var uri: Uri? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        uiWorker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        uiWorker.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        uiWorker.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        uiWorker.onResume()
    }

    override fun applyBind(bView: FragmentSelverelMakeupBinding, viewModel: SelverelMakeUpViewModel) {
        // Runs before the controller is built, so initData has already been called on the view
        // model the controller receives.
        viewModel.initData(displayMall, itemNm, uItemList, dispSiteNo)

        // engine 생성
        uiWorker = SelverelMakeUpController(bFragment = this, binding = bView, viewModel = viewModel, intentData = uri, logData = getLogData(this, initLogData))

        bView.vm = viewModel
        // Binds the controller's engine to the layout, which is possible only after the controller
        // exists.
        bView.engine = uiWorker.makeUpEngine
    }


}
