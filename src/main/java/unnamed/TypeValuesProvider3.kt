/*
 * Gives implementers one read-only NotificationTypeValues property.
 */
package unnamed

interface TypeValuesProvider3 {

    val typeValues: NotificationTypeValues
}
