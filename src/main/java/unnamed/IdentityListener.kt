/*
 * Copies user and device ids from identity callbacks into the shared PluginHost state.
 */
package unnamed

import com.amplitude.id.IdentityUpdateType

class IdentityListener(private val state: PluginHost): UserIdentityListener {

    override fun onUserIdChange(userId: String?) {
        state.userId = userId
    }

    override fun onDeviceIdChange(deviceId: String?) {
        state.deviceId = deviceId
    }

    override fun onIdentityChanged(identity: Identity, updateType: IdentityUpdateType) {

        // Only the Initialized update copies both ids from the full identity; other update types
        // are left to the per-field callbacks.
        if (updateType == IdentityUpdateType.Initialized) {
            state.userId = identity.userId
            state.deviceId = identity.deviceId
        }
    }
}
