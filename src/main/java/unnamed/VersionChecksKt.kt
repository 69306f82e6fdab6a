/*
 * Version checks that compare major and minor numbers.
 */
package unnamed

/**
 * 1.3 fails; 1.4 and 2.0 pass.
 */
fun isKotlin1Dot4OrLater(version: VersionNumber): Boolean =
    (version.major == 1 && version.minor >= 4) || version.major > 1

fun isVersionRequirementTableWrittenCorrectly(version: VersionNumber): Boolean =
    isKotlin1Dot4OrLater(version)
