// Stand-in for Amplitude Session Replay (com.amplitude:session-replay-android), not served by any registry; only the members this app calls.
package com.amplitude.android.sessionreplay.config

/** Whether capture is on and at what sample rate; null where the source did not say. */
class SamplingConfig(
    private val captureEnabled: Boolean? = null,
    private val sampleRate: Double? = null,
) {
    fun getCaptureEnabled(): Boolean? = captureEnabled

    fun getSampleRate(): Double? = sampleRate
}
