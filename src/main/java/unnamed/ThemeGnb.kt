package unnamed

/**
 * The GNB theme set cached in [ThemeFileManager.themeGnbFilePath]: [version] is the version of
 * that set, null while no set has been downloaded.
 */
object ThemeGnb {
    var version: String? = null
}
