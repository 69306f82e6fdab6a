/*
 * Groups the shared sign-in helpers: finding installed group apps, adding login query parameters,
 * checking and storing token responses, and making a checksum. The install check and
 * getOtherSsgApps add a ".qa" twin for each group package name. checkRequiredValue and updateToken
 * each return either the success they receive or an error result, and updateToken also saves or
 * clears the stored tokens.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import unnamed.SsgAppPackages as GroupAppPackages
import unnamed.SsgLogger as AppLogger

/**
 * 통합로그인 유틸
 *
 */
object SsoLoginHelper {

    //  other group App Install check
    fun isOtherAppInstalled(context: Context): Boolean {
        // 패키지명을 하나씩 설치되었는지 여부를 체크하기 위한 로직
        ArrayList(GroupAppPackages.getSsgOtherAppPkgList(context)).let { pkgList ->
            pkgList.map { pkg ->
                (pkg + ".qa")
            }.forEach(pkgList::add)
            // The .qa names are mapped into a separate list before they are added, so the loop
            // never walks the list it grows. The check tries [a, b, a.qa, b.qa] in order and stops
            // at the first package with a launch intent.
            return pkgList.any {
                val pkgName = it
                val isInstalled = context.packageManager.getLaunchIntentForPackage(pkgName) != null
                isInstalled
            }
        }
    }

    //쿼리 파라미터 추가
    fun addQueryParam(url: String, bTokenLogin:Boolean, certCode: String, accessToken:String? = null): String {
        // If encoding throws, these fallbacks stay: the model becomes "Android" and the token and
        // cert code stay empty.
        var modelValue = "Android"
        var encodedToken = ""
        var certcd = ""
        try {
            modelValue = URLEncoder.encode(Build.MODEL, "UTF-8")
            encodedToken = URLEncoder.encode(accessToken ?: "", "UTF-8")
            certcd = URLEncoder.encode(certCode, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // A null or empty access token encodes to an empty string, so accessToken is left off;
        // tokenYn is always Y or N from bTokenLogin.
        return if(encodedToken.length > 0) {
            UrlUtils.appendQueryParams(url, "tokenYn", if(bTokenLogin) "Y" else "N" , "dvicMdlNm", modelValue, "certCode", certcd, "accessToken", encodedToken)
        }else {
            UrlUtils.appendQueryParams(url, "tokenYn", if(bTokenLogin) "Y" else "N", "dvicMdlNm", modelValue, "certCode", certcd)
        }
    }

    /**
     * 요청값 확인
     */
    fun checkRequiredValue(result: ObservableResult.ResultSuccess<MemberResponse<Token>>): ObservableResult<MemberResponse<Token>> {
        var checkResult = result
        var authToken = result.body?.result?.authToken
        if(authToken == null)  authToken = ""
        val pcid = AuthPrefs.pcid
        val requiredValue = pcid ?: ""

        // A missing auth token and a null pcid both count as empty, so either one gives a
        // required-value error; otherwise the input is returned unchanged.
        if (authToken.isEmpty() || requiredValue.isEmpty()) {
            return ObservableResult.createRequiredValueError(result.response)
        }
        return checkResult
    }

    //sso token check 후 token 갱신
    fun updateToken(result: ObservableResult.ResultSuccess<MemberResponse<Token>>, echoBridge: String): ObservableResult<MemberResponse<Token>> {
        var checkResult: ObservableResult<MemberResponse<Token>> = result
        // A null body or result gives null, which never equals the non-null echoBridge, so it
        // fails like a mismatch.
        val validate: Boolean = echoBridge == result.body?.result?.echoBridge
        if (!validate) {
            LoginTokenBroadcaster.removeToken()
            AppLogger.error("ERROR : echoBridge 검증 실패")
            checkResult = ObservableResult.createMaintenanceResponse(result.response)
        } else {
            val authToken = result.body?.result?.authToken
            val refreshToken = result.body?.result?.refreshToken
            // Both tokens must be non-empty to be saved; otherwise the stored token is removed,
            // but the success is still returned.
            if(!authToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                AppLogger.debug(">> updateToken")
                AuthPrefs.authToken = authToken
                AuthPrefs.refreshToken = refreshToken
            }else {
                LoginTokenBroadcaster.removeToken()
                AppLogger.debug(">> updateToken -> removeToken")
            }
        }
        return checkResult
    }

    //UUID 기반 체크섬 생성
    fun createChecksum() : String {
        var hashText = generateUuid()
        if (!TextUtils.isEmpty(hashText)) {
            hashText = hashText.replace("-", "")
            // After the dashes are removed, this keeps the first five characters and the five
            // before the last one. For 32 characters that is indices 0-4 plus 26-30, which gives
            // 10 characters. Six or fewer characters get a fixed value, and an empty id is
            // returned empty.
            hashText = if (hashText.length > 6) {
                //front 5 digits
                val front = hashText.substring(0, 5)
                //back 5 digits
                val end = hashText.substring(hashText.length - (5 + 1), hashText.length - 1)

                front + end
            } else {
                "ABCDE13245"
            }
        }
        AppLogger.debug("uuid checksum : $hashText")
        return hashText
    }

    /**
     * 어플리케이션 식별값으로 패키지명을 매핑하여 반환한다.
     * @param appNo 어플리케이션 식별값
     */
    fun getAppNoToPkgName(appNo: String): String {
        // Any identifier not listed maps to an empty string, not null.
        return when (appNo) {
            "3" -> "kr.co.emart.emartmall"
            "14" -> "kr.co.minolio"
            "19" -> "com.shinsegae.mobile.froyo"
            "44" -> "kr.co.emart.traders"
            "65" -> "kr.co.minolio.premiumoutlets"
            "71" -> "kr.co.minolio.earlymorning"
            "76" -> "com.minolio.mollys"
            else -> ""
        }
    }

    /**
     * 그룹사 설치 앱 패키지명 조회
     */
    fun getOtherSsgApps(context: Context): ArrayList<String> {
        return ArrayList(GroupAppPackages.getSsgOtherAppPkgList(context)).let { pkgList ->
            pkgList.map { pkg ->
                (pkg + ".qa")
            }.forEach(pkgList::add)
            // Returns the originals followed by their .qa variants, so [a, b] becomes [a, b, a.qa,
            // b.qa].
            return pkgList
        }
    }

    /**
     * 다른 계열사 앱에 로그인 토큰을 요청하는 브로드캐스트를 전송한다.
     * @param context 컨텍스트
     * @param bLogin 로그인 여부
     * @param clear 토큰 삭제 여부
     */
    fun sendBroadcastLoginToken(context: Context, bLogin: Boolean, clear: Boolean = true) {
        val isInstalled = isOtherAppInstalled(context)
        // Sends only when a group app is installed and bLogin is false; when clear is true, the
        // token map is emptied first.
        if (isInstalled && !bLogin) {
            AppLogger.debug(">> send >> ACTION_REQUEST_LOGIN_TOKEN, Send to installed app.")
            if (clear) LoginTokenBroadcaster.getTokenMap().clear().apply { AppLogger.debug(">> Clear SsoToken ") }
            val intent = Intent().apply {
                action = "kr.co.ssgbase.action.token.REQUEST_LOGIN_TOKEN"
            }
            LoginTokenBroadcaster.broadcastToOtherApps(context, intent)
        }
    }

}
