/*
 * Redeclares the vge contract with @NotNull and @Nullable markings and adds nothing beyond it,
 * since every method here carries @Override.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface bhe extends vge {
    /**
     * The result is typed as Object, so callers cast it to whatever the given visitor produces.
     */
    @Override
    Object accept(pe4 visitor, Object data);

    /**
     * Must return a non-null rk2 for the given owner, modality, visibility and kind.
     */
    @Override
    @NotNull
    rk2 copy(le4 owner, pvb modality, ss4 visibility, rk2.a kind, boolean copyOverrides);

    @Override
    @NotNull
    p50 getAnnotations();

    @Override
    @NotNull
    le4 getContainingDeclaration();

    @Override
    @NotNull
    List getContextReceiverParameters();

    @Override
    @NotNull
    zge getCorrespondingProperty();

    /**
     * Both the dispatch and extension receivers are nullable, so callers must handle a descriptor
     * that has neither.
     */
    @Override
    @Nullable
    vwe getDispatchReceiverParameter();

    @Override
    @Nullable
    vwe getExtensionReceiverParameter();

    @Override
    @Nullable
    r07 getInitialSignatureDescriptor();

    @Override
    @NotNull
    rk2.a getKind();

    @Override
    @NotNull
    pvb getModality();

    @Override
    @NotNull
    k4c getName();

    /**
     * getOriginal and its numbered variants return rk2, le4, pk2 and r07, each non-null; they are
     * distinct methods, so an implementation must supply all four.
     */
    @Override
    @NotNull
    le4 getOriginal_2();

    @Override
    @NotNull
    pk2 getOriginal_3();

    @Override
    @NotNull
    r07 getOriginal_4();

    @Override
    @NotNull
    rk2 getOriginal();

    @Override
    @NotNull
    Collection getOverriddenDescriptors();

    /**
     * Unlike most getters here, the return type may be null and must be checked.
     */
    @Override
    @Nullable
    t3a getReturnType();

    @Override
    @NotNull
    v4h getSource();

    @Override
    @NotNull
    List getTypeParameters();

    /**
     * May return null for a key, so a missing value must be handled.
     */
    @Override
    @Nullable
    Object getUserData(pk2.a key);

    @Override
    @NotNull
    List getValueParameters();

    @Override
    @NotNull
    ss4 getVisibility();

    @Override
    boolean hasSynthesizedParameterNames();

    @Override
    boolean isActual();

    @Override
    boolean isDefault();

    @Override
    boolean isExpect();

    @Override
    boolean isExternal();

    @Override
    boolean isHiddenForResolutionEverywhereBesideSupercalls();

    @Override
    boolean isHiddenToOvercomeSignatureClash();

    @Override
    boolean isInfix();

    @Override
    boolean isInline();

    @Override
    boolean isOperator();

    @Override
    boolean isSuspend();

    @Override
    boolean isTailrec();

    @Override
    @NotNull
    r07.a newCopyBuilder();

    @Override
    void setOverriddenDescriptors(@NotNull Collection descriptors);

    /**
     * substitute returns a non-null ne4, while substitute_2 returns a nullable r07, so only the
     * second form lets a caller see a null result.
     */
    @Override
    @NotNull
    ne4 substitute(@NotNull nck substitutor);

    @Override
    @Nullable
    r07 substitute_2(@NotNull nck substitutor);
}
