/*
 * Expands an inline class type into the type it stands for, resolving type parameters through
 * their upper bounds. Every visited constructor goes into isVisited, so a cycle returns null.
 */
package unnamed

fun expandUnderlyingType(context: TypeSystemContext, inlineClassType: KotlinType, isVisited: HashSet<TypeConstructorMarker>): KotlinType? = with (context) {
    val ic = inlineClassType.typeConstructor()
    if (!isVisited.add(ic)) return null
    val jt = ic.getTypeParameterClassifier()
    /** If [inlineClassType] is constructed with a type parameter, then we should return the representative
     * upper bound of the parameter as expanded type. */
    if (jt != null) {
        val bound = jt.getRepresentativeUpperBound()
        val r = expandUnderlyingType(context, bound, isVisited) ?: return null
        val nic = !bound.typeConstructor().isInlineClass() &&
                !(bound is ViewItemMarker && bound.isPrimitiveType())
        // A primitive result for a nullable inline type falls back to the nullable bound.
        if (r is ViewItemMarker && r.isPrimitiveType() && inlineClassType.isNullableType() && !nic) {
            return bound.makeNullable()
        }
        if (!r.isNullableType() && inlineClassType.isMarkedNullable()) {
            return r.makeNullable()
        }
        return r
    }
    if (!ic.isInlineClass()) return inlineClassType
    val rut = inlineClassType.getUnsubstitutedUnderlyingType() ?: return null
    val r = expandUnderlyingType(context, rut, isVisited) ?: return null
    if (inlineClassType.isNullableType()) {
        // A nullable inline class whose expansion is nullable or primitive stays as the inline
        // class itself.
        return if (r.isNullableType() || (r is ViewItemMarker && r.isPrimitiveType())) {
            inlineClassType
        } else {
            r.makeNullable()
        }
    }
    return r
}

fun TypeSystemContext.computeExpandedTypeForInlineClass(inlineClassType: KotlinType) =
    expandUnderlyingType(this, inlineClassType, hashSetOf())
