/*
 * Holds pending permission callbacks and request parameters keyed by request code. Both getters
 * are take-once: a stored entry is deleted when it is read, so a second read returns null. Setting
 * a value again for the same code replaces the earlier entry.
 */
package unnamed

import android.util.SparseArray

object PermissionRegistry {
    private val ssgSelfPermissionCallbacks = SparseArray<PermissionCallbacks>()
    private val permissionDataMap = SparseArray<RequestParams2?>()
    const val PDC_DIAL: String = "dial"

    @JvmStatic
    fun getPermissionData(rc: Int): RequestParams2? {
        val data = permissionDataMap.get(rc, null)
        // A stored null reads the same as a missing entry and is not deleted.
        if (data != null) permissionDataMap.delete(rc)

        return data
    }

    @JvmStatic
    fun getSsgSelfPermissionCallbacks(rc: Int): PermissionCallbacks? {
        val callbacks = ssgSelfPermissionCallbacks.get(rc, null)
        if (callbacks != null) {
            ssgSelfPermissionCallbacks.delete(rc)
        }
        return callbacks
    }

    @JvmStatic
    fun setSsgSelfPermissionCallbacks(rc: Int, callback: PermissionCallbacks?) {
        ssgSelfPermissionCallbacks.put(rc, callback)
    }

    @JvmStatic
    fun savePermissionData(rc: Int, parameters: RequestParams2?) {
        permissionDataMap.put(rc, parameters)
    }

    /**
     * No-op base, so subclasses override only the callback they need.
     */
    open class DefaultPermissionCallbacks : PermissionCallbacks {
        override fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>) {}

        override fun onSsgSelfPermissionsDenied(requestCode: Int, perms: List<String>) {}
    }

    interface PermissionCallbacks {
        fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>)

        fun onSsgSelfPermissionsDenied(requestCode: Int, perms: List<String>)
    }
}
