package unnamed

import com.amplitude.id.IdentityUpdateType

/**
 * Implementations must accept null for both the user id and the device id.
 */
public interface UserIdentityListener {

    /**
     * 유저 식별값이 업데이트 될 때 콜백
     */
    public fun onIdentityChanged(identity: Identity, updateType: IdentityUpdateType)

    public fun onUserIdChange(userId: String?)

    public fun onDeviceIdChange(deviceId: String?)
}
