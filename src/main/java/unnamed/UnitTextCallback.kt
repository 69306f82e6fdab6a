/*
 * Declares a single-method callback taking a nullable unit id and text, so callers can pass a
 * lambda.
 */
package unnamed

fun interface UnitTextCallback {
    fun execute(unitId: String?, unitTextValue: String?)
}
