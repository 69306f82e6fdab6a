/*
 * Immutable pair of the string fields shppTypeDtlCd and siteNo, with value-based equality and
 * copy.
 */
package unnamed

data class CartItemData(val shppTypeDtlCd: String, val siteNo: String)
