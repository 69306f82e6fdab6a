/*
 * Runs a fingerprint check through FingerprintManager while the dialog is resumed, and lets the
 * user switch to another login method. The manager is fetched in onAttach, the binding is inflated
 * in onCreateView and wired in onViewCreated. Authentication starts in onResume with a fresh
 * CancellationSignal and is cancelled in onPause, so a check runs only while the dialog is in the
 * foreground. Without a sensor or an enrolled fingerprint, no check starts and the dialog
 * dismisses itself. The external callback gets a show event on creation and a click event from the
 * other-way button.
 */
package com.minolio.login.presentation.fingerprint

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.os.CancellationSignal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.AuthPrefs
import unnamed.FingerprintAuthCallback
import unnamed.FingerprintDialogBinding as FragmentFingerprintDialogBinding
import unnamed.IdPwdHolder
import unnamed.SnsClickType as LoginTrackingEvent
import unnamed.R
import unnamed.ShowType as ReactingShowKey
import unnamed.TypeEventListener

class FingerPrintAuthDialogFragment : DialogFragment() {
    var fingerprintManager: FingerprintManager? = null
    /**
     * Passed unchanged to authenticate; when it is null the check runs without a crypto operation.
     */
    internal var cryptoObject:FingerprintManager.CryptoObject?=null
    /**
     * Holds the signal of the attempt in progress, or null when no attempt is running.
     */
    private var cancellationSignal:CancellationSignal?=null

    lateinit var binding : FragmentFingerprintDialogBinding

    /**
     * True only after cancelAuthentication stopped a live attempt; onResume resets it to false for
     * each new attempt.
     */
    internal var cancelled:Boolean = false

    /**
     * Must be set before onCreate to receive the BIO_LOGIN show event; while it is null, both the
     * show and the click events are dropped.
     */
    var callback: TypeEventListener? =null

    internal val viewModelDelegate by viewModels<FingerPrintAuthDialogViewModel>(factoryProducer = { createViewModelFactory() })

    companion object {
        private fun createViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FingerPrintAuthDialogViewModel().let { it as T }
        }

        private fun onOtherWayClicked(neoDialog: FingerPrintAuthDialogFragment, view : View) {
            neoDialog.callback?.click(LoginTrackingEvent.BIO_LOGIN_OTHER_WAY)
            neoDialog.dismiss()
        }

        private fun onAutoLoginToggled(button : CompoundButton, isChecked:Boolean) {
            AuthPrefs.useAutoLogin = isChecked
        }
    }

    private fun setupViews() {
        binding.titleText.text = String.format(
            getString(R.string.fingerprint_titile_normal),
            (titleOverride.takeIf { !titleOverride.isNullOrEmpty() } ?: viewModelDelegate.getAppName(context)))
        binding.otherWayButton.setOnClickListener { onOtherWayClicked(this,it) }
        binding.autoLoginCheckBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener(Companion::onAutoLoginToggled))
        // Set after the listener is attached, so if the stored value differs from the layout's
        // initial state, the listener fires and writes the same value back to AuthPrefs.
        binding.autoLoginCheckBox.isChecked = AuthPrefs.useAutoLogin

        // onResume runs the same check, so an unavailable sensor never starts authentication even
        // before the dismiss takes effect.
        if (!viewModelDelegate.isFingerprintAuthAvailable(fingerprintManager)){
            // fingerprint auth is unavailable, close the dialog
            dismiss()
        }
    }

    internal fun cancelAuthentication(){
        // Without a live signal, the call only clears the field, so a second call in a row changes
        // nothing.
        cancellationSignal?.let {
            cancelled = true
            it.cancel()
        }
        cancellationSignal = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fingerprintManager = context.getSystemService(FingerprintManager::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so callback, cryptoObject and
        // titleOverride survive a rotation.
        retainInstance = true
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
        callback?.show(ReactingShowKey.BIO_LOGIN)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_fingerprint_dialog,container,false)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    var titleOverride: String? = null

    override fun onPause() {
        super.onPause()
        cancelAuthentication()
    }

    override fun onResume() {
        super.onResume()
        if (viewModelDelegate.isFingerprintAuthAvailable(fingerprintManager)){
            cancellationSignal = CancellationSignal()
            cancelled = false

            // A null handler makes the framework deliver callback events on the main thread's
            // looper.
            fingerprintManager?.authenticate(cryptoObject,cancellationSignal,0,FingerprintAuthCallback(this),null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    var pendingListener : IdPwdHolder?=null

}
