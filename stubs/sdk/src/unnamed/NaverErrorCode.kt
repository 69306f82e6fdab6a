// Stand-in for the Naver login SDK's OAuth error codes (Naver ID login, com.navercorp.nid:oauth);
// not served by any registry. Only the codes this app compares and the ones SnsAuthenticator reports.
package unnamed

enum class NaverErrorCode(val code: String, val description: String) {
    NONE("none", "no error"),
    CLIENT_USER_CANCEL("user_cancel", "the user cancelled the login"),
    NOT_INITIALIZED("not_initialized", "the Naver login SDK was not initialized"),
    SDK_UNAVAILABLE("sdk_unavailable", "Naver login is not available in this build")
}
