/*
 * Describes an accessor that belongs to a property. It extends AccessorDescriptor and pins down
 * the return types and nullness of the members it inherits. Implementers must return a non-null
 * owning property and expose copying, substitution and override tracking in the narrowed forms
 * declared here. The interface holds no state of its own and requires no order of calls.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PropertyAccessorDescriptor extends AccessorDescriptor {
    /**
     * Links the accessor back to its property. It is declared non-null, so every implementation
     * must have that property available whenever it is asked.
     */
    @NotNull
    ProductItem getCorrespondingProperty();

    boolean isDefault();

    /**
     * Redeclared to return CallableDescriptor4, so callers of copy on an accessor get that type
     * without a cast. The owner, modality, visibility and kind parameters carry no nullness
     * annotations here.
     */
    @NotNull
    @Override
    CallableDescriptor4 copy(DeclarationDescriptor owner, Modality modality, DescriptorVisibility visibility, CallableDescriptor4.Kind kind, boolean copyOverrides);

    @Override
    @NotNull
    DeclarationDescriptor getContainingDeclaration();

    @Override
    @Nullable
    ReceiverParameterDescriptor getDispatchReceiverParameter();

    @Override
    @Nullable
    ReceiverParameterDescriptor getExtensionReceiverParameter();

    @NotNull
    @Override
    List getContextReceiverParameters();

    @Override
    @NotNull
    CallableDescriptor4 getOriginal();

    @Override
    @Nullable
    AbstractSimpleType getReturnType();

    @Override
    @NotNull
    List getTypeParameters();

    @Override
    @NotNull
    List getValueParameters();

    @Override
    @NotNull
    FunctionDescriptor2.CopyBuilder newCopyBuilder();

    /**
     * May return null, so callers must check the result before use. The substitute method further
     * down is declared non-null by contrast.
     */
    @Nullable
    @Override
    FunctionDescriptor2 substituteFunction(@NotNull TypeSubstitutor substitutor);

    @Nullable
    @Override
    FunctionDescriptor2 getInitialSignatureDescriptor();

    @Override
    boolean isHiddenToOvercomeSignatureClash();

    @Override
    boolean isHiddenForResolutionEverywhereBesideSupercalls();

    @Override
    Object accept(DeclarationDescriptorVisitor visitor, Object data);

    @Override
    @NotNull
    DeclarationDescriptor getOriginalDeclaration();

    @Override
    @NotNull
    DeclarationDescriptorWithSource substitute(@NotNull TypeSubstitutor substitutor);

    @Override
    @NotNull
    Annotations getAnnotations();

    @Override
    @NotNull
    Name getName();

    @Override
    @NotNull
    SourceElement getSource();

    @NotNull
    @Override
    Annotated2 getOriginalAnnotated();

    @NotNull
    @Override
    FunctionDescriptor2 getOriginalFunction();

    @NotNull
    @Override
    Modality getModality();

    @NotNull
    @Override
    DescriptorVisibility getVisibility();

    @Override
    boolean isActual();

    @Override
    boolean isExpect();

    @Override
    boolean isExternal();

    @NotNull
    @Override
    CallableDescriptor4.Kind getKind();

    @Override
    boolean isSuspend();

    @Override
    boolean isInline();

    @Override
    boolean isInfix();

    @Override
    boolean isOperator();

    @Override
    boolean isTailrec();

    @Override
    boolean hasSynthesizedParameterNames();

    /**
     * Takes a raw Collection, so element types are not checked at compile time.
     * getOverriddenDescriptors likewise returns a raw Collection.
     */
    @Override
    void setOverriddenDescriptors(@NotNull Collection overriddenDescriptors);

    @NotNull
    @Override
    Collection getOverriddenDescriptors();

    @Override
    @Nullable
    Object getUserData(Annotated2.Key2 key);
}
