/*
 * Converts between a Date and a whole number of seconds, encoded as a primitive long.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import java.util.Date

/**
 * 초 단위 Long 값과 Date 사이를 변환하는 직렬화기
 */
@OptIn(ExperimentalSerializationApi::class)
class LongDateSerializer : KSerializer<Date> {
    override val descriptor = PrimitiveSerialDescriptor("LongDate", PrimitiveKind.LONG)
    override fun deserialize(decoder: Decoder): Date {
        val time = decoder.decodeLong()
        // Seconds are multiplied into milliseconds, so 1700000000 decodes to a Date holding
        // 1700000000000 ms.
        return Date(time * 1000)
    }

    /**
     * Integer division drops the sub-second part, so 1500 ms encodes as 1 and decodes back as 1000
     * ms.
     */
    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeLong(value.time / 1000)
}
