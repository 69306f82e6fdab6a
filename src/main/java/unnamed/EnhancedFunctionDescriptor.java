/*
 * Narrows a callable-descriptor contract by redeclaring its accessors with nullability
 * annotations, and adds enhance, which produces another descriptor of this same type.
 * Implementations expose a name, an owner, parameters, a return type, modality, visibility and
 * platform flags. They also support copying, substitution and visitor dispatch.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EnhancedFunctionDescriptor extends CallableDescriptor4 {
   @Override
   @NotNull
   CallableDescriptor4 copy(DeclarationDescriptor newOwner,
         Modality modality,
         DescriptorVisibility visibility,
         Kind kind,
         boolean copyOverrides);
   @Override
   @NotNull
   Name getName();
   @Override
   void setOverriddenDescriptors(@NotNull Collection descriptors);
   @Override
   @NotNull
   Collection getOverriddenDescriptors();
   @Override
   @Nullable
   ReceiverParameterDescriptor getExtensionReceiverParameter();
   @Override
   @Nullable
   ReceiverParameterDescriptor getDispatchReceiverParameter();
   @Override
   @NotNull
   List getContextReceiverParameters();
   @Override
   @NotNull
   List getTypeParameters();
   @Override
   @NotNull
   List getValueParameters();
   @Override
   @Nullable
   AbstractSimpleType getReturnType();
   @Override
   @NotNull
   Modality getModality();
   @Override
   @NotNull
   DescriptorVisibility getVisibility();
   @Override
   boolean isExternal();
   @Override
   boolean isActual();
   @Override
   boolean isExpect();
   @Override
   boolean hasSynthesizedParameterNames();
   @Override
   @NotNull
   Kind getKind();
   @Override
   @NotNull
   CallableDescriptor4 getOriginal();
   @Override
   @NotNull
   DeclarationDescriptor getOriginalDeclaration();
   /**
    * enhance takes an optional type, a list of types, a required type and an optional key/value
    * pair, and it returns this interface, so the result can itself be enhanced again.
    */
   @NotNull
   EnhancedFunctionDescriptor enhance(@Nullable AbstractSimpleType type,
         @NotNull List<AbstractSimpleType> list,
         @NotNull AbstractSimpleType type2,
         @Nullable Pair2<Key2<?>, ?> pair);
   @Override
   @Nullable
   Object getUserData(Key2 key);

   @Override
   @NotNull
   DeclarationDescriptor getContainingDeclaration();

   @Override
   @NotNull
   DeclarationDescriptorWithSource substitute(@NotNull TypeSubstitutor substitutor);

   @Override
   @NotNull
   Annotations getAnnotations();
   @Override
   @NotNull
   Annotated2 getOriginalAnnotated();
   @Override
   @NotNull
   SourceElement getSource();

   @Override
   Object accept(DeclarationDescriptorVisitor visitor, Object data);
}
