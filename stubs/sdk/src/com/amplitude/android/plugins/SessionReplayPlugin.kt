/*
 * Stand-in for Amplitude's session-replay plugin
 * (com.amplitude:plugin-session-replay-android is not served by any registry). It records and
 * sends nothing: it joins the Amplitude pipeline as an enrichment step that passes events on as
 * they are.
 */
package com.amplitude.android.plugins

import com.amplitude.core.Amplitude
import com.amplitude.core.platform.Plugin

class SessionReplayPlugin(sampleRate: Double, enableRemoteConfig: Boolean) : Plugin {
    override val type: Plugin.Type = Plugin.Type.Enrichment
    override lateinit var amplitude: Amplitude
}
