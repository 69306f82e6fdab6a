/*
 * Extension shortcuts on ClassDescriptor pass the receiver and arguments to RefinedScopeProvider
 * to get a refined member scope, either with a type substitution or unsubstituted.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

fun ClassDescriptor.getRefinedMemberScopeIfPossible(typeSubstitution: TypeSubstitution, kotlinTypeRefiner: KotlinTypeRefiner): MemberScope = RefinedScopeProvider.getRefinedMemberScopeIfPossible(this, typeSubstitution, kotlinTypeRefiner)
/**
 * The return type is inferred from the RefinedScopeProvider call rather than declared.
 */
fun ClassDescriptor.getRefinedUnsubstitutedMemberScopeIfPossible(kotlinTypeRefiner: KotlinTypeRefiner) = RefinedScopeProvider.getRefinedUnsubstitutedMemberScopeIfPossible(this, kotlinTypeRefiner)
