/*
 * Marker contract for the filter unit; it adds nothing to BaseContract.
 */
package unnamed

interface FilterUnitContract : BaseContract
