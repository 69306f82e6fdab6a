/*
 * Retrofit converter factory that builds request and response body converters for any type from
 * one ContentSerializer, tagging request bodies with contentType.
 */
package unnamed

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class SerializerConverterFactory(
    private val contentType: MediaType,
    private val serializer: ContentSerializer
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The serializer lookup is cast unchecked, and both methods claim every type, never
        // returning null, so a factory added after this one is not consulted.
        val arraySerializer = serializer.serializer(type) as ValueSerializer<Any>
        return RequestBodyConverter(contentType, arraySerializer, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val arraySerializer = serializer.serializer(type) as ValueDeserializer<Any>
        return ResponseBodyConverter(arraySerializer, serializer)
    }
}
