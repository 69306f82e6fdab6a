package unnamed

abstract class CheckRunner {

    /** All available checkers to apply on different functions **/
    internal abstract val checks: List<FunctionChecker2>

    /**
     * Only the first applicable checker in list order runs; if none applies, the result is
     * CheckResult.None.
     */
    fun check(functionDescriptor: FunctionDescriptor2): CheckResult {
        checks.forEach { checker ->
            if (checker.isApplicable(functionDescriptor)) return checker.checkAll(functionDescriptor)
        }
        return CheckResult.None
    }
}
