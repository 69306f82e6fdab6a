package unnamed

/**
 * The outcome of checking a function against the checker that applies to it: Success, Failure
 * with the reason the check gave, or None when no checker applied.
 */
sealed class CheckResult {
    class Failure(val invalidReason: String) : CheckResult()

    object None : CheckResult()

    object Success : CheckResult()
}
