package unnamed

class IdentityListener(private val state: PluginHost): UserIdentityListener {

    override fun onUserIdChange(userId: String?) {
        state.setUserId(userId)
    }

    override fun onDeviceIdChange(deviceId: String?) {
        state.setDeviceId(deviceId)
    }

    override fun onIdentityChanged(identity: Identity, updateType: IdentityUpdateType) {

        // Only the Initialized update copies both ids; other update types are ignored here and
        // rely on the per-id callbacks.
        if (updateType == IdentityUpdateType.Initialized) {
            state.setUserId(identity.userId)
            state.setDeviceId(identity.deviceId)
        }
    }
}
