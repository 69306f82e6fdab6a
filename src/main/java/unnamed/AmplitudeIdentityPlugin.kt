/*
 * Mirrors the Amplitude client's user ID and device ID into the identity store of the
 * AnalyticsConnector registered under the same instance name. setup must run before either change
 * callback, because it assigns the lateinit connector and seeds the store with the current IDs.
 * After that, each ID change edits only that one field and commits it.
 */
package unnamed

import com.amplitude.analytics.connector.AnalyticsConnector
import com.amplitude.analytics.connector.Identity
import com.amplitude.core.Amplitude
import com.amplitude.core.platform.ObservePlugin

/**
 * Amplitude `IdentityStore` 에 userId / deviceId 를 반영하는 Plugin.
 *
 * @property connector AnalyticsConnector 인스턴스
 */
internal class AmplitudeIdentityPlugin : ObservePlugin() {
    override lateinit var amplitude: Amplitude
    private lateinit var connector: AnalyticsConnector

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)

        connector = AnalyticsConnector.getInstance(amplitude.configuration.instanceName)
        connector.identityStore.setIdentity(
            Identity(
                userId = amplitude.store.userId,
                deviceId = amplitude.store.deviceId,
            )
        )
    }

    override fun onUserIdChanged(userId: String?) {
        connector.identityStore.editIdentity()
            .setUserId(userId)
            .commit()
    }

    override fun onDeviceIdChanged(deviceId: String?) {
        connector.identityStore.editIdentity()
            .setDeviceId(deviceId)
            .commit()
    }
}
