/*
 * Redeclares DeclarationDescriptor's visitor hook and accessors with nullness contracts:
 * annotations, name and original are non-null, the container may be null, and a non-null source
 * element is added.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallableDescriptor3 extends DeclarationDescriptor {
    @Override
    Object accept(DeclarationDescriptorVisitor declarationDescriptorVisitor, Object obj);

    @Override
    @NotNull
    Annotations getAnnotations();

    @Override
    @Nullable
    DeclarationDescriptor getContainingDeclaration();

    @Override
    @NotNull
    Name getName();

    @Override
    @NotNull
    DeclarationDescriptor getOriginal();

    @NotNull
    SourceElement getSource();
}
