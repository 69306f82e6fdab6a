/*
 * Mutable holder for a single nullable number string, replaceable after construction.
 */
package unnamed

class NumberHolder2(var number: String?)
