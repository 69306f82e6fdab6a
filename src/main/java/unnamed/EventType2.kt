/*
 * Lists event types, each exposing its Int code through NumberHolder.
 */
package unnamed

public enum class EventType2 constructor(override val number: Int) : NumberHolder {

    EVENT_TYPE_UNKNOWN(0),

    SESSION_START(1)
    ;
}
