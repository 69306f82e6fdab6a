package unnamed

import com.amplitude.id.IdentityConfiguration

/**
 * Builds the UserDataStore for the given IdentityConfiguration.
 */
interface IdentityStorageProvider {
    fun getIdentityStorage(configuration: IdentityConfiguration): UserDataStore
}
