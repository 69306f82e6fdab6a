/*
 * Maps protobuf-style enums to descriptor enums: class kind, modality and variance.
 */
package unnamed

object DescriptorMappers {
    /**
     * Both object kinds become OBJECT. Null and any other kind fall back to CLASS.
     */
    fun classKind(kind: ProtoClass.Kind?): ClassKind {
        return when (kind) {
            ProtoClass.Kind.CLASS -> ClassKind.CLASS
            ProtoClass.Kind.INTERFACE -> ClassKind.INTERFACE
            ProtoClass.Kind.ENUM_CLASS -> ClassKind.ENUM_CLASS
            ProtoClass.Kind.ENUM_ENTRY -> ClassKind.ENUM_ENTRY
            ProtoClass.Kind.ANNOTATION_CLASS -> ClassKind.ANNOTATION_CLASS
            ProtoClass.Kind.OBJECT,
            ProtoClass.Kind.COMPANION_OBJECT -> ClassKind.OBJECT
            else -> ClassKind.CLASS
        }
    }

    /**
     * Null and unlisted values fall back to FINAL.
     */
    fun modality(modality: ProtoModality?): Modality {
        return when (modality) {
            ProtoModality.FINAL -> Modality.FINAL
            ProtoModality.OPEN -> Modality.OPEN
            ProtoModality.ABSTRACT -> Modality.ABSTRACT
            ProtoModality.SEALED -> Modality.SEALED
            else -> Modality.FINAL
        }
    }

    fun variance(variance: ProtoTypeParameter.Variance): VarianceKind {
        return when (variance) {
            ProtoTypeParameter.Variance.IN -> VarianceKind.IN_VARIANCE
            ProtoTypeParameter.Variance.OUT -> VarianceKind.OUT_VARIANCE
            ProtoTypeParameter.Variance.INV -> VarianceKind.INVARIANT
        }
    }

    /**
     * STAR throws, so callers must handle star projections before calling this.
     */
    fun variance(projection: ProtoType.Argument.Projection): VarianceKind {
        return when (projection) {
            ProtoType.Argument.Projection.IN -> VarianceKind.IN_VARIANCE
            ProtoType.Argument.Projection.OUT -> VarianceKind.OUT_VARIANCE
            ProtoType.Argument.Projection.INV -> VarianceKind.INVARIANT
            ProtoType.Argument.Projection.STAR -> throw IllegalArgumentException(
                "Only IN, OUT and INV are supported. Actual argument: $projection"
            )
        }
    }
}
