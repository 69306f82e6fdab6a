/*
 * Common contract for referrer sources: a suspending, nullable request plus close.
 */
package co.ab180.airbridge.internal.scrapper.runner

import java.io.Closeable

interface InstallReferrerRunner<out R> : Closeable {
    override fun close()

    suspend fun request(): R?
}
