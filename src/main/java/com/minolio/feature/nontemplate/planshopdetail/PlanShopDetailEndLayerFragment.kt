/*
 * Full-screen dialog shown at the end of a plan shop detail, offering close, brand and category
 * buttons. newInstance stores the host activity, the PlanShopInfo and a dismiss callback; show()
 * then adds the fragment through that activity's fragment manager. onCreateView inflates the
 * binding, hides buttons whose name or link is missing and wires clicks. Brand and category taps
 * open the stored link and dismiss, and every dismissal ends in the callback.
 */
package com.minolio.feature.nontemplate.planshopdetail

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import kr.co.minolio.R
import unnamed.DensityUtils
import unnamed.PlanshopEndLayerBinding
import unnamed.ViewUtils as StoreCommonUtil
import unnamed.UrlOpener
import unnamed.ViewExtensions

class PlanShopDetailEndLayerFragment : DialogFragment() {
    private lateinit var vBinding: PlanshopEndLayerBinding

    /**
     * Set only by newInstance; while it is null, show() does nothing because of the safe-call
     * chain.
     */
    private var activity: FragmentActivity? = null
    private var planShopInfo: PlanShopInfo? = null
    private var dismissListener: (() -> Unit)? = null

    /**
     * With a null planShopInfo nothing runs, so every button keeps its layout defaults.
     */
    private fun initView() {
        planShopInfo?.let {
            val brandInfo = it.endPlanShopLayer?.brandInfo
            val categoryInfo = it.endPlanShopLayer?.categoryInfo
            ViewExtensions.setRoundCorners(vBinding.vBackground, DensityUtils.dpToPx(context, 20f))
            StoreCommonUtil.setBottomRoundCorners(vBinding.bcClose, DensityUtils.dpToPx(context, 20f))

            val brandName = brandInfo?.brandNm
            val brandLinkUrl = brandInfo?.linkUrl
            // Brand needs both a name and a link; lacking either hides it and pulls the category
            // button up to the top.
            if (brandName.isNullOrEmpty() || brandLinkUrl.isNullOrEmpty()) {
                vBinding.bcBrand.visibility = View.GONE
                (vBinding.bcCategory.layoutParams as? LinearLayout.LayoutParams)?.topMargin = 0
            }

            val dispCtgNm = categoryInfo?.dispCtgNm
            val categoryLinkUrl = categoryInfo?.linkUrl
            if (dispCtgNm.isNullOrEmpty() || categoryLinkUrl.isNullOrEmpty()) {
                vBinding.bcCategory.visibility = View.GONE
            }

            // Example: brand hidden, category shown gives the solid gray style; both visible gives
            // category the outline style.
            vBinding.bcCategory.normalSetRes = (
                if (vBinding.bcBrand.visibility == View.VISIBLE)
                    R.style.btn_outline_gray_02
                else
                    R.style.btn_solid_gray_01
            )
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBrandClick(view: View) {
        // Link is read again at click time, so it reflects the stored info rather than a value
        // captured in initView.
        val brandLinkUrl = planShopInfo?.endPlanShopLayer?.brandInfo?.linkUrl
        UrlOpener.openUrl(brandLinkUrl)
        dismiss()
    }

    private fun onCategoryClick(view: View) {
        val categoryLinkUrl = planShopInfo?.endPlanShopLayer?.categoryInfo?.linkUrl
        UrlOpener.openUrl(categoryLinkUrl)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Called for every dismissal, including close and link taps, so the callback runs after
        // each of them.
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Must come before initView and setupClickListeners, since both touch the lateinit
        // binding.
        vBinding = PlanshopEndLayerBinding.inflate(inflater, container, false)
        initView()
        setupClickListeners()
        return vBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Window is stretched to full screen with a translucent black background; the platform dim
        // is cleared so the two do not stack.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.black_alpha70)))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    companion object {
        /**
         * [activity] 는 Dialog를 표시하기 위한 activity. requireActivity()
         */
        @JvmStatic
        fun newInstance(
            activity: FragmentActivity, planShopInfo: PlanShopInfo?, onDismiss: (() -> Unit)?
        ): PlanShopDetailEndLayerFragment {
            return PlanShopDetailEndLayerFragment().apply {
                this.activity = activity
                this.planShopInfo = planShopInfo
                this.dismissListener = onDismiss
            }
        }
    }

    fun show() {
        // Tagged with the class simple name; commitAllowingStateLoss avoids the exception a plain
        // commit throws after state is saved.
        activity?.supportFragmentManager?.beginTransaction()?.add(this, PlanShopDetailEndLayerFragment::class.java.simpleName)
            ?.setReorderingAllowed(true)?.commitAllowingStateLoss()
    }

    private fun setupClickListeners() {
        // Each button routes to its own handler; all three end by dismissing the dialog.
        vBinding.bcClose.setOnClickListener { onCloseClick(it) }
        vBinding.bcBrand.setOnClickListener { onBrandClick(it) }
        vBinding.bcCategory.setOnClickListener { onCategoryClick(it) }
    }

}
