/*
 * Retrofit converter that turns a response body into T by passing the body and loader to the
 * serializer.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Converter

internal class ResponseBodyConverter<T : Any>(
    private val loader: ValueSerializer<T>,
    private val serializer: ContentSerializer
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T =
        serializer.fromResponseBody(loader, value)
}
