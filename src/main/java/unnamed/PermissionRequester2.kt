package unnamed

/**
 * Implemented by a component that can ask for the essential permissions.
 */
interface PermissionRequester2 {
    // ask request permission view component
    fun requestEssentialPermission()
}
