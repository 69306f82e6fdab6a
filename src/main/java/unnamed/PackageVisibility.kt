/*
 * Package-private visibility that normalizes to NormalizedVisibility and ranks above private
 * visibilities only.
 */
package unnamed

/**
 * Package-private visibility.
 */
internal object PackageVisibility : Visibility("package", false) {
    override fun normalize(): Visibility = StandardVisibilities.NormalizedVisibility

    override val internalDisplayName: String
        get() = "public/*package*/"

    /**
     * Never returns null: 0 for itself, 1 for any private visibility, -1 for every other.
     */
    override fun compareTo(visibility: Visibility): Int? = when {
        this === visibility -> 0
        StandardVisibilities.isPrivate(visibility) -> 1
        else -> -1
    }

}
