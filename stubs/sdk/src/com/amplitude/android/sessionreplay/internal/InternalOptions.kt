// Stand-in for Amplitude Session Replay (com.amplitude:session-replay-android), not served by any registry; only the members this app calls.
package com.amplitude.android.sessionreplay.internal

/** Developer switches: pack events compactly, transform nodes for the player, log payloads. */
data class InternalOptions(
    val pack: Boolean = true,
    val transform: Boolean = true,
    val logPayloads: Boolean = false,
)
