package unnamed

import com.amplitude.id.IdentityConfiguration as SdkConfiguration

/**
 * Builds the UserDataStore for the given SdkConfiguration.
 */
interface IdentityStorageProvider {
    fun getIdentityStorage(configuration: SdkConfiguration): UserDataStore
}
