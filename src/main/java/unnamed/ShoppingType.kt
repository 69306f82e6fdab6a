package unnamed

/**
 * Delivery service a cart progress bar belongs to, told by the site number of the progress bar
 * data.
 */
enum class ShoppingType {
    NONE,
    DAILY_DELIVERY,
    TRADERS,
    EMORNING,
    QUICK;

    companion object {
        /** Emart mall and grocery sites are the emart daily delivery; unknown or missing sites give NONE. */
        @JvmStatic
        fun getType(siteNo: String?): ShoppingType = when (siteNo) {
            MallManager.EMALL_OLD, MallManager.EMALL, MallManager.GROCERY -> DAILY_DELIVERY
            MallManager.TRADERS -> TRADERS
            MallManager.EMORNING -> EMORNING
            MallManager.QUICK -> QUICK
            else -> NONE
        }
    }
}
