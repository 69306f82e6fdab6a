// Stand-in for Amplitude Session Replay (com.amplitude:session-replay-android), not served by any registry; only the members this app calls.
package com.amplitude.android.sessionreplay.config;

public class PrivacyConfig {
    private final MaskLevel maskLevel;

    public PrivacyConfig(MaskLevel maskLevel) {
        this.maskLevel = maskLevel;
    }

    /** The mask level, or null where none was set. */
    public MaskLevel getMaskLevel() {
        return maskLevel;
    }
}
