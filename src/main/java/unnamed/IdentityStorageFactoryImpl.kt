package unnamed

import com.amplitude.id.IdentityConfiguration as SdkConfiguration

class IdentityStorageFactoryImpl : IdentityStorageProvider {
    /**
     * Each call constructs a separate IdentityStorageImpl for the given configuration.
     */
    override fun getIdentityStorage(configuration: SdkConfiguration): UserDataStore = IdentityStorageImpl(configuration)
}
