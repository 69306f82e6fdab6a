/*
 * Pairs a function selector (an exact name, a regex or a name collection) with checks that return
 * an error message or null. Callers use isApplicable to decide whether a descriptor is selected,
 * then checkAll to find the first failing check.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class FunctionChecker2(
    val name: Name?,
    val regex: LineBreakRegex?,
    private val nameList: Collection<Name?>?,
    val additionalChecks: (FunctionDescriptor2) -> String?,
    vararg val checks: FunctionCheck
) {
    constructor(
        name: Name,
        vararg checks: FunctionCheck,
        additionalChecks: (FunctionDescriptor2) -> String? = NullAdditionalCheckByName
    ) : this(name, null, null, additionalChecks, *checks)

    constructor(
        regex: LineBreakRegex,
        vararg checks: FunctionCheck,
        additionalChecks: (FunctionDescriptor2) -> String? = NullAdditionalCheckByRegex
    ) : this(null, regex, null, additionalChecks, *checks)

    constructor(
        nameList: Collection<Name?>,
        vararg checks: FunctionCheck,
        additionalChecks: (FunctionDescriptor2) -> String? = NullAdditionalCheckByNameList
    ) : this(null, null, nameList, additionalChecks, *checks)

    /**
     * Runs each check in declared order and returns at the first non-null message;
     * additionalChecks runs only after every check passed, so its message can be reported only
     * when the others succeed.
     */
    fun checkAll(functionDescriptor: FunctionDescriptor2): CheckResult {
        for (it in checks) {
            it.invoke(functionDescriptor)?.let { return CheckResult.Failure(it) }
        }
        additionalChecks.invoke(functionDescriptor)?.let { return CheckResult.Failure(it) }
        return CheckResult.Success
    }

    /**
     * Every non-null selector must match, and one that is null is skipped, so with all three null
     * any function is applicable; for example, with name foo and no regex, only functions named
     * foo pass.
     */
    fun isApplicable(functionDescriptor: FunctionDescriptor2): Boolean {
        name?.takeIf { functionDescriptor.name != it }?.let { return false }
        // The regex is tested against the name's string form.
        regex?.takeIf { !it.matches(functionDescriptor.name.asString()) }?.let { return false }
        nameList?.takeIf { !it.contains(functionDescriptor.name) }?.let { return false }
        return true
    }

    /**
     * These three objects are the default additional checks for the three constructors; each
     * always returns null, so it never adds a failure.
     */
    object NullAdditionalCheckByName : (FunctionDescriptor2) -> String? {
        override fun invoke(descriptor: FunctionDescriptor2): String? {
            return null
        }
    }

    object NullAdditionalCheckByRegex : (FunctionDescriptor2) -> String? {
        override fun invoke(descriptor: FunctionDescriptor2): String? {
            return null
        }
    }

    object NullAdditionalCheckByNameList : (FunctionDescriptor2) -> String? {
        override fun invoke(descriptor: FunctionDescriptor2): String? {
            return null
        }
    }
}
