package unnamed

import com.amplitude.android.Amplitude as hr
import com.amplitude.android.AutocaptureOptionsBuilder as fs0
import com.amplitude.android.Configuration as co3
import com.amplitude.android.autocaptureOptions
import com.amplitude.common.Logger as iva
import com.environs.SsgApplication

object AnalyticsManager {
    private var analyticsInstance: hr?=null

    @JvmStatic
    fun initAmplitude(){

        fun configureAutocapture(options: fs0) {
            with(options) {
                +sessions
                +appLifecycles
            }
        }

        // Events are sent once 20 are queued or every 50 seconds. With zero retries, a failed
        // upload is not attempted again.
        val amplitudeConfig = co3(
            apiKey = AmplitudeKeys.AMPLITUDE_PROD_API_KEY,
            context = SsgApplication.getContext(),
            flushQueueSize = 20,
            flushIntervalMillis = 50000,
            flushMaxRetries = 0,
            autocapture = autocaptureOptions { configureAutocapture(this) }
        )

        analyticsInstance = hr(amplitudeConfig).also {
            it.logger?.logMode = iva.LogMode.WARN
        }

        // Must follow the assignment, because trackAppStart does nothing while analyticsInstance
        // is null.
        trackAppStart()
    }

    private fun trackAppStart(){
        val event = gog(1.0, true)

        analyticsInstance?.add(event)
        analyticsInstance?.flush()
    }

    /**
     * These return null or do nothing until initAmplitude has run.
     */
    fun getDeviceId() : String? { return analyticsInstance?.getDeviceId() }

    fun setUserId(id : String) { analyticsInstance?.setUserId(id) }

}
