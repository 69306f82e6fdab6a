/*
 * Immutable display data for one SellingDept item: four strings and a flag.
 */
package unnamed

data class SellingDeptItemUiData(
    val deptNm: String,
    val options: String,
    val saleStrNo: String,
    val isCurrentSaleStrNo: Boolean,
    val bestAmt: String,
)
