package unnamed

import android.text.TextUtils

/**
 * Maps each mall id to its own menu map, where keys are mall id plus menu id and values are
 * fragment class names. The names are written out rather than taken from the classes, since those
 * fragments depend back on this registry through the mall classes; they are loaded by name.
 */
object MenuRegistry {

    @JvmField
    val MALL_MAP: MutableMap<String, Map<String, String>>

    @JvmField
    val MENU_ID_ACTIVITY = "activity"
    @JvmField
    val MENU_ID_PACKAGE = "package"
    @JvmField
    val MENU_ID_HOTEL = "hotel"
    @JvmField
    val MENU_ID_NEW_FLIGHT = "newflight"

    const val MENU_TYPE_NORMAL = "normal"
    const val MENU_TYPE_TEMPLATE = "template"
    const val MENU_TYPE_MENU_STACK = "swipe_stack"

    @JvmStatic
    fun isTemplateMenu(menuType: String?): Boolean {
        // Null and empty both give false; otherwise only an exact, case-sensitive match of
        // "template" counts.
        return !TextUtils.isEmpty(menuType) && menuType == MENU_TYPE_TEMPLATE
    }

    @JvmField
    val mall6005Menus: MutableMap<String, String> = HashMap()
    @JvmField
    val mall6004Menus: MutableMap<String, String> = HashMap()
    @JvmField
    val mall6009Menus: MutableMap<String, String> = HashMap()
    @JvmField
    val mall7013Menus: MutableMap<String, String> = HashMap()
    @JvmField
    val mall7018Menus: MutableMap<String, String> = HashMap()
    @JvmField
    val mall7025Menus: MutableMap<String, String> = HashMap()
    @JvmField
    val commonMenus: MutableMap<String, String> = HashMap()

    // Copies the menus shared by every mall into the mall's map, keyed by mall id + menu id
    fun addMenusWithPrefix(mall: String, menuMap: MutableMap<String, String>) {
        // Keys are joined with no separator, e.g. mall "7013" and menu "event" give "7013event".
        for ((key, value) in commonMenus) {
            menuMap[mall + key] = value
        }
    }

    /**
     * Runs after the map properties above are initialised, so those declarations must stay above
     * this block or the maps would still be null here.
     */
    init {
        // Common menus must be filled before any addMenusWithPrefix call, because the entries are
        // copied at call time and later additions never reach the mall maps.
        commonMenus["event"] = "com.minolio.feature.nontemplate.event.EventFragment"

        addMenusWithPrefix("6005", mall6005Menus)
        // Mall-specific entries go in after the common ones, so a matching key would replace the
        // common entry.
        mall6005Menus["6005frequentlyOrderItem"] = "com.minolio.feature.nontemplate.frequently.FrequentlyFragment"

        addMenusWithPrefix("6004", mall6004Menus)

        addMenusWithPrefix("6009", mall6009Menus)

        addMenusWithPrefix("7013", mall7013Menus)
        mall7013Menus["7013newflight"] = "com.minolio.feature.nontemplate.trip.flight.TripFlightFragment"
        // Both package and activity open the same category fragment.
        mall7013Menus["7013package"] = "com.minolio.feature.nontemplate.trip.category.TripCategoryFragment"
        mall7013Menus["7013activity"] = "com.minolio.feature.nontemplate.trip.category.TripCategoryFragment"
        mall7013Menus["7013best"] = "com.minolio.feature.nontemplate.trip.popular.TripPopularFragment"
        mall7013Menus["7013planshop"] = "com.minolio.feature.nontemplate.trip.planshop.TripPlanShopFragment"
        mall7013Menus["7013hotel"] = "com.minolio.feature.nontemplate.trip.hotel.TripHotelFragment"

        addMenusWithPrefix("7018", mall7018Menus)
        mall7018Menus["7018frequentlyOrderItem_new"] = "com.minolio.feature.nontemplate.frequently.FrequentlyFragment"

        addMenusWithPrefix("7025", mall7025Menus)
        mall7025Menus["7025frequentlyOrderItem_new"] = "com.minolio.feature.nontemplate.frequently.FrequentlyFragment"

        // Holds the same map instances rather than copies, so later changes to a mall map show
        // through here.
        MALL_MAP = mutableMapOf<String, Map<String, String>>().apply {
            put("6005", mall6005Menus)
            put("6004", mall6004Menus)
            put("6009", mall6009Menus)
            put("7013", mall7013Menus)
            put("7018", mall7018Menus)
            put("7025", mall7025Menus)
        }
    }

}
