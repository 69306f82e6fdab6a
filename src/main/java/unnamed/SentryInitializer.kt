/*
 * Starts Sentry crash reporting at app start, and only for allowed package names and flavors other
 * than debug and leakcanary. It uses the on/off flag, DSN and sample rate kept in preferences.
 * After a successful init it registers an OkHttp interceptor factory, and that interceptor treats
 * responses with status 400–599 as failed. CheckerManager.checkSentry runs on every path, and any
 * exception thrown during init is swallowed.
 */
package unnamed

import unnamed.SsgPrefs as AppPrefs
import android.app.Application
import com.admin.feature.checker.CheckerManager
import com.environs.SsgApplication
import io.sentry.HttpStatusCodeRange
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.okhttp.SentryOkHttpInterceptor
import okhttp3.Interceptor

/**
 *  Sentry 초기화
 */
object SentryInitializer {

    @JvmStatic
    fun initialize(app: Application) {
        // Debug and leakcanary builds skip Sentry entirely and only run the check.
        if (arrayOf("debug", "leakcanary").contains(BuildConfig.FLAVOR)) {
            CheckerManager.checkSentry()
            return
        }

        if (isSentryAllowedApp()) {
            val sampleRate = getSentrySampleRate()

            val isSentryActive = AppPrefs.sentryActive
            val sentryKey = AppPrefs.sentryKey

            // Sentry starts only when the active flag is on and the stored key passes isValid.
            if (isSentryActive && sentryKey.isValid()) {
                try {
                    SentryAndroid.init(app) { opt ->
                        configureSentry(sentryKey, sampleRate, opt)
                    }
                    // The interceptor is registered only if init returned without throwing.
                    registerSentryInterceptor()
                } catch (_: Exception) {
                }
            }
        }
        CheckerManager.checkSentry()
    }

    private fun configureSentry(sentryKey: String, sampleRate: Double, options: SentryAndroidOptions) {
        options.run {
            dsn = sentryKey

            sampleRate?.let { this.sampleRate = sampleRate }
        }
    }

    private fun isSentryAllowedApp(): Boolean {
        // Matching uses contains, so package names that merely include either name also qualify.
        return SsgApplication.getContext().packageName
            .run {
                this.contains("com.example.shopapp") || this.contains("com.example.groceryapp")
            }
    }

    /**
     * A stored rate that fails to convert falls back to 0.01. For example, "0.2" gives 0.2 and
     * "abc" gives 0.01.
     */
    private fun getSentrySampleRate(): Double = AppPrefs.sentryRate.let { sampleRate ->
        try {
            sampleRate.toDouble()
        } catch (e: Exception) {
            try {
                "0.01".toDouble()
            } catch (e: Exception) {
                1.0 // 100% sampling
            }
        }
    }

    private fun registerSentryInterceptor() {
        AppLoginFacade.registerSentryInterceptor { makeSentryInterceptor() }
    }

    /**
     * Both ends are inclusive, so statuses from 400 to 599 are all reported as failed requests.
     */
    fun makeSentryInterceptor(): Interceptor =
        SentryOkHttpInterceptor(
            failedRequestStatusCodes = listOf(HttpStatusCodeRange(400, 599))
        )
}
