/*
 * Holds one shared formatter for compact year-through-seconds timestamps in the Korean locale.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

object TimestampFormats {
    val timestampFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
}
