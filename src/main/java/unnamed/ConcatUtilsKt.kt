/*
 * Merges two collections into an insertion-ordered set without duplicates, and filters a list of
 * member scopes down to the non-null ones that are not the shared empty scope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

fun <T> concat(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? =
    when {
        collection.isEmpty() -> collection1
        collection1 == null -> collection
        // Here the caller's own set is changed in place and returned, so later reads of
        // collection1 also see the added items.
        collection1 is LinkedHashSet -> collection1.also { it.addAll(collection) }
        else -> LinkedHashSet<T>(collection1).also { it.addAll(collection) }
    }

internal fun listOfNonEmptyScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope?> =
    scopes.filterTo(SmartList()) { it != null && it !== MemberScope.Empty.INSTANCE }
