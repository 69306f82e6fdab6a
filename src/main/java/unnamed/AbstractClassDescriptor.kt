/*
 * Declares an abstract base for class descriptors that restates every ClassDescriptor member as
 * abstract and adds two member-scope overloads taking a kotlinTypeRefiner of type ActionEvent. The
 * companion's extension functions route any ClassDescriptor. An instance of this base gets the
 * refiner passed to its overload, and any other implementation falls back to the interface getter
 * without it, so callers need not check the type themselves.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

abstract class AbstractClassDescriptor : ClassDescriptor {
    abstract override fun getOriginal(): ClassDescriptor
    abstract override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R

    abstract override fun getAnnotations(): Annotations
    abstract override fun getCompanionObjectDescriptor(): ClassDescriptor?
    abstract override fun getConstructors(): Collection<ClassConstructorDescriptor>
    abstract override fun getContainingDeclaration(): DeclarationDescriptor
    abstract override fun getContextReceivers(): List<ReceiverParameterDescriptor>
    abstract override fun getDeclaredTypeParameters(): List<TypeParameterDescriptor>
    abstract override fun getDefaultType(): AnnotatedTypeBase
    abstract override fun getKind(): ClassKind
    abstract override fun getMemberScope(typeSubstitution: TypeSubstitution): MappingInput
    abstract override fun getModality(): Modality
    abstract override fun getName(): Name
    abstract override fun getSealedSubclasses(): Collection<ClassDescriptor>
    abstract override fun getSource(): SourceElement
    abstract override fun getStaticScope(): MappingInput
    abstract override fun getThisAsReceiverParameter(): ReceiverParameterDescriptor
    abstract override fun getTypeConstructor(): TypeConstructor2
    abstract override fun getUnsubstitutedInnerClassesScope(): MappingInput
    abstract override fun getUnsubstitutedMemberScope(): MappingInput
    abstract override fun getUnsubstitutedPrimaryConstructor(): ClassConstructorDescriptor?
    abstract override fun getValueClassRepresentation(): InlineClassRepresentation2?
    abstract override fun getVisibility(): DescriptorVisibility
    abstract override fun isActual(): Boolean
    abstract override fun isCompanionObject(): Boolean
    abstract override fun isData(): Boolean
    abstract override fun isExpect(): Boolean
    abstract override fun isExternal(): Boolean
    abstract override fun isFun(): Boolean
    abstract override fun isInline(): Boolean
    abstract override fun isInner(): Boolean
    abstract override fun isValue(): Boolean
    abstract override fun substitute(substitutor: TypeSubstitutor): DeclarationDescriptorWithSource

    /**
     * Refined counterpart of getMemberScope(typeSubstitution). getRefinedMemberScopeIfPossible
     * reaches it only for instances of this class.
     */
    abstract fun getMemberScope(
        typeSubstitution: TypeSubstitution,
        kotlinTypeRefiner: ActionEvent
    ): MappingInput

    /**
     * Refined counterpart of getUnsubstitutedMemberScope(), reached through
     * getRefinedUnsubstitutedMemberScopeIfPossible.
     */
    abstract fun getUnsubstitutedMemberScope(
        kotlinTypeRefiner: ActionEvent
    ): MappingInput

    companion object {
        /**
         * The safe cast selects the path: a subclass of this base yields the refined scope.
         * Because the overload returns a non-null MappingInput, the elvis fallback runs only when
         * the cast gives null.
         */
        internal fun ClassDescriptor.getRefinedMemberScopeIfPossible(
            typeSubstitution: TypeSubstitution,
            kotlinTypeRefiner: ActionEvent
        ): MappingInput =
            (this as? AbstractClassDescriptor)?.getMemberScope(typeSubstitution, kotlinTypeRefiner)
                ?: getMemberScope(typeSubstitution)

        /**
         * Same dispatch as above for the unsubstituted scope; the refiner is dropped when the
         * receiver is not this base type.
         */
        internal fun ClassDescriptor.getRefinedUnsubstitutedMemberScopeIfPossible(
            kotlinTypeRefiner: ActionEvent
        ): MappingInput =
            (this as? AbstractClassDescriptor)?.getUnsubstitutedMemberScope(kotlinTypeRefiner)
                ?: getUnsubstitutedMemberScope()
    }
}
