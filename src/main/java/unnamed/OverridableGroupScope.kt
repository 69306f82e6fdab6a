/*
 * Wraps the combined member scope of several types so that every lookup of functions, variables or
 * descriptors passes through selectMostSpecificInEachOverridableGroup before it is returned.
 * Instances come only from create, which skips the wrapper when there is at most one non-empty
 * scope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

internal class OverridableGroupScope private constructor(
    private val message: String,
    override val scope: MemberScope
) : BaseScope() {

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        // Only Annotated2 entries go through the selection. The rest are appended unchanged after
        // them, so the selected entries come first in the result.
        val (functions, others) = super.getContributedDescriptors(kindFilter, nameFilter)
            .partition { it is Annotated2 }
        @Suppress("UNCHECKED_CAST")
        return (functions as Collection<Annotated2>).selectMostSpecificInEachOverridableGroup { it } + others
    }

    override fun getContributedFunctions(
        name: Name,
        location: LocationProvider
    ): Collection<FunctionDescriptor> {
        return super.getContributedFunctions(name, location).selectMostSpecificInEachOverridableGroup { it }
    }

    override fun getContributedVariables(
        name: Name,
        location: LocationProvider
    ): Collection<ProductItem> {
        return super.getContributedVariables(name, location).selectMostSpecificInEachOverridableGroup { it }
    }

    companion object {
        @JvmStatic
        fun create(message: String, types: Collection<AbstractSimpleType>): MemberScope {
            val scopes = listOfNonEmptyScopes(types.map { it.memberScope })
            val scope = ChainedScope.createOrSingle(message, scopes)
            // With zero or one scope the wrapper is skipped, and the chained or single scope is
            // returned as it is.
            if (scopes.size <= 1) {
                return scope
            }
            return OverridableGroupScope(message, scope)
        }
    }
}
