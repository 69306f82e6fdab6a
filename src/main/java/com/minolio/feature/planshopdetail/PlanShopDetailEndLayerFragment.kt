/*
 * Shows a full-screen dialog offering up to two follow-up links, a brand link and a category link,
 * taken from the plan shop info's end layer. newInstance stores the host activity, the info and
 * the callback in plain fields, and show() then attaches the dialog to that activity's fragment
 * manager. onCreateView inflates the binding, hides buttons whose data is incomplete and wires the
 * clicks. Each link button opens its URL and then dismisses the dialog, and every dismissal runs
 * the dismiss callback.
 */
package com.minolio.feature.planshopdetail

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
import com.minolio.feature.planshopdetail.data.entity.PlanShopInfo
import kr.co.minolio.R
import unnamed.FragmentUtil as CornerUtils
import unnamed.DisplayUtils
import unnamed.UrlOpener as LinkNavigator
import unnamed.PlanshopEndLayerBinding as PlanShopDetailEndLayerBinding
import unnamed.ViewUtils

class PlanShopDetailEndLayerFragment : DialogFragment() {

    private lateinit var vBinding: PlanShopDetailEndLayerBinding
    /**
     * Read only by show() to find a fragment manager; if it is null, show() does nothing.
     */
    private var hostActivity: FragmentActivity? = null
    private var info: PlanShopInfo? = null
    /**
     * Invoked from onDismiss after the superclass handling, for every dismissal whatever caused
     * it.
     */
    var dismissCallback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity, info: PlanShopInfo?, dismissCallback: (() -> Unit)?): PlanShopDetailEndLayerFragment {
            val fragment = PlanShopDetailEndLayerFragment()
            fragment.hostActivity = activity
            fragment.info = info
            fragment.dismissCallback = dismissCallback
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vBinding = PlanShopDetailEndLayerBinding.inflate(inflater, container, false)

        initView()
        bindClickListeners()

        return vBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.let { it() }
    }

    override fun onResume() {
        super.onResume()
        // The window exists by onResume, so it is sized here to fill the screen; the dim flag is
        // cleared so only the black_alpha70 background shades what lies behind.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.black_alpha70)))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    fun initView() {
        // With no info, nothing is hidden, rounded or restyled, and both buttons stay as inflated.
        val info = info ?: return
        val brandCategoryInfo = info.endPlanShopLayer
        val brandInfo = brandCategoryInfo?.brandInfo
        val categoryInfo = brandCategoryInfo?.categoryInfo

        CornerUtils.setRoundCorners(vBinding.vBackground, DisplayUtils.dpToPx(context, 20f))
        ViewUtils.setBottomRoundCorners(vBinding.bcClose, DisplayUtils.dpToPx(context, 20f))

        // A button stays visible only when both its name and its link URL are non-empty; when the
        // brand button goes, the category button's top margin is zeroed so no gap is left above
        // it.
        if (brandInfo == null || brandInfo.brandNm.isNullOrEmpty() || brandInfo.linkUrl.isNullOrEmpty()) {
            vBinding.bcBrand.visibility = View.GONE
            val layoutParams = vBinding.bcCategory.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.topMargin = 0
        }
        if (categoryInfo == null || categoryInfo.dispCtgNm.isNullOrEmpty() || categoryInfo.linkUrl.isNullOrEmpty()) {
            vBinding.bcCategory.visibility = View.GONE
        }

        // Example: with brand info complete, the category button gets the outline style; with
        // brand hidden, it gets the solid style.
        vBinding.bcCategory.normalSetRes = (
            if (vBinding.bcBrand.visibility == View.VISIBLE) R.style.btn_outline_gray_02
            else R.style.btn_solid_gray_01
        )
    }

    fun bindClickListeners() {
        vBinding.bcClose.setOnClickListener {
            dismiss()
        }

        vBinding.bcBrand.setOnClickListener {
            // The URL is read again from info at click time; the button is visible only if this
            // value was non-empty when initView ran.
            val brandLinkUrl = info?.endPlanShopLayer?.brandInfo?.linkUrl
            LinkNavigator.openUrl(brandLinkUrl)
            dismiss()
        }

        vBinding.bcCategory.setOnClickListener {
            val categoryLinkUrl = info?.endPlanShopLayer?.categoryInfo?.linkUrl
            LinkNavigator.openUrl(categoryLinkUrl)
            dismiss()
        }
    }

    fun show() {
        // The tag is the fragment manager's class name, not this dialog's.
        val fragmentManager = hostActivity?.supportFragmentManager
        fragmentManager?.let { fm ->
            super.show(fm, fm.javaClass.simpleName)
        }
    }
}
