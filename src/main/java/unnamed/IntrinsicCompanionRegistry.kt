/*
 * Builds a set of top-level class ids from the standard built-in names once, when the object is
 * first used, and exposes it through two accessors.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

public final object IntrinsicCompanionRegistry {
    // Number types plus String, Boolean and Enum, as top-level class ids.
    private val classIds: Set<ClassId> =
        (PrimitiveType.NUMBER_TYPES.map { StandardNames.getPrimitiveFqName(it) } +
                StandardNames.FqNames.string.toSafe() +
                StandardNames.FqNames._boolean.toSafe() +
                StandardNames.FqNames._enum.toSafe())
            .mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    /**
     * Both accessors return the same set instance. Its order follows insertion: the number types
     * in NUMBER_TYPES order, then String, Boolean and Enum.
     */
    public final fun allClassesWithIntrinsicCompanions(): Set<ClassId> {
        return classIds
    }

    public final fun getClassIds(): Set<ClassId> {
        return classIds
    }
}
