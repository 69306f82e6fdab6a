package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateSerializer: sx9<Date> {
    /**
     * The 'Z' is literal and the zone is fixed to GMT, so epoch 0 formats as
     * "1970-01-01T00:00:00Z".
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    override val descriptor: wjg =
        ekg.PrimitiveSerialDescriptor("Date", fnd.i)

    override fun deserialize(decoder: ve4): Date {
        val dateString = decoder.decodeString()
        return formatter.parse(dateString) ?: throw IllegalStateException("Invalid date format")
    }

    override fun serialize(encoder: ec5, value: Date) {
        val dateString = formatter.format(value)
        encoder.encodeString(dateString)
    }
}
