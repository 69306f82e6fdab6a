package unnamed

/**
 * Builds the UserDataStore for the given SdkConfiguration.
 */
interface IdentityStorageProvider {
    fun getIdentityStorage(configuration: SdkConfiguration): UserDataStore
}
