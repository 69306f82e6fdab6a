/*
 * Ignores the configuration and returns a new UserDeviceStore on every call.
 */
package unnamed

import com.amplitude.id.IdentityConfiguration

class IdentityStorageProvider2 : IdentityStorageProvider {
    override fun getIdentityStorage(configuration: IdentityConfiguration): UserDataStore {
        return UserDeviceStore()
    }
}
