package co.ab180.airbridge.internal.scrapper.runner

import co.ab180.airbridge.internal.referrer.service.base.ServiceClient

internal class ServiceClientRunner<T>(private val creator: () -> ServiceClient<T>) {
    private var serviceClient: ServiceClient<T>? = null

    // Each request runs on a fresh client, which is closed once the request finishes.
    suspend fun request(): T? {
        serviceClient?.close()

        serviceClient = creator()
        return serviceClient?.let {
            it.use { it.request() }.also {
                // The field is cleared only on success. After a throw it keeps the already-closed
                // client until the next request or release.
                serviceClient = null
            }
        }
    }

    fun release() {
        serviceClient?.close()
        serviceClient = null
    }
}
