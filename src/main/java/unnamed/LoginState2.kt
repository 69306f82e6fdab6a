package unnamed

import retrofit2.Response

/**
 * 로그인 화면 진행 단계와 로그인 여부
 */
object LoginState2 {

    enum class LoginStep {
        /** 로그인 게이트 */
        GATE,
        /** 인트로 자동 로그인 */
        INTRO,
        /** 로그인 */
        LOGIN
    }

    /**
     * 현재 로그인 단계
     */
    var currentStep: LoginStep? = null

    /**
     * 로그인 여부 (인증 쿠키 기준)
     */
    fun isLogin(): Boolean = LoginChecker.isLogin()

    /**
     * 응답 사전 확인. 성공 응답인데 본문이 없으면 필수 값 누락 에러를 돌려주고, 그 외에는 null.
     */
    fun <T> checkResponse(response: Response<T>): ObservableResult<T>? {
        if (response.isSuccessful && response.body() == null) {
            SsgLogger.e(msg = "[$currentStep] empty body " + response.raw().request.url)
            return ObservableResult.createRequiredValueError(response)
        }
        return null
    }
}
