/*
 * Stages of login readiness: init needed, login needed, token refresh needed, or ready.
 */
package unnamed

enum class LoginState { NEED_INIT, NEED_LOGIN, NEED_REFRESH_TOKEN, OK }
