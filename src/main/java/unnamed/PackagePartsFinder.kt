/*
 * Maps a package name to a list of part names; the nested object always returns an empty list.
 */
package unnamed

internal interface PackagePartsFinder {
    fun findPackageParts(packageFqName: String): List<String>

    object EmptyPackagePartsFinder : PackagePartsFinder {
        override fun findPackageParts(packageFqName: String) = emptyList<String>()
    }
}
