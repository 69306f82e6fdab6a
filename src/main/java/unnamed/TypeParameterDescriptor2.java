/*
 * Describes a type parameter as a classifier declaration: its upper bounds, its variance, whether
 * it is reified, its index and whether it was captured from an outer declaration. It also gives
 * its own type constructor, its default type and its storage manager, along with declaration
 * details such as name, source, annotations, containing declaration and original, and it accepts
 * declaration visitors.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public interface TypeParameterDescriptor2 extends ClassifierDescriptor, TypeParameterMarker {
   @NotNull
   List<AbstractSimpleType> getUpperBounds();

   @NotNull
   VarianceKind getVariance();

   boolean isReified();

   @NotNull
   StorageManager getStorageManager();

   @Override
   @NotNull
   TypeConstructor2 getTypeConstructor();

   @Override
   @NotNull
   AnnotatedTypeBase getDefaultType();

   boolean isCapturedFromOuterDeclaration();

   @NotNull
   TypeParameterDescriptor2 getOriginalTypeParameter();

   int getIndex();

   @Override
   @NotNull
   ClassifierDescriptor getOriginal();

   @Override
   @NotNull
   DeclarationDescriptor getOriginalDescriptor();

   @Override
   @NotNull
   DeclarationDescriptor getContainingDeclaration();

   @Override
   @NotNull
   SourceElement getSource();

   @Override
   @NotNull
   Annotations getAnnotations();

   @Override
   @NotNull
   Name getName();

   @Override
   Object accept(DeclarationDescriptorVisitor visitor, Object data);
}
