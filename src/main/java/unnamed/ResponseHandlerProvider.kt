/*
 * Returns the given response handler, or when it is null builds a new one from eventPipeline.e on
 * every call, passing configuration, f and the storage IO dispatcher.
 */
package unnamed

internal class ResponseHandlerProvider(
    val responseHandler: uff?,
    val eventPipeline: EventPipeline,
) : () -> uff {
    override fun invoke(): uff =
        responseHandler ?: eventPipeline.e.getResponseHandler(
            eventPipeline,
            eventPipeline.a_4.configuration,
            eventPipeline.f,
            eventPipeline.a_4.storageIODispatcher,
        )
}
