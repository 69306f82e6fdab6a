/*
 * Holds the app-wide current display mall and maps site-number constants to app names and package
 * names. Setting topDisplayMall first calls onChangeMall on every registered listener, passing the
 * new mall and a mall rebuilt from the old site number, and only then stores the new value.
 * sendChangeCompletedCallback reports the stored mall, so it belongs after the assignment. App
 * names are read from string resources once, when the object is initialized, and packageMall
 * derives a mall from the running package on every read.
 */
package unnamed

import com.environs.SsgApplication
import com.melvetix.data.DisplayMall

object MallManager {
    /**
     * Callbacks run in registration order. onChangeMall fires before the new mall is stored, and
     * onChangeMallCompleted fires only when sendChangeCompletedCallback is called.
     */
    interface ChangeMallListener {
        fun onChangeMallCompleted(mall: DisplayMall?)
        fun onChangeMall(mall: DisplayMall?, preMall: DisplayMall?)
    }

    const val DEPT: String = "6009"
    const val EMALL_OLD: String = "6001"
    const val EMALL: String = "7018"
    const val EMORNING: String = "7009"
    const val EMPTY_MALL: String = ""
    const val GROCERY: String = "7025"
    const val QUICK: String = "7026"
    const val SMALL: String = "6004"
    const val SSG: String = "6005"
    const val TRADERS: String = "6002"
    const val TRIP: String = "7013"
    const val TVSHOPPING: String = "6200"
    const val UNDEFINED_MALL: String = "0000"
    @JvmField
    val APP_NAME_B2C: String
    @JvmField
    val APP_NAME_DEPART: String
    @JvmField
    val APP_NAME_EMART: String
    @JvmField
    val APP_NAME_GROCERY: String
    @JvmField
    val APP_NAME_SSG: String
    @JvmField
    val APP_NAME_TRIP: String

    /**
     * Runs once, on first use of MallManager, so SsgApplication.getContext() must already return a
     * context by then.
     */
    init {
        APP_NAME_SSG = SsgApplication.getContext().getString(R.string.app_name_ssg_01)
        APP_NAME_B2C = SsgApplication.getContext().getString(R.string.app_name_shinsegae_b2c)
        APP_NAME_DEPART = SsgApplication.getContext().getString(R.string.app_name_shinsegae_depart)
        APP_NAME_EMART = SsgApplication.getContext().getString(R.string.app_name_emart)
        APP_NAME_GROCERY = SsgApplication.getContext().getString(R.string.app_name_grocery)
        APP_NAME_TRIP = SsgApplication.getContext().getString(R.string.app_name_trip)
    }

    // Setting a different mall notifies the listeners before the value is stored
    @JvmStatic
    @get:JvmName("topDisplayMallValue")
    var topDisplayMall: DisplayMall = DisplayMall()
        set(mall) {
            notifyMallChanged(field, mall)
            field = mall
        }

    /**
     * Listeners stay until removeAllChangeMallListener clears them, and adding the same listener
     * twice makes it get called twice.
     */
    @JvmField
    val changeMallListeners: MutableList<ChangeMallListener> = ArrayList()

    @JvmStatic
    @get:JvmName("packageMallValue")
    val packageMall: DisplayMall
        /**
         * Substring checks in order, first match wins; for example "kr.co.minolio.debug" gives "6005".
         * An unknown package throws Error, which a catch of Exception does not stop.
         */
        get () {
            val pkgName = SsgApplication.getContext().packageName
            if (pkgName.contains("kr.co.minolio")) {
                return DisplayMall("6005")
            }
            if (pkgName.contains("com.shinsegae.mobile.froyo")) {
                return DisplayMall("6004")
            }
            if (pkgName.contains("kr.co.emart.emartmall")) {
                return DisplayMall("7018")
            }
            throw Error(String.format("Not exist App (%s) !!!", pkgName));
        }

    /** Function form of [topDisplayMall]; Kotlin and Java callers read the mall through it. */
    @JvmStatic
    fun getTopDisplayMall(): DisplayMall = topDisplayMall

    /** Function form of [packageMall]. */
    @JvmStatic
    fun getPackageMall(): DisplayMall = packageMall

    @JvmStatic
    fun addChangeMallListener(listener: ChangeMallListener) {
        changeMallListeners.add(listener)
    }

    @JvmStatic
    fun getMallName(siteNo: String?): String {
        // Null and any site without a case here, such as SSG, TRADERS or QUICK, fall through to
        // APP_NAME_SSG. For example, EMALL_OLD and EMALL both give APP_NAME_EMART.
        if (siteNo != null) {
            when (siteNo) {
                DEPT -> {
                    return APP_NAME_DEPART
                }
                SMALL -> {
                    return APP_NAME_B2C
                }
                EMALL_OLD, EMALL -> {
                    return APP_NAME_EMART
                }
                TRIP -> {
                    return APP_NAME_TRIP
                }
                GROCERY -> {
                    return APP_NAME_GROCERY
                }
            }
        }
        return APP_NAME_SSG
    }

    @JvmStatic
    fun isTopDisplayMall(changingMall: DisplayMall?): Boolean {
        // Relies on DisplayMall equality, and a null argument is never treated as the top mall.
        return changingMall != null && changingMall == topDisplayMall
    }

    @JvmStatic
    fun removeAllChangeMallListener() {
        changeMallListeners.clear()
    }

    @JvmStatic
    fun sendChangeCompletedCallback() {
        // The size is read once before the loop, so a listener added during the loop is not called
        // in this pass.
        val len = changeMallListeners.size
        var i = 0
        while (i < len) {
            changeMallListeners[i].onChangeMallCompleted(topDisplayMall)
            i += 1
        }
    }

    private fun notifyMallChanged(
        currentMall: DisplayMall?,
        nextMall: DisplayMall
    ) {
        // A null current mall or an equal next mall sends nothing. Listeners receive a new
        // DisplayMall built from the old siteNo rather than the old object, and during the
        // callback topDisplayMall still returns the old value.
        if (currentMall != null) {
            if (currentMall != nextMall) {
                val preSiteNo = currentMall.siteNo
                val len = changeMallListeners.size
                var i = 0
                while (i < len) {
                    changeMallListeners[i].onChangeMall(nextMall, DisplayMall(preSiteNo))
                    i = i + 1
                }

            }
        }
    }

    /**
     * DEPT and SMALL share one package. Null, TRIP, GROCERY and other sites without a case return
     * null.
     */
    fun getPackageInfoMall(siteNo: String?): String? {
        if (siteNo != null) {
            when (siteNo) {
                DEPT, SMALL -> {
                    return "com.shinsegae.mobile.froyo"
                }
                EMALL_OLD, EMALL -> {
                    return "kr.co.emart.emartmall"
                }
                SSG -> {
                    return "kr.co.minolio"
                }
            }
        }
        return null
    }

    fun isValidMall(mall: String?): Boolean {
        // Null and empty strings fail before the map lookup; otherwise only keys of
        // MenuRegistry.MALL_MAP count as valid.
        return mall != null && mall.length != 0 && MenuRegistry.MALL_MAP.containsKey(mall)
    }
}
