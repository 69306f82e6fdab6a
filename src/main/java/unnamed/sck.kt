/*
 * Declares a type-system context over marker interfaces for types, type constructors, arguments
 * and parameters, with captured, flexible and definitely-not-null variants. Every member taken
 * from pck is redeclared here without a body, which in Kotlin makes it abstract again, so an
 * implementer of sck must supply each one even where pck has a default. isK2 is the only member
 * this interface adds. Nullable return types mark queries and conversions that may have no answer,
 * while the paired non-null forms promise a result.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

interface sck : pck {

    /**
     * Compares two constructors passed as plain parameters, where most members here take the type
     * as an extension receiver instead.
     */
    override fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean

    override fun KotlinTypeMarker.argumentsCount(): Int

    override fun RigidTypeMarker.asArgumentList(): TypeArgumentListMarker

    override fun SimpleTypeMarker.asCapturedType(): CapturedTypeMarker?

    override fun RigidTypeMarker.asCapturedTypeUnwrappingDnn(): CapturedTypeMarker?

    override fun asDefinitelyNotNullType(type: RigidTypeMarker): DefinitelyNotNullTypeMarker?

    override fun FlexibleTypeMarker.asDynamicType(): DynamicTypeMarker?

    override fun KotlinTypeMarker.asFlexibleType(): FlexibleTypeMarker?

    override fun KotlinTypeMarker.asRigidType(): RigidTypeMarker?

    override fun KotlinTypeMarker.asTypeArgument(): TypeArgumentMarker

    /**
     * May return null, so callers must handle a type that gives no captured result.
     */
    override fun RigidTypeMarker.captureFromArguments(status: CaptureStatus): RigidTypeMarker?

    override fun CapturedTypeMarker.captureStatus(): CaptureStatus

    /**
     * The nullable list lets an implementation report null as distinct from an empty list of
     * supertypes.
     */
    override fun RigidTypeMarker.fastCorrespondingSupertypes(constructor: TypeConstructorMarker): List<RigidTypeMarker>?

    override fun TypeArgumentListMarker.get(index: Int): TypeArgumentMarker

    /**
     * This is the non-null form on any KotlinTypeMarker, while getArgumentOrNull below takes a
     * RigidTypeMarker receiver and may return null.
     */
    override fun KotlinTypeMarker.getArgument(index: Int): TypeArgumentMarker

    override fun RigidTypeMarker.getArgumentOrNull(index: Int): TypeArgumentMarker?

    override fun KotlinTypeMarker.getArguments(): List<TypeArgumentMarker>

    override fun TypeConstructorMarker.getParameter(index: Int): TypeParameterMarker

    override fun TypeConstructorMarker.getParameters(): List<TypeParameterMarker>

    /**
     * The result is nullable, so a type argument may report no type.
     */
    override fun TypeArgumentMarker.getType(): KotlinTypeMarker?

    override fun TypeVariableTypeConstructorMarker.getTypeParameter(): TypeParameterMarker?

    override fun TypeConstructorMarker.getTypeParameterClassifier(): TypeParameterMarker?

    override fun TypeParameterMarker.getUpperBounds(): List<KotlinTypeMarker>

    /**
     * This overloads the TypeArgumentMarker version below, and Kotlin picks between them by the
     * static type of the receiver.
     */
    override fun TypeParameterMarker.getVariance(): TypeVariance

    override fun TypeArgumentMarker.getVariance(): TypeVariance

    override fun KotlinTypeMarker.hasFlexibleNullability(): Boolean

    override fun TypeParameterMarker.hasRecursiveBounds(selfConstructor: TypeConstructorMarker?): Boolean

    override fun identicalArguments(a: RigidTypeMarker, b: RigidTypeMarker): Boolean

    override fun intersectTypes(types: Collection<KotlinTypeMarker>): KotlinTypeMarker

    override fun TypeConstructorMarker.isAnyConstructor(): Boolean

    override fun KotlinTypeMarker.isCapturedType(): Boolean

    override fun RigidTypeMarker.isClassType(): Boolean

    override fun TypeConstructorMarker.isClassTypeConstructor(): Boolean

    override fun TypeConstructorMarker.isCommonFinalClassConstructor(): Boolean

    /**
     * There are two overloads by receiver type, and a receiver statically typed as RigidTypeMarker
     * selects this one.
     */
    override fun RigidTypeMarker.isDefinitelyNotNullType(): Boolean

    override fun KotlinTypeMarker.isDefinitelyNotNullType(): Boolean

    override fun TypeConstructorMarker.isDenotable(): Boolean

    override fun KotlinTypeMarker.isDynamic(): Boolean

    override fun KotlinTypeMarker.isError(): Boolean

    override fun KotlinTypeMarker.isFlexible(): Boolean

    override fun KotlinTypeMarker.isFlexibleWithDifferentTypeConstructors(): Boolean

    override fun RigidTypeMarker.isIntegerLiteralType(): Boolean

    override fun TypeConstructorMarker.isIntegerLiteralTypeConstructor(): Boolean

    override fun TypeConstructorMarker.isIntersection(): Boolean

    /**
     * It is not marked override, so it is new in sck rather than taken from pck.
     */
    fun isK2(): Boolean

    override fun KotlinTypeMarker.isMarkedNullable(): Boolean

    override fun KotlinTypeMarker.isNotNullTypeParameter(): Boolean

    override fun KotlinTypeMarker.isNothing(): Boolean

    override fun TypeConstructorMarker.isNothingConstructor(): Boolean

    override fun KotlinTypeMarker.isNullableType(): Boolean

    override fun CapturedTypeMarker.isOldCapturedType(): Boolean

    override fun SimpleTypeMarker.isPrimitiveType(): Boolean

    override fun CapturedTypeMarker.isProjectionNotNull(): Boolean

    override fun isRawType(type: KotlinTypeMarker): Boolean

    override fun RigidTypeMarker.isSingleClassifierType(): Boolean

    override fun TypeArgumentMarker.isStarProjection(): Boolean

    override fun RigidTypeMarker.isStubType(): Boolean

    override fun RigidTypeMarker.isStubTypeForBuilderInference(): Boolean

    override fun KotlinTypeMarker.isTypeVariableType(): Boolean

    /**
     * Needs a FlexibleTypeMarker receiver, whereas lowerBoundIfFlexible below accepts any
     * KotlinTypeMarker.
     */
    override fun FlexibleTypeMarker.lowerBound(): RigidTypeMarker

    override fun KotlinTypeMarker.lowerBoundIfFlexible(): RigidTypeMarker

    override fun CapturedTypeMarker.lowerType(): KotlinTypeMarker?

    override fun KotlinTypeMarker.makeDefinitelyNotNullOrNotNull(): KotlinTypeMarker

    /**
     * This is a separate abstract overload from the parameterless form above, and the interface
     * gives no body linking the two.
     */
    override fun KotlinTypeMarker.makeDefinitelyNotNullOrNotNull(preserveAttributes: Boolean): KotlinTypeMarker

    override fun newTypeCheckerState(
        errorTypesEqualToAnything: Boolean,
        stubTypesEqualToAnything: Boolean,
        dnnTypesEqualToFlexible: Boolean
    ): TypeCheckerState

    override fun DefinitelyNotNullTypeMarker.original(): SimpleTypeMarker

    override fun RigidTypeMarker.originalIfDefinitelyNotNullable(): SimpleTypeMarker

    override fun TypeConstructorMarker.parametersCount(): Int

    override fun RigidTypeMarker.possibleIntegerTypes(): Collection<KotlinTypeMarker>

    override fun CapturedTypeConstructorMarker.projection(): TypeArgumentMarker

    /**
     * Together with get, this lets a TypeArgumentListMarker be walked by index from 0 to size
     * minus 1.
     */
    override fun TypeArgumentListMarker.size(): Int

    override fun substitutionSupertypePolicy(type: RigidTypeMarker): TypeCheckerState.SupertypesPolicy

    override fun TypeConstructorMarker.supertypes(): Collection<KotlinTypeMarker>

    /**
     * typeConstructor has three receiver overloads, and the captured one returns the narrower
     * CapturedTypeConstructorMarker.
     */
    override fun CapturedTypeMarker.typeConstructor(): CapturedTypeConstructorMarker

    override fun RigidTypeMarker.typeConstructor(): TypeConstructorMarker

    override fun KotlinTypeMarker.typeConstructor(): TypeConstructorMarker

    override fun FlexibleTypeMarker.upperBound(): RigidTypeMarker

    override fun KotlinTypeMarker.upperBoundIfFlexible(): RigidTypeMarker

    /**
     * Each overload keeps the receiver's kind: a rigid receiver yields a RigidTypeMarker, and the
     * KotlinTypeMarker overload below yields a KotlinTypeMarker.
     */
    override fun RigidTypeMarker.withNullability(nullable: Boolean): RigidTypeMarker

    override fun KotlinTypeMarker.withNullability(nullable: Boolean): KotlinTypeMarker
}
