/*
 * Declares the member set of a callable declaration: annotations, containing declaration,
 * receivers, name, type and value parameters, return type, visibility, overridden declarations,
 * source and per-key user data. Every member except getType redeclares a member of Annotated2,
 * mostly to pin its nullness with @NotNull or @Nullable. Implementations must honour these
 * nullness marks, since callers may skip null checks on the @NotNull members.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallableDescriptor5 extends Annotated2 {
    @Override // unnamed.Annotated2
    Object accept(DeclarationDescriptorVisitor declarationDescriptorVisitor, Object obj);

    @Override // unnamed.Annotated2
    @NotNull
    Annotations getAnnotations();

    @Override // unnamed.Annotated2
    @NotNull
    DeclarationDescriptor getContainingDeclaration();

    @Override // unnamed.Annotated2
    @NotNull
    List getContextReceiverParameters();

    @Override // unnamed.Annotated2
    @Nullable
    ReceiverParameterDescriptor getDispatchReceiverParameter();

    @Override // unnamed.Annotated2
    @Nullable
    ReceiverParameterDescriptor getExtensionReceiverParameter();

    @Override // unnamed.Annotated2
    @NotNull
    Name getName();

    @Override // unnamed.Annotated2
    @NotNull
    DeclarationDescriptor getOriginalDescriptor();

    @Override // unnamed.Annotated2
    @NotNull
    Annotated2 getOriginalCallable();

    @Override // unnamed.Annotated2
    @NotNull
    Collection getOverriddenDescriptors();

    /**
     * May be null, unlike getType below, so callers must check the result before using it.
     */
    @Override // unnamed.Annotated2
    @Nullable
    AbstractSimpleType getReturnType();

    @Override // unnamed.Annotated2
    @NotNull
    SourceElement getSource();

    @NotNull
    AbstractSimpleType getType();

    @Override // unnamed.Annotated2
    @NotNull
    List getTypeParameters();

    @Override // unnamed.Annotated2
    @Nullable
    Object getUserData(Annotated2.Key2 key2);

    @Override // unnamed.Annotated2
    @NotNull
    List getValueParameters();

    @Override // unnamed.Annotated2
    @NotNull
    DescriptorVisitibility getVisibility();

    @Override // unnamed.Annotated2
    boolean hasSynthesizedParameterNames();

    /**
     * Returns a new descriptor built from the given substitutor; the result is typed as
     * DeclarationDescriptorWithSource, not as this interface.
     */
    @Override // unnamed.Annotated2
    @NotNull
    DeclarationDescriptorWithSource substitute(@NotNull TypeSubstitutor typeSubstitutor);
}
