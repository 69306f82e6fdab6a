/*
 * Shows a non-cancelable, untitled dialog that prompts for fingerprint authentication. Its cancel
 * button stops the pending authentication through the helper, then closes the dialog. The instance
 * is retained across configuration changes. Binding is created in onCreateView, so showError must
 * only be called after the view exists.
 */
package com.minolio.base.presentation.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import unnamed.FidoAuthDialogBinding
import unnamed.BioAuthHelper as FidoAuthHelper
import kr.co.minolio.R

class FidoAuthDialogFragment : DialogFragment() {

    lateinit var binding: FidoAuthDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No-title has to be requested before the dialog's content view is set, which happens
        // after this method returns.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        binding = FidoAuthDialogBinding.inflate(inflater, container, false)

        binding.fingerprintAppInfo.text = getString(R.string.fido_dialog_title_under_os_9)
        binding.fingerprintDescription.text = getString(R.string.fido_dialog_msg_under_os_9)
        binding.cancel.setOnClickListener {
            FidoAuthHelper.cancelBioAuth()
            this@FidoAuthDialogFragment.dismiss()
        }

        // Back presses and outside taps don't close it, so closing goes through the cancel button,
        // which also cancels authentication.
        isCancelable = false
        return binding.getRoot()
    }

    fun showError() {
        binding.fingerprintDescription.text = getString(R.string.fido_dialog_error_under_os_9)
    }
}
