package unnamed

/**
 * Extension shortcuts that pass the receiver to RefinedScopeProvider.
 */
fun ClassDescriptor.getRefinedMemberScopeIfPossible(typeSubstitution: TypeSubstitution, kotlinTypeRefiner: KotlinTypeRefiner): MemberScope = RefinedScopeProvider.getRefinedMemberScopeIfPossible(this, typeSubstitution, kotlinTypeRefiner)
fun ClassDescriptor.getRefinedUnsubstitutedMemberScopeIfPossible(kotlinTypeRefiner: KotlinTypeRefiner) = RefinedScopeProvider.getRefinedUnsubstitutedMemberScopeIfPossible(this, kotlinTypeRefiner)
