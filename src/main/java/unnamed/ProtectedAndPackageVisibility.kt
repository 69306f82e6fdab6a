package unnamed

/**
 * Something is visible both by a subclass and a package.
 *
 * This visibility is displayed as `protected/*protected and package*/`.
 */
object ProtectedAndPackageVisibility : Visibility3("protected_and_package", true) {
    override val internalDisplayName: String
        get() = "protected/*protected and package*/"

    override fun compareTo(visibility: Visibility3): Int? =
            when {
                this == visibility -> 0
                // An unknown visibility cannot be compared, so null is returned.
                visibility === VisibilityUtils.UnknownVisibility -> null
                // Ranks above private and below every other known visibility.
                VisibilityUtils.isPrivate(visibility) -> 1
                else -> -1
            }

    override fun normalize(): Visibility3 = VisibilityUtils.ProtectedVisibility
}
