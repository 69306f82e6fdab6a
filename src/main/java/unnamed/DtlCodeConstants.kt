package unnamed

// dtlCode 값 상수

val PROGRESS_SHPP_DTL_TYPES = arrayListOf("11", "2A", "2B", "16", "27", "73")

/**
 * The same value is also listed in PROGRESS_SHPP_DTL_TYPES.
 */
val QUICK_DTL_CODE = "73"
