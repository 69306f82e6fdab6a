/*
 * Opens URL connections wrapped by FirebasePerfUrlConnection and, for https URLs, installs one
 * shared socket factory that is built once at object init; failures while building or installing
 * it are logged, not thrown.
 */
package com.braze.communication

import com.braze.support.BrazeLogger
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

object g {
    private lateinit var socketFactory: f

    init {
        try {
            socketFactory = f()
        } catch (e: Exception) {
            BrazeLogger.brazelog(this, BrazeLogger.Priority.E, e, false) {
                "Exception initializing static TLS socket factory."
            }
        }
    }

    @Throws(IOException::class)
    fun a(url: URL): HttpURLConnection {
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
        // If init failed, reading the lateinit field throws here, is caught and logged, and the
        // connection keeps its default factory.
        if (url.protocol == "https") {
            try {
                (connection as HttpsURLConnection).sslSocketFactory = socketFactory
            } catch (e: Exception) {
                BrazeLogger.brazelog(this, BrazeLogger.Priority.E, e, false) {
                    "Exception setting TLS socket factory on url connection."
                }
            }
        }
        // URLs whose connection is not HTTP, such as file URLs, fail this cast with
        // ClassCastException.
        return connection as HttpURLConnection
    }
}
