package unnamed

/**
 * The display-mall code ("mccode") named in a URL, as [getMCCode] reads it.
 */
object McCodeUtil {

    /** The URL's mccode when it is one of the known mall codes, else "". */
    fun getMCCode(url: String?): String = unnamed.getMCCode(url)
}
