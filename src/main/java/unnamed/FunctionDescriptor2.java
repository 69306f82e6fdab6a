/*
 * Declares a function descriptor's contract plus two ways to derive a variant: substitution
 * through a TypeSubstitutor, and a fluent CopyBuilder obtained from newCopyBuilder and finished
 * with build(). Most members re-declare methods inherited from CallableDescriptor4, adding
 * @NotNull or @Nullable contracts or narrowing return types. Function-only flags such as infix,
 * inline, operator, suspend and tailrec, and the two hiding flags, are declared here. Every
 * builder setter returns a CopyBuilder<D>, so calls can be chained before build().
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionDescriptor2 extends CallableDescriptor4 {
   @Override
   @NotNull
   CallableDescriptor4 getOriginal();

   @Override
   @NotNull
   DeclarationDescriptor getContainingDeclaration();

   @NotNull
   FunctionDescriptor2.CopyBuilder<? extends FunctionDescriptor2> newCopyBuilder();

   @Nullable
   FunctionDescriptor2 getInitialSignatureDescriptor();

   @Nullable
   FunctionDescriptor2 substituteFunction(@NotNull TypeSubstitutor substitutor);

   @NotNull
   FunctionDescriptor2 getOriginalFunction();

   @Override
   Object accept(DeclarationDescriptorVisitor visitor, Object data);

   /**
    * The same five options can also be set one by one through CopyBuilder's setOwner, setModality,
    * setVisibility, setKind and setCopyOverrides.
    */
   @Override
   @NotNull
   CallableDescriptor4 copy(DeclarationDescriptor newOwner, Modality modality, DescriptorVisibility visibility,
         Kind kind, boolean copyOverrides);

   @Override
   @NotNull
   Annotations getAnnotations();

   @Override
   @NotNull
   List getContextReceiverParameters();

   @Override
   @Nullable
   ReceiverParameterDescriptor getDispatchReceiverParameter();

   @Override
   @Nullable
   ReceiverParameterDescriptor getExtensionReceiverParameter();

   @Override
   @NotNull
   Kind getKind();

   @Override
   @NotNull
   Modality getModality();

   @Override
   @NotNull
   Name getName();

   @Override
   @NotNull
   DeclarationDescriptor getOriginalDeclaration();

   @Override
   @NotNull
   CallableDescriptor getOriginalCallable();

   /**
    * Narrows the element type to FunctionDescriptor2, so callers get function descriptors without
    * casting.
    */
   @Override
   @NotNull
   Collection<? extends FunctionDescriptor2> getOverriddenDescriptors();

   @Override
   @Nullable
   AbstractSimpleType getReturnType();

   @Override
   @NotNull
   SourceElement getSource();

   @Override
   @NotNull
   List getTypeParameters();

   @Override
   @Nullable
   Object getUserData(CallableDescriptor.Key key);

   @Override
   @NotNull
   List getValueParameters();

   @Override
   @NotNull
   DescriptorVisibility getVisibility();

   @Override
   boolean hasSynthesizedParameterNames();

   @Override
   boolean isActual();

   @Override
   boolean isExpect();

   @Override
   boolean isExternal();

   boolean isHiddenForResolutionEverywhereBesideSupercalls();

   boolean isHiddenToOvercomeSignatureClash();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();

   boolean isTailrec();

   /**
    * The only setter in the outer interface; it accepts a raw Collection, while
    * getOverriddenDescriptors returns elements typed as FunctionDescriptor2.
    */
   @Override
   void setOverriddenDescriptors(@NotNull Collection overriddenDescriptors);

   @Override
   @NotNull
   DeclarationDescriptorNonRoot substitute(@NotNull TypeSubstitutor substitutor);

   /**
    * Fluent builder for a variant of a function descriptor; each setter takes one option and
    * returns a CopyBuilder<D>, and no descriptor is produced until build() is called.
    */
   public interface CopyBuilder<D extends FunctionDescriptor2> {
      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setOriginal(@Nullable CallableDescriptor4 original);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setModality(@NotNull Modality modality);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setOwner(@NotNull DeclarationDescriptor owner);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setVisibility(@NotNull DescriptorVisibility visibility);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setKind(@NotNull Kind kind);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setCopyOverrides(boolean copyOverrides);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setName(@NotNull Name name);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setValueParameters(@NotNull List<ValueParameterDescriptor> parameters);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setTypeParameters(@NotNull List<TypeParameterDescriptor> parameters);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setDispatchReceiverParameter(@Nullable ReceiverParameterDescriptor parameter);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setExtensionReceiverParameter(@Nullable ReceiverParameterDescriptor parameter);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setSubstitution(@NotNull TypeSubstitution substitution);

      /**
       * This and the following setters through setHiddenForResolutionEverywhereBesideSupercalls
       * take no argument, so each can only switch its option on; the builder offers no way to
       * switch one back off.
       */
      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setSignatureChange();

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setPreserveSourceElement();

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setDropOriginalInContainingParts();

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setHiddenToOvercomeSignatureClash();

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setHiddenForResolutionEverywhereBesideSupercalls();

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setReturnType(@NotNull AbstractSimpleType type);

      @NotNull
      FunctionDescriptor2.CopyBuilder<D> setAdditionalAnnotations(@NotNull Annotations annotations);

      /**
       * Generic in V, so the value's type must match the key's type at compile time, although
       * getUserData on the descriptor returns a plain Object.
       */
      @NotNull
      <V> FunctionDescriptor2.CopyBuilder<D> putUserData(@NotNull CallableDescriptor.Key<V> key, V value);

      @Nullable
      D build();
   }
}
