/*
 * Keeps one IdentityInstance per instance name. Each one wraps an identity manager built on the
 * storage that its configuration provides. Every read and write of the cache goes through one
 * shared lock.
 */
package unnamed

import com.amplitude.id.IdentityConfiguration as SdkConfiguration
import com.amplitude.id.IdentityManager

internal class IdentityInstance private constructor(val configuration: SdkConfiguration) {
    val identityManager: IdentityManager = DefaultIdentityManager(
        configuration.identityStorageProvider.getIdentityStorage(
            configuration
        )
    )
    companion object {
        private val lock = Any()
        private val instances = mutableMapOf<String, IdentityInstance>()

        // One instance per configured instance name.
        @JvmStatic
        fun getInstance(configuration: SdkConfiguration): IdentityInstance {
            synchronized(lock) {
                // A later call with the same name returns the cached instance, even if its
                // configuration differs.
                return instances
                    .getOrPut(configuration.instanceName) { IdentityInstance(configuration) }
            }
        }

        @JvmStatic
        fun clearInstanceCache() {
            synchronized(lock) {
                // After this, the next getInstance for any name builds a new instance.
                instances.clear()
            }
        }
    }
}
