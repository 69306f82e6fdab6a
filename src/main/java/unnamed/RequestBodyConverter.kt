/*
 * Turns a Retrofit request value into an OkHttp RequestBody by passing the fixed content type, the
 * value's ValueSerializer2 and the value to ContentSerializer.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class RequestBodyConverter<T>(
    private val contentType: MediaType,
    saver: ValueSerializer2<T>,
    private val serializer: ContentSerializer
) : Converter<T, RequestBody> {
    private val saver: ValueSerializer2<T> = saver

    override fun convert(value: T): RequestBody {
        return serializer.toRequestBody(contentType, saver, value)
    }
}
