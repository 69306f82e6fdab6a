/*
 * Declares, all without bodies, extension operations over qak, z3a, dpf, jg6, ip2, sbk, z9k and
 * related types, which any implementer has to supply. Most members override qck and restate its
 * signatures here, and nine are new to this interface, among them the primitive-type, annotation
 * and inline-class queries. Because they are member extensions, callers reach them only when an
 * ock is in scope as a receiver, for example inside an implementing class or a with block. Some
 * lookups come in pairs, one nullable and one not, so the caller decides whether absence should
 * show up as null.
 */
package unnamed

interface ock : qck {
    override fun areEqualTypeConstructors(first: qak, second: qak): Boolean

    override fun z3a.argumentsCount(): Int

    /**
     * asArgumentList and asTypeArgument return non-null values, so every receiver has to map to
     * one, while the nullable as* conversions may return null.
     */
    override fun dpf.asArgumentList(): y9k

    override fun j0h.asCapturedType(): ip2?

    override fun dpf.asCapturedTypeUnwrappingDnn(): ip2?

    override fun dpf.asDefinitelyNotNullType(): un4?

    override fun jg6.asDynamicType(): j85?

    override fun z3a.asFlexibleType(): jg6?

    override fun z3a.asRigidType(): dpf?

    override fun z3a.asTypeArgument(): z9k

    /**
     * The status passed in here has the same zo2 type that captureStatus later reads back from an
     * ip2, and the capture itself may yield null.
     */
    override fun dpf.captureFromArguments(status: zo2): dpf?

    override fun ip2.captureStatus(): zo2

    /**
     * A nullable List result lets null stay distinct from an empty list of supertypes.
     */
    override fun dpf.fastCorrespondingSupertypes(constructor: qak): List<dpf>?

    override fun y9k.get(index: Int): z9k

    /**
     * Unlike getArgumentOrNull below, getArgument has no null result, so how an out-of-range index
     * is handled is left to the implementer.
     */
    override fun z3a.getArgument(index: Int): z9k

    override fun dpf.getArgumentOrNull(index: Int): z9k?

    override fun z3a.getArguments(): List<z9k>

    fun qak.getClassFqNameUnsafe(): kn6?

    override fun qak.getParameter(index: Int): sbk

    override fun qak.getParameters(): List<sbk>

    fun qak.getPrimitiveArrayType(): ond?

    fun qak.getPrimitiveType(): ond?

    fun sbk.getRepresentativeUpperBound(): z3a

    override fun z9k.getType(): z3a?

    override fun ddk.getTypeParameter(): sbk?

    override fun qak.getTypeParameterClassifier(): sbk?

    fun z3a.getUnsubstitutedUnderlyingType(): z3a?

    override fun sbk.getUpperBounds(): List<z3a>

    /**
     * getVariance is overloaded on its receiver, sbk here and z9k in the next member, and both
     * overloads return edk.
     */
    override fun sbk.getVariance(): edk

    override fun z9k.getVariance(): edk

    fun z3a.hasAnnotation(annotationName: jn6): Boolean

    override fun z3a.hasFlexibleNullability(): Boolean

    override fun sbk.hasRecursiveBounds(selfConstructor: qak?): Boolean

    override fun identicalArguments(first: dpf, second: dpf): Boolean

    override fun intersectTypes(types: Collection<z3a>): z3a

    override fun qak.isAnyConstructor(): Boolean

    override fun z3a.isCapturedType(): Boolean

    override fun dpf.isClassType(): Boolean

    override fun qak.isClassTypeConstructor(): Boolean

    override fun qak.isCommonFinalClassConstructor(): Boolean

    override fun dpf.isDefinitelyNotNullType(): Boolean

    override fun z3a.isDefinitelyNotNullType(): Boolean

    override fun qak.isDenotable(): Boolean

    override fun z3a.isDynamic(): Boolean

    override fun z3a.isError(): Boolean

    override fun z3a.isFlexible(): Boolean

    override fun z3a.isFlexibleWithDifferentTypeConstructors(): Boolean

    fun qak.isInlineClass(): Boolean

    override fun dpf.isIntegerLiteralType(): Boolean

    override fun qak.isIntegerLiteralTypeConstructor(): Boolean

    override fun qak.isIntersection(): Boolean

    override fun z3a.isMarkedNullable(): Boolean

    override fun z3a.isNotNullTypeParameter(): Boolean

    override fun z3a.isNothing(): Boolean

    override fun qak.isNothingConstructor(): Boolean

    override fun z3a.isNullableType(): Boolean

    override fun ip2.isOldCapturedType(): Boolean

    override fun j0h.isPrimitiveType(): Boolean

    override fun ip2.isProjectionNotNull(): Boolean

    override fun z3a.isRawType(): Boolean

    override fun dpf.isSingleClassifierType(): Boolean

    override fun z9k.isStarProjection(): Boolean

    override fun dpf.isStubType(): Boolean

    override fun dpf.isStubTypeForBuilderInference(): Boolean

    override fun z3a.isTypeVariableType(): Boolean

    fun qak.isUnderKotlinPackage(): Boolean

    override fun jg6.lowerBound(): dpf

    override fun z3a.lowerBoundIfFlexible(): dpf

    override fun ip2.lowerType(): z3a?

    override fun z3a.makeDefinitelyNotNullOrNotNull(): z3a

    /**
     * No default is declared for preserveAttributes, so callers choose between the zero-argument
     * overload and passing the flag explicitly.
     */
    override fun z3a.makeDefinitelyNotNullOrNotNull(preserveAttributes: Boolean): z3a

    /**
     * makeNullable is new to ock and takes no flag, unlike the withNullability overloads below.
     */
    fun z3a.makeNullable(): z3a

    override fun un4.original(): j0h

    override fun dpf.originalIfDefinitelyNotNullable(): j0h

    override fun qak.parametersCount(): Int

    override fun dpf.possibleIntegerTypes(): Collection<z3a>

    override fun hp2.projection(): z9k

    override fun y9k.size(): Int

    override fun substitutionSupertypePolicy(type: dpf): kak.c

    override fun qak.supertypes(): Collection<z3a>

    override fun ip2.typeConstructor(): hp2

    /**
     * typeConstructor exists for ip2, dpf and z3a receivers; the ip2 form gives hp2, and the other
     * two give qak.
     */
    override fun dpf.typeConstructor(): qak

    override fun z3a.typeConstructor(): qak

    override fun jg6.upperBound(): dpf

    override fun z3a.upperBoundIfFlexible(): dpf

    /**
     * The dpf overload returns dpf, so callers that hold a dpf keep that narrower type.
     */
    override fun dpf.withNullability(nullable: Boolean): dpf

    override fun z3a.withNullability(nullable: Boolean): z3a
}
