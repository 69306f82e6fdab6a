// Stand-in for Amplitude Session Replay (com.amplitude:session-replay-android), not served by any registry; only the members this app calls.
package com.amplitude.android.sessionreplay.config

/** The privacy and sampling settings a replay runs with. */
class SessionReplayConfig(
    private val privacyConfig: PrivacyConfig,
    private val samplingConfig: SamplingConfig,
) {
    fun getPrivacyConfig(): PrivacyConfig = privacyConfig

    fun getSamplingConfig(): SamplingConfig = samplingConfig
}
