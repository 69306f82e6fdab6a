package unnamed

/**
 * Told by the notice popup how its first-run questions ended: whether the permission request and
 * the push notice were shown and accepted.
 */
interface InfoCheckCallback {
    fun onCheckedFirstPermAndPushNotice(firstExecutePermReqSuccess: Boolean, firstExecutePushReqSuccess: Boolean)
}
