/*
 * Declares event logging plus a replaceable, nullable receiver for AnalyticsEvent2 values.
 */
package unnamed

interface EventLogger2 {
    fun setEventReceiver(receiver: ParamFunction<AnalyticsEvent2, Unit>?)
    fun logEvent(event: AnalyticsEvent2)
}
