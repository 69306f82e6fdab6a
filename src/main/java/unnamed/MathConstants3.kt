/*
 * Holds precomputed double constants: ln 2, the ulp of 1.0, its square root and fourth root, and
 * their reciprocals.
 */
package unnamed

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

private object MathConstants3 {
    @JvmField val LN2 = ln(2.0)
    @JvmField val epsilon = 1.0.ulp
    @JvmField val taylor_2_bound = sqrt(epsilon)
    @JvmField val taylor_n_bound = sqrt(taylor_2_bound)
    @JvmField val upper_taylor_2_bound = 1 / taylor_2_bound
    @JvmField val upper_taylor_n_bound = 1 / taylor_n_bound
}
