/*
 * Describes a type constructor in the Kotlin type model, giving its type parameters, its
 * supertypes, the classifier that declares it and its built-ins. refine returns a version adjusted
 * by the given refiner.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeConstructor2 extends TypeConstructorMarker {
   @NotNull
   List<TypeParameterDescriptor2> getParameters();

   @NotNull
   Collection<AbstractSimpleType> getSupertypes();

   boolean isDenotable();

   @Nullable
   ClassifierDescriptor getDeclarationDescriptor();

   @NotNull
   KotlinBuiltIns getBuiltIns();

   @NotNull
   TypeConstructor2 refine(@NotNull ActionEvent kotlinTypeRefiner);
}
