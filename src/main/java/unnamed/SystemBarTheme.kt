package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.melvetix.data.DisplayMall

/**
 * Per-mall look of the system bar and of the web screens, keyed by site number: the status bar
 * follows the mall's GNB, a web page without its own title shows the mall's name, and the page
 * loading bar takes the mall's key colour. A site number not listed (also "") gets the SSG.COM
 * values.
 */
object SystemBarTheme {
    /**
     * Colours the status bar like the GNB of the mall with this site number (see
     * [NavigationBarHelper.setSystemBarTheme]); "" gives the default white GNB.
     */
    @JvmStatic
    fun setSystemBarTheme(siteNo: String) {
        NavigationBarHelper.setSystemBarTheme(DisplayMall(siteNo))
    }

    /** Name of the mall, shown as the title of its web screens until the page sets one. */
    @JvmStatic
    @StringRes
    fun getWebTitle(siteNo: String): Int = when (siteNo) {
        MallManager.SMALL -> R.string.app_name_shinsegae_b2c
        MallManager.DEPT -> R.string.app_name_shinsegae_depart
        MallManager.EMALL, MallManager.EMALL_OLD -> R.string.app_name_emart
        MallManager.GROCERY -> R.string.app_name_grocery
        MallManager.TRADERS -> R.string.app_name_traders
        MallManager.EMORNING -> R.string.app_name_emorning
        MallManager.TRIP -> R.string.app_name_trip
        MallManager.TVSHOPPING -> R.string.app_name_tvshopping
        STARFIELD -> R.string.app_name_starfield
        else -> R.string.app_name_ssg_01
    }

    /** Key colour of the mall, used for the indicator of the web page loading bar. */
    @JvmStatic
    @ColorRes
    fun getProgressBarIndicatorColor(siteNo: String): Int = when (siteNo) {
        MallManager.SMALL -> R.color.shinsegaemall_primary
        MallManager.DEPT -> R.color.department_primary
        MallManager.EMALL, MallManager.EMALL_OLD, MallManager.GROCERY -> R.color.emart
        MallManager.TRADERS -> R.color.traders
        MallManager.EMORNING -> R.color.earlymorning
        MallManager.QUICK -> R.color.baroquick
        MallManager.TRIP -> R.color.triip_primary
        else -> R.color.primary
    }

    /** Site number of Starfield, which MallManager has no constant for. */
    private const val STARFIELD = "6400"
}
