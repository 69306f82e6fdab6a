/*
 * Steps of the login flow.
 */
package unnamed

enum class LoginStep {
    /** 로그인 */
    LOGIN,
    /** 회원가입 */
    CREATE,
    /** 회원가입 계정선택 */
    SELECT_ACCOUNT,
    /** 본인인증 */
    CERT;

    val value: String
        get() {
            // Reads the ConfigKey annotation on this constant's field; !! throws if it is absent.
            return LoginStep::class.java.getField(name).getAnnotation(ConfigKey::class.java)!!.value
        }
}
