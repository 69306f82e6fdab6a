package unnamed

interface TypedDeclaration : Typed {
    /**
     * The [KotlinType] declared for this declaration.
     */
    val thisType: KotlinType

    /**
     * Redeclared here; nothing requires it to match thisType.
     */
    override val type: KotlinType
}
