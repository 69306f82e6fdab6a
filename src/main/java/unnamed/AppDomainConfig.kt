package unnamed

import com.environs.SsgApplication

/**
 * 앱 패키지별 도메인/앱 이름을 결정해 주는 유틸.
 *
 * 현재 설치된 앱의 패키지명 문자열을 검사(`contains`)해
 * [getCustomDomain]과 [getAppName]의 결과를 결정한다.
 *
 * - [getCustomDomain] : 패키지별 도메인 식별자 문자열
 * - [getAppName]      : 패키지별 표시용 앱 이름(문자열 리소스)
 *
 * 검사 순서는 [PACKAGE_NAME_SSG], [PACKAGE_NAME_SMALL], [PACKAGE_NAME_EMALL] 이다.
 *
 * 매칭이 없으면 빈 문자열을 반환한다.
 */
@Suppress("DEPRECATION")
object AppDomainConfig {
    /**
     * These are matched as substrings, so any package name containing one of them counts as a
     * match.
     */
    const val PACKAGE_NAME_SSG = "com.example.mainshop"
    const val PACKAGE_NAME_SMALL = "com.example.mobile.deptstore"
    const val PACKAGE_NAME_EMALL = "com.example.grocery"

    /**
     * 현재 앱 패키지에 해당하는 도메인 문자열을 반환한다.
     *
     * 패키지명 문자열에 부분 일치(`contains`)로 판단하므로
     * 실제 패키지명의 변형(예: debug suffix 등)에도 대응 가능하다.
     *
     * @return `"mainshop"`, `"deptstore"`, `"grocery"` 또는 해당 없음(빈 문자열)
     */
    @JvmStatic
    fun getCustomDomain(): String {
        val packageName = SsgApplication.getContext().packageName

        // The first matching branch wins, so order decides the result if a name contains more than
        // one constant. Unknown packages give an empty string.
        return when {
            packageName.contains(PACKAGE_NAME_SSG) -> {
                "mainshop"
            }
            packageName.contains(PACKAGE_NAME_SMALL) -> {
                "deptstore"
            }
            packageName.contains(PACKAGE_NAME_EMALL) -> {
                "grocery"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * 현재 앱 패키지에 해당하는 사용자 노출용 앱 이름(리소스 문자열)을 반환한다.
     *
     * @return 패키지별 앱 이름 문자열, 매칭 없으면 빈 문자열("")
     */
    @JvmStatic
    fun getAppName(): String {
        // Uses the same checks in the same order as getCustomDomain; keep both in step so domain
        // and name agree.
        val packageName = SsgApplication.getContext().packageName
        return when {
            packageName.contains(PACKAGE_NAME_SSG) -> {
                SsgApplication.getContext().getString(StringResources.dialog_app_title_ssg)
            }
            packageName.contains(PACKAGE_NAME_SMALL) -> {
                SsgApplication.getContext().getString(StringResources.dialog_app_title_small)
            }
            packageName.contains(PACKAGE_NAME_EMALL) -> {
                SsgApplication.getContext().getString(StringResources.dialog_app_title_emall)
            }
            else -> {
                ""
            }
        }
    }
}
