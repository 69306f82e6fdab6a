/*
 * Appends one identifier segment to a qualified name; the second helper starts from the unsafe
 * form and converts the result with toSafe.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name

fun childFqName(
	fqName: FqName,
	shortName: String
): FqName = fqName.child(Name.identifier(shortName))

fun safeChildFqName(
	fqNameUnsafe: FqNameUnsafe,
	shortName: String
): FqName = fqNameUnsafe.child(Name.identifier(shortName)).toSafe()
