/*
 * Shows an untitled biometric prompt dialog that back presses and outside touches cannot close.
 * Its cancel button calls BioAuthHelper.cancelBioAuth before dismissing. showError replaces the
 * description with an error text through the binding that onCreateView creates.
 */
package com.talmetec.fido

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import unnamed.BioAuthHelper
import unnamed.FidoAuthDialogBinding
import unnamed.StringResourceIds

class FidoAuthDialogFragment : DialogFragment() {

    /**
     * This is assigned in onCreateView, so calling showError before the view exists throws because
     * the lateinit property is unset.
     */
    lateinit var binding: FidoAuthDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance survives configuration changes, so binding and state persist
        // across rotation.
        retainInstance = true
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View

        val window = dialog!!.window
        // The no-title feature has to be requested before the dialog's content view is set, and
        // that happens after onCreateView returns.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = FidoAuthDialogBinding.inflate(inflater, container, false)
        rootView = binding.getRoot()

        binding.fingerprintAppInfo.text = getString(StringResourceIds.fido_dialog_title_under_os_9)
        binding.fingerprintDescription.text = getString(StringResourceIds.fido_dialog_msg_under_os_9)
        binding.cancel.setOnClickListener {
            BioAuthHelper.cancelBioAuth()
            dismiss()
        }
        // Because the dialog cannot be cancelled, the cancel button is the exit it offers the
        // user.
        isCancelable = false

        return rootView
    }

    fun showError() {
        binding.fingerprintDescription.text = getString(StringResourceIds.fido_dialog_error_under_os_9)
    }
}
