/*
 * Reports true only for a bounded Java wildcard that is not extends.
 */
package unnamed

fun isSuperWildcard(wk: AnnotatedElement2?): Boolean = when (wk) {
    is JavaWildcardType -> wk.bound != null && !wk.isExtends
    else -> false
}
