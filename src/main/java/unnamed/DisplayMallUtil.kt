package unnamed

import com.melvetix.data.DisplayMall

/**
 * Mall checks over [MallManager]'s state.
 */
object DisplayMallUtil {

    /** The display mall currently on top. */
    @JvmStatic
    fun getTopDisplayMall(): DisplayMall = MallManager.topDisplayMall

    /** Whether [mall] is a known, non-empty mall code. */
    @JvmStatic
    fun checkValidMall(mall: String?): Boolean = MallManager.isValidMall(mall)

    /** Package name of the app that serves [siteNo], or null when none does. */
    @JvmStatic
    fun getPackageInfoMall(siteNo: String?): String? = MallManager.getPackageInfoMall(siteNo)
}
