/*
 * Turns fingerprint authentication events into updates of the dialog fragment's views and into a
 * token login. Error, failure and help events all show the failure title, built from the title
 * override or the app name, together with a message and the fail icon. Only an error also
 * schedules cancelling authentication 1.6 seconds later. Success asks for a token login when the
 * fragment holds both a crypto object and a pending listener, then dismisses the dialog.
 */
package unnamed

import android.hardware.fingerprint.FingerprintManager
import android.os.Handler
import android.os.Looper
import com.minolio.login.presentation.fingerprint.FingerPrintAuthDialogFragment

class FingerprintAuthCallback(private val fragment: FingerPrintAuthDialogFragment) :
    FingerprintManager.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // When the fragment is already cancelled, the error leaves the views unchanged and
        // schedules no reset.
        if (!fragment.cancelled) {
            with(fragment.binding) {
                // A null or empty title override falls back to the app name from the view model
                // delegate.
                titleText.text = String.format(
                    fragment.getString(R.string.fingerprint_titile_fail),
                    fragment.titleOverride?.takeIf { it.isNotEmpty() }
                        ?: fragment.viewModelDelegate.getAppName(fragment.context)
                )
                tvDescription.text = errString
                ivFingerprint.setImageResource(R.drawable.fingerprint_fail)
            }

            // This is posted to the main looper with ERROR_TIMEOUT_MILLIS, so the error message
            // stays visible for 1.6 seconds before authentication is cancelled.
            Handler(Looper.getMainLooper()).postDelayed({
                resetAuthState(fragment)
            }, ERROR_TIMEOUT_MILLIS)
        }
    }

    /**
     * An unrecognised finger only updates the text, and no reset is scheduled, so scanning goes
     * on.
     */
    override fun onAuthenticationFailed() {
        with(fragment.binding) {
            titleText.text = String.format(
                fragment.getString(R.string.fingerprint_titile_fail),
                fragment.titleOverride?.takeIf { it.isNotEmpty() }
                    ?: fragment.viewModelDelegate.getAppName(fragment.context)
            )
            tvDescription.text = fragment.getString(R.string.fingerprint_not_recognized)
            ivFingerprint.setImageResource(R.drawable.fingerprint_fail)
        }
    }

    override fun onAuthenticationHelp(helpId: Int, helpString: CharSequence) {
        with(fragment.binding) {
            titleText.text = String.format(
                fragment.getString(R.string.fingerprint_titile_fail),
                fragment.titleOverride?.takeIf { it.isNotEmpty() }
                    ?: fragment.viewModelDelegate.getAppName(fragment.context)
            )
            // The system's hint text replaces the description, and the failure title and icon are
            // reused.
            tvDescription.text = helpString
            ivFingerprint.setImageResource(R.drawable.fingerprint_fail)
        }
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
        // 암호화 객체와 대기 중인 리스너가 모두 있을 때만 토큰 로그인을 요청한다
        fragment.cryptoObject?.run {
            fragment.pendingListener?.run {
                // Loading is shown here, the token login itself shows none. A fingerprint login is
                // no reload, so the server gets the biometric login type.
                presenter.dialogHandler?.onShowLoading()
                presenter.viewModel.tokenLogin(
                    retryCnt = null,
                    pcid = presenter.pcid,
                    echoBridge = presenter.echoBridge,
                    bReloadYn = false,
                    callback = presenter.callback
                )
            }
        }

        // The dialog is dismissed after every success, whether or not a token login was requested.
        fragment.dismiss()
    }

    companion object {
        private const val ERROR_TIMEOUT_MILLIS = 1600L

        /**
         * This only delegates to the fragment's cancelAuthentication.
         */
        fun resetAuthState(fragment: FingerPrintAuthDialogFragment) {
            fragment.cancelAuthentication()
        }
    }
}
