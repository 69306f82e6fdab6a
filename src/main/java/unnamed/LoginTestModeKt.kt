package unnamed

/**
 * Login test switches. While testMode is on, the login gate shows the routing it chose (login type
 * and the error type under test) as a toast. Both stay off in normal runs.
 */
var testMode: Boolean = false

/**
 * Name of the login error case under test; null when none is being tested.
 */
var testErrorType: String? = null
