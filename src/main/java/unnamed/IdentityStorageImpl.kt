package unnamed

import com.amplitude.id.IdentityConfiguration
import java.io.File
import java.util.Properties

/**
 * Keeps the user and device ids of one SDK instance in a properties file under the configured
 * storage directory, so they survive restarts. The file is named after the configured file name,
 * or the instance name when none is given.
 */
class IdentityStorageImpl(private val configuration: IdentityConfiguration) : UserDataStore {
    private val file: File =
        File(configuration.storageDirectory, "amplitude-identity-" + (configuration.fileName ?: configuration.instanceName) + ".properties")
    private val properties = Properties()

    init {
        load(properties)
    }

    @Synchronized
    override fun saveUserId(userId: String?) = put(KEY_USER_ID, userId)

    @Synchronized
    override fun saveDeviceId(deviceId: String?) = put(KEY_DEVICE_ID, deviceId)

    @Synchronized
    override fun load(): Identity =
        Identity(userId = properties.getProperty(KEY_USER_ID), deviceId = properties.getProperty(KEY_DEVICE_ID))

    @Synchronized
    override fun delete() {
        properties.clear()
        file.delete()
    }

    private fun put(key: String, value: String?) {
        if (value == null) properties.remove(key) else properties.setProperty(key, value)
        file.parentFile?.mkdirs()
        file.outputStream().use { properties.store(it, null) }
    }

    private fun load(target: Properties) {
        if (!file.exists()) return
        // An unreadable file leaves the storage empty rather than failing the SDK start.
        try {
            file.inputStream().use { target.load(it) }
        } catch (e: Exception) {
            target.clear()
        }
    }

    private companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_DEVICE_ID = "device_id"
    }
}
