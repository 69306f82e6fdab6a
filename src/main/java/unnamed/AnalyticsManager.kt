package unnamed

import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOptionsBuilder
import com.amplitude.android.Configuration
import com.amplitude.android.autocaptureOptions
import com.amplitude.android.plugins.SessionReplayPlugin
import com.amplitude.common.Logger
import com.adobe.marketing.mobile.MobileCore
import com.environs.SsgApplication

object AnalyticsManager {
    /** Amplitude event type of the reacting events sent by [reactingEvent]. */
    private const val REACTING_EVENT_TYPE = "reacting"

    private var analyticsInstance: Amplitude?=null

    /** The manager itself, for callers that reach it as a singleton instance. */
    @JvmStatic
    fun getInstance(): AnalyticsManager = this

    @JvmStatic
    fun initAmplitude(){

        fun configureAutocapture(options: AutocaptureOptionsBuilder) {
            with(options) {
                +sessions
                +appLifecycles
            }
        }

        // Events are sent once 20 are queued or every 50 seconds. With zero retries, a failed
        // upload is not attempted again.
        val amplitudeConfig = Configuration(
            apiKey = AmplitudeKeys.AMPLITUDE_PROD_API_KEY,
            context = SsgApplication.getContext(),
            flushQueueSize = 20,
            flushIntervalMillis = 50000,
            flushMaxRetries = 0,
            autocapture = autocaptureOptions { configureAutocapture(this) }
        )

        analyticsInstance = Amplitude(amplitudeConfig).also {
            it.logger?.logMode = Logger.LogMode.WARN
        }

        // Must follow the assignment, because startSessionReplay does nothing while analyticsInstance
        // is null.
        startSessionReplay()
    }

    private fun startSessionReplay(){
        val sessionReplayPlugin = SessionReplayPlugin(1.0, true)

        analyticsInstance?.add(sessionReplayPlugin)
        analyticsInstance?.flush()
    }

    /**
     * These return null or do nothing until initAmplitude has run.
     */
    fun getDeviceId() : String? { return analyticsInstance?.getDeviceId() }

    fun setUserId(id : String) { analyticsInstance?.setUserId(id) }

    /**
     * Sends a reacting event whose properties are the given params (e.g. depth1, ckwhere). Does
     * nothing until initAmplitude has run.
     */
    fun reactingEvent(params: RequestParams) {
        val properties = HashMap<String, Any?>()
        params.forEach { (key, value) -> properties[key] = value }
        analyticsInstance?.track(REACTING_EVENT_TYPE, properties)
    }

    /** Whether the Adobe SDK has been set up, i.e. MobileCore was given the application. */
    fun isAdobeActive(): Boolean = MobileCore.getApplication() != null
}
