package unnamed

/**
 * The product theme set cached in [ThemeFileManager.themeProductFilePath]: [version] is the
 * version of that set, null while no set has been downloaded.
 */
object ThemeProduct {
    var version: String? = null
}
