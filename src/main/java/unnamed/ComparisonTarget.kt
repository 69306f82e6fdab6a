package unnamed

/**
 * Marks a parameter that takes one of the string values [BELOW] or [EQUAL].
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class CompareField {
    /**
     * These values are vars, so code can reassign them at runtime.
     */
    companion object {
        var BELOW: String = "20"
        var EQUAL: String = "30"
    }
}
