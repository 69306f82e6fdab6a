/*
 * Contract for saving the user and device ids, loading them back as an Identity, and deleting
 * them.
 */
package unnamed

interface UserDataStore {
    fun saveUserId(userId: String?)
    fun saveDeviceId(deviceId: String?)
    fun load(): Identity
    fun delete()
}
