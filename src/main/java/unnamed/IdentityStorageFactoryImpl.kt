/*
 * Builds a new IdentityStorageImpl from each IdentityConfiguration it is asked for.
 */
package unnamed

import com.amplitude.id.IdentityConfiguration

class IdentityStorageFactoryImpl : IdentityStorageProvider {
    override fun getIdentityStorage(configuration: IdentityConfiguration): UserDataStore = IdentityStorageImpl(configuration)
}
