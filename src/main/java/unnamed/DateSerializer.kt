/*
 * Converts a Date to and from a string such as "1970-01-01T00:00:00Z", always in UTC. One
 * formatter instance serves both serialize and deserialize, so both directions use the same
 * pattern and zone.
 */
package unnamed

import java.text.SimpleDateFormat
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateSerializer: KSerializer<Date> {
    /**
     * The Z is a quoted literal, not an offset pattern, so it is written and matched as plain
     * text. The GMT zone makes epoch 0 format as "1970-01-01T00:00:00Z". Milliseconds are dropped.
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        val dateString = decoder.decodeString()
        return formatter.parse(dateString) ?: throw IllegalStateException("Invalid date format")
    }

    override fun serialize(encoder: Encoder, value: Date) {
        val dateString = formatter.format(value)
        encoder.encodeString(dateString)
    }
}
