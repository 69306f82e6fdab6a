// Stand-in for Amplitude Session Replay (com.amplitude:session-replay-android), not served by any registry; only the members this app calls.
package com.amplitude.android.sessionreplay.config;

/** How much on-screen text a replay masks. */
public enum MaskLevel {
    /** Masks text in sensitive fields only (phone, password, e-mail). */
    Medium,
    /** Masks text in editable fields. */
    Liberal,
    /** Masks all text. */
    AllText
}
