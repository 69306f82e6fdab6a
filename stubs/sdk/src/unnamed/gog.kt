/*
 * Stand-in for Amplitude's session-replay plugin, which the app's obfuscated code knows as `gog`
 * (com.amplitude:plugin-session-replay-android is not served by any registry). It records and
 * sends nothing: it joins the Amplitude pipeline as an enrichment step that passes events on as
 * they are.
 */
package unnamed

import com.amplitude.core.Amplitude
import com.amplitude.core.platform.Plugin

class gog(sampleRate: Double, enableRemoteConfig: Boolean) : Plugin {
    override val type: Plugin.Type = Plugin.Type.Enrichment
    override lateinit var amplitude: Amplitude
}
