package unnamed

/**
 * Path of the app static JSON on the static domain, as ReqAppStatic requests it (next to the
 * config JSON of [ConfigPathProvider]).
 */
object StaticPaths {
    const val STATIC_PATH = "/ui/app/comm/json/ssg_static.json"

    @JvmStatic
    fun getStaticPath(): String = STATIC_PATH
}
