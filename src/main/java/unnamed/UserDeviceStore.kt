/*
 * Keeps user and device IDs only in memory for this instance; load returns their current values
 * and delete clears both to null.
 */
package unnamed

class UserDeviceStore : UserDataStore {

    var userId: String? = null
    var deviceId: String? = null

    override fun load(): Identity {
        return Identity(userId = userId, deviceId = deviceId)
    }

    override fun saveUserId(userId: String?) {
        this.userId = userId
    }

    override fun saveDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    override fun delete() {
        userId = null
        deviceId = null
    }
}
