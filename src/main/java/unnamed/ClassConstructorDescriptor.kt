/*
 * Declares the contract for a class constructor descriptor. It extends ConstructorDescriptor and
 * narrows several inherited return types so callers keep the constructor type without casting.
 * getOriginal and substitute yield ClassConstructorDescriptor, while getContainingDeclaration and
 * getConstructedClass link the constructor to its class. Implementations must supply every member,
 * since no defaults are given here.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassConstructorDescriptor : ConstructorDescriptor {
    override fun getOriginal(): ClassConstructorDescriptor
    override fun getInitialSignatureDescriptor(): FunctionDescriptor?
    override fun copy(newOwner: DeclarationDescriptor?, modality: Modality?, visibility: DescriptorVisibility?, kind: CallableMemberDescriptor.Kind?, copyOverrides: Boolean): CallableMemberDescriptor
    override fun newCopyBuilder(): FunctionDescriptor.CopyBuilder
    override fun isOperator(): Boolean
    override fun isInfix(): Boolean
    override fun isExternal(): Boolean
    override fun isInline(): Boolean
    override fun isTailrec(): Boolean
    override fun isSuspend(): Boolean
    override fun <R, D : Any?> accept(visitor: DeclarationDescriptorVisitor<R, D>?, data: D?): R
    /**
     * The nullable result lets an implementation report that no substituted descriptor exists, so
     * callers must check for null.
     */
    override fun substitute(substitutor: TypeSubstitutor): ClassConstructorDescriptor?
    override fun getValueParameters(): MutableList<*>

    override fun getContainingDeclaration(): ClassifierDescriptor
    override fun getExtensionReceiverParameter(): ReceiverParameterDescriptor?
    override fun getDispatchReceiverParameter(): ReceiverParameterDescriptor?
    override fun getName(): Name
    override fun getUserData(key: Annotated.Key<*>): Any?
    override fun getSource(): SourceElement
    override fun getKind(): CallableMemberDescriptor.Kind
    override fun getOverriddenDescriptors(): MutableCollection<*>
    /**
     * This is the only setter in the interface and is paired with getOverriddenDescriptors above.
     */
    override fun setOverriddenDescriptors(overriddenDescriptors: MutableCollection<*>)
    override fun getVisibility(): DescriptorVisibility
    override fun getModality(): Modality
    override fun getConstructedClass(): ClassDescriptor
    override fun isPrimary(): Boolean
    override fun getTypeParameters(): MutableList<*>
    override fun getReturnType(): AbstractSimpleType
    override fun getAnnotations(): Annotations
    override fun hasSynthesizedParameterNames(): Boolean
    override fun isExpect(): Boolean
    override fun isActual(): Boolean
    override fun isHiddenToOvercomeSignatureClash(): Boolean
    override fun isHiddenForResolutionEverywhereBesideSupercalls(): Boolean
    override fun getContextReceiverParameters(): MutableList<*>
}
