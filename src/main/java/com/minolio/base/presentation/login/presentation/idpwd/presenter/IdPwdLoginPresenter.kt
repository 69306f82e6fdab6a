/*
 * Runs the login screen's sign-in flows: ID/password login, token login with a refresh-token step,
 * and fingerprint-triggered token login, each ending with a user-info fetch. Every flow creates a
 * new LoginRequester with this presenter as its listener and calls sendStartCallback; the request
 * chain then ends in sendFinishCallback or sendErrorCallback, handled here by onLoginWorkerFinish
 * and onLoginWorkerError. A network result is accepted only when the echoBridge in the response
 * equals the one in the request; a mismatch removes the stored tokens. Tokens are shared through
 * TokenStore and AppPrefs: a refresh writes them and the following token login reads them back.
 */
package com.minolio.base.presentation.login.presentation.idpwd.presenter

import android.annotation.TargetApi
import android.content.DialogInterface
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.environs.SsgApplication
import com.minolio.base.data.datastore.ReqUserInfo
import com.minolio.base.data.datastore.login.ReqAutoTokenLogin
import com.minolio.base.data.datastore.login.ReqAutoTokenRefresh
import com.minolio.base.data.datastore.login.ReqLogin
import com.minolio.base.data.entity.UserInfo
import com.api.abcmm.GetCommonData
import com.minolio.base.domain.entity.TokenResult
import com.minolio.base.presentation.AbstractPresenter
import com.minolio.base.presentation.common.widget.FingerPrintAuthDialogFragment
import javax.crypto.Cipher
import unnamed.SsgPrefs as AppPrefs
import kr.co.minolio.R
import unnamed.BridgeCallback
import unnamed.CustomAlertDialog
import unnamed.RequestCallback as DataRequest
import unnamed.DateUtil as DateChecker
import unnamed.EventBus
import unnamed.FingerprintAuth
import unnamed.FingerprintAuthCallback
import unnamed.LoginPresenterContract
import unnamed.LoginRequester
import unnamed.LoginType
import unnamed.LoginView
import unnamed.PcidUtil
import unnamed.StringUtils
import unnamed.TokenStore
import unnamed.AdbrixEvents as TrackingScheduler
import unnamed.UserSession

/**
 * Presenter for the login view that also receives LoginRequester's start, error and finish events,
 * so all view updates for every request chain go through this class.
 */
class IdPwdLoginPresenter(view: LoginView, bridgeCallback: BridgeCallback) : AbstractPresenter<LoginView>(view, bridgeCallback), LoginPresenterContract, LoginRequester.Listener {

	/**
	 * Sends the credential login and, on a matching echoBridge, stores the returned tokens,
	 * records whether this was a biometric login and chains into requestUserInfo; the flow
	 * finishes only after user info arrives.
	 */
	private fun idPwdLogin(echoBridge: String?, ssg_app_type: String?, mbrLoginId: String, password: String, loginType: String, dvicMdlNm: String, pcid: String, captcha_response: String) {
		val presenter: LoginRequester = LoginRequester(this)
		presenter.sendStartCallback()
		presenter.requestIdPwdLogin(echoBridge, ssg_app_type, mbrLoginId, password, loginType, dvicMdlNm, pcid, captcha_response, object : DataRequest<ReqLogin, TokenResult> {
			override fun onResultSuccess(isCache: Boolean, req: ReqLogin, res: TokenResult) {
				// A null result gives a null echoBridge here, so the check passes only if the
				// request's echoBridge was also null.
				if (req.echoBridge == res.result?.echoBridge) {
					TokenStore.updateToken(res.result?.refreshToken, res.result?.authToken)
					// The BIO flag saved here is read later by getLoginType and useFingerPrint, so
					// an ID/password login turns fingerprint login off again.
					if (LoginType.BIO.equals(loginType)) {
						AppPrefs.setBioLogin(true)
					} else {
						AppPrefs.setBioLogin(false)
					}
					requestUserInfo(presenter)
					TrackingScheduler.loginEvent()
				} else {
					TokenStore.removeToken()
				}
			}

			// Returning true tells the caller the error was handled here; error code 1 carries the
			// server's action so onLoginWorkerError can close, reload or move the page.
			override fun onResultError(req: ReqLogin, res: TokenResult): Boolean {
				TokenStore.removeToken()
				presenter.sendErrorCallback(1, res.code, res.msg, res.action, res.actionUrl)
				return true
			}

			override fun onRetryCancel() {
				// Code 1001 marks a cancelled retry; onLoginWorkerError handles it in its default
				// branch, which logs the session out.
				presenter.sendErrorCallback(1001, "ReqLogin", "", "", "")
			}
		})
	}

	/**
	 * Refreshes the tokens and, on a matching echoBridge, immediately performs a token login with
	 * the new tokens; any error removes the tokens and reports code 1.
	 */
	private fun requestRefreshToken(
		presenter: LoginRequester,
		isForceBackgroundTask: Boolean,
		echoBridge: String?,
		authToken: String,
		refreshToken: String,
		pcid: String,
		loginTime: String,
		loginType: String,
		firstLogin: String
	) {
		presenter.requestRefreshToken(
			isForceBackgroundTask,
			echoBridge,
			authToken,
			refreshToken,
			pcid,
			loginTime,
			loginType,
			firstLogin,
			object : DataRequest<ReqAutoTokenRefresh, TokenResult> {
				override fun onResultSuccess(isCache: Boolean, req: ReqAutoTokenRefresh, res: TokenResult) {
					if (req.echoBridge == res.result?.echoBridge) {
						LoginRequester.Debug(true, "requestRefreshToken")
						// Tokens are saved only when a result is present, so a success without a
						// result leaves the old tokens in place before the token login below.
						if (res.result != null) {
							TokenStore.updateToken(
								res.result!!.refreshToken,
								res.result!!.authToken
							)
						}
						// The tokens are read again from AppPrefs rather than taken from this
						// method's arguments, so the login uses whatever updateToken has just
						// written.
						requestTokenLogin(
							presenter,
							false,
							echoBridge,
							StringUtils.toString(AppPrefs.getAuthToken()),
							StringUtils.toString(AppPrefs.getRefreshToken()),
							pcid,
							DateChecker.getTodayWithTime(),
							loginType,
							Build.MODEL

						)
					} else {
						TokenStore.removeToken()
					}
				}

				// Unlike requestTokenLogin, a refresh failure is never retried; it always clears
				// the tokens and surfaces the server message.
				override fun onResultError(req: ReqAutoTokenRefresh, res: TokenResult): Boolean {
					LoginRequester.Debug(false, "requestRefreshToken")
					TokenStore.removeToken()
					presenter.sendErrorCallback(
						1,
						res.code,
						res.msg,
						res.action,
						res.actionUrl
					)
					return true
				}

				override fun onRetryCancel() {
					presenter.sendErrorCallback(
						1001,
						"requestRefreshToken",
						"",
						"",
						""
					)
				}
			})
	}

	/**
	 * Sends the token login with the auth token; refreshToken is not sent here and is kept only so
	 * a TOKEN_REFRESH failure can start requestRefreshToken with it.
	 */
	private fun requestTokenLogin(
		presenter: LoginRequester,
		isForceBackgroundTask: Boolean,
		echoBridge: String?,
		authToken: String,
		refreshToken: String,
		pcid: String,
		date: String,
		loginType: String,
		uiYn: String
	) {
		presenter.requestTokenLogin(
			isForceBackgroundTask,
			authToken,
			pcid,
			date,
			echoBridge,
			loginType,
			uiYn,
			object : DataRequest<ReqAutoTokenLogin, TokenResult> {
				override fun onResultSuccess(isCache: Boolean, req: ReqAutoTokenLogin, res: TokenResult) {
					LoginRequester.Debug(true, "ReqAutoLogin")
					// On a match the session continues to requestUserInfo, which sends the finish
					// or error callback that ends the loading state.
					if (req.echoBridge == res.result?.echoBridge) {
						requestUserInfo(presenter)
						TrackingScheduler.loginEvent()
					} else {
						TokenStore.removeToken()
					}
				}

				override fun onResultError(req: ReqAutoTokenLogin, res: TokenResult): Boolean {
					LoginRequester.Debug(false, "requestRefreshToken")
					// A TOKEN_REFRESH fail code is treated as an expired auth token: instead of
					// reporting an error, a refresh is sent with firstLogin set to "Y" and today's
					// timestamp.
					if ("TOKEN_REFRESH" == res.resultFailCode) {
						requestRefreshToken(
							presenter,
							isForceBackgroundTask,
							echoBridge,
							authToken,
							refreshToken,
							pcid,
							DateChecker.getTodayWithTime(),
							loginType,
							"Y"
						)
						return true
					} else {
						TokenStore.removeToken()
						presenter.sendErrorCallback(
							1,
							res.code,
							res.msg,
							res.action,
							res.actionUrl
						)
						return true
					}
				}

				override fun onRetryCancel() {
					presenter.sendErrorCallback(
						1001,
						"requestRefreshToken",
						"",
						"",
						""
					)
				}
			})
	}

	/**
	 * Final step of every successful login: fetches the member's data, stores it through
	 * ReqUserInfo.setSuccessSetting and then sends the finish callback.
	 */
	fun requestUserInfo(presenter: LoginRequester) {
		presenter.requestUserInfo(object : DataRequest<ReqUserInfo, GetCommonData<UserInfo>> {
			override fun onResultSuccess(isCache: Boolean, req: ReqUserInfo, res: GetCommonData<UserInfo>) {
				LoginRequester.Debug(true, "ReqUserInfo")
				// A successful response without data is still a failed login; code 1002 makes
				// onLoginWorkerError log the session out.
				if (res.data == null) {
					presenter.sendErrorCallback(1002, "ReqUserInfo", "", "", "")
				} else {
					ReqUserInfo.setSuccessSetting(res)
					presenter.sendFinishCallback()
				}
			}

			override fun onResultError(req: ReqUserInfo, res: GetCommonData<UserInfo>): Boolean {
				LoginRequester.Debug(false, "ReqUserInfo")
				// Code 2 passes empty action fields, so onLoginWorkerError just shows the generic
				// failure toast and logs out.
				presenter.sendErrorCallback(2, res.code, res.msg, "", "")
				return true
			}

			override fun onRetryCancel() {
				presenter.sendErrorCallback(1001, "ReqUserInfo", "", "", "")
			}
		})
	}

    /*
	 * ==========================================================
	 * LoginPresenterContract 처리
	 * ==========================================================
	 */
    override fun getLoginType(reloadYn: Boolean): String {
        // Checked in priority order, so a reload wins over stored preferences; for example, with
        // auto login and bio login both saved, false gives AUTO and true gives RELOAD.
        return if (reloadYn) {
            LoginType.RELOAD
        } else if (AppPrefs.getAutoLogin()) {
            LoginType.AUTO
        } else if (AppPrefs.isBioLogin()) {
            LoginType.BIO
        } else {
            LoginType.IDPWD
        }
    }

    override fun useFingerPrint(): Boolean {
        // All three must hold: fingerprint use enabled, the last login being biometric, and a
        // stored token to log in with.
        return if (AppPrefs.isUseFingerPrint() && AppPrefs.isBioLogin() && TokenStore.hasLoginToken()) {
            true
        } else {
            false
        }
    }

    /**
     * Validates fields in screen order and stops at the first empty one, focusing it and showing
     * its prompt; the captcha is required only while the view has it enabled.
     */
    override fun checkLogin(id: String, pwd: String, captcha: String): Boolean {
        view.hideKeyboard()
        if (TextUtils.isEmpty(id)) {
            view.setFocusEditId()
            view.showToast(R.string.login_input_id)
            return false
        } else if (TextUtils.isEmpty(pwd)) {
            view.setFocusEditPwd()
            view.showToast(R.string.login_input_pw)
            return false
        }
        else if (view.isCaptchaEnable() && TextUtils.isEmpty(captcha)) {
            view.setFocusEditCaptcha()
            view.showToast(R.string.login_input_captcha)
            return false
        }
        return true
    }

    override fun supportFingerPrint(loginId: String?, memberId: String?) {
        // Starts fingerprint authentication only when the device supports it and useFingerPrint
        // allows it; otherwise nothing happens and the user keeps the ID/password form.
        if (FingerprintAuth.getInstance().isSupportFingerPrint(SsgApplication.getContext()) && useFingerPrint()) {
            FingerprintAuth.getInstance().startFingerPrintAuth(SsgApplication.getContext(), view.getFragemntActivity()!!.getSupportFragmentManager(), object : FingerprintAuthCallback {

                override fun onOtherLoginType() {
                }

                override fun onSuccessAuth(cryptoObject: FingerprintManager.CryptoObject) {
                    // A successful scan starts a token login with the stored tokens, so no ID or
                    // password is sent; loginId is passed as the echoBridge value.
                    tokenLogin(loginId, false)
                }

                @TargetApi(Build.VERSION_CODES.M)
				override fun showFingerPrintDialog(fm: FragmentManager, cipher: Cipher, fingerListner: FingerprintAuthCallback) {
					// The dialog receives the cipher wrapped in a CryptoObject plus the callback,
					// and cannot be dismissed by back or outside taps, so it ends only through
					// that callback.
					val fingerPrintAuthDF = FingerPrintAuthDialogFragment()
					var cryptoObj: FingerprintManager.CryptoObject = FingerprintManager.CryptoObject(cipher)
					fingerPrintAuthDF.setCryptoObject(cryptoObj)
					fingerPrintAuthDF.setFingerPrintEventListener(fingerListner)
					fingerPrintAuthDF.setMemberId(memberId)
					fingerPrintAuthDF.setCancelable(false)
					// commitAllowingStateLoss lets the dialog be added even after the activity has
					// saved its state, where a plain commit would throw.
					SsgApplication.sActivityContext.getSupportFragmentManager()
						.beginTransaction().add(fingerPrintAuthDF, FingerPrintAuthDialogFragment::class.java.getSimpleName()).commitAllowingStateLoss()
				}
			})
		}
	}

    /**
     * Starts with a token refresh rather than a direct token login; isForceBackgroundTask only
     * chooses the login type through getLoginType, while the request is always sent with false.
     */
    override fun tokenLogin(echoBridge: String?, isForceBackgroundTask: Boolean) {
        val presenter = LoginRequester(this)
        presenter.sendStartCallback()
        requestRefreshToken(
            presenter,
            false,
            echoBridge,
            StringUtils.toString(AppPrefs.getAuthToken()),
            StringUtils.toString(AppPrefs.getRefreshToken()),
            PcidUtil.getPcid(),
            DateChecker.getTodayWithTime(),
            getLoginType(isForceBackgroundTask),
            "N"
		)
	}

	override fun login(
		echoBridge: String?, ssg_app_type: String?,
		mbrLoginId: String,
		password: String,
		loginType: String,
		dvicMdlNm: String,
		pcid: String,
		captcha_response: String
	) {
		// When auto login is off and the device supports fingerprints, the user is asked first:
		// accepting enables fingerprint use and logs in as BIO, declining logs in as IDPWD; the
		// passed loginType is used only when no dialog is shown.
		if (!AppPrefs.getAutoLogin() && FingerprintAuth.getInstance().isSupportFingerPrint(SsgApplication.getContext())) {
			showConfirmCustomDialog(
				null,
				SsgApplication.getContext().getString(R.string.change_user_finger_print_login),
				null,
				SsgApplication.getContext().getString(R.string.use_finger_print_login_now),
				object :DialogInterface.OnClickListener{
					override fun onClick(p0: DialogInterface?, p1: Int) {
							AppPrefs.setUseFingerPrint(true);
							idPwdLogin(echoBridge, ssg_app_type, mbrLoginId, password, LoginType.BIO, dvicMdlNm, pcid, captcha_response);
							p0!!.dismiss();
					}
				},
				SsgApplication.getContext().getString(R.string.use_finger_print_login_next_time),
				object :DialogInterface.OnClickListener{
					override fun onClick(p0: DialogInterface?, p1: Int) {
						idPwdLogin(echoBridge, ssg_app_type, mbrLoginId, password, LoginType.IDPWD, dvicMdlNm, pcid, captcha_response);
						p0!!.dismiss();
					}
				}
			)
		} else {
			idPwdLogin(echoBridge, ssg_app_type, mbrLoginId, password, loginType, dvicMdlNm, pcid, captcha_response);
		}
	}

	/*
		 * ==========================================================
		 * LoginRequester 처리
		 * ==========================================================
		 */
	override fun onLoginWorkerStart() {
		view.showLoadingView()
	}

	override fun onLoginWorkerError(arg1: Int, code: String?, message: String?, action: String?, resultData: String?) {
		// With the view detached this returns before hideLoadingView.
		if (isDettachView) return

		// Codes 1002, 2 and any other code such as 1001 all clear the secret fields, log the
		// session out and show the generic failure; only code 1 keeps the session and follows the
		// server's action.
		when (arg1) {
			1002 -> {
				view.clearPwText()
				view.clearCaptchaText()
				UserSession.logout()
				view.showToast(R.string.login_fail)
			}

			1 -> {
				view.clearPwText()
				view.clearCaptchaText()

				// Without an action the server message is shown, or the generic failure when it is
				// empty.
				if (TextUtils.isEmpty(action)) {
					if(TextUtils.isEmpty(message)) {
						view.showToast(SsgApplication.getContext().getString(R.string.login_fail))
					}else{
						view.showToast(message)
					}
					// the loading view is hidden before returning on this path
					view.hideLoadingView()
					return
				} else {
					// For each page action, a non-empty message is shown in a dialog first and the
					// action runs on OK; otherwise the action runs at once.
					when (action) {
						"PAGE_CLOSE" -> {
							if(!TextUtils.isEmpty(message)) {
								CustomAlertDialog.AlertDialogBuilder(SsgApplication.sActivityContext)
									.setMessage(message)
									.setPositiveButton(R.string.ok, object :DialogInterface.OnClickListener{
										override fun onClick(p0: DialogInterface?, p1: Int) {
											p0!!.dismiss()
											view.closeScreen(null)
									}}).show()
							}else{
								view.closeScreen(null)
							}
						}
						"PAGE_RELOAD" -> {
							if(!TextUtils.isEmpty(message)) {
								CustomAlertDialog.AlertDialogBuilder(SsgApplication.sActivityContext)
									.setMessage(message)
									.setPositiveButton(R.string.ok, object :DialogInterface.OnClickListener{
									override fun onClick(p0: DialogInterface?, p1: Int) {
										p0!!.dismiss()
										view.reloadScreen()
									}}).show()
							}else{
								view.reloadScreen()
							}

						}
						"PAGE_MOVE" -> {
							if (!TextUtils.isEmpty(message)) {
								showAlertCustomDialog(
									null,
									message,
									null,
									SsgApplication.getContext().getString(R.string.ok),
									object :DialogInterface.OnClickListener{
										override fun onClick(p0: DialogInterface?, p1: Int) {
											p0!!.dismiss();
											view.closeScreen(resultData)
									}
								})
							} else {
								view.closeScreen(resultData)
							}
						}
						"CAPTCHA" -> {
							view.setFocusEditPwd()
							view.showToast(message)
							view.showCaptcha(true)
						}
						else -> {
							// Unknown actions are ignored apart from showing the message.
							view.showToast(message)
						}
					}
				}
			}

			2 -> {
				view.clearPwText()
				view.clearCaptchaText()
				UserSession.logout()
				view.showToast(R.string.login_fail)
			}

			else -> {
				view.clearPwText()
				view.clearCaptchaText()
				UserSession.logout()
				view.showToast(R.string.login_fail)
			}

		}
		// Reached by every branch except the empty-action case, which hides the loading view
		// itself before returning.
		view.hideLoadingView()
	}

	/**
	 * When arg1 is true the security settings screen is opened first; then the completion event is
	 * broadcast and the login screen closes in both cases.
	 */
	override fun onLoginWorkerFinish(arg1: Boolean) {
				if (arg1) {
					view.goSecuritySettings()
				}
		EventBus.get().send("LOGIN_COMPLETED");
		view.hideLoadingView()
		view.closeScreen(null)
	}

	/**
	 * Dialog requests from the flows are forwarded unchanged to the view, which owns the UI.
	 */
	override fun showAlertCustomDialog(
		title: Any?,
		message: Any?,
		contentView: View?,
		positiveMessage: Any?,
		listener: DialogInterface.OnClickListener?
	) {
		view.showAlertCustomDialog(title, message, contentView, positiveMessage, listener)
	}

	/**
	 * Used by login for the fingerprint opt-in question; both buttons are passed straight to the
	 * view.
	 */
	override fun showConfirmCustomDialog(
		title: Any?,
		message: Any?,
		contentView: View?,
		positiveMessage: Any?,
		positiveListener: DialogInterface.OnClickListener?,
		negativeMessage: Any?,
		negativeListener: DialogInterface.OnClickListener?
	) {
		view.showConfirmCustomDialog(
			title,
			message,
			contentView,
			positiveMessage,
			positiveListener,
			negativeMessage,
			negativeListener
		)
	}

}
