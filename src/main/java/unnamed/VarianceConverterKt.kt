/*
 * Maps each VarianceKind value one to one onto its matching VarianceFlag.
 */
package unnamed

fun VarianceKind.convertVariance(): VarianceFlag {
    return when (this) {
        VarianceKind.INVARIANT -> VarianceFlag.INV
        VarianceKind.IN_VARIANCE -> VarianceFlag.IN
        VarianceKind.OUT_VARIANCE -> VarianceFlag.OUT
    }
}
