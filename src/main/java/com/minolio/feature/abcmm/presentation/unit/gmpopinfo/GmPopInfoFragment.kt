/*
 * Shows a dimmed dialog anchored to the bottom of the screen. Its title and subtitle come from the
 * first entry of PopupManager.emorningDeliveryPopup, and the shopping label and link come from the
 * constructor data. onCreateDialog sets up the window, onCreateView inflates the binding, and
 * onViewCreated fills in the text and wires the click handlers. Each button opens its link if it
 * has one and then dismisses the dialog. onDismiss clears data and binding, so any handler that
 * runs after that sees nulls.
 */
package com.minolio.feature.abcmm.presentation.unit.gmpopinfo

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import kotlin.math.roundToInt
import unnamed.DisplayUtils as DensityUtil
import unnamed.PopupItem as GmPopInfo
import unnamed.GmPopInfoBinding
import unnamed.AppDataStore as PopupManager
import unnamed.UrlOpener

class GmPopInfoFragment(private var data: GmPopInfo? = null) : DialogFragment() {

    private var binding: GmPopInfoBinding? = null

    companion object {
        const val TAG = "GmPopInfoFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)

        dialog.window?.apply {
            // Must run before the dialog gets content, and onCreateDialog runs early enough for
            // that.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.40f)

            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            // With BOTTOM gravity, y is measured up from the bottom edge, so the dialog floats 58
            // units, converted by toPx and rounded, above the bottom.
            attributes.y = DensityUtil.toPx(58).roundToInt()
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GmPopInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        PopupManager.emorningDeliveryPopup?.firstOrNull()?.let {
            // A null or empty title or desc keeps the layout's default text, and non-empty values
            // are parsed as legacy-mode HTML.
            if (!it.title.isNullOrEmpty())
                binding?.tvTitle?.text = HtmlCompat.fromHtml(it.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (!it.desc.isNullOrEmpty())
                binding?.tvSubTitle?.text = HtmlCompat.fromHtml(it.desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        // If data is null, the shopping label's text is set to null.
        binding?.tvShopping?.text = data?.popTitle

        binding?.tvSearch?.setOnClickListener(::onSearchClick)
        binding?.tvShopping?.setOnClickListener(::onShoppingClick)
        binding?.btnClose?.setOnClickListener(::onCloseClick)
    }

    private fun onSearchClick(view: View) {
        PopupManager.emorningDeliveryPopup?.firstOrNull()?.let {
            UrlOpener.openUrl(it.subtitlNm1)
        }

        // Unlike dismiss, this does not throw after the state has been saved.
        dismissAllowingStateLoss()
    }

    private fun onShoppingClick(view: View) {
        UrlOpener.openUrl(data?.popUrl)

        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Both are released here, so initView cannot run again after dismissal.
        data = null
        binding = null

        super.onDismiss(dialog)
    }
}
