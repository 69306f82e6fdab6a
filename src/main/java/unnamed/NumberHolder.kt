/*
 * Exposes one read-only integer, number, for implementers to supply.
 */
package unnamed

interface NumberHolder {
    val number: Int
}
