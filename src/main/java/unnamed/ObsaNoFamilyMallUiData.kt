/*
 * Wraps a nullable, mutable list of content entries, null by default.
 */
package unnamed


data class ObsaNoFamilyMallUiData(var contents: ArrayList<ObsaNoFamilyMallContentUiData>? = null)
