package unnamed

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext

object StrictTypeEqualityChecker {

    /**
     * Always uses the classic type system context for the strict comparison.
     */
    fun strictEqualTypes(a: SimpleType, b: SimpleType): Boolean =
        TypeEqualityChecker.strictEqualTypes(SimpleClassicTypeSystemContext.INSTANCE, a, b)

}
