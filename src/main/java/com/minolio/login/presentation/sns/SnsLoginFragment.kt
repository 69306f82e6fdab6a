/*
 * Shows the SNS login screen and starts Kakao login from it. onCreate sets LoginState2 to the
 * LOGIN step, copies certCode from loginFragment if one was attached beforehand, and fires the SNS
 * show event. initView binds the layout, links the auto-login checkbox to AuthPrefs.useAutoLogin
 * and shows the label for the last used login method. loginWithKakao builds the Kakao login URL
 * from the checkbox state and certCode, and adds the access token only when KakaoTalk login
 * succeeds. It then hands that URL to closeScreen with dialogHandler.
 */
package com.minolio.login.presentation.sns

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.kakao.sdk.user.UserApiClient
import com.minolio.login.presentation.base.BaseFragment2
import com.minolio.login.presentation.gate.LoginFragment
import com.minolio.login.presentation.gate.entity.LoginMethod
import unnamed.AuthPrefs
import unnamed.CheckedChangeListener
import unnamed.ClientError
import unnamed.ErrorCode2
import unnamed.Layouts
import unnamed.LoginSnsBinding
import unnamed.LoginState2
import unnamed.SsoLoginHelper as LoginUrlHelper
import unnamed.LoginUrls
import unnamed.ShowType as ReactingShowKey
import unnamed.SsgLogger
import unnamed.closeScreen
import unnamed.underLine

class SnsLoginFragment : BaseFragment2<LoginSnsBinding, SnsViewModel>(Layouts.fragment_sns_login) {
    /**
     * The factory ignores modelClass, and viewModels keeps the created SnsViewModel for the
     * fragment's scope.
     */
    override val viewModel: SnsViewModel by viewModels { SnsViewModelFactory() }

    // LoginFragment
    var loginFragment: LoginFragment? = null
    /**
     * Keeps its initial value unless loginFragment is non-null when onCreate runs. Whatever it
     * holds is sent in every Kakao URL.
     */
    var certCode = ""

    override fun initView() {
        bindViews()
    }

    fun bindViews() {
        // Gives the layout binding the fragment itself as snsData.
        binding.snsData = this
        // 네비게이션 타이틀 레이아웃 설정
        navigator?.setTitleLayout(binding.layoutButton1)

        // 자동로그인 체크박스
        binding.loginCheckBox.setOnCheckedChangeListener(CheckedChangeListener { isChecked ->
            // 자동로그인 동작 여부 설정
            AuthPrefs.useAutoLogin = isChecked
        })
        // 자동로그인 사용여부
        binding.loginCheckBox.isChecked = AuthPrefs.useAutoLogin

        binding.tvDescription.underLine()
        binding.tvLastLoginNote.underLine()

        // At most one of the four last-login labels is made visible, chosen by the stored method.
        // Any other method leaves all labels as the layout defines them.
        when (AuthPrefs.lastLoginMethod) {
            LoginMethod.KAKAO -> binding.tvLastLogin1.visibility = View.VISIBLE
            LoginMethod.MOBILE -> binding.tvLastLogin2.visibility = View.VISIBLE
            LoginMethod.NAVER -> binding.tvLastLogin3.visibility = View.VISIBLE
            LoginMethod.TOSS -> binding.tvLastLogin4.visibility = View.VISIBLE
            else -> Unit
        }
    }

    /**
     * Always returns a new SnsViewModel, whatever class is requested. The unchecked cast holds
     * only because viewModels asks for SnsViewModel.
     */
    class SnsViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SnsViewModel() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 로그인 상태 업데이트
        LoginState2.currentStep = LoginState2.LoginStep.LOGIN

        // loginFragment의 certCode
        loginFragment?.let {
            // certCode is read once here, so later changes in loginFragment's saved data do not
            // reach this fragment.
            certCode = it.getSaveData().certCode
            SsgLogger.d("SnsFragment certCode: $certCode")
        }

        // Screen Show Trigger
        eventHandler?.show(
            type = ReactingShowKey.SNS
        )
    }

    // 카카오톡 로그인
    fun loginWithKakao(context: Context) {
        // If KakaoTalk login is unavailable, the URL is built without a token, as on the
        // non-cancel error path.
        if (UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
            // Three outcomes are possible. If the user cancels, the callback ends with the screen
            // left open. Any other error falls back to the tokenless URL. Success adds
            // token.accessToken to the URL. If both error and token are null, nothing happens.
            UserApiClient.instance.loginWithKakaoTalk(context) { token, error ->
                if (error != null) {
                    // 카카오톡간편로그인: 예외처리
                    if (error is ClientError && error.reason == ErrorCode2.Cancelled) {
                        // 사용자가 카카오 로그인 동의화면에서 취소한 경우 별도 처리 없이 종료
                        return@loginWithKakaoTalk
                    } else {
                        // 인증토큰 없이 카카오 로그인 URL 전달
                        closeScreen(
                            url = LoginUrlHelper.addQueryParam(
                                LoginUrls.kakaoLoginUrl,
                                binding.loginCheckBox.isChecked,
                                certCode
                            ),
                            eventCallback = dialogHandler
                        )
                        return@loginWithKakaoTalk
                    }
                }
                // 로그인 성공 시, 성공한 토큰값을 확인하여 처리
                else if (token != null) {
                    // 인증토큰값 URL QueryParam추가
                    closeScreen(
                        url = LoginUrlHelper.addQueryParam(
                            LoginUrls.kakaoLoginUrl,
                            binding.loginCheckBox.isChecked,
                            certCode,
                            token.accessToken
                        ),
                        eventCallback = dialogHandler
                    )
                }
            }
        } else {
            // 인증토큰 없이 카카오 로그인 URL 전달
            closeScreen(
                url = LoginUrlHelper.addQueryParam(
                    LoginUrls.kakaoLoginUrl,
                    binding.loginCheckBox.isChecked,
                    certCode
                ),
                eventCallback = dialogHandler
            )
        }
    }

}
