/*
 * Combines a type constructor with a projection marker, exposing the TypeProjection it carries
 * alongside the usual constructor members.
 */
package unnamed

interface ProjectedTypeAlias : TypeConstructor2, ProjectionConstructorMarker {
    val projection: TypeProjection
    override val parameters: List<TypeParameterDescriptor2>
    override val builtIns: KotlinBuiltIns
    override val declarationDescriptor: ClassifierDescriptor?
    override val supertypes: Collection<KotlinType?>
    override val isDenotable: Boolean
    override fun refine(ev: ActionEvent): TypeConstructor2
}
